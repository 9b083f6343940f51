/*
 * Click listener tied to a BaseTopBarActivity whose click only checks that the activity has the
 * expected type and is present.
 */
package app.ui.loader;

import android.view.View;

import com.jalsanix.prjandroid.Activities.AuthCodeSettingActivity;
import com.jalsanix.prjandroid.Activities.Base.BaseTopBarActivity;

import java.util.Objects;

public class AuthCodeClickListener implements View.OnClickListener {
    public final BaseTopBarActivity activity;

    public AuthCodeClickListener(BaseTopBarActivity activity) {
        this.activity = activity;
    }

    // The click does nothing beyond checking the activity.
    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException when the activity is any other BaseTopBarActivity,
        // and requireNonNull throws on null; the checked value itself is discarded.
        Objects.requireNonNull((AuthCodeSettingActivity) this.activity);
    }
}
