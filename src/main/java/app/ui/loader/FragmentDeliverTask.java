/*
 * Runs on the UI thread and hands an already fetched result to loader.onResult; an exception
 * thrown by the callback is shown as a toast with its message.
 */
package app.ui.loader;

import app.callback.RequestCallback;
import app.model.ParseResult;

public final class FragmentDeliverTask implements Runnable {
    public final BaseDialogFragment fragment;
    public final RequestCallback loader;
    public final ParseResult result;

    public FragmentDeliverTask(BaseDialogFragment fragment, RequestCallback loader, ParseResult result) {
        this.fragment = fragment;
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run() {
        try {
            loader.onResult(result);
        } catch (Exception ex){
            fragment.showToast(ex.getMessage());
        }
    }
}
