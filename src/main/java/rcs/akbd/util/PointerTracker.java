/*
 * Follows the pointer of the latest touch down and reports large single-step moves ("big jumps").
 * down() and up() store that pointer's ID and position, isAbleToMove() and isAbleToUp() check
 * events against the stored ID, and move() overwrites the position while measuring the step. A
 * detected jump sets jumpPointerId, which blocks further jumps until that pointer goes up, another
 * pointer goes down, or setJumpCheckBounds() runs again.
 */
package rcs.akbd.util;

import android.graphics.Rect;
import android.view.MotionEvent;

// 複数ポインタのタッチ位置と上下左右移動大ジャンプを追跡するクラス
public final class PointerTracker {
	private int lastDownPointerID;								// 最後のタッチダウンイベントのポインタID
	private int lastDownPointerX, lastDownPointerY;				// 最後のタッチダウンイベントのポインタ座標（lastDownPointerIDの示すポインタのタッチ座標）
	private int jumpLeft, jumpTop, jumpRight, jumpBottom;		// 上下左右移動大ジャンプをチェックする範囲
	/**
	 * Kept squared so move() can compare squared distances without a square root.
	 */
	private int jumpThresholdSquared;							// 上下左右移動大ジャンプを検出する移動量のしきい値の二乗
	/**
	 * -1 means no jump is latched.
	 */
	private int jumpPointerId;									// 上下左右移動大ジャンプを検出したポインタID
	
	// コンストラクタ
	public PointerTracker() {
		this.jumpLeft = 0;
		this.jumpTop = 0;
		this.jumpRight = 0;
		this.jumpBottom = 0;
		// MAX_VALUE keeps move() from reporting jumps until setJumpCheckBounds() sets a real
		// threshold.
		this.jumpThresholdSquared = Integer.MAX_VALUE;
		this.lastDownPointerID = -1;
		this.lastDownPointerX = 0;
		this.lastDownPointerY = 0;
		this.jumpPointerId = -1;
	}
	
	/**
	 * タッチダウンを記録する。
	 * 
	 * @param event モーションイベント
	 */
	public void down(MotionEvent event) {
		final int index = event.getActionIndex();
		lastDownPointerID = event.getPointerId(index);
		lastDownPointerX = (int) event.getX(index);
		lastDownPointerY = (int) event.getY(index);
		// A different pointer touching down releases an earlier jump's latch.
		if (Op.opBigJump && jumpPointerId != -1 && lastDownPointerID != jumpPointerId) {
			jumpPointerId = -1;
		}
	}
	
	/**
	 * 前回のタッチダウンポインタのIDを返す。
	 * 
	 * @return 前回のタッチダウンポインタのID
	 */
	public int getLastDownPointerID() {
		return lastDownPointerID;
	}
	
	/**
	 * 前回のタッチダウンポインタのX座標を返す。
	 * 
	 * @return 前回のタッチダウンポインタのX座標
	 */
	public int getLastDownPointerX() {
		return lastDownPointerX;
	}
	
	/**
	 * 前回のタッチダウンポインタのY座標を返す。
	 * 
	 * @return 前回のタッチダウンポインタのY座標
	 */
	public int getLastDownPointerY() {
		return lastDownPointerY;
	}
	
	/**
	 * 前回のタッチ位置からポインタが移動しているかを調べる。
	 * 
	 * @param event モーションイベント
	 * @return true=移動、false=移動していないまたは判定不可能
	 */
	public boolean isAbleToMove(MotionEvent event) {
		if (lastDownPointerID == -1) {
			return false;
		}
		// -1 means the tracked pointer is absent from this event.
		final int index = event.findPointerIndex(lastDownPointerID);
		if (index == -1) {
			return false;
		}
		final int x = (int) event.getX(index);
		final int y = (int) event.getY(index);
		// Coordinates are truncated to int, so sub-pixel motion within the same pixel counts as no
		// move.
		return (lastDownPointerX != x || lastDownPointerY != y);
	}
	
	/**
	 * タッチアップ処理をすべきかを調べる。
	 * 
	 * @param event モーションイベント
	 * @return true=タッチアップ処理、false=何もしない
	 */
	public boolean isAbleToUp(MotionEvent event) {
		if (lastDownPointerID == -1) {
			return false;
		}
		final int index = event.getActionIndex();
		// Lifting any other finger is ignored.
		return (event.getPointerId(index) == lastDownPointerID);
	}

	/**
	 * ポインタの移動処理をする。
	 * 
	 * @param event モーションイベント
	 * @return カーソル大ジャンプのとき true、そうでないとき false
	 */
	public boolean move(MotionEvent event) {
		final int preDownX = lastDownPointerX;
		final int preDownY = lastDownPointerY;
		final int index = event.findPointerIndex(lastDownPointerID);
		final int x = (int) event.getX(index);
		final int y = (int) event.getY(index);
		lastDownPointerX = x;
		lastDownPointerY = y;
		
		boolean isBigJump = false;
		// Example: a bounds width of 1080 gives a threshold of 108² = 11664. A step of dx 100, dy
		// 50 gives 12500, which is a jump if the new point lies inside the bounds and no jump is
		// latched.
		if (Op.opBigJump && jumpPointerId == -1 && x >= jumpLeft && x <= jumpRight && y >= jumpTop && y <= jumpBottom && (preDownX - x) * (preDownX - x) + (preDownY - y) * (preDownY - y) > jumpThresholdSquared) {
			jumpPointerId = event.getPointerId(index);
			isBigJump = true;
		}
		return isBigJump;
	}

	/**
	 * 前回のタッチダウンイベントのポインタ情報をリセットする。
	 */
	public void resetLastDownPointer() {
		lastDownPointerID = -1;
		lastDownPointerX = 0;
		lastDownPointerY = 0;
	}
	
	/**
	 * 上下左右移動大ジャンプの検出範囲を設定する。
	 * 
	 * @param rect 検出範囲
     */
	public void setJumpCheckBounds(Rect rect) {
		jumpLeft = rect.left;
		jumpTop = rect.top;
		jumpRight = rect.right;
		jumpBottom = rect.bottom;
		// Integer division truncates, so widths under 10 give 0 and any nonzero step counts.
		jumpThresholdSquared = (jumpRight - jumpLeft) / 10;
		jumpThresholdSquared *= jumpThresholdSquared;		// 二乗しておく
		
		// The first move() afterwards measures from (0, 0).
		lastDownPointerX = 0;
		lastDownPointerY = 0;
		
		jumpPointerId = -1;
	}

	/**
	 * タッチアップを記録する。
	 * 
	 * @param event モーションイベント
	 */
	public void up(MotionEvent event) {
		final int index = event.getActionIndex();
		lastDownPointerID = event.getPointerId(index);
		lastDownPointerX = (int) event.getX(index);
		lastDownPointerY = (int) event.getY(index);
		// Only the jumping pointer's release clears the latch.
		if (Op.opBigJump && jumpPointerId != -1 && event.getPointerId(event.getActionIndex()) == jumpPointerId) {
			jumpPointerId = -1;
		}
	}
}
