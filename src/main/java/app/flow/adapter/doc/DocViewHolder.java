/*
 * Holder that shows a Pair's key as a document title and keeps a Pair in the title view's tag.
 */
package app.flow.adapter.doc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalsanix.prjandroid.R;

import app.model.BaseModel;
import app.model.Pair;
import app.flow.adapter.BaseViewHolder;

public class DocViewHolder extends BaseViewHolder {
    public TextView titleView;

    public DocViewHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tvDocTitle);
    }

    @Override
    public void bind(BaseModel item) {
        Pair doc = (Pair)item;
        titleView.setText(doc.key);
        // The tag keeps the first Pair bound to this holder; later binds change the text but leave
        // the tag as it was.
        if(titleView.getTag() == null)
            titleView.setTag(doc);
    }
}
