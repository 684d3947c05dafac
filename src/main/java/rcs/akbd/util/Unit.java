package rcs.akbd.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 単位を変換するためのクラス。今のところ dp、sp を pixel に変換するメソッドのみ。
 * 
 */
public final class Unit {
	/**
	 * Both stay 0 until init runs, so int conversions made earlier return 0.
	 */
	private static float densityFactor = 0.0f;
	private static float scaledDensityFactor = 0.0f;
	
	private Unit() {
	}
	
	private static void setDensities(float density, float scaledDensity) {
		densityFactor = density;
		scaledDensityFactor = scaledDensity;
	}
	
	/**
	 * 密度を返す。
	 * 
	 * @return 密度
	 * @see android.util.DisplayMetrics
	 */
	public static float density() {
		return densityFactor;
	}
	
	/**
	 * dip を pixel に変換する。
	 * 
	 * @param dp dp
	 * @return pixel
	 */
	public static double dpToPx(double dp) {
		// The float and double versions keep the added 0.5 without truncating, so callers wanting
		// whole pixels must truncate themselves.
		return (dp * densityFactor + 0.5);
	}
	
	/**
	 * dip を pixel に変換する。
	 * 
	 * @param dp dp
	 * @return pixel
	 */
	public static float dpToPx(float dp) {
		return (dp * densityFactor + 0.5f);
	}
	
	/**
	 * dip を pixel に変換する。
	 * 
	 * @param dp dp
	 * @return pixel
	 */
	public static int dpToPx(int dp) {
		// Adding 0.5 before truncating rounds positive results half up; e.g. 10 dp at density
		// 2.625 gives 26.75, so 26.
		return (int)(dp * densityFactor + 0.5f);
	}
	
	/**
	 * コンテキストの画面密度で初期化する。
	 * 
	 * @param context コンテキスト
	 */
	public static void init(Context context) {
		final Resources res = context.getResources();
		final DisplayMetrics metrics = res.getDisplayMetrics();
		setDensities(metrics.density, metrics.scaledDensity);
	}
	
	/**
	 * スケールされた密度を返す。
	 * 
	 * @return スケールされた密度
	 * @see android.util.DisplayMetrics
	 */
	public static float scaledDensity() {
		return scaledDensityFactor;
	}
	
	/**
	 * sp を pixel に変換する。
	 * 
	 * @param sp sp
	 * @return pixel
	 */
	public static double spToPx(double sp) {
		return (sp * scaledDensityFactor + 0.5);
	}
	
	/**
	 * sp を pixel に変換する。
	 * 
	 * @param sp sp
	 * @return pixel
	 */
	public static float spToPx(float sp) {
		return (sp * scaledDensityFactor + 0.5f);
	}
	
	/**
	 * sp を pixel に変換する。
	 * 
	 * @param sp sp
	 * @return pixel
	 */
	public static int spToPx(int sp) {
		// Uses scaledDensity, which also follows the user's font size setting.
		return (int)(sp * scaledDensityFactor + 0.5f);
	}
}
