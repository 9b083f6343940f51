/*
 * View holder for a supplier row. It shows "code-name", the boss and the remark, and keeps the
 * bound model on the name view.
 */
package app.holder.project;

import android.view.View;
import android.widget.TextView;

import com.jalsanix.prjandroid.R;

import app.flow.adapter.BaseViewHolder;
import app.model.BaseModel;
import app.model.Supplier;

public class ProjectViewHolder extends BaseViewHolder {

    public final TextView nameText;
    public final TextView bossText;
    public final TextView remarkText;

    public ProjectViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.tvProjectLblSName);
        bossText = itemView.findViewById(R.id.tvProjectLblBoss);
        remarkText = itemView.findViewById(R.id.tvProjectLblRemark);
    }

    @Override
    public void bind( BaseModel data) {
        // The cast requires a Supplier; any other BaseModel throws ClassCastException.
        Supplier item = (Supplier)data;
        // For example, code "S01" and name "Steel" show as "S01-Steel".
        nameText.setText(String.format("%s-%s",item.code,item.name));
        remarkText.setText(item.remark);
        bossText.setText(item.boss);
        // The tag lets code holding only the name view get back to the bound model.
        nameText.setTag(data);
    }
}
