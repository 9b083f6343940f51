/*
 * Binds the log entry form's twelve text boxes and its save button to the fragment. On a save tap,
 * it copies every box's text into the fragment's logRecord and hands the fragment to a save task.
 * The constructor needs the already inflated layout as source, because each lookup throws when its
 * id is absent. The binding and the fragment share state through the fragment's public fields: the
 * listener reads the boxes bound here and writes logRecord.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import app.project.listener.ProjectLogSaveTask;

public class ProjectLogNewFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
  public ProjectLogNewFragment_ViewBinding(final ProjectLogNewFragment fragment, View source) {
    // Runs first so the base binding sets the base fragment's own views; the form fields below are
    // then set on the same fragment object.
    super(fragment, source);

    // Holder for the one clickable view; only the save button gets a listener in this binding.
    View view;
    // Each lookup throws, with the quoted field name in its message, when the id is missing from
    // source, and castView throws when the view is not an EditText. A layout change that drops or
    // retypes any of these twelve ids therefore fails here at bind time rather than on the first
    // tap.
    fragment.mtxbDeptName = Utils.castView(Utils.findRequiredView(source, R.id.txbDeptName, "field 'mtxbDeptName'"), R.id.txbDeptName, "field 'mtxbDeptName'", EditText.class);
    fragment.mtxbWeather = Utils.castView(Utils.findRequiredView(source, R.id.txbWeather, "field 'mtxbWeather'"), R.id.txbWeather, "field 'mtxbWeather'", EditText.class);
    fragment.mtxbManager = Utils.castView(Utils.findRequiredView(source, R.id.txbManager, "field 'mtxbManager'"), R.id.txbManager, "field 'mtxbManager'", EditText.class);
    fragment.mtxbDataer = Utils.castView(Utils.findRequiredView(source, R.id.txbDataer, "field 'mtxbDataer'"), R.id.txbDataer, "field 'mtxbDataer'", EditText.class);
    fragment.mtxbTask = Utils.castView(Utils.findRequiredView(source, R.id.txbTask, "field 'mtxbTask'"), R.id.txbTask, "field 'mtxbTask'", EditText.class);
    fragment.mtxbTXT = Utils.castView(Utils.findRequiredView(source, R.id.txbTXT, "field 'mtxbTXT'"), R.id.txbTXT, "field 'mtxbTXT'", EditText.class);
    fragment.mtxbTech = Utils.castView(Utils.findRequiredView(source, R.id.txbTech, "field 'mtxbTech'"), R.id.txbTech, "field 'mtxbTech'", EditText.class);
    fragment.mtxbQS = Utils.castView(Utils.findRequiredView(source, R.id.txbQS, "field 'mtxbQS'"), R.id.txbQS, "field 'mtxbQS'", EditText.class);
    fragment.mtxbLeader = Utils.castView(Utils.findRequiredView(source, R.id.txbLeader, "field 'mtxbLeader'"), R.id.txbLeader, "field 'mtxbLeader'", EditText.class);
    fragment.mtxbOther = Utils.castView(Utils.findRequiredView(source, R.id.txbOther, "field 'mtxbOther'"), R.id.txbOther, "field 'mtxbOther'", EditText.class);
    fragment.mtxbReason = Utils.castView(Utils.findRequiredView(source, R.id.txbReason, "field 'mtxbReason'"), R.id.txbReason, "field 'mtxbReason'", EditText.class);
    fragment.mtxbInputer = Utils.castView(Utils.findRequiredView(source, R.id.txbInputer, "field 'mtxbInputer'"), R.id.txbInputer, "field 'mtxbInputer'", EditText.class);
    // Save handler. DebouncingOnClickListener drops rapid repeat taps, so one burst of taps starts
    // one save.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'bindOnClick'");
    // The anonymous listener captures the fragment parameter, which is why it is declared final,
    // and it keeps that fragment reachable for as long as the button holds the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The tapped view passed in is not used; all input is read from the captured fragment's
      // bound boxes.
      @Override
      public void doClick(View view) {
        // The && below short-circuits: when the department check fails, weather is not checked on
        // that tap.
        // Department and weather are required before the log is saved
        if (fragment.checkNotEmpty(fragment.mtxbDeptName, "\u8bf7\u586b\u5199\u65bd\u5de5\u5355\u4f4d")
            && fragment.checkNotEmpty(fragment.mtxbWeather, "\u8bf7\u586b\u5199\u5929\u6c14\u60c5\u51b5")) {
          // Fields are copied into logRecord only after both checks pass, so a rejected tap leaves
          // logRecord unchanged. The other ten fields are copied without checks.
          fragment.logRecord.deptName = fragment.textOf(fragment.mtxbDeptName);
          fragment.logRecord.weather = fragment.textOf(fragment.mtxbWeather);
          fragment.logRecord.manager = fragment.textOf(fragment.mtxbManager);
          fragment.logRecord.dataer = fragment.textOf(fragment.mtxbDataer);
          fragment.logRecord.task = fragment.textOf(fragment.mtxbTask);
          fragment.logRecord.txt = fragment.textOf(fragment.mtxbTXT);
          fragment.logRecord.tech = fragment.textOf(fragment.mtxbTech);
          fragment.logRecord.qs = fragment.textOf(fragment.mtxbQS);
          fragment.logRecord.leader = fragment.textOf(fragment.mtxbLeader);
          fragment.logRecord.other = fragment.textOf(fragment.mtxbOther);
          fragment.logRecord.reason = fragment.textOf(fragment.mtxbReason);
          fragment.logRecord.inputer = fragment.textOf(fragment.mtxbInputer);
          // The loader is handed the fragment rather than values, so logRecord must be filled before
          // this call.
          fragment.loadData(false, new ProjectLogSaveTask(fragment));
        }
      }
    });
  }
}
