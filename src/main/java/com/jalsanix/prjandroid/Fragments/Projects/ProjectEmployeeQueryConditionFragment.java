/*
 * Collects filter values for an employee query and hands them back to whoever opened the screen.
 * onCreateView inflates and binds the layout, sets up the top bar and starts loading the labour
 * types, and DoClick then handles taps on four views by their id. The labour-type button lists the
 * loaded types in a bottom sheet and the two date fields open a date picker. The query button
 * packs the entered values into a QueryParams, passes it in a Bundle under the key "q" to
 * queryListener and pops this screen off the back stack.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment;
import com.jalsanix.prjandroid.R;

import app.model.BaseModel;
import app.model.ParseResult;
import app.model.QueryParams;
import app.model.CategoryItem;
import app.callback.BundleListener;
import app.project.listener.EmployeeTypeLoadCallback;
import app.project.listener.LabourTypeSelectListener;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet.BottomListSheetBuilder;

import java.util.Calendar;

public class ProjectEmployeeQueryConditionFragment extends BaseTopBarFragment {

  /**
   * Filled by ButterKnife.bind in onCreateView; null before that.
   */
  @BindView(R.id.txbQSupplier)            public EditText mtxbSupplier;
  @BindView(R.id.txbQName)                public EditText mtxbName;
  @BindView(R.id.txbQDateStart)           public TextView mtvDateStart;
  @BindView(R.id.txbQDateEnd)             public TextView mtvDateEnd;
  @BindView(R.id.tvLabourType)            public TextView mtvLabourType;

  /**
   * Read only when the labour-type button is tapped.
   */
  public ParseResult labourTypes;

  /**
   * Receives the filter Bundle; it stays null when the screen is made through the no-argument
   * constructor, and then the query button does nothing.
   */
  public BundleListener queryListener;

  @Override
  public void onTopBarReady() {
    mTopBar.setTitle("筛选");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Inflated with no parent, so the layout_ attributes on the layout's root element have no
    // parent to apply to.
    View rootView = LayoutInflater.from(this.getActivity()).inflate(R.layout.fragment_project_employee_query_condition, null);
    // The @BindView fields stay null until this call, so it has to run before anything reads them.
    ButterKnife.bind(this, rootView);

    initTopBar(false);
    // Until this load sets labourTypes, a tap on btnSelectLabourType does nothing.
    loadData(true, new EmployeeTypeLoadCallback(this));
    return rootView;
  }

  @OnClick(
      {
          R.id.btnSelectLabourType,
          R.id.txbQDateStart,
          R.id.txbQDateEnd,
          R.id.btnQuery,
      })
  public void DoClick(View view) {
    // Taken fresh on each tap; only the date case reads it.
    Calendar c = Calendar.getInstance();
    switch (view.getId()) {
      case R.id.btnSelectLabourType:
        // With null or empty types no sheet is shown and the tap is ignored.
        if(labourTypes == null || labourTypes.rows.size() == 0) return;
        final BottomListSheetBuilder builder = new BottomListSheetBuilder(getActivity());
        builder.setGravityCenter(true);
        builder.setTitle("选择费用类型");
        builder.setAddCancelBtn(false);
        builder.setNeedRightMark(false);
        // Taps on sheet items go to LabourTypeSelectListener, which is given this fragment.
        builder.setOnSheetItemClickListener(new LabourTypeSelectListener(this));
        // Every row must be a CategoryItem; any other BaseModel throws ClassCastException. Each row's
        // label is added as a choice in list order.
        for(BaseModel model : labourTypes.rows){
          builder.addItem(((CategoryItem)model).label);
        }
        builder.build().show();
        break;
      case R.id.txbQDateStart:
      case R.id.txbQDateEnd:
        // Calendar.MONTH counts from 0 and Calendar.DATE is the day of the month, so on 15 March
        // this passes 2 and 15, and no year is passed. Both date fields use this one call with the
        // tapped view.
        showDatePicker(view,c.get(Calendar.MONTH),c.get(Calendar.DATE));
        break;
      case R.id.btnQuery:
        if(queryListener != null){
          QueryParams qp = new QueryParams();
          qp.supplier = mtxbSupplier.getText().toString();
          qp.keyword = mtxbName.getText().toString();
          // The label text "全部" means no type filter, so qp.model is left unset; any other text is
          // sent as it is.
          String labourType = mtvLabourType.getText().toString();
          if(!labourType.equals("全部")){
            qp.model = labourType;
          }
          // Each date is sent only once its field no longer shows the project_q_select
          // placeholder; otherwise startDate or endDate stays unset.
          if(!mtvDateStart.getText().equals(getString(R.string.project_q_select))) {
            qp.startDate = mtvDateStart.getText().toString();
          }
          if(!mtvDateEnd.getText().equals(getString(R.string.project_q_select))) {
            qp.endDate = mtvDateEnd.getText().toString();
          }
          Log.d("ProjectEmployeeQueryConditionFragment", "dts=" + qp.startDate + ",dte=" + qp.endDate);
          Bundle bundle = new Bundle();
          // putSerializable takes a Serializable, so QueryParams must implement that interface.
          bundle.putSerializable("q",qp);
          queryListener.onBundle(bundle );
          // The listener runs before the pop, so it gets the values while this screen is still on
          // the back stack.
          getParentFragmentManager().popBackStack();
        }
        break;
    }
  }

  /**
   * The framework re-creates the screen through this one; queryListener is null then.
   */
  public ProjectEmployeeQueryConditionFragment() {
  }

  /**
   * Sets the listener that the query button reports to.
   */
  public ProjectEmployeeQueryConditionFragment(BundleListener listener) {
    this.queryListener = listener;
  }
}
