/*
 * Activity base class that gives subclasses the top bar view under R.id.topbar. onCreate only
 * forwards to BaseDataActivity, and the field is filled by its binding class.
 */
package com.jalsanix.prjandroid.Activities.Base;

import android.os.Bundle;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.jalsanix.prjandroid.R;

import app.ui.loader.BaseDataActivity;

public class BaseTopBarActivity extends BaseDataActivity {

    @BindView(R.id.topbar)
    public QMUITopBarLayout mTopBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
