/*
 * Extends the top bar binding with the list. The super constructor fills mTopBar first, then
 * mRecyclerView is looked up under R.id.rcView. Either view being missing or of the wrong type
 * makes binding throw.
 */
package com.jalsanix.prjandroid.Activities.Base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsanix.prjandroid.R;

import butterknife.internal.Utils;

public class BaseTopBarPageFragment_ViewBinding extends BaseTopBarFragment_ViewBinding {
    public BaseTopBarPageFragment_ViewBinding(BaseTopBarPageFragment fragment, View view) {
        super(fragment, view);
        fragment.mRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.rcView, "field \'mRecyclerView\'"), R.id.rcView, "field \'mRecyclerView\'", RecyclerView.class);
    }
}
