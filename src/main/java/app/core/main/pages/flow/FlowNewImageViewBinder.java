/*
 * Puts Bitmap values straight into ImageViews and leaves every other view and value pair to
 * SimpleAdapter's default binding.
 */
package app.core.main.pages.flow;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.jalsanix.prjandroid.Fragments.Flow.FlowNewFragment;

/**
 * Shows the Bitmap thumbnails that FlowNewFragment keeps under "image" in its grid cells.
 */
public class FlowNewImageViewBinder implements SimpleAdapter.ViewBinder {
    /**
     * Kept for the binder's owner but never read by setViewValue.
     */
    public final FlowNewFragment fragment;

    public FlowNewImageViewBinder(FlowNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean setViewValue(View view, Object data, String textRepresentation) {
        // Both checks are needed: a Bitmap aimed at a TextView, or a non-Bitmap value for an
        // ImageView, falls through to the default.
        if (view instanceof ImageView && data instanceof Bitmap) {
            ((ImageView) view).setImageBitmap((Bitmap) data);
            return true;
        }
        // Returning false lets SimpleAdapter apply its own text or resource binding to this view.
        return false;
    }
}
