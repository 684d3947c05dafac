package rcs.akbd.util;

import android.content.Context;

import rcs.akbd.inf.IService;

/**
 * IService を保持しているクラスを簡素化するクラス。
 * 
 */
public final class Svc {
	/**
	 * This is a process-wide shared reference; getContext returns null before setInstance or after
	 * free, so callers must allow for null.
	 */
	private static IService instance = null;
	
	/**
	 * 保持している IService への参照をクリアする。
	 */
	public static void free() {
		instance = null;
	}
	
	/**
	 * IService .getContext() 処理を簡素化する。
	 * 
	 * @return コンテキスト
	 */
	public static Context getContext() {
		return ( instance == null ) ? ( null ) : (  instance.getContext() );
	}
	
	/**
	 * 保持している IService への参照を返す。
	 * 
	 * @return IService 実装
	 */
	public static IService getInstance() {
		return instance;
	}
	
	/**
	 * IService への参照を保持する。
	 * 
	 * @param service IService 実装
	 */
	public static void setInstance(IService service) {
		instance = service;
	}	
}
