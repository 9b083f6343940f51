/*
 * Carries a parsed result and its request id onto the executor, where run passes both to the
 * callback's deliver method.
 */
package app.http;

import app.http.callback.HttpCallback;

public class SuccessRunnable implements Runnable {

    public final HttpCallback request;
    public final Object body;
    public final int requestId;

    public SuccessRunnable(CallbackManager dispatcher, HttpCallback request, Object body, int requestId) {
        this.request = request;
        this.body = body;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        request.deliver(body, requestId);
    }
}
