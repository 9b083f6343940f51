/*
 * Connects a MePWFragment to its layout: the base binding runs, the three password fields are
 * found and cast to EditText, and the save button is wired to bindOnClick.
 */
package com.jalsanix.prjandroid.Fragments.Me;

import android.view.View;
import android.widget.EditText;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MePWFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
    public MePWFragment_ViewBinding(final MePWFragment target, View source) {
        super(target, source);

        // Each lookup throws if its id is missing or the view is not an EditText, and the message
        // names the field.
        target.mtxbOPW = Utils.castView(Utils.findRequiredView(source, R.id.txbOPW, "field 'mtxbOPW'"), R.id.txbOPW, "field 'mtxbOPW'", EditText.class);
        target.mtxbNPW = Utils.castView(Utils.findRequiredView(source, R.id.txbNPW, "field 'mtxbNPW'"), R.id.txbNPW, "field 'mtxbNPW'", EditText.class);
        target.mtxbVNPW = Utils.castView(Utils.findRequiredView(source, R.id.txbVNPW, "field 'mtxbVNPW'"), R.id.txbVNPW, "field 'mtxbVNPW'", EditText.class);

        // The save button is required too, and its description names bindOnClick as the method
        // that needs it.
        Utils.findRequiredView(source, R.id.btnSave, "method 'bindOnClick'").setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener ignores further clicks until it re-enables itself with a
            // post to the main thread, so a rapid double tap makes one bindOnClick call rather
            // than two.
            @Override
            public void doClick(View v) {
                target.bindOnClick();
            }
        });
    }
}
