/*
 * Holder for a flow row that fills the title, definition, department, date, code, state icon and
 * status message from a FlowInfo. bind derives the icon and message from state and, for state 4,
 * from result. It then decodes the chosen icon into a bitmap and writes every field, so nothing
 * from a previously bound row is left behind.
 */
package app.flow.adapter.item;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalsanix.prjandroid.R;

import app.model.BaseModel;
import app.model.FlowInfo;
import app.flow.adapter.BaseViewHolder;

public class FlowItemViewHolder extends BaseViewHolder {
    public TextView titleView;
    public TextView defNameView;
    public TextView deptNameView;
    public TextView dateView;
    public TextView codeView;
    public ImageView stateIcon;
    public TextView descriptionView;
    /**
     * Taken from the item view so bind can reach resources when decoding the state icon.
     */
    public Context context;

    public FlowItemViewHolder(@NonNull View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.tvTitle);
        this.stateIcon = itemView.findViewById(R.id.imgState);
        this.defNameView = itemView.findViewById(R.id.tvFlowDefName);
        this.deptNameView = itemView.findViewById(R.id.tvFlowDeptName);
        this.descriptionView = itemView.findViewById(R.id.tvDescription);
        this.dateView = itemView.findViewById(R.id.tvFlowDate);
        this.codeView = itemView.findViewById(R.id.tvFlowCode);
        this.context = itemView.getContext();
    }

    @Override
    public void bind(BaseModel item){
        FlowInfo order = (FlowInfo)item;
        // applicant "ab" and typeName "d" give "ab的d".
        String title = String.format("%1$s的%2$s", order.applicant, order.typeName);
        this.titleView.setText(title);
        // Always written to descriptionView below, so the message is cleared for states without
        // one.
        String message = "";
        // Any state other than 2, 3 or 4 keeps the wait icon and an empty message.
        int icon = R.drawable.ico_s_wait;
        switch (order.state){
            case 2:
                icon = R.drawable.ico_s_cancel;
                message="申请人撤回";
                break;
            case 3:
                icon = R.drawable.ico_s_exec;
                // For example, stepOperator "ab" gives "下一审批:ab".
                message = String.format("下一审批:%1$s",order.stepOperator);
                break;
            case 4:
                // Only result 1 shows the pass icon; any other result shows ico_s_no.
                icon = order.result ==1 ? R.drawable.ico_s_pass : R.drawable.ico_s_no;
                message = "审批已结束";
                break;
            default:
                break;
        }
        // decodeResource creates a new bitmap on every bind instead of reusing an earlier one.
        this.stateIcon.setImageBitmap(
                BitmapFactory.decodeResource(this.context.getResources(), icon));
        this.defNameView.setText(order.title);
        // deptNameView shows model and defNameView shows title, as set here.
        this.deptNameView.setText(order.model);
        this.dateView.setText(order.datePost);
        this.codeView.setText(order.code);
        this.descriptionView.setText(message);
    }
}
