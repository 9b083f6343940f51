/*
 * Dialog fragment base class whose only addition is the top bar view, which its binding class
 * fills.
 */
package com.jalsanix.prjandroid.Activities.Base;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.jalsanix.prjandroid.R;

import app.ui.loader.BaseDialogFragment;

public class BaseTopBarDialogFragment extends BaseDialogFragment {

    @BindView(R.id.topbar)
    public QMUITopBarLayout mTopBar;
}
