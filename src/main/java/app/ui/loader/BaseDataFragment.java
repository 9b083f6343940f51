/*
 * Base fragment with alert, toast and confirm dialogs, back-stacked fragment replacement in
 * R.id.frameContent, background list loading, a date picker and form checks. loadData starts a
 * FragmentListLoadTask thread that stores the request result in data (refresh) or otherData. It
 * then posts a FragmentListDeliverTask to the UI thread, which passes that field to
 * loader.onResult. A refresh delivery also copies pageCount from the result and empties rows
 * first.
 */
package app.ui.loader;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsanix.prjandroid.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import app.callback.RequestCallback;
import app.model.ParseResult;
import app.util.EditTextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class BaseDataFragment extends Fragment {

    /**
     * Filled by refresh loads; a null value makes the refresh delivery skip onResult.
     */
    public ParseResult data = null;
    /**
     * Filled by non-refresh loads and passed to onResult even when null.
     */
    public ParseResult otherData = null;
    public int pageIndex = 1;
    public int pageCount = 1;
    /**
     * Emptied by each refresh delivery before onResult runs.
     */
    public List<Map<String, Object>> rows = new ArrayList<>();

    public void showAlert(String msg) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this.getActivity());
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.addAction(
                "确定",
                new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    public void showToast(String msg){
        Toast.makeText(this.getContext(),msg,Toast.LENGTH_SHORT).show();
    }

    public void showAlertWithAction(String msg, QMUIDialogAction.ActionListener listener) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this.getActivity());
        builder.setTitle("提示");
        builder.setMessage(msg);
        // Unlike showAlert, no dismissing listener is added; the caller's listener receives the
        // dialog and decides what happens to it.
        builder.addAction("确定", listener);
        builder.create().show();
    }

    public void pushFragment(BaseDataFragment fragment) {
        FragmentActivity activity = getActivity();
        // Throws NullPointerException when the fragment is not attached to an activity.
        Objects.requireNonNull(activity);
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        // The tag and the back stack entry both use the class name, so a second push of the same
        // class adds another entry under the same name.
        trans.replace(R.id.frameContent, fragment, fragment.getClass().getName());
        String name = fragment.getClass().getName();
        // add the transaction to the back stack under the fragment's class name
        trans.addToBackStack(name);
        // commit schedules the transaction, so the swap happens later on the main thread rather
        // than inside this call.
        trans.commit();
    }

    public void pushChildFragment(BaseDataFragment fragment) {
        // Same as pushFragment except that it uses the parent fragment manager instead of the activity's.
        FragmentManager manager = this.getParentFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();
        trans.replace(R.id.frameContent, fragment, fragment.getClass().getName());
        String name = fragment.getClass().getName();
        // add the transaction to the back stack under the fragment's class name
        trans.addToBackStack(name);
        trans.commit();
    }

    public void loadData(boolean refresh, RequestCallback loader) {
        // A refresh is skipped once pageIndex passes pageCount; for example, pageIndex 3 with
        // pageCount 2 returns here without starting a thread. Non-refresh loads always start. This
        // method does not change pageIndex.
        if (refresh && this.pageIndex > this.pageCount) {
            return;
        }
        // Each call starts its own thread, and the result goes back through the fragment's data or
        // otherData field.
        new Thread(new FragmentListLoadTask(this, refresh, loader)).start();
    }

    /**
     * month is zero-based, as DatePickerDialog expects, and the year is always the current one;
     * the chosen date is written into view, which must be a TextView.
     */
    public void showDatePicker(View view, int month, int day) {
        final Calendar currentDate = Calendar.getInstance();
        DatePickerDialog dateDialog =
                new DatePickerDialog(
                        this.getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int m, int d) {

                                String sYear = String.valueOf(year);
                                // The picker's month is zero-based, so one is added before
                                // padding; m 0 and d 7 give month 01 and day 07, and m 10 gives 11
                                // with no padding.
                                String sMonth =
                                        ((m + 1) < 10) ? String.format(Locale.getDefault(), "0%d", (m + 1)) : String.valueOf(m + 1);
                                String sDay = (d < 10) ? String.format(Locale.getDefault(), "0%d", d) : String.valueOf(d);

                                ((TextView) view).setText(String.format("%s-%s-%s", sYear, sMonth, sDay));
                            }
                        },
                        currentDate.get(Calendar.YEAR),
                        month,
                        day);
        dateDialog.show();
    }

    public boolean checkNotEmpty(EditText editText, String msg){
        // Empty text shows msg as an alert and returns false, so callers can stop at the first
        // empty field.
        if (EditTextUtils.textLength(editText) == 0 ){
            this.showAlert(msg);
            return false;
        }
        return true;
    }

    public String textOf(EditText editText){
        // Returns the raw text without trimming.
        return editText.getText().toString();
    }
}
