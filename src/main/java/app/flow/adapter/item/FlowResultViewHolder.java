/*
 * Holder for one approval-step row, built from a FlowStep. Level 1 steps show operator, date,
 * remark, a decision and ok or reject icons; other levels show wait icons and blank fields.
 * Whether the result mark appears depends on flowItem and resultRow, which the caller sets, and on
 * the item's sortKey, which FlowListAdapter sets to the 1-based position.
 */
package app.flow.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalsanix.prjandroid.R;

import app.model.BaseModel;
import app.model.FlowStep;
import app.model.FlowInfo;
import app.flow.adapter.BaseViewHolder;

public class FlowResultViewHolder extends BaseViewHolder {

    public ImageView stateIcon;
    public ImageView rightStateIcon;
    public ImageView resultIcon;
    public TextView dateView;
    public TextView nameView;
    public TextView resultView;
    public TextView introView;
    /**
     * 1-based row that gets the result mark, compared with the item's sortKey; with resultRow 3,
     * only the third row of a finished flow shows it.
     */
    public int resultRow;
    /**
     * Must be set before a level 1 step is bound, because bind reads its state there.
     */
    public FlowInfo flowItem;

    public FlowResultViewHolder(@NonNull View itemView) {
        super(itemView);
        this.stateIcon = itemView.findViewById(R.id.imgFlowState);
        this.rightStateIcon = itemView.findViewById(R.id.imgFlowRightState);
        this.resultIcon = itemView.findViewById(R.id.imgFlowResult);
        this.dateView = itemView.findViewById(R.id.tvFlowDate);
        this.nameView = itemView.findViewById(R.id.tvFlower);
        this.resultView = itemView.findViewById(R.id.tvFlowResult);
        this.introView = itemView.findViewById(R.id.tvFlowIntro);
    }

    @Override
    public void bind(BaseModel item) {
        FlowStep config = (FlowStep)item;
        // Only level 1 rows show a decision; approved true gives "同意该申请", false gives "拒绝该申请".
        if(config.level == 1) {
            // For example, stepName "a" and operator "b" give "a:b".
            this.nameView.setText(String.format("%1$s:%2$s", config.stepName, config.operator));
            this.dateView.setText(config.date);
            this.introView.setText(config.remark);
            this.resultView.setText(String.format("%1$s该申请", config.approved ? "同意" : "拒绝"));
            // Show the result mark on the given row once the flow is finished
            if (this.flowItem.state == 4 && item.sortKey == this.resultRow) {
                this.resultIcon.setVisibility(View.VISIBLE);
            } else {
                // Hidden on every other row so a recycled holder does not keep the mark.
                this.resultIcon.setVisibility(View.GONE);
            }
            if(config.approved){
                this.stateIcon.setImageResource(R.drawable.icon_flow_result_ok);
                this.rightStateIcon.setImageResource(R.drawable.icon_flow_state_ok);
            } else {
                this.stateIcon.setImageResource(R.drawable.icon_flow_result_reject);
                this.rightStateIcon.setImageResource(R.drawable.icon_flow_state_no);
            }
        } else {
            // Other levels clear date, intro, result and the result mark so a recycled holder shows
            // no earlier decision.
            this.nameView.setText(String.format("%1$s:%2$s", config.stepName, config.operator));
            this.stateIcon.setImageResource(R.drawable.icon_flow_wait);
            this.rightStateIcon.setImageResource(R.drawable.icon_flow_state_wait);
            this.dateView.setText("");
            this.introView.setText("");
            this.resultView.setText("");
            this.resultIcon.setVisibility(View.GONE);
        }
    }
}
