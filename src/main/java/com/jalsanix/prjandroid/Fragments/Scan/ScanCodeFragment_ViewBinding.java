/*
 * Binds the scan screen's three buttons onto the fragment and sends clicks on each of them to
 * scanCode, which tells them apart by id.
 */
package com.jalsanix.prjandroid.Fragments.Scan;

import android.view.View;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.jalsanix.prjandroid.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScanCodeFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
    public ScanCodeFragment_ViewBinding(final ScanCodeFragment scanCodeFragment, View view) {
        super(scanCodeFragment, view);
        // Each button is looked up once and reused for both the field cast and the listener. A
        // missing id, or a view that is not a QMUIRoundButton, throws with the quoted description.
        View scanButton = Utils.findRequiredView(view, R.id.btnScan, "field 'btnScan' and method 'scanCode'");
        scanCodeFragment.btnScan = Utils.castView(scanButton, R.id.btnScan, "field 'btnScan'", QMUIRoundButton.class);
        // Debounced so a rapid second tap is ignored, which avoids, for example, two permission
        // requests or two scanner launches.
        scanButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                scanCodeFragment.scanCode(v);
            }
        });
        View agreeButton = Utils.findRequiredView(view, R.id.btnAgree, "field 'btnAgree' and method 'scanCode'");
        scanCodeFragment.btnAgree = Utils.castView(agreeButton, R.id.btnAgree, "field 'btnAgree'", QMUIRoundButton.class);
        // For agree, the debounce keeps a double tap from sending the confirm request twice.
        agreeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                scanCodeFragment.scanCode(v);
            }
        });
        View cancelButton = Utils.findRequiredView(view, R.id.btnCancel, "field 'btnCancel' and method 'scanCode'");
        scanCodeFragment.btnCancel = Utils.castView(cancelButton, R.id.btnCancel, "field 'btnCancel'", QMUIRoundButton.class);
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                scanCodeFragment.scanCode(v);
            }
        });
    }
}
