/*
 * Array adapter that shows each SelectableItem's name and shows a state image only on selected
 * items. Every getView call inflates a new row and ignores convertView, so rows are never reused.
 */
package app.flow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsanix.prjandroid.R;

import app.cost.model.SelectableItem;

import java.util.List;

public class SelectableArrayAdapter extends ArrayAdapter<SelectableItem> {
    public int layoutRes;
    public SelectableArrayAdapter(@NonNull Context context, int resource, @NonNull List<SelectableItem> objects) {
        super(context, resource, objects);
        this.layoutRes = resource;
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        SelectableItem item = this.getItem(position);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // With a null root, the layout params on the root of layoutRes are not applied.
        View view = inflater.inflate(layoutRes, null);
        TextView tvName = view.findViewById(R.id.smpText);
        ImageView imgSelectState = view.findViewById(R.id.imgSelectState);

        tvName.setText(item.name);
        // INVISIBLE rather than GONE keeps the image's space, so the row's layout does not shift
        // when the selection changes.
        imgSelectState.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
