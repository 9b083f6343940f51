/*
 * One click listener shared by several entry views on the flow index. Each view is tagged with an
 * int type from 1 to 4, and a tap opens a FlowListFragment of that type with a matching title.
 */
package app.flow.pick;

import android.view.View;

import com.jalsanix.prjandroid.Fragments.Flow.FlowIndexFragment;
import com.jalsanix.prjandroid.Fragments.Flow.FlowListFragment;

public class FlowIndexClickListener implements View.OnClickListener {
    public final FlowIndexFragment fragment;

    public FlowIndexClickListener(FlowIndexFragment flowIndexFragment) {
        this.fragment =flowIndexFragment;

    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer. A missing tag fails on unboxing, and any other type fails
        // the cast.
        int type = (int)v.getTag();
        String title ="";
        // Titles: 1 "my applications", 2 "my approvals", 3 "copied to me", 4 "approvals to
        // handle". Any other type keeps the empty title.
        switch (type) {
            case 1:
                title="我的申请";
                break;
            case 2:
                title="我的审批";
                break;
            case 3:
                title="抄送给我";
                break;
            case 4:
                title="待处理审批";
                break;
        }

        FlowListFragment f = new FlowListFragment();
        f.flowType = type;
        f.title = title;
        // An empty keyword opens the list with no search filter text.
        f.keyword = "";
        fragment.pushFragment(f);
    }
}
