package com.jalsanix.prjandroid.Activities.Base;

import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalsanix.prjandroid.R;

import d.c.a.a.a;
import d.l.b.p;
import d.p.f_2;
import d.p.j;

import app.flow.adapter.FlowListAdapter;
import app.flow.adapter.FlowPositionalFactory;
import app.model.BaseModel;
import app.ui.loader.LiveDataObserver;

import java.util.Objects;
import java.util.concurrent.Executor;

public abstract class BaseTopBarPageFragment extends BaseTopBarFragment {
    public LiveData<j<BaseModel>> pagedList;
    public FlowListAdapter adapter;
    public FlowPositionalFactory dataSourceFactory;
    public j.c_2 pagedListConfig;
    @BindView(R.id.rcView)
    public RecyclerView mRecyclerView;

    public void initList() {
        pageIndex = 1;
        adapter = new FlowListAdapter();

        Executor backgroundExecutor = a.e;
        onPrepareAdapter();
        onCreateDataSource();
        this.pagedListConfig = (new j.c_2(10,10,false,10,null));


        if (this.dataSourceFactory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        } else {
            Executor mainExecutor=a.d_4;
                this.pagedList = (new f_2(backgroundExecutor, null, dataSourceFactory,this.pagedListConfig,mainExecutor,backgroundExecutor)).b;
                this.pagedList.d(this, new LiveDataObserver(this));
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.o());
                mRecyclerView.setLayoutManager(linearLayoutManager);
                mRecyclerView.setAdapter(adapter);
        }
    }

    public abstract void onPrepareAdapter();

    public abstract void onCreateDataSource();

    public void setTextOnUiThread(final TextView view, final String text) {
        p activity = this.i();
        Objects.requireNonNull(activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.setText(text);
            }
        });
    }
}
