/*
 * ArrayAdapter over BaseModel items that reuses convertView or inflates a row from the given
 * layout. When a converter marker is set, it writes each item's attachment name and size into the
 * row's smpText view. Without a converter, the row is returned as the layout defines it, and no
 * item data is written.
 */
package app.flow.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsanix.prjandroid.R;

import app.model.Attachment;
import app.model.BaseModel;

import java.util.List;

public class FlowSpinnerAdapter extends ArrayAdapter<BaseModel> {
    /**
     * getView inflates this layout itself rather than relying on ArrayAdapter's default text
     * binding.
     */
    public int layoutRes;
    /**
     * Only checked for null; when set, every item must be an Attachment.
     */
    public FlowListMarker converter;

    public FlowSpinnerAdapter(@NonNull Context context, int resource, @NonNull List<BaseModel> objects) {
        super(context, resource, objects);
        layoutRes = resource;
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view;
        if(convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.getContext());
            // With a null root, the layout params on the root of layoutRes are not applied.
            view = inflater.inflate(layoutRes, null);
        } else {
            view = convertView;
        }
        Log.d("ListViewAdapter", "getView.Position=" + position + ",size=" + this.getCount());
        if(this.converter != null){
            BaseModel item = this.getItem(position);
            TextView tvObjectName = view.findViewById(R.id.smpText);
            Attachment account = (Attachment)item;
            // Name "a.jpg" and size "12KB" give "a.jpg(12KB)".
            tvObjectName.setText(String.format("%1$s(%2$s)", account.name, account.size));
        }
        return view;
    }
}
