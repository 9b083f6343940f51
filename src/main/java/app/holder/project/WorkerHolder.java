/*
 * Shows one Labour record as a row of fifteen TextViews. The constructor resolves them by id once,
 * and bind casts the model, writes thirteen text fields directly and writes salary and food
 * through toString. Every view is written on each bind, so a reused row keeps no value from the
 * last record. No color or tag is set.
 */
package app.holder.project;

import android.view.View;
import android.widget.TextView;

import com.jalsanix.prjandroid.R;

import app.flow.adapter.BaseViewHolder;
import app.model.BaseModel;
import app.model.Labour;

public class WorkerHolder extends BaseViewHolder {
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
    //籍贯
    public final TextView familyAddress;
    //日工资
    public final TextView salary;
    //伙食费
    public final TextView food;
    //入职日期
    public final TextView dateIn;
    //离职日期
    public final TextView dateLeave;
    //开户银行
    public final TextView bankName;
    //账户
    public final TextView bankId;
    //备注
    public final TextView remark;

    /**
     * A layout lacking one of these ids leaves its field null, which bind then hits as a
     * NullPointerException.
     */
    public WorkerHolder(View itemView) {
        super(itemView);

        shortName = itemView.findViewById(R.id.tvProjectLblSName);
        name = itemView.findViewById(R.id.tvProjectLblName);
        labourType = itemView.findViewById(R.id.tvProjectLblLabourType);
        sex = itemView.findViewById(R.id.tvProjectLblSex);
        mobile = itemView.findViewById(R.id.tvProjectLblMobile);
        cardId = itemView.findViewById(R.id.tvProjectLblCardId);
        workType = itemView.findViewById(R.id.tvProjectLblSType);
        familyAddress = itemView.findViewById(R.id.tvProjectLblFamilyAddress);
        salary = itemView.findViewById(R.id.tvProjectLblSalary);
        food = itemView.findViewById(R.id.tvProjectLblFood);
        dateIn = itemView.findViewById(R.id.tvProjectLblDateIn);
        dateLeave = itemView.findViewById(R.id.tvProjectLblDateLeave);
        bankName = itemView.findViewById(R.id.tvProjectLblBankName);
        bankId = itemView.findViewById(R.id.tvProjectLblBankId);
        remark = itemView.findViewById(R.id.tvProjectLblRemark);
    }

    @Override
    public void bind(BaseModel data) {
        // Throws ClassCastException if the adapter binds a model other than Labour.
        Labour item = (Labour)data;
        // The view and model names differ in two places: shortName takes the record's supplier
        // field, and dateLeave below takes leaveDate.
        shortName.setText(item.supplier);
        name.setText(item.name);
        labourType.setText(item.labourType);
        sex.setText(item.sex);
        mobile.setText(item.mobile);
        cardId.setText(item.cardId);
        workType.setText(item.workType);
        familyAddress.setText(item.familyAddress);
        // salary and food are the only fields converted with toString, so a null in either throws
        // NullPointerException.
        salary.setText(item.salary.toString());
        food.setText(item.food.toString());
        dateIn.setText(item.dateIn);
        dateLeave.setText(item.leaveDate);
        bankName.setText(item.bankName);
        bankId.setText(item.bankId);
        remark.setText(item.remark);
    }
}
