package app.project.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalsanix.prjandroid.Fragments.Projects.ProjectEmployeeNewFragment;

import java.math.BigDecimal;

import app.config.AppConfig;
import app.model.Labour;

/**
 * Recomputes the total from salary, food and the "other" amount whenever the watched text changes.
 */
public class EmployeeAmountWatcher implements TextWatcher {
    public final ProjectEmployeeNewFragment fragment;

    public EmployeeAmountWatcher(ProjectEmployeeNewFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A lone "0" leaves the total unchanged; a lone "-" is skipped while a negative number is
        // typed.
        if(fragment.mtxbOther.getText().toString().equals("0"))return;
        if(fragment.mtxbOther.getText().toString().equals("-"))return;

        if(fragment.mtxbOther.getText().toString().length()!=0&&fragment.selectedLabour!=null){
            // Example: salary 200, food 30, other 15.5 gives a total of 245.5. Before a worker is
            // picked nothing is computed; salary and food must be non-null here.
            BigDecimal other=AppConfig.parseDecimal(fragment.mtxbOther.getText().toString());
            Labour labour=fragment.selectedLabour;
            BigDecimal totalAmount=labour.salary.add(labour.food).add(other);
            fragment.mtvTMoneys.setText(totalAmount.toString());
        }
    }
}
