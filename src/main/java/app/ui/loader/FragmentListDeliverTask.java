/*
 * UI-thread half of BaseDataFragment.loadData: it picks data for a refresh or otherData otherwise
 * and passes it to loader.onResult. Any exception from that path is shown as an alert.
 */
package app.ui.loader;

import app.callback.RequestCallback;
import app.model.ParseResult;

public final class FragmentListDeliverTask implements Runnable {
    public final BaseDataFragment fragment;
    public final boolean refresh;
    public final RequestCallback loader;

    public FragmentListDeliverTask(BaseDataFragment fragment, boolean refresh, RequestCallback loader) {
        this.fragment = fragment;
        this.refresh = refresh;
        this.loader = loader;
    }

    @Override
    public final void run() {
        try {
            ParseResult parseResult;
            if (refresh){
                // A refresh that produced no data returns without calling onResult, leaving
                // pageCount and rows unchanged.
                if  (fragment.data == null){
                    return;
                }
                parseResult = fragment.data;
                // pageCount is taken from the new result, and rows is emptied before onResult sees
                // the result.
                fragment.pageCount = parseResult.pageCount;
                if (fragment.rows != null) {
                    fragment.rows.clear();
                }
            } else {
                // The non-refresh path keeps pageCount and rows as they are and passes otherData
                // even when it is null.
                parseResult =  fragment.otherData;
            }
            loader.onResult(parseResult);
        } catch (Exception ex){
            fragment.showAlert(ex.getMessage());
        }
    }
}
