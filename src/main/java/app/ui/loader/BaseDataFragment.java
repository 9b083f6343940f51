package app.ui.loader;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsanix.prjandroid.R;

import d.l.b.c0;
import d.l.b.p;

import app.callback.LoginCallback;
import app.model.ParseResult;
import app.util.EditTextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Paged list fragment: FragmentListLoadTask writes data or otherData and FragmentListDeliverTask
 * reads them; rows is cleared on each non-null refresh delivery.
 */
public class BaseDataFragment extends d.l.b.m {

    public ParseResult data = null;
    public ParseResult otherData = null;
    public int pageIndex = 1;
    public int pageCount = 1;
    public List<Map<String, Object>> rows = new ArrayList<>();

    public void showAlert(String msg) {
        f.c.a.l.p.l.b builder = new f.c.a.l.p.l.b(this.i());
        builder.j("提示");
        builder.k = msg;
        builder.a(
                "确定",
                new f.c.a.l.p.n.a() {
                    @Override
                    public void a(f.c.a.l.p.l dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.c().show();
    }

    public void showAlertWithAction(String msg, f.c.a.l.p.n.a listener) {
        f.c.a.l.p.l.b builder = new f.c.a.l.p.l.b(this.i());
        builder.j("提示");
        builder.k = msg;
        builder.a("确定", listener);
        builder.c().show();
    }

    /**
     * Replaces the frameContent content with the given fragment and records it on the back stack,
     * using the class name as both tag and entry name.
     */
    public void pushFragment(BaseDataFragment fragment) {
        p activity = i();
        Objects.requireNonNull(activity);
        c0 manager = activity.s();
        d.l.b.a trans = new d.l.b.a(manager);
        trans.e(R.id.frameContent, fragment, fragment.getClass().getName());
        String name = fragment.getClass().getName();
        // add the transaction to the back stack under the fragment's class name
        if (!trans.h) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        trans.g = true;
        trans.i = name;
        trans.h();
    }

    public void pushChildFragment(BaseDataFragment fragment) {
        // Same as pushFragment except that it uses the manager in t_2 instead of the activity's.
        c0 manager = this.t_2;
        d.l.b.a trans = new d.l.b.a(manager);
        trans.e(R.id.frameContent, fragment, fragment.getClass().getName());
        String name = fragment.getClass().getName();
        // add the transaction to the back stack under the fragment's class name
        if (!trans.h) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        trans.g = true;
        trans.i = name;
        trans.h();
    }

    public void loadData(boolean refresh, LoginCallback loader) {
        // A refresh stops once pageIndex passes pageCount, e.g. pageIndex 4 with pageCount 3 loads
        // nothing; a non-refresh load always runs. Each call starts a new thread.
        if (refresh && this.pageIndex > this.pageCount) {
            return;
        }
        new Thread(new FragmentListLoadTask(this, refresh, loader)).start();
    }

    /**
     * month is zero-based as DatePickerDialog expects, and the year is always the current one.
     */
    public void showDatePicker(View view, int month, int day) {
        final Calendar currentDate = Calendar.getInstance();
        DatePickerDialog dateDialog =
                new DatePickerDialog(
                        this.i(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int m, int d) {

                                String sYear = String.valueOf(year);
                                // DatePicker months are zero-based, hence m + 1; single digits get
                                // a leading zero, so m 2 and d 5 give "03" and "05".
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

    /**
     * Returns false and shows msg when the field has no text.
     */
    public boolean checkNotEmpty(EditText editText, String msg){
        if (EditTextUtils.length(editText) == 0 ){
            this.showAlert(msg);
            return false;
        }
        return true;
    }

    public String textOf(EditText editText){
        return editText.getText().toString();
    }
}
