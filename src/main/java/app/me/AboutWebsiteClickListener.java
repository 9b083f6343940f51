/*
 * Opens a fixed website address in whatever app handles viewing it, launched from the about
 * fragment.
 */
package app.me;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalsanix.prjandroid.Fragments.Me.MeAboutFragment;

public class AboutWebsiteClickListener implements View.OnClickListener {

    private final MeAboutFragment fragment;

    public AboutWebsiteClickListener(MeAboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Views with no tag are ignored, so only tagged views open the site.
        if (v.getTag() == null) return;

        Uri uri =
                Uri.parse("http://www.app-site.example/m-index.aspx");
        Intent intent = new
                Intent(Intent.ACTION_VIEW,
                uri);

        fragment.startActivity(intent);

    }
}
