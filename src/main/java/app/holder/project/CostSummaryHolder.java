/*
 * Fills one row of seventeen TextViews from a ProjectValue. The constructor looks each view up by
 * id once, and bind casts the model, writes six text fields directly and writes eleven numeric
 * fields through their toString. Each call overwrites every view, so a recycled row shows no
 * leftover values. Unlike the cost rows, no color is chosen and no tag is stored.
 */
package app.holder.project;

import android.view.View;
import android.widget.TextView;

import com.jalsanix.prjandroid.R;

import app.flow.adapter.BaseViewHolder;
import app.model.BaseModel;
import app.model.ProjectValue;

/**
 * Row for one ProjectValue. Each view takes a fixed field.
 */
public class CostSummaryHolder extends BaseViewHolder {
    public final TextView name;
    public final TextView formula;
    public final TextView amount;
    public final TextView unit;
    public final TextView price;
    public final TextView money;
    public final TextView employees;
    public final TextView materials;
    public final TextView mechanical;
    public final TextView manageCost;
    public final TextView profitCost;
    public final TextView stepCost;
    public final TextView other;
    public final TextView tax;
    public final TextView date;
    public final TextView operator;
    public final TextView remark;

    /**
     * Each field is resolved from itemView once; a missing id leaves a null field that makes bind
     * throw.
     */
    public CostSummaryHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.tvProjectLblName);
        formula = itemView.findViewById(R.id.tvProjectLblFormula);
        amount = itemView.findViewById(R.id.tvProjectLblAmount);
        unit = itemView.findViewById(R.id.tvProjectLblUnit);
        price = itemView.findViewById(R.id.tvProjectLblPrice);
        money = itemView.findViewById(R.id.tvProjectLblMoneys);
        employees = itemView.findViewById(R.id.tvProjectLblEmployees);
        materials = itemView.findViewById(R.id.tvProjectLblMaterials);
        mechanical = itemView.findViewById(R.id.tvProjectLblMechanical);
        manageCost = itemView.findViewById(R.id.tvProjectLblManageCost);
        profitCost = itemView.findViewById(R.id.tvProjectLblProfitCost);
        stepCost = itemView.findViewById(R.id.tvProjectLblStepCost);
        other = itemView.findViewById(R.id.tvProjectLblOther);
        tax = itemView.findViewById(R.id.tvProjectLblTax);
        date = itemView.findViewById(R.id.tvProjectLblDate);
        operator = itemView.findViewById(R.id.tvProjectLblOperator);
        remark = itemView.findViewById(R.id.tvProjectLblRemark);
    }

    @Override
    public void bind(BaseModel data) {
        // The cast throws ClassCastException if the adapter hands this holder another model type.
        ProjectValue item = (ProjectValue) data;
        name.setText(item.name);
        formula.setText(item.formula);
        // Numeric fields are converted with toString, so a null in any of the eleven throws
        // NullPointerException and leaves the later views of this row unset.
        amount.setText(item.amount.toString());
        unit.setText(item.unit);
        price.setText(item.price.toString());
        money.setText(item.money.toString());
        // The view names drop the Cost suffix: employees shows employeeCost, other shows
        // otherCost, and so on.
        employees.setText(item.employeeCost.toString());
        materials.setText(item.materialCost.toString());
        mechanical.setText(item.mechanicalCost.toString());
        manageCost.setText(item.manageCost.toString());
        profitCost.setText(item.profitCost.toString());
        stepCost.setText(item.stepCost.toString());
        other.setText(item.otherCost.toString());
        tax.setText(item.tax.toString());
        date.setText(item.date);
        operator.setText(item.operator);
        remark.setText(item.remark);

    }
}
