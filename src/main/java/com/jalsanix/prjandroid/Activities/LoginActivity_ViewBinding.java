/*
 * Connects LoginActivity's button, two text fields and license label by ID, throwing if any ID is
 * missing from the layout or has the wrong view type. Both the login and settings buttons send
 * debounced clicks to ButtonClick.
 */
package com.jalsanix.prjandroid.Activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.jalsanix.prjandroid.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btnLogin,
        "field 'm_btnLogin' and method 'ButtonClick'");

    target.m_btnLogin = Utils.castView(view, R.id.btnLogin, "field 'm_btnLogin'",
        QMUIRoundButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.ButtonClick(view);
      }
    });

    target.m_txbUID = Utils.castView(
        Utils.findRequiredView(source, R.id.txbUID, "field 'm_txbUID'"), R.id.txbUID,
        "field 'm_txbUID'", EditText.class);

    target.m_txbPW = Utils.castView(
        Utils.findRequiredView(source, R.id.txbPW, "field 'm_txbPW'"), R.id.txbPW,
        "field 'm_txbPW'", EditText.class);

    target.m_tvLic = Utils.castView(
        Utils.findRequiredView(source, R.id.tvLic, "field 'm_tvLic'"), R.id.tvLic,
        "field 'm_tvLic'", TextView.class);

    // btnSetting gets no field; only its click is wired, to the same ButtonClick, which tells the
    // two buttons apart by getId().
    View view2 = Utils.findRequiredView(source, R.id.btnSetting,
        "method 'ButtonClick'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.ButtonClick(view);
      }
    });
  }

  @Override
  public void unbind() {

  }
}
