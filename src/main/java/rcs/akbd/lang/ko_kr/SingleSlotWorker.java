/*
 * Background thread with one task slot: submit overwrites any task not yet taken, so only the
 * latest runs. The loop waits on lock and empties the slot under it; shutdown wakes the thread and
 * ends the loop after any running job.
 */
package rcs.akbd.lang.ko_kr;

/** Background thread that runs the most recently submitted task. */
final class SingleSlotWorker extends Thread {
  private Object lock;
  private volatile boolean stopped;
  private boolean hasTask;
  private Runnable task;
  
  SingleSlotWorker() {
    lock = new Object();
  }
  
  void shutdown() {
    synchronized(lock) {
      stopped = true;
      lock.notify();
    }
  }
  
  void submit(Runnable task) {
    try {
      synchronized(lock) {
        hasTask = true;
        this.task = task;
        lock.notify();
      }
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  
  @Override
  public void run() {
    Runnable job = null;
    while(!stopped) {
      try {
        synchronized(lock) {
          if(!hasTask && !stopped)
            lock.wait();
          if(hasTask) {
            job = task;
            hasTask = false;
            task = null;
          }
        }
        // Running outside the lock lets submit replace the next task while this one works.
        if(job != null) {
          job.run();
          job = null;
        }
      }
      catch(Exception e) {
        e.printStackTrace();
      }
    }
  }
}
