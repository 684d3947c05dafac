package rcs.akbd.util;

import rcs.akbd.inf.IWorker;

/**
 * 作業スレッドアクセスを簡素化するクラス。
 * 
 */
public final class Work {
	/**
	 * Shared reference; it is null before setInstance or after free, so callers must check.
	 */
	private static IWorker instance = null;
	
	/**
	 * 保持している IWorker への参照をクリアする。
	 */
	public static void free() {
		instance = null;
	}

	/**
	 * 保持している IWorker への参照を返す。
	 * 
	 * @return IWorker 実装
	 */
	public static IWorker getInstance() {
		return instance;
	}
	
	/**
	 * IWorker への参照を保持する。
	 * 
	 * @param worker IWorker 実装
	 */
	public static void setInstance(IWorker worker) {
		instance = worker;
	}
}
