package com.jalsanix.prjandroid.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsanix.prjandroid.R;

import e.b.b;
import e.b.c_2;

public class PrivacyActivity_ViewBinding implements Unbinder {

  /**
   * All four buttons route to DoClick, which dispatches on view id. The looked-up views are kept
   * only in locals, never assigned to the target.
   */
  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    View view;
    view = c_2.b(source, R.id.btnOpenService,
        "field 'btnOpenService' and method 'DoClick'");

    TextView btnOpenService = c_2.a(view,R.id.btnOpenService, "field 'btnOpenService'",
        TextView.class);

    view.setOnClickListener(new b() {
      @Override
      public void a(View view) {
        target.DoClick(view);
      }
    });

    view = c_2.b(source, R.id.btnOpenPrivacy,
        "field 'btnOpenPrivacy' and method 'DoClick'");

    TextView btnOpenPrivacy = c_2.a(view,R.id.btnOpenPrivacy, "field 'btnOpenPrivacy'",
        TextView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View view) {
        target.DoClick(view);
      }
    });

    view = c_2.b(source, R.id.btnAgree,
        "field 'btnAgree' and method 'DoClick'");

    Button btnAgree = c_2.a(view,R.id.btnAgree, "field 'btnAgree'",
        Button.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View view) {
        target.DoClick(view);
      }
    });
    view = c_2.b(source, R.id.btnExitApp,
        "field 'btnExitApp' and method 'DoClick'");

    Button btnExitApp = c_2.a(view,R.id.btnExitApp, "field 'btnExitApp'",
        Button.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View view) {
        target.DoClick(view);
      }
    });
  }

  /**
   * Nothing to release, since no field of the target was assigned.
   */
  @Override
  public void unbind() {

  }
}
