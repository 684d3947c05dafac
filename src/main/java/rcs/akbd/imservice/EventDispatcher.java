/*
 * Routes runnables to the main-thread Handler or to one of three background Worker threads. The
 * constructor creates and starts the workers under keys 0, 1 and 2. The tasks map starts empty,
 * and registerTask must fill it before dispatchTask, scheduleTask or resetGroup can find anything.
 * dispatchTask always posts to the main handler, while scheduleTask sends each timer slot to one
 * fixed worker. cancelAll and resetGroup drop pending work but keep the threads alive; release
 * closes the workers and nulls both maps, so nothing else may be called afterwards.
 */
package rcs.akbd.imservice;

import android.annotation.SuppressLint;
import android.os.Handler;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import rcs.akbd.inf.IWorker;
import rcs.akbd.util.Worker;

final class EventDispatcher
{
	/**
	 * Keys for the workers map. The TIMER_ and DELAYED_ constants index the separate tasks map, so
	 * the same value (0, for example) in both families never collides.
	 */
	static final int WORKER0_SLOT_0;
	static final int WORKER0_SLOT_1;
	static final int WORKER0_SLOT_2;
	static final int WORKER1_SLOT_4;
	static final int TIMER_SLOT_0;
	static final int TIMER_SLOT_1;
	static final int TIMER_SLOT_2;
	static final int TIMER_SLOT_3;
	static final int TIMER_SLOT_4;
	static final int TIMER_SLOT_5;
	static final int TIMER_SLOT_6;
	static final int TIMER_SLOT_12;
	/**
	 * DELAYED_ slots are reached only through dispatchTask, which runs on the main handler;
	 * scheduleTask ignores them.
	 */
	static final int DELAYED_SLOT_8;
	static final int DELAYED_SLOT_9;
	static final int DELAYED_SLOT_10;
	static final int DELAYED_SLOT_11;
	static {
		WORKER0_SLOT_0 = 0;
		WORKER0_SLOT_1 = 1;
		WORKER0_SLOT_2 = 2;
		WORKER1_SLOT_4 = 4;
		TIMER_SLOT_0 = 0;
		TIMER_SLOT_1 = 1;
		TIMER_SLOT_2 = 2;
		TIMER_SLOT_3 = 3;
		TIMER_SLOT_4 = 4;
		TIMER_SLOT_5 = 5;
		TIMER_SLOT_6 = 6;
		TIMER_SLOT_12 = 12;
		DELAYED_SLOT_8 = 8;
		DELAYED_SLOT_9 = 9;
		DELAYED_SLOT_10 = 10;
		DELAYED_SLOT_11 = 11;
	}

	/**
	 * A Handler built without a Looper binds to the constructing thread's looper, so the
	 * dispatcher must be created on a thread that has one.
	 */
	private Handler mainHandler = new Handler();
	/**
	 * Raw maps with autoboxed Integer keys; the casts at each get assume the value types noted
	 * beside them.
	 */
	private HashMap workers;  // <Integer, Worker>
	private HashMap tasks;    // <Integer, BaseRunnable>

	@SuppressLint({"UseSparseArrays"})
	EventDispatcher() {
		workers = new HashMap();

		// Exactly three workers exist, one per key 0–2; scheduleTask and resetGroup rely on these
		// keys.
		workers.put(WORKER0_SLOT_0, new Worker());
		workers.put(WORKER0_SLOT_1, new Worker());
		workers.put(WORKER0_SLOT_2, new Worker());

		// Each worker is started here once; the threads run before any task is registered.
		Collection values = workers.values();		
		Iterator iterator = values.iterator();
		while (iterator.hasNext() == true) {
			Worker worker = (Worker) iterator.next();
			worker.start();
		}

		tasks = new HashMap();
	}

	/**
	 * Clears in three passes: main-handler callbacks first, then each worker's reset, then every
	 * task's payload. Registrations and threads survive, so dispatching can resume right away.
	 */
	void cancelAll() {
		Collection values;
		Iterator iterator;

		values = tasks.values();
		iterator = values.iterator();
		while (iterator.hasNext() == true) {
			BaseRunnable runnable = (BaseRunnable) iterator.next();
			mainHandler.removeCallbacks(runnable);
		}

		values = workers.values();
		iterator = values.iterator();
		while (iterator.hasNext() == true) {
			IWorker worker = (IWorker) iterator.next();
			worker.reset();
		}

		values = tasks.values();
		iterator = values.iterator();
		while (iterator.hasNext() == true) {
			BaseRunnable runnable = (BaseRunnable) iterator.next();
			runnable.clearPayload();
		}
	}

	/**
	 * Groups follow scheduleTask's routing: 0 covers worker 0 with timers 0–2, 1 covers worker 1
	 * with timer 3, and 2 covers worker 2 with timers 4, 5, 6 and 12. Any other group except 4
	 * does nothing. Every slot named in a group must already be registered, or the cast result is
	 * null and clearPayload throws.
	 */
	void resetGroup(int group) {
		if (group == 0) {
			((Worker) workers.get(WORKER0_SLOT_0)).reset();
			((BaseRunnable) tasks.get(TIMER_SLOT_0)).clearPayload();
			((BaseRunnable) tasks.get(TIMER_SLOT_1)).clearPayload();
			((BaseRunnable) tasks.get(TIMER_SLOT_2)).clearPayload();
		}
		else if (group == 1) {
			((Worker) workers.get(WORKER0_SLOT_1)).reset();
			((BaseRunnable) tasks.get(TIMER_SLOT_3)).clearPayload();
		}
		else if (group == 2) {
			((Worker) workers.get(WORKER0_SLOT_2)).reset();
			((BaseRunnable) tasks.get(TIMER_SLOT_4)).clearPayload();
			((BaseRunnable) tasks.get(TIMER_SLOT_5)).clearPayload();
			((BaseRunnable) tasks.get(TIMER_SLOT_6)).clearPayload();
			((BaseRunnable) tasks.get(TIMER_SLOT_12)).clearPayload();
		}
		else if (group == 4) {
			// Group 4 only pulls delayed slots 9–11 off the main queue; it resets no worker and
			// clears no payload.
			mainHandler.removeCallbacks((Runnable) tasks.get(DELAYED_SLOT_9));
			mainHandler.removeCallbacks((Runnable) tasks.get(DELAYED_SLOT_10));
			mainHandler.removeCallbacks((Runnable) tasks.get(DELAYED_SLOT_11));
		}
	}

	/**
	 * An unregistered index returns silently. getType() doubles as a delay in milliseconds: 0 or
	 * less posts at once, while 300 posts 300 ms later.
	 */
	void dispatchTask(int index, Object o) {
		BaseRunnable r;

		r = (BaseRunnable) tasks.get(index);
		if (r == null) {
			return;
		}

		// The payload is stored before posting so the runnable sees it when it runs.
		r.payload = o;
		if (r.getType() <= 0) {
			mainHandler.post(r);
		}
		else {
			mainHandler.postDelayed(r, r.getType());
		}
	}

	/**
	 * Only the eight timer slots map to a worker. Any other index, such as DELAYED_SLOT_8, leaves
	 * worker null and returns without scheduling.
	 */
	void scheduleTask(int index, Object o, long delay) {
		BaseRunnable r = null;
		IWorker worker = null;
		if (index == TIMER_SLOT_0) {
			worker = (IWorker) workers.get(WORKER0_SLOT_0);
			r = (BaseRunnable) tasks.get(TIMER_SLOT_0);
		}
		else if (index == TIMER_SLOT_1) {
			worker = (IWorker) workers.get(WORKER0_SLOT_0);
			r = (BaseRunnable) tasks.get(TIMER_SLOT_1);
		}
		else if (index == TIMER_SLOT_2) {
			worker = (IWorker) workers.get(WORKER0_SLOT_0);
			r = (BaseRunnable) tasks.get(TIMER_SLOT_2);
		}
		else if (index == TIMER_SLOT_3) {
			worker = (IWorker) workers.get(WORKER0_SLOT_1);
			r = (BaseRunnable) tasks.get(TIMER_SLOT_3);
		}
		else if (index == TIMER_SLOT_4) {
			worker = (IWorker) workers.get(WORKER0_SLOT_2);
			r = (BaseRunnable) tasks.get(TIMER_SLOT_4);
		}
		else if (index == TIMER_SLOT_5) {
			worker = (IWorker) workers.get(WORKER0_SLOT_2);
			r = (BaseRunnable) tasks.get(TIMER_SLOT_5);
		}
		else if (index == TIMER_SLOT_6) {
			worker = (IWorker) workers.get(WORKER0_SLOT_2);
			r = (BaseRunnable) tasks.get(TIMER_SLOT_6);
		}
		else if (index == TIMER_SLOT_12) {
			worker = (IWorker) workers.get(WORKER0_SLOT_2);
			r = (BaseRunnable) tasks.get(TIMER_SLOT_12);
		}

		if (worker == null || r == null) {
			return;
		}
		else {
			r.payload = o;
		}

		// A positive explicit delay overrides the task's own type. For example, delay 50 posts
		// after 50 ms whatever the type is, while delay 0 with type 150 posts after 150 ms.
		if (delay > 0) {
			worker.post(r, delay);
		}
		else {
			if (r.getType() <= 0) {
				worker.post(r);
			}
			else {
				worker.post(r, r.getType());
			}
		}
	}

	/**
	 * Re-registering an index replaces the old runnable, and cancelAll and release no longer reach
	 * the old one.
	 */
	void registerTask(int index, BaseRunnable r) {
		tasks.put(index, r);
	}

	/**
	 * Every step is guarded or unconditional, so a second call finds null fields and does nothing
	 * harmful.
	 */
	void release() {
		if (mainHandler != null) {
			Collection values = tasks.values();
			Iterator iterator = values.iterator();
			while (iterator.hasNext() == true) {
				BaseRunnable r = (BaseRunnable) iterator.next();
				mainHandler.removeCallbacks(r);
			}

			// Nulling the handler makes the removal loop above run only on the first release.
			mainHandler = null;
		}
		tasks = null;

		if (workers != null) {
			Collection values = workers.values();
			Iterator iterator = values.iterator();
			while (iterator.hasNext() == true) {
				Worker worker = (Worker) iterator.next();
				worker.close();
			}

			workers = null;
		}
	}
}
