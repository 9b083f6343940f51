/*
 * Gives the Paging library a new FlowPageDataSource over the same shared repository each time
 * create is called, as it does after a source is invalidated.
 */
package app.flow.adapter;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import app.model.BaseModel;

public class FlowPageDataSourceFactory extends DataSource.Factory<Integer, BaseModel> {
    public FlowRepository repository;

    /**
     * Only stores the given repository; construction loads nothing.
     */
    public FlowPageDataSourceFactory(FlowRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public DataSource<Integer, BaseModel> create() {
        // A new instance per call is required, because an invalidated DataSource cannot be reused.
        return new FlowPageDataSource(repository);
    }
}
