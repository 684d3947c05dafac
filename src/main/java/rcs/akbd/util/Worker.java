/*
 * Runs posted Runnables on its own thread after a delay. post() and reset() store a single pending
 * request and notify. run() takes it, waits the delay, and then runs it only if no newer request
 * arrived during the wait. A later post therefore replaces an unrun earlier one. close() sets
 * stopped and wakes the loop so it can end.
 */
package rcs.akbd.util;

import android.util.Log;

import rcs.akbd.inf.IWorker;

/**
 * 作業スレッドクラス。複雑なスレッド管理ロジックはない。メインスレッドから
 * 委譲することが目的のクラス。
 * 
 */
public final class Worker extends Thread implements IWorker {
	/**
	 * Guards the pending-request fields and is the monitor run() waits on.
	 */
	private Object lock;
	private boolean stopped;
	/**
	 * Lets run() tell a new request from a wait timeout.
	 */
	private boolean hasTask;
	private Runnable task;
	private long delayMillis;
	
	/**
	 * コンストラクタ。
	 */
	public Worker() {
		lock = new Object();
		stopped = false;
		hasTask = false;
		task = null;
		delayMillis = 0;
	}
	
	/**
	 * インスタンスを破棄する。
	 */
	public void close() {
		synchronized( lock ) {
			stopped = true;
			lock.notify();
		}
	}
	
	/**
	 * ワークをキューイングする。
	 * 
	 * @param runnable ワークのコード領域
	 */
	@Override
	public void post(Runnable runnable) {
		try {
			synchronized( lock ) {
				hasTask = true;
				task = runnable;
				delayMillis = 1;
				lock.notify();
			}
		} catch( Exception e ) {
			Log.e( "", "exception: AHandler.send()" );
			e.printStackTrace();
		}
	}
	
	/**
	 * ワークを指定時間後にキューイングする。
	 * 
	 * @param runnable ワークのコード領域
	 * @param delayMillis 遅延時間
	 */
	@Override
	public void post(Runnable runnable, long delayMillis) {
		try {
			synchronized( lock ) {
				hasTask = true;
				task = runnable;
				// 1 ms minimum, because wait(0) in run would block until the next notify.
				this.delayMillis = Math.max( 1, delayMillis );
				lock.notify();
			}
		} catch( Exception e ) {
			Log.e( "", "exception: AHandler.send()" );
			e.printStackTrace();
		}
	}

	/**
	 * キューされている作業をすべて破棄する。
	 */
	@Override
	public void reset() {
		try {
			synchronized( lock ) {
				// A null task replaces run()'s pending runnable, dropping it. Delay 0 then makes
				// the next wait block until notified.
				hasTask = true;
				delayMillis = 0;
				task = null;
				lock.notify();
			}
		} catch( Exception e ) {
			Log.e( "", "e: " + this.getClass().getName() );
			e.printStackTrace();
		}
	}
	
	/*
	 * (非 Javadoc)
	 * @see java.lang.Thread#run()
	 */
	@Override
	public void run() {
		long delayMillis = 0;
		Runnable runnable = null;
		
		while( !stopped ) {
			try {
				synchronized( lock ) {
					if( !hasTask ) {
						// Waits the delay of the task taken on the previous pass.
						lock.wait( delayMillis );
						delayMillis = 0;
					}
					if( hasTask ) {
						hasTask = false;
						delayMillis = this.delayMillis;
						runnable = task;
						task = null;
						this.delayMillis = 0;
						// 遅延時間だけ待ってから次の周回で実行する
						continue;
					}
				}
				// Reached only if the wait ended with no new request.
				if( runnable != null ) {
					runnable.run();
					runnable = null;
				}
			} catch( Exception e ) {
				Log.e( "", "exception: AHandler.run()" );
				e.printStackTrace();
			}
		}
	}
}
