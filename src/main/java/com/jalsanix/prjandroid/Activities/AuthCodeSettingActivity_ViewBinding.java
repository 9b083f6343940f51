/*
 * Connects AuthCodeSettingActivity's views by ID after the base binding has run. Clicks on the
 * save button go through a debouncing listener, which drops rapid repeat taps, to ExecButtonClick.
 * The code field is assigned to m_txbAuthCode. findRequiredView throws if an ID is missing from
 * the layout, and castView throws if the view has the wrong type, so the layout must keep both IDs
 * with these view types.
 */
package com.jalsanix.prjandroid.Activities;

import android.view.View;
import android.widget.EditText;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.jalsanix.prjandroid.Activities.Base.BaseTopBarActivity_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuthCodeSettingActivity_ViewBinding extends BaseTopBarActivity_ViewBinding {

    public AuthCodeSettingActivity_ViewBinding(final AuthCodeSettingActivity target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'm_btnSave' and method 'ExecButtonClick'");

        QMUIRoundButton btnSave = Utils.castView(view, R.id.btnSave, "field 'm_btnSave'", QMUIRoundButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ExecButtonClick();
            }
        });

        target.m_txbAuthCode = Utils.castView(Utils.findRequiredView(source, R.id.txbAuthCode, "field 'm_txbAuthCode'"),
                                                    R.id.txbAuthCode, "field 'm_txbAuthCode'", EditText.class);
    }
}
