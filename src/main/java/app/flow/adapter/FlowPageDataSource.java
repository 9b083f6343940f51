/*
 * Adapts the repository's page-at-a-time loads to the Paging library. loadInitial always fetches
 * page 1, and loadAfter fetches the key it is given. Both derive the next key from the
 * repository's most recent ParseResult, so loadFlows must update that result before nextPage runs.
 * Each load runs synchronously on the thread that Paging calls it from.
 */
package app.flow.adapter;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import app.model.BaseModel;
import app.model.ParseResult;

import java.util.List;

/**
 * The paged data source of the lists: each page comes from the repository's loadFlows(page); the key
 * of the next page is the page after the repository's last currentPage, up to its pageCount.
 */
public class FlowPageDataSource extends PageKeyedDataSource<Integer, BaseModel> {
    public FlowRepository repository;

    /**
     * Only stores the given repository; construction loads nothing.
     */
    public FlowPageDataSource(FlowRepository repository) {
        this.repository = repository;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, BaseModel> callback) {
        List<BaseModel> rows = repository.loadFlows(1);
        // A null previous key tells Paging that nothing comes before page 1; the requested load
        // size in params is not used.
        callback.onResult(rows, null, nextPage());
    }

    /**
     * Left empty on purpose: no page ever gets a previous key, so Paging never asks for earlier
     * data.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, BaseModel> callback) {
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, BaseModel> callback) {
        // params.key is the value that nextPage returned after the previous page loaded.
        List<BaseModel> rows = repository.loadFlows(params.key);
        callback.onResult(rows, nextPage());
    }

    // The page after the last one loaded, or null when that was the last page.
    public Integer nextPage() {
        // Must not be null here, or the next line throws; it reflects the loadFlows call just
        // made.
        ParseResult lastResult = repository.getLastResult();
        // Example: currentPage 2 of pageCount 3 gives 3, while currentPage 3 of 3 gives null and
        // paging stops.
        return lastResult.currentPage < lastResult.pageCount ? lastResult.currentPage + 1 : null;
    }
}
