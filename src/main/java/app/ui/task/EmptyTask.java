/*
 * Runnable that does nothing; INSTANCE is one shared instance for callers that need a no-op.
 */
package app.ui.task;

public final  class EmptyTask implements Runnable {
    public static final  EmptyTask INSTANCE=new EmptyTask();
    @Override
    public final void run() {
    }

}
