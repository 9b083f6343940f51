/*
 * Click listener that closes the web page activity it was built with, whichever view was clicked.
 */
package app.ui.task;

import android.view.View;

import com.jalsanix.prjandroid.Activities.ShowWebPageActivity;

public class FinishOnClick implements View.OnClickListener {
    public final ShowWebPageActivity activity;
    public FinishOnClick(ShowWebPageActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
