/*
 * Screen for entering an identification code. Tapping save reads the text field and shows an alert
 * when it is empty. Otherwise it runs an AuthCodeTask with that code on a new background thread.
 * Setup sets the layout and binds the views, then gives the top bar a title and a back button
 * handled by AuthCodeClickListener.
 */
package com.jalsanix.prjandroid.Activities;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarActivity;
import com.jalsanix.prjandroid.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import app.ui.task.AuthCodeTask;
import app.ui.loader.AuthCodeClickListener;

public class AuthCodeSettingActivity extends BaseTopBarActivity {
    @BindView(R.id.txbAuthCode)
    public EditText m_txbAuthCode;

    @OnClick(R.id.btnSave)
    public void ExecButtonClick() {
        String strAuthCode = m_txbAuthCode.getText().toString();
        Log.d("authcode", strAuthCode);
        // Only an empty string is rejected here, so input made only of spaces still goes to the
        // task.
        if (strAuthCode.isEmpty()) {
            showAlert("请输入识别码!");
            return;
        }
        Log.d("post", "");

        Runnable runnable = new AuthCodeTask(this, strAuthCode);
        new Thread(runnable).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_code_setting);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this, getWindow().getDecorView());
        mTopBar.addLeftBackImageButton().setOnClickListener(new AuthCodeClickListener(AuthCodeSettingActivity.this));
        mTopBar.setTitle("设置识别码");
    }
}
