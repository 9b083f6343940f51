package app.flow.adapter;

import d.p.g_2;

import app.model.BaseModel;

public class FlowDataSourceFactory extends g_2<Integer, BaseModel> {
    public FlowRepository service;

    /**
     * Only stores the given repository; construction loads nothing.
     */
    public FlowDataSourceFactory(FlowRepository service) {
        this.service = service;
    }
}
