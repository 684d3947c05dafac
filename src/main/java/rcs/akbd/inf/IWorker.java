/*
 * Queues Runnables to run now or after a delay given in milliseconds as a long, and can be reset.
 */
package rcs.akbd.inf;

public interface IWorker {
    void post(Runnable runnable);

    void post(Runnable runnable, long j);

    void reset();
}
