/*
 * Adapts OkHttp's asynchronous Callback to HttpCallback. Transport errors, cancellation, non-2xx
 * codes and exceptions thrown during parsing all go through CallbackManager.dispatchFailure. A
 * parsed 2xx result is wrapped in SuccessRunnable and run on the manager's executor, and the
 * response body is closed on every path.
 */
package app.http;

import app.http.callback.HttpCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

import java.io.IOException;

public class ResponseCallback implements Callback {

    public final CallbackManager dispatcher;
    public final HttpCallback request;
    public final int requestId;

    public ResponseCallback(CallbackManager dispatcher, HttpCallback request, int requestId) {
        this.dispatcher = dispatcher;
        this.request = request;
        this.requestId = requestId;
    }


    @Override
    public void onFailure(Call call, IOException e) {
        dispatcher.dispatchFailure(call, e, request, requestId);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // The cast expects a call from OkHttp's own client. A canceled call is reported as a
            // failure even if a response arrived. Otherwise a code of 404 fails with that code in
            // the message, and 200 goes on to parsing.
            if (((RealCall) call).isCanceled()) {
                dispatcher.dispatchFailure(call, new IOException("Canceled!"), request, requestId);
            } else if (response.code() < 200 || response.code() > 299) {
                // Only 2xx responses are parsed
                dispatcher.dispatchFailure(call, new IOException("request failed , reponse's code is : " + response.code()), request, requestId);
            } else {
                // Parsing runs here, before the result is handed to the executor, so any exception
                // it throws reaches the catch below and is reported as a failure.
                Object res = request.parseResponse(response, requestId);
                if (request != null) {
                    dispatcher.executor.getExecutor().execute(new SuccessRunnable(dispatcher, request, res, requestId));
                }
            }
        } catch (Exception e) {
            dispatcher.dispatchFailure(call, e, request, requestId);
        } finally {
            // Closing the body in finally releases the connection even when parsing threw or a
            // failure was dispatched.
            ResponseBody body = response.body();
            if (body != null) {
                body.close();
            }
        }
    }
}
