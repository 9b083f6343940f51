/*
 * Connects four PrivacyActivity buttons by ID. Each button's debounced click goes to DoClick,
 * which dispatches on the view ID. Lookups throw if an ID is missing from the layout, and casts
 * throw if a view's type does not match.
 */
package com.jalsanix.prjandroid.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalsanix.prjandroid.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrivacyActivity_ViewBinding implements Unbinder {

  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    View view;
    // The two document buttons are only required to be TextViews, while agree and exit below must
    // be Buttons.
    view = Utils.findRequiredView(source, R.id.btnOpenService,
        "field 'btnOpenService' and method 'DoClick'");

    TextView btnOpenService = Utils.castView(view,R.id.btnOpenService, "field 'btnOpenService'",
        TextView.class);

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.DoClick(view);
      }
    });

    view = Utils.findRequiredView(source, R.id.btnOpenPrivacy,
        "field 'btnOpenPrivacy' and method 'DoClick'");

    TextView btnOpenPrivacy = Utils.castView(view,R.id.btnOpenPrivacy, "field 'btnOpenPrivacy'",
        TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.DoClick(view);
      }
    });

    view = Utils.findRequiredView(source, R.id.btnAgree,
        "field 'btnAgree' and method 'DoClick'");

    // If btnAgree in the layout is not a Button, castView throws here and the screen fails to
    // open.
    Button btnAgree = Utils.castView(view,R.id.btnAgree, "field 'btnAgree'",
        Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.DoClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExitApp,
        "field 'btnExitApp' and method 'DoClick'");

    Button btnExitApp = Utils.castView(view,R.id.btnExitApp, "field 'btnExitApp'",
        Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.DoClick(view);
      }
    });
  }

  /**
   * No target fields are assigned here, so there is nothing to clear; the click listeners stay on
   * the views.
   */
  @Override
  public void unbind() {

  }
}
