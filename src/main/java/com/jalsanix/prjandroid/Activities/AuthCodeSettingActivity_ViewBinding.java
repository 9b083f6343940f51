package com.jalsanix.prjandroid.Activities;

import android.view.View;
import android.widget.EditText;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.jalsanix.prjandroid.Activities.Base.BaseTopBarActivity_ViewBinding;
import com.jalsanix.prjandroid.R;

import e.b.b;
import e.b.c_2;

public class AuthCodeSettingActivity_ViewBinding extends BaseTopBarActivity_ViewBinding {

    public AuthCodeSettingActivity_ViewBinding(final AuthCodeSettingActivity target, View source) {
        super(target, source);

        View view;
        // The save button's click is routed to ExecButtonClick; the button itself is only held
        // locally, not stored on the target.
        view = c_2.b(source, R.id.btnSave, "field 'm_btnSave' and method 'ExecButtonClick'");

        QMUIRoundButton btnSave = c_2.a(view, R.id.btnSave, "field 'm_btnSave'", QMUIRoundButton.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.ExecButtonClick();
            }
        });

        // Assigned onto the target so ExecButtonClick can read the entered code.
        target.m_txbAuthCode = c_2.a(c_2.b(source, R.id.txbAuthCode, "field 'm_txbAuthCode'"),
                                                    R.id.txbAuthCode, "field 'm_txbAuthCode'", EditText.class);
    }
}
