/*
 * Activity that puts a fragment into R.id.frameContent in place of the current one, without adding
 * a back stack entry.
 */
package app.ui.loader;

import android.util.Log;

import com.jalsanix.prjandroid.R;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentSwitcher extends FragmentActivity {
    public void showFragment(BaseDataFragment fragment,String fragTitle) {
        Log.d("fragment","to-"+fragTitle);
        FragmentManager manager = this.getSupportFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        // The tag is the caller's title, unlike BaseDataFragment.pushFragment, which tags
        // fragments by class name.
        trans.replace(R.id.frameContent, fragment, fragTitle);
        trans.commit();
    }
}
