/*
 * Reads the flow type from the intent and picks a matching top-bar title. It then shows one
 * FlowListFragment set up with that type, the title and an empty keyword.
 */
package com.jalsanix.prjandroid.Activities.Flow;

import android.os.Bundle;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragmentActivity;
import com.jalsanix.prjandroid.Fragments.Flow.FlowListFragment;
import com.jalsanix.prjandroid.R;

/**
 * One flow list on its own, for the int extra "flow_type" (1 my applications by default).
 */
public class FlowListActivity extends BaseTopBarFragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow);

        int type = getIntent().getIntExtra("flow_type", 1);
        String title = "";
        // Types 1 to 4 map to my applications, my approvals, copied to me and pending approvals.
        // Any other value keeps an empty title but is still passed to the fragment.
        switch (type) {
            case 1:
                title = "我的申请";
                break;
            case 2:
                title = "我的审批";
                break;
            case 3:
                title = "抄送给我";
                break;
            case 4:
                title = "待处理审批";
                break;
        }

        FlowListFragment fragment = new FlowListFragment();
        fragment.flowType = type;
        fragment.title = title;
        fragment.keyword = "";
        showFragment(fragment, "FlowListFragment");
    }
}
