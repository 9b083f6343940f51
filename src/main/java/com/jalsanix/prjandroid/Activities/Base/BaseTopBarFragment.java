/*
 * Fragment base class that holds the top bar and empty hooks for subclasses to override.
 * initTopBar must run after mTopBar is bound. It optionally adds a back button wired to goBack,
 * then calls onTopBarReady, so subclasses add their own bar items last.
 */
package com.jalsanix.prjandroid.Activities.Base;

import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.jalsanix.prjandroid.R;

import app.ui.loader.BaseDataFragment;

import com.qmuiteam.qmui.widget.popup.QMUIPopup;

public class BaseTopBarFragment extends BaseDataFragment {
    @BindView(R.id.topbar)
    public QMUITopBarLayout mTopBar;

    public QMUIPopup menuPopup;

    public void onAddEntry() {
    }

    /**
     * With enableBack false no button is added, but onTopBarReady is still called.
     */
    public void initTopBar(boolean enableBack) {
        if (enableBack) {
            this.mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseTopBarFragment.this.goBack();
                }
            });
        }

        this.onTopBarReady();
    }

    public void onTopBarReady() {
    }

    public void onQuery() {
    }

    /**
     * Pops the host activity's fragment back stack. requireActivity throws IllegalStateException
     * if the fragment is detached.
     */
    public void goBack() {
        this.requireActivity().getSupportFragmentManager().popBackStack();
    }
}
