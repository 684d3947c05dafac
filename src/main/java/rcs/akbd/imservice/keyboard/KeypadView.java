/*
 * Renders an input-method keypad onto the Canvas that the framework passes to draw(), and offers
 * helpers that mark only the key areas needing repaint. setKeypad supplies the KeypadLayout and
 * updateLayout sizes the view and styles the shared Paints; both must run before the first frame
 * can show anything. Each draw paints, in order, the theme background, the plain keys, the paging
 * strips, the vertical scroll rows, the docked default key, and finally the pointer log.
 * computeScroll advances the OverScroller held by ScrollerHolder and sets the scrolling flag,
 * which draw reads to pick its layer type and to post further frames. release drops the layout,
 * the Paints and the bitmap.
 */
package rcs.akbd.imservice.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import rcs.akbd.imservice.feedback.ThemeResources;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Op;
import rcs.akbd.util.Unit;

/**
 * A View whose whole content is drawn by its own draw() override from the current KeypadLayout,
 * and never through onDraw.
 */
public final class KeypadView extends View {
	/**
	 * When non-null, dispatchTouchEvent hands every event to this listener instead of the normal
	 * View dispatch.
	 */
	private View.OnTouchListener touchListener;
	
	// =============================================================================
	// ===== Canvas object
	// =============================================================================
	private int viewWidth;
	/**
	 * Set in updateDimensions. It is also the bottom edge that draw compares against the clip
	 * bounds to decide whether a frame is a full redraw.
	 */
	private int viewHeight;
	/**
	 * Starts as a 1x1 placeholder and is rescaled to the view size in updateDimensions.
	 */
	private Bitmap buffer;
	/**
	 * The last Canvas given to draw(). Every draw helper paints through this field rather than
	 * taking the canvas as a parameter.
	 */
	private Canvas bufferCanvas;
	/**
	 * Scratch rectangle reused by invalidateKeys to union two key rectangles without allocating.
	 */
	private Rect dirtyRect;
	/**
	 * Refilled with the canvas clip bounds on every draw and used to skip elements that lie
	 * outside the area being repainted.
	 */
	private Rect visibleRect;
	
	// =============================================================================
	// ===== Style
	// =============================================================================
	private Paint primaryPaint;
	/**
	 * Pressed-state variant of primaryPaint. The primary pair is used for keys with bgType 1 and
	 * the secondary pair for every other bgType.
	 */
	private Paint primaryPressedPaint;
	private Paint secondaryPaint;
	private Paint secondaryPressedPaint;
	/**
	 * Right-aligned small paints for the corner hint that drawKeys draws when edge-label drawing
	 * is on.
	 */
	private Paint hintPaint;
	private Paint hintPressedPaint;
	/**
	 * Stroke paints for the debug overlays that draw when Op.opTouchAreaDrawing is on.
	 */
	private Paint touchAreaPaint;
	private Paint touchLogPaint;
	/**
	 * Text sizes computed in applyStyle and applyTypeface. A key whose labelSize is zero or less
	 * falls back to the primary or secondary size.
	 */
	private int primaryTextSize;
	private int secondaryTextSize;
	private int smallTextSize;
	/**
	 * Added to an explicit labelSize, but only in drawKeys. The paging and scroll-row helpers use
	 * labelSize as it stands.
	 */
	private int fontSizeDelta;
	
	// =============================================================================
	// ===== Store keypads data
	// =============================================================================
	private KeypadLayout keypad;
	
	// =============================================================================
	// ===== Scroller
	// =============================================================================
	private boolean scrolling;
	
	// =============================================================================
	// ===== Construction
	// =============================================================================
	@SuppressLint("NewApi")
	public KeypadView(Context context) {
		super(context);

		// Leaves the view unlayered at creation. draw switches to a hardware layer only while a
		// scroll animation runs.
		if (Build.VERSION.SDK_INT >= 16) {
			setLayerType(View.LAYER_TYPE_NONE, null);
		}
		if (Build.VERSION.SDK_INT >= 11) {
			setAlpha(1f);
		}
		setDrawingCacheEnabled(false);

		// Initialize member variables.
		viewWidth = 0;
		viewHeight = 0;

		touchListener = null;

		keypad = null;
		scrolling = false;

		// A placeholder bitmap is needed because updateDimensions builds the real buffer with
		// createScaledBitmap, which takes an existing bitmap as its source.
		buffer = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		// Stays null until the first draw() call assigns the framework's canvas.
		bufferCanvas = null;
		dirtyRect = new Rect();
		visibleRect = new Rect();
		
		primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		primaryPressedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		secondaryPressedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		hintPressedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		touchAreaPaint = new Paint();
		touchLogPaint = new Paint();

		// Initialize member classes.
		PointerLogHolder.init(context);
	}

	// =============================================================================
	// ===== Gesture
	// =============================================================================
	@Override
	public boolean dispatchTouchEvent(MotionEvent me) {
		// The listener receives null as its view argument. When it is set,
		// super.dispatchTouchEvent and any OnTouchListener registered through setOnTouchListener
		// are bypassed.
		return (touchListener != null ? touchListener.onTouch(null, me) : super.dispatchTouchEvent(me));
	}

	public void addTouchPoint(int x, int y) {
		// Records a point in the shared pointer log. It appears on screen when draw() next runs,
		// because the log is painted last.
		PointerLogHolder.getPointerLog().add(x, y);
	}

	// =============================================================================
	// ===== Drawing
	// =============================================================================
	@Override
	protected void onDraw(Canvas canvas) {}

	/**
	 * draw() does not call super.draw(), so the framework's own background painting and the empty
	 * onDraw above are not reached from it.
	 */
	@SuppressLint("NewApi")
	@Override
	public void draw(Canvas canvas) {
		// Without a layout there is nothing to paint. This guard also keeps a released view, whose
		// Paints and rectangles are null, from touching them.
		if (keypad == null) {
			return;
		}
		// Initialize canvas.
		if (bufferCanvas != canvas) {
			// A new canvas gets a full redraw posted. Every draw helper paints through
			// bufferCanvas, so this must run before any of them.
			bufferCanvas = canvas;
			postInvalidate();
		}

		// When only part of the view was invalidated, for example one key's rectangle through
		// invalidateKey, the clip bounds shrink to that area.
		canvas.getClipBounds(visibleRect);

		// Judge the drawing background clip or not.
		final boolean isClipHandle = (visibleRect.left != 0 || visibleRect.top != 0
				|| visibleRect.right != Conf.width() || visibleRect.bottom != viewHeight);

		if (scrolling == false) {
			drawBackground();
			drawKeys(isClipHandle);
			drawPages(isClipHandle);
			drawGroups(isClipHandle);
			drawPopup(isClipHandle);
		} else {
			// scrolling is set by computeScroll, so this branch is taken only after at least one
			// animation step has run.
			boolean isScrollerFinished = ScrollerHolder.getScroller().isFinished();

			// While the scroller is still moving, the frame is rendered into a hardware layer.
			if (isScrollerFinished == false && Build.VERSION.SDK_INT >= 11)
				this.setLayerType(LAYER_TYPE_HARDWARE, null);

			drawBackground();
			drawKeys(isClipHandle);
			drawPages(isClipHandle);
			drawGroups(isClipHandle);
			drawPopup(isClipHandle);

			// After a frame drawn during a running animation, the flag is cleared and a repaint of
			// the scroller's bounds is posted. The next frame then runs computeScroll again, which
			// sets scrolling back to true if the animation continues.
			if (isScrollerFinished == false) {
				scrolling = false;

				Rect bounds = ScrollerHolder.getBounds();
				postInvalidate(bounds.left, bounds.top, bounds.right, bounds.bottom);

				if (Build.VERSION.SDK_INT >= 11)
					this.setLayerType(LAYER_TYPE_NONE, null);
			}
		}

		// Drawn after every keypad element so the pointer trace stays on top.
		PointerLogHolder.getPointerLog().draw(canvas);
	}

	private void drawBackground() {
		final Canvas canvas = bufferCanvas;
		final Drawable inputViewBase = ThemeResources.inputViewBase;

		// Stretches the theme base drawable over the full view width and the computed height on
		// every frame.
		inputViewBase.setBounds(0, 0, Conf.width(), viewHeight);
		inputViewBase.draw(canvas);
	}

	private void drawKeys(boolean isClipHandle) {
		final Canvas canvas = bufferCanvas;
		final Paint primaryPaintRef = primaryPaint;
		final Paint primaryPressedPaintRef = primaryPressedPaint;
		final Paint secondaryPaintRef = secondaryPaint;
		final Paint secondaryPressedPaintRef = secondaryPressedPaint;
		final Paint hintPaintRef = hintPaint;
		final Paint hintPressedPaintRef = hintPressedPaint;
		final Paint touchAreaPaintRef = touchAreaPaint;
		final Paint touchLogPaintRef = touchLogPaint;
		final int primaryTextSizeRef = primaryTextSize;
		final int secondaryTextSizeRef = secondaryTextSize;
		final int fontSizeDeltaRef = fontSizeDelta;
		// Converted to pixels on each call: the top padding for the label of a non-pressed repeat
		// key, the inset for corner hints, and a 1dp nudge subtracted from label baselines.
		final int topPadding = Unit.dpToPx(4);
		final int spacing = Unit.dpToPx(3);
		final int defaultHintTextSize = Unit.dpToPx(1);
		// Entries may be null and are skipped.
		final KeyButton[] keys = keypad.getCurrentKeys();

		for (KeyButton keyButton : keys) {
			if (keyButton == null) {
				continue;
			}
			// Culling happens only on partial redraws. A full redraw paints every key even if the
			// clip test would pass anyway.
			if (isClipHandle && visibleRect.intersects(keyButton.rectLeft,
					keyButton.rectTop, keyButton.rectRight, keyButton.rectBottom) == false) {
				continue;
			}
			Drawable drawable = keyButton.background;
			if (drawable != null) {
				canvas.save();
				canvas.translate(keyButton.bgLeft, keyButton.bgTop);
				drawable.setBounds(0, 0, keyButton.bgWidth, keyButton.bgHeight);
				// The key's state set is applied before each draw because the same Drawable may be
				// shared between keys.
				drawable.setState(keyButton.getColors());
				drawable.draw(canvas);
				canvas.restore();
			}
			drawable = keyButton.icon;
			if (drawable != null) {
				canvas.save();
				canvas.translate(keyButton.iconLeft, keyButton.iconTop);
				drawable.setBounds(0, 0, keyButton.iconWidth,
						keyButton.iconHeight);
				drawable.setState(keyButton.getColors());
				drawable.draw(canvas);
				canvas.restore();
			}

			if (keyButton.label != null) {
				Paint usePaint;
				// setTextSize below changes a Paint that every key shares. Each label therefore
				// sets its size before drawing, rather than relying on the value left by the
				// previous key.
				if (keyButton.bgType == 1) {
					usePaint = (keyButton.pressed ? primaryPressedPaintRef
							: primaryPaintRef);
				} else {
					usePaint = (keyButton.pressed ? secondaryPressedPaintRef
							: secondaryPaintRef);
				}

				if (keyButton.labelSize <= 0) {
					if (keyButton.bgType == 1) {
						usePaint.setTextSize(primaryTextSizeRef);
					} else {
						usePaint.setTextSize(secondaryTextSizeRef);
					}
				} else {
					// Explicit sizes get the user font delta added on top. For example, a
					// labelSize of 40 px with fontSizeDelta 6 px draws at 46 px.
					usePaint.setTextSize(keyButton.labelSize + fontSizeDeltaRef);
				}

				// Draw labels on canvas.
				if (keyButton.functionCode == -94) {
					// Keys with this function code are placed by half the descent below centerY2,
					// instead of the centered formula used for ordinary labels.
					canvas.drawText(
							keyButton.label,
							keyButton.centerX2,
							keyButton.centerY2 + (usePaint.descent() / 2),
							usePaint);
				} else {
					if (keyButton.isRepeatKey()) {
						if (keyButton.pressed) {
							canvas.save(); // Clip context
							// The clip uses keyOffsetX and keyOffsetY as its left and top, and
							// keyStepX and keyStepY as its right and bottom. Labels slid outside
							// that box are hidden.
							canvas.clipRect(keyButton.keyOffsetX,
									keyButton.keyOffsetY,
									keyButton.keyStepX,
									keyButton.keyStepY);
							for (int i = 0; i < keyButton.extraLabels.length; i++) {
								// Index 1 follows the finger and its neighbours sit one
								// swipeThreshold to either side. For example, with centerX2 100, a
								// drag of 15 and a threshold of 40, the x positions for i = 0, 1
								// and 2 are 75, 115 and 155.
								float tx = keyButton.centerX2
										+ (keyButton.touchEndX - keyButton.touchStartX)
										+ (keyButton.swipeThreshold * (i - 1));
								float ty = keyButton.keyOffsetY
										+ usePaint.getTextSize();

								canvas.drawText(keyButton.extraLabels[i], tx,
										ty, usePaint);
							}
							canvas.restore();
						} else {
							float tx = keyButton.centerX2;
							float ty = keyButton.bgTop + topPadding
									+ usePaint.getTextSize();

							// When not pressed, only the middle extra label is shown, so
							// extraLabels needs at least two entries.
							canvas.drawText(keyButton.extraLabels[1], tx, ty,
									usePaint);
						}

					} else {
						// A non-null minikeys array is read at index 0, so it must not be empty.
						// If the first mini key's keyIndex is 1, its text goes in the corner;
						// otherwise a lone minikeyDefault is used when minikeyCount is 1.
						if (Op.opEdgeLabelDrawing
								&& (keyButton.minikeys != null
										&& keyButton.minikeys[0].keyIndex == 1)) {
							Paint p = (keyButton.pressed ? hintPressedPaintRef
									: hintPaintRef);

							// Right-aligned at spacing inside the background's right edge. The
							// baseline is bgTop + textSize − descent + spacing, so the glyph tops
							// sit roughly spacing below the top edge.
							canvas.drawText(
									String.valueOf(keyButton.minikeys[0].text),
									keyButton.bgRight - spacing,
									keyButton.bgTop + p.getTextSize()
											- p.descent() + spacing, p);
						} else if (Op.opEdgeLabelDrawing
								&& keyButton.minikeyCount == 1) {
							Paint p = (keyButton.pressed ? hintPressedPaintRef
									: hintPaintRef);

							canvas.drawText(
									String.valueOf(keyButton.minikeyDefault),
									keyButton.bgRight - spacing,
									keyButton.bgTop + p.getTextSize()
											- p.descent() + spacing, p);
						}
						
						// Centers the label vertically around centerY2. For example, with a 60 px
						// text size, a 15 px descent and a 3 px nudge, the baseline is centerY2 +
						// 30 − 7.5 − 3 = centerY2 + 19.5.
						canvas.drawText(keyButton.label,
								keyButton.centerX2,
								keyButton.centerY2 + (usePaint.getTextSize() / 2) - (usePaint.descent() / 2) - defaultHintTextSize,
								usePaint);
					}
				}
			}
		}

		// Debug pass drawn after all labels and not culled by the clip. It shows the touch
		// rectangle, the background rectangle, the min/max box and the touch circle of each key.
		if (Op.opTouchAreaDrawing) {
			for (KeyButton keyButton : keys) {
				if (keyButton == null) {
					continue;
				}
				canvas.drawRect(keyButton.rectLeft, keyButton.rectTop,
						keyButton.rectRight, keyButton.rectBottom,
						touchAreaPaintRef);
				canvas.drawRect(keyButton.bgLeft, keyButton.bgTop,
						keyButton.bgRight, keyButton.bgBottom,
						touchAreaPaintRef);

				canvas.drawRect(keyButton.minX, keyButton.minY,
						keyButton.maxX, keyButton.maxY, touchLogPaintRef);
				canvas.drawCircle(keyButton.touchX, keyButton.touchY,
						keyButton.touchRadius, touchLogPaintRef);
			}
		}
	}

	private void drawPages(boolean isClipHandle) {
		// A layout with no paging strips returns here before any Paint lookups.
		final KeyPageScroller[] pagers = keypad.getPagingDivs();

		if (pagers.length == 0) {
			return;
		}
		final Canvas canvas = bufferCanvas;
		final Paint primaryPaintRef = primaryPaint;
		final Paint primaryPressedPaintRef = primaryPressedPaint;
		final Paint secondaryPaintRef = secondaryPaint;
		final Paint secondaryPressedPaintRef = secondaryPressedPaint;
		final Paint touchAreaPaintRef = touchAreaPaint;
		final int primaryTextSizeRef = primaryTextSize;
		final int secondaryTextSizeRef = secondaryTextSize;
		final int defaultHintTextSize = Unit.dpToPx(1);

		final Drawable pageBarBg = ThemeResources.pageBarBg;
		final Drawable pagerBtn = ThemeResources.icPagerBar;

		for (final KeyPageScroller pager : pagers) {
			if (isClipHandle && Rect.intersects(visibleRect, pager.rect) == false) {
				continue;
			}
			canvas.save();
			canvas.translate(pager.rectLeft, pager.rectTop);
			pageBarBg.setBounds(0, 0, pager.rectWidth, Unit.dpToPx(2));
			pageBarBg.draw(canvas);
			canvas.restore();

			canvas.save();
			// Moves the indicator along the strip by whole segments. For example, with rectWidth
			// 300, pageCount 3 and currentPage 2, the segment is 300 / 3 = 100 px wide and starts
			// at rectLeft + 100. Integer division drops the remainder, and pageCount must not be
			// zero.
			canvas.translate(pager.rectLeft + (pager.rectWidth / pager.pageCount * (pager.currentPage - 1)), pager.rectTop);
			pagerBtn.setBounds(0, 0, pager.rectWidth / pager.pageCount, Unit.dpToPx(2));
			pagerBtn.draw(canvas);
			canvas.restore();

			canvas.save();
			// Everything below is clipped to the knob rectangle, so pages slid off to the side are
			// cut at its edges.
			canvas.clipRect(pager.knobLeft, pager.knobTop, pager.knobRight, pager.knobBottom);

			final KeyButton[][] allPages = pager.pages;

			// Draws the current page and one neighbour on each side. allPages must therefore have
			// valid indexes currentPage − 1 through currentPage + 1.
			for (int i = pager.currentPage - 1; i <= (pager.currentPage + 1); i++) {
				final KeyButton[] page = allPages[i];
				// Index 0 and index pageCount + 1 are shifted a full strip length left or right;
				// every other page uses scrollOffsetX alone. For example, with pageCount 3,
				// rectWidth 300 and scrollOffsetX −20, index 0 gets −920 and index 4 gets 880.
				final int offsetX = (i == 0 ? pager.scrollOffsetX - (pager.pageCount * pager.rectWidth)
						: (i == pager.pageCount + 1 ? pager.scrollOffsetX + (pager.pageCount * pager.rectWidth)
								: pager.scrollOffsetX));

				for (KeyButton keyButton : page) {
					if (keyButton == null) {
						continue;
					}
					// Visibility is tested against the pager at the shifted position, not against
					// the canvas clip, so keys scrolled out of the knob are skipped.
					if (pager.intersects(keyButton.rectLeft + offsetX, keyButton.rectTop,
							keyButton.rectRight + offsetX, keyButton.rectBottom) == true) {
						Drawable drawable = keyButton.background;
						if (drawable != null) {
							canvas.save();
							canvas.translate(keyButton.bgLeft + offsetX, keyButton.bgTop);
							drawable.setBounds(0, 0, keyButton.bgWidth, keyButton.bgHeight);
							drawable.setState(keyButton.getColors());
							drawable.draw(canvas);
							canvas.restore();
						}
						if (keyButton.label != null) {
							Paint usePaint;
							if (keyButton.bgType == 1) {
								usePaint = (keyButton.pressed ? primaryPressedPaintRef : primaryPaintRef);
							} else {
								usePaint = (keyButton.pressed ? secondaryPressedPaintRef : secondaryPaintRef);
							}

							if (keyButton.labelSize <= 0) {
								if (keyButton.bgType == 1) {
									usePaint.setTextSize(primaryTextSizeRef);
								} else {
									usePaint.setTextSize(secondaryTextSizeRef);
								}
							} else {
								usePaint.setTextSize(keyButton.labelSize);
							}
							canvas.drawText(keyButton.label,
									keyButton.centerX2 + offsetX,
									keyButton.centerY2 + (usePaint.getTextSize() / 2) - (usePaint.descent() / 2)
											- defaultHintTextSize,
									usePaint);
						}
					}
					// The touch-area outline is drawn for every key on the page, including those
					// skipped by the test above.
					if (Op.opTouchAreaDrawing) {
						canvas.drawRect(keyButton.rectLeft + offsetX, keyButton.rectTop,
								keyButton.rectRight + offsetX, keyButton.rectBottom,
								touchAreaPaintRef);
					}
				}
				if (Op.opTouchAreaDrawing) {
					canvas.drawRect(pager.rectLeft, pager.rectTop,
							pager.rectRight, pager.rectBottom,
							touchAreaPaintRef);
				}
			}
			canvas.restore();
		}
	}

	private void drawGroups(boolean isClipHandle) {
		final KeyScrollRow[] scrollers = keypad.getScrollDivs();

		if (scrollers.length == 0) {
			return;
		}
		final Canvas canvas = bufferCanvas;
		final Paint primaryPaintRef = primaryPaint;
		final Paint primaryPressedPaintRef = primaryPressedPaint;
		final Paint secondaryPaintRef = secondaryPaint;
		final Paint secondaryPressedPaintRef = secondaryPressedPaint;
		final Paint touchAreaPaintRef = touchAreaPaint;
		final int primaryTextSizeRef = primaryTextSize;
		final int secondaryTextSizeRef = secondaryTextSize;
		final int defaultHintTextSize = Unit.dpToPx(1);

		for (KeyScrollRow scrollRow : scrollers) {
			// As with paging strips, whole rows outside the clip are skipped only on partial
			// redraws.
			if (isClipHandle && Rect.intersects(visibleRect, scrollRow.rect) == false) {
				continue;
			}
			Drawable drawable = scrollRow.bgNormal;
			if (drawable != null) {
				canvas.save();
				canvas.translate(scrollRow.innerLeft, scrollRow.innerTop);
				drawable.setBounds(0, 0, scrollRow.innerWidth, scrollRow.innerHeight);
				drawable.draw(canvas);
				canvas.restore();
			}

			canvas.save();
			// Keys are scrolled vertically by scrollOffset and clipped to the content rectangle,
			// so partly scrolled keys are cut at its edges.
			canvas.clipRect(scrollRow.contentLeft, scrollRow.contentTop, scrollRow.contentRight, scrollRow.contentBottom);
			final int offsetY = scrollRow.scrollOffset;

			for (KeyButton keyButton : scrollRow.keyButtons) {
				// Unlike the plain key list, null entries are not skipped here, so keyButtons must
				// hold no nulls.
				if (scrollRow.intersects(keyButton.rectLeft, keyButton.rectTop + offsetY,
						keyButton.rectRight, keyButton.rectBottom + offsetY) == true) {
					drawable = keyButton.background;
					if (drawable != null) {
						canvas.save();
						canvas.translate(keyButton.bgLeft, keyButton.bgTop + offsetY);
						drawable.setBounds(0, 0, keyButton.bgWidth, keyButton.bgHeight);
						drawable.setState(keyButton.getColors());
						drawable.draw(canvas);
						canvas.restore();
					}
					drawable = keyButton.icon;
					if (drawable != null) {
						canvas.save();
						canvas.translate(keyButton.iconLeft, keyButton.iconTop + offsetY);
						drawable.setBounds(0, 0, keyButton.iconWidth, keyButton.iconHeight);
						drawable.setState(keyButton.getColors());
						drawable.draw(canvas);
						canvas.restore();
					}
					if (keyButton.label != null) {
						Paint usePaint;
						if (keyButton.bgType == 1) {
							usePaint = (keyButton.pressed ? primaryPressedPaintRef : primaryPaintRef);
						} else {
							usePaint = (keyButton.pressed ? secondaryPressedPaintRef : secondaryPaintRef);
						}
						if (keyButton.labelSize <= 0) {
							if (keyButton.bgType == 1) {
								usePaint.setTextSize(primaryTextSizeRef);
							} else {
								usePaint.setTextSize(secondaryTextSizeRef);
							}
						} else {
							usePaint.setTextSize(keyButton.labelSize);
						}

						canvas.drawText(keyButton.label, keyButton.centerX2,
								keyButton.centerY2 + offsetY + (usePaint.getTextSize() / 2) - (usePaint.descent() / 2)
										- defaultHintTextSize, usePaint);
					}
				}
				if (Op.opTouchAreaDrawing) {
					canvas.drawRect(keyButton.rectLeft, keyButton.rectTop + offsetY,
							keyButton.rectRight, keyButton.rectBottom + offsetY,
							touchAreaPaintRef);
				}
			}
			if (Op.opTouchAreaDrawing) {
				canvas.drawRect(scrollRow.rectLeft, scrollRow.rectTop,
						scrollRow.rectRight, scrollRow.rectBottom,
						touchAreaPaintRef);
			}
			canvas.restore();
		}
	}

	private void drawPopup(boolean isClipHandle) {
		// The default key is drawn only while the layout reports itself docked, and only its icon
		// is painted; it has no background or label pass.
		if (keypad.isDocked() == false) {
			return;
		}
		final Canvas canvas = bufferCanvas;
		final KeyButton keyButton = keypad.getDefaultKey();

		if (isClipHandle && visibleRect.intersects(keyButton.rectLeft, keyButton.rectTop,
				keyButton.rectRight, keyButton.rectBottom) == false) {
			return;
		}
		final Drawable drawable = keyButton.icon;
		if (drawable != null) {
			canvas.save();
			canvas.translate(keyButton.iconLeft, keyButton.iconTop);
			drawable.setBounds(0, 0, keyButton.iconWidth, keyButton.iconHeight);
			drawable.setState(keyButton.getColors());
			drawable.draw(canvas);
			canvas.restore();
		}
		if (Op.opTouchAreaDrawing) {
			final Paint paint = touchAreaPaint;
			canvas.drawRect(keyButton.rectLeft, keyButton.rectTop,
					keyButton.rectRight, keyButton.rectBottom, paint);
			canvas.drawRect(keyButton.bgLeft, keyButton.bgTop,
					keyButton.bgRight, keyButton.bgBottom, paint);
		}
	}

	// =============================================================================
	// ===== Layout
	// =============================================================================
	public void updateLayout() {
		// Dimensions come first because applyStyle's Paint setup does not depend on them, while
		// requestLayout in updateDimensions must see the new height. Must not be called after
		// release, because the buffer is then null.
		updateDimensions();
		applyStyle();
	}

	private void updateDimensions() {
		if (Conf.isPort()) {
			viewWidth = Conf.width();
			// The configured height is scaled by a fixed ratio. For example, in portrait 1000 px
			// gives 1000 / 3.880769 × 2.880769 ≈ 742.3, which truncates to 742. In landscape 840
			// px gives 840 / 4.2 × 3.2 = 640.
			viewHeight = (int) (Op.opPortraitHeightPixels / 3.880769 * 2.880769);
		} else {
			viewWidth = Conf.width();
			viewHeight = (int) (Op.opLandscapeHeightPixels / 4.2 * 3.2);
		}
		// The scaled copy uses Conf.width() rather than viewWidth, though both hold the same value
		// here.
		buffer = Bitmap.createScaledBitmap(buffer, Conf.width(), viewHeight, true);
		// Triggers a new measure pass so onMeasure reports the new height.
		super.requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The incoming measure specs are ignored. The view always asks for the configured width
		// and the height computed in updateDimensions.
		super.setMeasuredDimension(Conf.width(), viewHeight);
	}

	private void applyStyle() {
		if (Conf.isPort()) {
			// Primary and secondary sizes add the user font setting to a base size, and dpToPx is
			// applied to each part separately. Landscape uses a smaller secondary and hint base.
			primaryTextSize = Unit.dpToPx(27) + Unit.dpToPx(Op.opFontSize);
			secondaryTextSize = Unit.dpToPx(20) + Unit.dpToPx(Op.opFontSize);
			smallTextSize = Unit.dpToPx(12);
			fontSizeDelta = Unit.dpToPx(Op.opFontSize);
		} else {
			primaryTextSize = Unit.dpToPx(27) + Unit.dpToPx(Op.opFontSize);
			secondaryTextSize = Unit.dpToPx(18) + Unit.dpToPx(Op.opFontSize);
			smallTextSize = Unit.dpToPx(10);
			fontSizeDelta = Unit.dpToPx(Op.opFontSize);
		}
		primaryPaint.setTextAlign(Paint.Align.CENTER);
		primaryPaint.setTextSize(primaryTextSize);
		primaryPaint.setColor(ThemeResources.keyLabelOutputNorColor);
		// A 1 px shadow drawn 1 px below the text, in the theme's shadow colour.
		primaryPaint.setShadowLayer(1.0f, 0.0f, 1.0f, ThemeResources.keyLabelOutputNorShadowColor);
		primaryPaint.setTypeface(Typeface.DEFAULT_BOLD);
		primaryPressedPaint.setTextAlign(Paint.Align.CENTER);
		primaryPressedPaint.setTextSize(primaryTextSize);
		primaryPressedPaint.setColor(ThemeResources.keyLabelOutputPreColor);
		primaryPressedPaint.setShadowLayer(1.0f, 0.0f, 1.0f, ThemeResources.keyLabelOutputPreShadowColor);
		primaryPressedPaint.setTypeface(Typeface.DEFAULT_BOLD);
		
		secondaryPaint.setTextAlign(Paint.Align.CENTER);
		secondaryPaint.setTextSize(secondaryTextSize);
		secondaryPaint.setColor(ThemeResources.keyLabelFuncNorColor);
		secondaryPaint.setShadowLayer(1.0f, 0.0f, 1.0f, ThemeResources.keyLabelFuncNorShadowColor);
		secondaryPaint.setTypeface(Typeface.DEFAULT_BOLD);
		secondaryPressedPaint.setTextAlign(Paint.Align.CENTER);
		secondaryPressedPaint.setTextSize(secondaryTextSize);
		secondaryPressedPaint.setColor(ThemeResources.keyLabelFuncPreColor);
		secondaryPressedPaint.setShadowLayer(1.0f, 0.0f, 1.0f, ThemeResources.keyLabelFuncPreShadowColor);
		secondaryPressedPaint.setTypeface(Typeface.DEFAULT_BOLD);
		
		// Right alignment lets drawKeys anchor corner hints by their right edge at bgRight −
		// spacing.
		hintPaint.setTextAlign(Paint.Align.RIGHT);
		hintPaint.setTextSize(smallTextSize);
		hintPaint.setColor(ThemeResources.keyLabelOutputEdgeNorColor);
		hintPressedPaint.setTextAlign(Paint.Align.RIGHT);
		hintPressedPaint.setTextSize(smallTextSize);
		hintPressedPaint.setColor(ThemeResources.keyLabelOutputEdgePreColor);
		
		touchAreaPaint.setStyle(Paint.Style.STROKE);
		touchAreaPaint.setStrokeWidth(1f);
		// Fixed debug colours; these Paints are seen only when touch-area drawing is enabled.
		touchAreaPaint.setColor(0xFFAAFFAA);
		touchLogPaint.setStyle(Paint.Style.STROKE);
		touchLogPaint.setStrokeWidth(2f);
		touchLogPaint.setColor(0xFFCCCCFF);
		
		// Passes the context so the pointer log can adjust to the current orientation.
		PointerLogHolder.getPointerLog().setOrient(getContext());
	}

	// =============================================================================
	// ===== Other mehtods for user
	// =============================================================================
	public void setKeypad(KeypadLayout keypad) {
		// The layout is read on every draw. Passing null blanks the view, because draw returns
		// early.
		this.keypad = keypad;
	}

	public Rect getBounds() {
		// Uses viewWidth, so it stays at (0, 0, 0, 0) until updateDimensions has run.
		return new Rect(0, 0, viewWidth, viewHeight);
	}

	public void invalidateRect(Rect area) {
		invalidate(area);
	}

	/**
	 * Safe to call off the UI thread, because postInvalidate schedules the work. With either debug
	 * overlay on, the whole view is redrawn; otherwise only the key's touch rectangle is redrawn.
	 */
	public void postInvalidateKey(KeyButton keyButton) {
		if (Op.opTouchAreaDrawing || Op.opTouchLogDrawing) {
			postInvalidate();
		} else {
			postInvalidate(keyButton.rectLeft, keyButton.rectTop,
					keyButton.rectRight, keyButton.rectBottom);
		}
	}

	public void postInvalidateAll() {
		postInvalidate();
	}

	/**
	 * UI-thread counterpart of postInvalidateKey, with the same rule for whole-view versus
	 * key-rectangle redraws.
	 */
	public void invalidateKey(KeyButton keyButton) {
		if (Op.opTouchAreaDrawing || Op.opTouchLogDrawing) {
			invalidate();
		} else {
			invalidate(keyButton.rectLeft, keyButton.rectTop,
					keyButton.rectRight, keyButton.rectBottom);
		}
	}

	/**
	 * Invalidate displaying area for passed two keys.
	 * 
	 * @param key1
	 *            First key to invalidate area
	 * @param key2
	 *            Last key to invalidate area
	 */
	public void invalidateKeys(KeyButton key1, KeyButton key2) {
		if (Op.opTouchAreaDrawing || Op.opTouchLogDrawing) {
			invalidate();
		} else {
			// If one key is null, only the other is invalidated. If both are null, nothing is
			// invalidated.
			if (key1 == null || key2 == null) {
				if (key1 != null) {
					invalidate(key1.rectLeft, key1.rectTop, key1.rectRight, key1.rectBottom);
				} else if (key2 != null) {
					invalidate(key2.rectLeft, key2.rectTop, key2.rectRight, key2.rectBottom);
				}
			} else if (key1 == key2) {
				invalidate(key1.rectLeft, key1.rectTop, key1.rectRight, key1.rectBottom);
			} else {
				// Covers both keys with one bounding box. For example, (0, 0, 100, 50) and (200,
				// 50, 300, 100) give (0, 0, 300, 100), which also repaints the keys lying between
				// them.
				dirtyRect.set(key1.rectLeft, key1.rectTop, key1.rectRight, key1.rectBottom);
				dirtyRect.union(key2.rectLeft, key2.rectTop, key2.rectRight, key2.rectBottom);
				
				invalidate(dirtyRect.left, dirtyRect.top, dirtyRect.right, dirtyRect.bottom);
			}
		}
	}

	public void invalidateAll() {
		invalidate();
	}

	@Override
	public void computeScroll() {
		OverScroller scroller = ScrollerHolder.getScroller();

		// Nothing happens once the animation is done. The scrolling flag is left as the last draw
		// set it.
		if (!scroller.isFinished()) {
			scrolling = true;

			scroller.computeScrollOffset();
			// Feeds the new scroll position to the registered callback, which moves the scrolled
			// content before the frame is drawn.
			ScrollerHolder.getCallback().rectAt(scroller.getCurrX(), scroller.getCurrY());
			
			Log.d("", "scroller.getCurrX() : " + scroller.getCurrX());

			// Checked again after computeScrollOffset, so the callback's reset runs in the same
			// step that ends the animation.
			if (scroller.isFinished()) {
				ScrollerHolder.getCallback().reset();
			}
		}
	}

	public void clearTouchLog() {
		// Empties the shared log and repaints the whole view so the old trace disappears.
		PointerLogHolder.getPointerLog().clear();
		invalidate();
	}

	public void applyTypeface() {
		
		// Recomputes the sizes with an 8 dp hint size in both orientations. The primary and
		// secondary sizes reach the Paints at draw time, because each label sets its text size
		// before drawing.
		if (Conf.isPort()) {
			primaryTextSize = Unit.dpToPx(27) + Unit.dpToPx(Op.opFontSize);
			secondaryTextSize = Unit.dpToPx(20) + Unit.dpToPx(Op.opFontSize);
			smallTextSize = Unit.dpToPx(8);
			fontSizeDelta = Unit.dpToPx(Op.opFontSize);
		} else {
			primaryTextSize = Unit.dpToPx(27) + Unit.dpToPx(Op.opFontSize);
			secondaryTextSize = Unit.dpToPx(18) + Unit.dpToPx(Op.opFontSize);
			smallTextSize = Unit.dpToPx(8);
			fontSizeDelta = Unit.dpToPx(Op.opFontSize);
		}
		primaryPaint.setTypeface(Typeface.DEFAULT_BOLD);
		primaryPressedPaint.setTypeface(Typeface.DEFAULT_BOLD);
		secondaryPaint.setTypeface(Typeface.DEFAULT_BOLD);
		secondaryPressedPaint.setTypeface(Typeface.DEFAULT_BOLD);
		hintPaint.setTypeface(Typeface.DEFAULT);
	}

	public void release() {
		// Releases the shared pointer log first, before the fields that draw would use are
		// cleared.
		PointerLogHolder.release();

		viewHeight = 0;

		keypad = null;

		// Clears both the framework listener and the field that dispatchTouchEvent checks, so
		// touches fall back to plain View dispatch.
		setOnTouchListener(null);
		touchListener = null;

		if (buffer != null) {
			// Frees the bitmap's pixels now instead of waiting for garbage collection. Any later
			// updateLayout would fail on the null buffer.
			buffer.recycle();
			buffer = null;
		}
		bufferCanvas = null;
		dirtyRect = null;
		visibleRect = null;

		primaryPaint = null;
		primaryPressedPaint = null;
		secondaryPaint = null;
		secondaryPressedPaint = null;
		hintPaint = null;
		hintPressedPaint = null;
		
		touchAreaPaint = null;
		touchLogPaint = null;
		
		primaryTextSize = 0;
		secondaryTextSize = 0;
		smallTextSize = 0;

		destroyDrawingCache();
	}
}
