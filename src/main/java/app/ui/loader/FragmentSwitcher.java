package app.ui.loader;

import android.util.Log;

import com.jalsanix.prjandroid.R;

import d.l.b.c0;
import d.l.b.p;

public class FragmentSwitcher extends p {
    public void showFragment(BaseDataFragment fragment,String fragTitle) {
        Log.d("fragment","to-"+fragTitle);
        c0 manager = this.s();
        d.l.b.a trans = new d.l.b.a(manager);
        // No back stack entry is added, unlike pushFragment, so back cannot return to the replaced
        // fragment.
        trans.e(R.id.frameContent, fragment, fragTitle);
        trans.h();
    }
}
