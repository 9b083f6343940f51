/*
 * Shows one PayrollRecord as a row of fourteen TextViews. The constructor resolves them by id
 * once, and bind casts the model, copies ten text fields as they are and writes four pay amounts
 * through toString. Every view is written on each bind, so a recycled row carries nothing over.
 */
package app.holder.project;

import android.view.View;
import android.widget.TextView;

import com.jalsanix.prjandroid.R;

import app.flow.adapter.BaseViewHolder;
import app.model.BaseModel;
import app.model.PayrollRecord;

public class LabourHolder extends BaseViewHolder {
    //供应商简称
    public final TextView shortName;
    //姓名
    public final TextView name;
    //工种
    public final TextView labourType;
    //性别
    public final TextView sex;
    //联系电话
    public final TextView mobile;
    //身份证号
    public final TextView cardId;
    //工价类型
    public final TextView workType;
    //日工资
    public final TextView salary;
    //伙食费
    public final TextView food;
    //补贴
    public final TextView other;
    //特殊工资
    public final TextView extraSalary;
    //日期
    public final TextView date;
    //操作员
    public final TextView operator;
    //备注
    public final TextView remark;

    /**
     * Lookups happen once here; a null result from a missing id would surface later as an
     * exception in bind.
     */
    public LabourHolder(View itemView) {
        super(itemView);

        shortName = itemView.findViewById(R.id.tvProjectLblSName);
        name = itemView.findViewById(R.id.tvProjectLblName);
        labourType = itemView.findViewById(R.id.tvProjectLblLabourType);
        sex = itemView.findViewById(R.id.tvProjectLblSex);
        mobile = itemView.findViewById(R.id.tvProjectLblMobile);
        cardId = itemView.findViewById(R.id.tvProjectLblCardId);
        workType = itemView.findViewById(R.id.tvProjectLblSType);
        salary = itemView.findViewById(R.id.tvProjectLblSalary);
        food = itemView.findViewById(R.id.tvProjectLblFood);
        other = itemView.findViewById(R.id.tvProjectLblOther);
        extraSalary = itemView.findViewById(R.id.tvProjectLblESalary);
        date = itemView.findViewById(R.id.tvProjectLblDate);
        operator = itemView.findViewById(R.id.tvProjectLblOperator);
        remark = itemView.findViewById(R.id.tvProjectLblRemark);
    }

    @Override
    public void bind(BaseModel data) {
        // The cast fails with ClassCastException if the adapter binds another model type to this
        // holder.
        PayrollRecord item = (PayrollRecord)data;
        shortName.setText(item.shortName);
        name.setText(item.name);
        labourType.setText(item.labourType);
        sex.setText(item.sex);
        mobile.setText(item.mobile);
        cardId.setText(item.cardId);
        workType.setText(item.workType);
        // If salary, food, plus or extraSalary is null, its toString throws NullPointerException
        // and the views after it stay unset.
        salary.setText(item.salary.toString());
        food.setText(item.food.toString());
        // The view named other shows the record's plus field, not a field named other.
        other.setText(item.plus.toString());
        extraSalary.setText(item.extraSalary.toString());
        date.setText(item.date);
        operator.setText(item.operator);
        remark.setText(item.remark);
    }
}
