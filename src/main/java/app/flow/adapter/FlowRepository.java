package app.flow.adapter;

import app.model.BaseModel;
import app.model.ParseResult;

import java.util.List;

/**
 * loadFlows returns the models of the given page.
 */
public interface FlowRepository {
    ParseResult getLastResult();
    List<BaseModel> loadFlows(int page);
}
