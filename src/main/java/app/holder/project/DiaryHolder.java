/*
 * Shows one DailyReport as a row: the constructor finds six TextViews, and bind writes the
 * report's weather, date, department name, manager, inputer and dataer into them.
 */
package app.holder.project;

import android.view.View;
import android.widget.TextView;

import com.jalsanix.prjandroid.R;

import app.flow.adapter.BaseViewHolder;
import app.model.BaseModel;
import app.model.DailyReport;

public class DiaryHolder extends BaseViewHolder {
    //天气
    public final TextView weather;
    //部门
    public final TextView dept;
    //项目经理
    public final TextView manager;
    //申报人
    public final TextView inputer;
    //审核人
    public final TextView dataer;
    //日期
    public final TextView date;

    /**
     * Views are found once per holder and reused across binds.
     */
    public DiaryHolder(View itemView) {
        super(itemView);

        weather = itemView.findViewById(R.id.tvProjectLblWeather);
        dept = itemView.findViewById(R.id.tvProjectLblDept);
        manager = itemView.findViewById(R.id.tvProjectLblManager);
        inputer = itemView.findViewById(R.id.tvProjectLblInputer);
        dataer = itemView.findViewById(R.id.tvProjectLblDataer);
        date = itemView.findViewById(R.id.tvProjectLblDate);
    }

    @Override
    public void bind(BaseModel data) {
        // Throws ClassCastException for any model other than DailyReport. Every field bound is
        // text, so no conversion happens and the order of the setText calls does not matter.
        DailyReport item = (DailyReport)data;
        weather.setText(item.weather);
        date.setText(item.date);
        dept.setText(item.deptName);
        manager.setText(item.manager);
        inputer.setText(item.inputer);
        dataer.setText(item.dataer);
    }
}
