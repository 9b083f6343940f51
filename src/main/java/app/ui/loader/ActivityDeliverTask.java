/*
 * Posted once an activity load has finished, it picks the primary or secondary result the activity
 * holds, according to refresh. It passes that result to the loader's onResult.
 */
package app.ui.loader;

import app.callback.RequestCallback;
import app.model.ParseResult;

// Runs on the UI thread and hands the loaded result to the callback.
public final class ActivityDeliverTask implements Runnable {
    public final BaseDataActivity activity;
    public final boolean refresh;
    public final RequestCallback loader;

    public ActivityDeliverTask(BaseDataActivity activity, boolean refresh, RequestCallback loader) {
        this.activity = activity;
        this.refresh = refresh;
        this.loader = loader;
    }

    @Override
    public final void run() {
        try {
            ParseResult parseResult;
            // On refresh the primary result is delivered and its page count copied to the
            // activity; a null primary result delivers nothing. Otherwise the secondary result is
            // passed on as is, even when null.
            if (refresh){
                if  (activity.primaryData == null){
                    return;
                }
                parseResult = activity.primaryData;
                // Copying before onResult means code run by onResult already reads the new page
                // count.
                activity.pageCount = parseResult.pageCount;
            } else {
                parseResult =  activity.secondaryData;
            }
            loader.onResult(parseResult);
        } catch (Exception ex){
            // Any exception from onResult is caught here and shown as an alert with its message,
            // instead of escaping the Runnable.
            activity.showAlert(ex.getMessage());
        }
    }
}
