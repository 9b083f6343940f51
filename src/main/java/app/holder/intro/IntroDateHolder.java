package app.holder.intro;

import android.view.View;
import android.widget.TextView;

import com.jalsanix.prjandroid.R;

import app.flow.adapter.BaseViewHolder;
import app.model.BaseModel;
import app.model.Note;

public class IntroDateHolder extends BaseViewHolder {
    public final TextView intro;
    public final TextView date;

    public IntroDateHolder(View itemView) {
        super(itemView);

        intro = itemView.findViewById(R.id.tvIntro);
        date = itemView.findViewById(R.id.tvDate);
    }

    @Override
    public void bind(BaseModel data) {
        // Throws ClassCastException unless the adapter passes a Note for this row type.
        Note line = (Note)data;
        // The date view shows line.date.
        date.setText(line.date);
        intro.setText(line.text);
    }
}
