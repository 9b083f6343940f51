package app.flow.adapter;

import app.model.BaseModel;

public class FlowPositionalFactory extends d.p.e_2.a<Integer, BaseModel> {
    public FlowRepository service;

    /**
     * Only stores the given repository; construction loads nothing.
     */
    public FlowPositionalFactory(FlowRepository service) {
        this.service = service;
    }
}
