/*
 * Process-wide singleton whose executor runs each command later on the main looper, never inline.
 */
package app.http.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Supplies the executor that delivers request results: the main thread.
 */
public class ExecutorProvider {
    public static final ExecutorProvider INSTANCE = new ExecutorProvider();

    /**
     * Bound explicitly to the main looper, so the provider can be built from any thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Executor getExecutor() {
        // Each call returns a new Executor wrapper, but all of them share the one handler. post
        // queues the command even when the caller is already on the main thread.
        return new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }
}
