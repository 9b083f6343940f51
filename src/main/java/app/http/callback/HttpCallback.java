/*
 * Three-stage contract for one call. parseResponse turns the raw OkHttp Response into T, then
 * deliver receives that value or notifyFailure receives the error. requestId lets one callback
 * tell concurrent requests apart.
 */
package app.http.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Callback of one asynchronous request: parses the response off the main thread, then is told of
 * the result or the failure on the dispatcher's executor.
 */
public abstract class HttpCallback<T> {
    public abstract T parseResponse(Response response, int requestId) throws Exception;

    public abstract void notifyFailure(Call call, Exception e, int requestId);

    public abstract void deliver(T response, int requestId);
}
