/*
 * Binds the stock-out dialog's two text fields and attaches the save button's checks. The checks
 * run in a fixed order: stock first, then empty text, sign and upper bound. Each failure shows a
 * toast and stops, and only a record with no stock also closes the dialog. When all checks pass, a
 * new thread runs FragmentFetchTask wrapping MaterialStockOutTask with the parsed amount.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarDialogFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import app.config.AppConfig;
import app.ui.loader.FragmentFetchTask;
import app.project.listener.MaterialStockOutTask;

import java.math.BigDecimal;
import java.util.Objects;

public class ProjectMaterialOutStockFragment_ViewBinding extends BaseTopBarDialogFragment_ViewBinding {

    public ProjectMaterialOutStockFragment_ViewBinding(final ProjectMaterialOutStockFragment target, View source) {
        super(target, source);

        target.mtxbOutAmount = Utils.castView(Utils.findRequiredView(source, R.id.txbOutAmount, "field 'mtxbOutAmount'"), R.id.txbOutAmount, "field 'mtxbOutAmount'", EditText.class);
        target.mtxbRemark = Utils.castView(Utils.findRequiredView(source, R.id.txbRemark, "field 'mtxbRemark'"), R.id.txbRemark, "field 'mtxbRemark'", EditText.class);
        Utils.findRequiredView(source, R.id.btnSave, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // compareTo ignores scale, so a stock of 0 and one of 0.00 both count as empty.
                if (target.item.stockAmount.compareTo(AppConfig.zero) == 0) {
                    Toast.makeText(target.getContext(), "该材料没有库存!", Toast.LENGTH_SHORT).show();
                    Objects.requireNonNull(target.getDialog()).dismiss();
                    return;
                }

                // Empty text is caught before parsing, so it gets its own message instead of the
                // zero-amount one.
                if (target.mtxbOutAmount.getText().length() == 0) {
                    Toast.makeText(target.getContext(), "请填写出库数量!", Toast.LENGTH_SHORT).show();
                    return;
                }
                BigDecimal outAmount = AppConfig.parseDecimal(target.mtxbOutAmount.getText().toString());
                // Text that is not a number, such as a lone "-" or ".", reads as zero. An amount
                // of zero or below is refused.
                if (outAmount.compareTo(AppConfig.zero) <= 0) {
                    Toast.makeText(target.getContext(), "出库数量必须大于0!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Taking out exactly the stock amount is allowed. Only an amount larger than the
                // stock is refused here.
                if (outAmount.compareTo(target.item.stockAmount) > 0) {
                    Toast.makeText(target.getContext(), "出库数量不能大于库存数量!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each accepted click starts its own thread. The amount passed is the checked
                // BigDecimal, for example 2.5 against a stock of 3.
                new Thread(new FragmentFetchTask(target, new MaterialStockOutTask(target, outAmount))).start();
            }
        });
    }
}
