/*
 * Shared steps for the project tests: reading the rows of a QMUI list popup, and setting a date
 * through the picker a date field opens.
 */
package com.jalsanix.prjandroid.projects;

import android.view.View;
import android.widget.ListView;

import com.jalsanix.prjandroid.Screens;
import com.jalsanix.prjandroid.TestSession;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

import org.robolectric.shadows.ShadowDialog;

/** Steps of the project tests only: popup rows and the date picker. */
final class Prj {
    private Prj() {
    }

    /** The rows of a QMUI list popup. */
    static String rows(QMUIPopup popup) {
        // Uses the first ListView in the popup; each row's toString is followed by '|', so a lone
        // 查询 row reads 查询|.
        ListView lv = Screens.all(popup.getDecorView(), ListView.class).get(0);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) b.append(lv.getAdapter().getItem(i)).append('|');
        return b.toString();
    }

    /** Taps a date field and sets the date in the picker it opens (month is 1-based here). */
    static void date(View field, int y, int m, int d) {
        field.performClick();
        TestSession.idle();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so December (12) is passed as 11.
        picker.updateDate(y, m - 1, d);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestSession.idle();
    }
}
