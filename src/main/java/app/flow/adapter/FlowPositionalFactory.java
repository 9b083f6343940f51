package app.flow.adapter;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import app.model.BaseModel;

public class FlowPositionalFactory extends DataSource.Factory<Integer, BaseModel> {
    public FlowRepository service;

    /**
     * Only stores the given repository; construction loads nothing.
     */
    public FlowPositionalFactory(FlowRepository service) {
        this.service = service;
    }

    @NonNull
    @Override
    public DataSource<Integer, BaseModel> create() {
        return new FlowDataSourceFactory(service);
    }
}
