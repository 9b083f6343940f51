/*
 * Binds the filter screen's views and supplies the behaviour of its two buttons. The labour-type
 * button shows a bottom sheet listing the label of each row in fragment.labourTypes and hands the
 * pick to LabourTypePickListener. The query button packs the name text and chosen type into a
 * QueryParams and delivers it in a Bundle to fragment.callback. It then pops this screen off the
 * back stack. Both handlers read the fragment's fields at tap time, not at binding time.
 */
package com.jalsanix.prjandroid.Fragments.Projects;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsanix.prjandroid.Activities.Base.BaseTopBarFragment_ViewBinding;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.jalsanix.prjandroid.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.model.BaseModel;
import app.model.QueryParams;
import app.model.CategoryItem;
import app.project.listener.LabourTypePickListener;

public class ProjectLabourQueryConditionFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
  public ProjectLabourQueryConditionFragment_ViewBinding(final ProjectLabourQueryConditionFragment fragment, View source) {
    super(fragment, source);

    fragment.mtxbName = Utils.castView(Utils.findRequiredView(source, R.id.txbQName, "field 'mtxbName'"), R.id.txbQName, "field 'mtxbName'", EditText.class);
    View view;
    // The labour-type button is only looked up and type-checked here. No field on the fragment keeps
    // it.
    view = Utils.findRequiredView(source, R.id.btnSelectLabourType, "field 'btnSelctLabourType' and method 'bindClick'");
    Utils.castView(view, R.id.btnSelectLabourType, "field 'btnSelctLabourType'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // With no labour types loaded, the tap is ignored and no sheet appears; labourTypes itself
        // must be non-null here.
        if (fragment.labourTypes.rows.size() != 0) {
          QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(fragment.getActivity());
          builder.setGravityCenter(true);
          builder.setTitle("选择费用类型");
          builder.setAddCancelBtn(false);
          builder.setNeedRightMark(false);
          builder.setOnSheetItemClickListener(new LabourTypePickListener(fragment));
          // Every entry is cast to CategoryItem, so labourTypes must hold only CategoryItem items. Rows are
          // added in list order.
          for (BaseModel item : fragment.labourTypes.rows) {
            builder.addItem(((CategoryItem) item).label);
          }
          builder.build().show();
        }
      }
    });
    fragment.mtvLabourType = Utils.castView(Utils.findRequiredView(source, R.id.tvLabourType, "field 'mtvLabourType'"), R.id.tvLabourType, "field 'mtvLabourType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnQuery, "method 'DoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Without a callback the tap has no effect: no query is built and the screen stays open.
        if (fragment.callback != null) {
          QueryParams query = new QueryParams();
          query.keyword = fragment.mtxbName.getText().toString();
          String labourType = fragment.mtvLabourType.getText().toString();
          // The label "全部" means no type filter, so query.model keeps whatever QueryParams sets by
          // default. Any other label, such as a picked type name, is copied into query.model as
          // is.
          if (!labourType.equals("全部")) {
            query.model = labourType;
          }
          Bundle bundle = new Bundle();
          // The receiver must read the query back under the key "q".
          bundle.putSerializable("q", query);
          fragment.callback.onBundle(bundle);
          // The callback runs first, synchronously, and only then is this screen popped, returning
          // to the one below it on the back stack.
          fragment.getParentFragmentManager().popBackStack();
        }
      }
    });
  }
}
