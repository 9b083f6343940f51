/*
 * Routes clicks on the me home screen by the view's Integer tag: tags 1, 2 and 5 choose a fragment
 * that is pushed after the switch, 3 starts the login activity, 6 pushes a document page directly,
 * and 4 or any other tag does nothing.
 */
package app.me;

import android.content.Intent;
import android.view.View;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.Activities.LoginActivity;
import com.jalsanix.prjandroid.Fragments.Docs.DocDetailShowFragment;
import com.jalsanix.prjandroid.Fragments.Me.MeAboutFragment;
import com.jalsanix.prjandroid.Fragments.Me.MeHomeFragment;
import com.jalsanix.prjandroid.Fragments.Me.MePWFragment;

public class MeHomeClickListener implements View.OnClickListener {

    private final MeHomeFragment fragment;

    public MeHomeClickListener(MeHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BaseTopBarFragment form = null;
        // Every view using this listener needs an Integer tag; a null tag fails on unboxing.
        int tag = (Integer)v.getTag();
        switch (tag) {
            case 1:
                form = new MePWFragment();
                break;
            case 2:
                form = new NotepadFragment();
                break;
            case 3:
                fragment.startActivity(new Intent(fragment.getContext(), LoginActivity.class));
                break;
            case 5:
                form = new MeAboutFragment();
                break;
            case 6:
                fragment.pushFragment(new DocDetailShowFragment("http://www.app-site.example/privacy.htm","隐私协议"));
                break;
            case 4:
            default:
                break;
        }

        // Only set for tags 1, 2 and 5; for example, tag 5 builds MeAboutFragment and it is pushed
        // here.
        if (form != null) {
            fragment.pushFragment(form);
        }
    }
}
