/*
 * Shares one OkHttpClient and executor provider through a lazily created singleton. It reports
 * request failures to their callbacks by posting them onto the provider's executor.
 */
package app.http;

import app.http.callback.HttpCallback;
import app.http.executor.ExecutorProvider;
import okhttp3.Call;
import okhttp3.OkHttpClient;

public class CallbackManager {
    public ExecutorProvider executor;
    public OkHttpClient httpClient;


    /**
     * The field is volatile so that the double-checked locking in getOrCreate never hands out a
     * partly constructed instance.
     */
    public static volatile CallbackManager instance;

    public CallbackManager(OkHttpClient client) {
        httpClient = client != null ? client : new OkHttpClient();
        executor = ExecutorProvider.INSTANCE;
    }

    /**
     * Skips a null callback. Otherwise it passes notifyFailure to the executor instead of calling
     * it directly.
     */
    public void dispatchFailure(final Call call, final Exception error, final HttpCallback request, final int requestId) {
        if (request == null) {
            return;
        }
        executor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                request.notifyFailure(call, error, requestId);
            }
        });
    }

    public static CallbackManager getInstance() {
        return getOrCreate(null);
    }

    /**
     * Only the first successful call uses the client argument. Later calls return the existing
     * instance and ignore the argument, and getInstance passes null, which creates a default
     * OkHttpClient.
     */
    public static CallbackManager getOrCreate(OkHttpClient client) {
        if (instance == null) {
            synchronized (CallbackManager.class) {
                if (instance == null) {
                    instance = new CallbackManager(client);
                }
            }
        }
        return instance;
    }
}
