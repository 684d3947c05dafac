/*
 * An overlay view in its own system window above the keyboard. It shows one of three things,
 * chosen by DisplayMode.current(): key-press preview bubbles (mode 0), a candidate panel (mode 4)
 * or a directional hint (mode 5). Two preview bubbles alternate, so a new press can show while the
 * previous bubble waits for its delayed hide message through PreviewHandler. Call applyLayout
 * before attachToWindow; otherwise popupHeight is still 0 and the window has no height. release
 * tears everything down.
 */
package rcs.akbd.imservice.candidate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import rcs.akbd.imservice.feedback.DisplayMode;
import rcs.akbd.imservice.feedback.ThemeResources;
import rcs.akbd.imservice.keyboard.KeyButton;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Op;
import rcs.akbd.util.Unit;

public final class PreviewView extends View
{
	/**
	 * Set by the constructor and cleared by release. PreviewHandler reaches the view only through
	 * this field, so hide messages go to the most recently constructed view.
	 */
	static PreviewView instance;

    private int popupHeight;
    private int gapHeight;
    private HintBubble[] popups;
    /**
     * -1 until the first showPreview, then alternates 0, 1, 0, … as the index of the newest
     * bubble.
     */
    private int currentIndex;

    private PreviewHandler previewHandler;
    private CandidateLayout candidates;
    /**
     * Package-visible so KeyRepeater can read its hover state.
     */
    HintBubble hintPopup;
    private Runnable repeatRunnable;

    private boolean attached;
    /**
     * A 1×1 placeholder, rescaled to screen width × popupHeight in updateSizes and recycled in
     * release.
     */
    private Bitmap buffer;
    private Canvas bufferCanvas;

    private Rect dirtyRect;
    private Rect clipRect;
    private Paint textPaint;
    private Paint subPaint;
    private Paint accentPaint;
    private int textBaseline;
    
    @SuppressLint({"NewApi"})
    public PreviewView(Context context) {
        super(context);

        if (Build.VERSION.SDK_INT >= 16) {
            // Value 2 is View.LAYER_TYPE_HARDWARE.
            setLayerType(2, null);
        }

        setDrawingCacheEnabled(false);
        setAnimation(null);
        setFocusable(false);
        setFocusableInTouchMode(false);

        popupHeight = 0;
        gapHeight = 0;
        popups = new HintBubble[] {
        	new HintBubble(),
        	new HintBubble(),
        };
        currentIndex = -1;

        previewHandler = new PreviewHandler();
        candidates = new CandidateLayout();
        hintPopup = new HintBubble();
        repeatRunnable = new KeyRepeater(this);

        // State
        attached = false;
        buffer = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        bufferCanvas = null;
        dirtyRect = new Rect();
        clipRect = new Rect();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        subPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        textBaseline = 0;

        instance = this;
    }

    /**
     * Draws the older bubble first and the newest last, so the newest is on top. With currentIndex
     * 1, count 0 gives index 0 and count 1 gives index 1.
     */
    private void drawPopups(Canvas canvas) {
    	Drawable background;
    	Paint paint;
    	int count;
    	int ind;
    	int textX;
    	int textY;
		HintBubble popup;

    	background = ThemeResources.bubbleBg;
    	paint = textPaint;
    	textY = textBaseline;
    	canvas.getClipBounds(clipRect);

    	count = 0;
    	while (count < 2) {
    		ind = (currentIndex + 1 + count) % 2;
    		popup = popups[ind];
    		if (popup.isVisible() == true) {
    			// Bubbles outside the current clip are skipped.
    			if (Rect.intersects(clipRect, popup.getBounds()) == true) {
    				Rect bounds = popup.getBounds();
    				canvas.save();
    				canvas.translate(bounds.left, bounds.top);
    				background.setBounds(0, 0, bounds.width(), bounds.height());
    				background.draw(canvas);
    				canvas.restore();
    				textX = bounds.centerX();
    				// The label's baseline sits textBaseline pixels below the bubble's vertical
    				// centre.
    				textY = bounds.centerY() + textBaseline;
    				canvas.drawText(popup.getText(), textX, textY, paint);
    			}
    		}

    		count += 1;
    	}
	}

	static void hidePopupOf(PreviewView view, int index) {
		view.hidePopup(index);
	}

	/**
	 * index must be 0 or 1; PreviewHandler passes msg.what here. The bounds are copied before
	 * hide() so the invalidated area is where the bubble was last drawn.
	 */
	private void hidePopup(int index) {
		HintBubble bubble;
		Rect bounds;

		bubble = popups[index];
		bounds = new Rect();
		bounds.set(bubble.getBounds());

		bubble.hide();

		invalidate(bounds);
	}

	/**
	 * Paints the panel background, then for each item its background, icon and label; items
	 * without a label skip the text step.
	 */
	private void drawCandidates(Canvas canvas) {
		Drawable background; // bubbleBg
		Paint subPaint;
		Paint accentPaint;
		Rect bounds;
		Drawable icon;
		int TILDE;
		Paint paint;
		String result;
		float center;

		background = ThemeResources.bubbleBg;
		subPaint = this.subPaint;
		accentPaint = this.accentPaint;
		TILDE = Unit.dpToPx(1);

		bounds = candidates.getPopupBounds();
		canvas.save();
		canvas.translate(bounds.left, bounds.top);
		background.setBounds(0, 0, bounds.width(), bounds.height());
		background.draw(canvas);
		canvas.restore();

		for (KeyButton keyButton : candidates.getItems())
		{
			background = keyButton.getBackground();
			if (background != null) {
				canvas.save();
				canvas.translate(keyButton.bgLeft, keyButton.bgTop);
				background.setBounds(0, 0, keyButton.bgWidth, keyButton.bgHeight);
				background.setState(keyButton.getColors());
				background.draw(canvas);
				canvas.restore();
			}

			icon = keyButton.getIcon();
			if (icon != null) {
				bounds = keyButton.getIconRect();
				canvas.save();
				canvas.translate(bounds.left, bounds.top);
				icon.setBounds(0, 0, bounds.width(), bounds.height());
				icon.setState(keyButton.getColors());
				icon.draw(canvas);
				canvas.restore();
			}

			result = keyButton.getLabel();
			if (result == null) {
				continue;
			}

			if (keyButton.isPressed() == true) {
				paint = accentPaint;
			}
			else {
				paint = subPaint;
			}

			// A one-character label is drawn at 27 dp and a longer one at 12 dp, whatever
			// updatePaints set.
			if (result.length() == 1) {
				paint.setTextSize(Unit.dpToPx(27));
			}
			else {
				paint.setTextSize(Unit.dpToPx(12));
			}

			// Shifts the baseline so the text sits centred. For example, size 60 with descent 14
			// gives 30 − 7 = 23 px below the centre, then 1 dp higher.
			center = paint.getTextSize() / 2.0F - paint.descent() / 2.0F;
			canvas.drawText(result, keyButton.centerX2, keyButton.centerY2 + center - TILDE, paint);
		}
	}

	private void drawHint(Canvas canvas) {
		HintBubble hintBubble;
		Drawable background;
		Drawable arrow;
		Rect rect;

		hintBubble = hintPopup;
		background = ThemeResources.bubbleBg;
		arrow = hintBubble.getArrow();
		rect = hintBubble.getBounds();

		canvas.save();
		canvas.translate(rect.left, rect.top);
		background.setBounds(0, 0, rect.width(), rect.height());
		background.draw(canvas);
		canvas.restore();

		canvas.save();
		canvas.translate(rect.centerX() - arrow.getIntrinsicWidth() / 2, rect.centerY() - arrow.getIntrinsicHeight());
		arrow.setBounds(0, 0, arrow.getIntrinsicWidth(), arrow.getIntrinsicHeight());
		arrow.draw(canvas);
		canvas.restore();
	}

	/**
	 * Worked example in portrait with 1000 px: reqHeight = 1000 / 3.880769 × 2.880769 ≈ 742,
	 * giving popupHeight 1187 and gapHeight 445. In landscape, 840 px gives 640, then 1024 and
	 * 384.
	 */
	private void updateSizes() {
		int reqHeight;

		if (Conf.isPort() == true) {
			reqHeight = (int)(Op.opPortraitHeightPixels / 3.880769 * 2.880769);
		}
    	else {
    		reqHeight = (int)(Op.opLandscapeHeightPixels / 4.2 * 3.2);
        }

		popupHeight = (int)(reqHeight * 1.6);
		gapHeight = (int)(reqHeight * 0.6);
		buffer = Bitmap.createScaledBitmap(buffer, Conf.width(), popupHeight, true);

		// Needed so onMeasure reports the new popupHeight.
		requestLayout();
    }

	/**
	 * Text sizes add the user font offset opFontSize to a base of 40 dp (portrait) or 50 dp
	 * (landscape) for previews and 27 dp for the candidate paints. Colours come from the current
	 * theme, so this must run again after a theme change.
	 */
	private void updatePaints() {
		if (Conf.isPort() == true) {
			textPaint.setTextSize(Unit.dpToPx(40) + Unit.dpToPx(Op.opFontSize));
			subPaint.setTextSize(Unit.dpToPx(27) + Unit.dpToPx(Op.opFontSize));
			accentPaint.setTextSize(Unit.dpToPx(27) + Unit.dpToPx(Op.opFontSize));
		}
    	else {
    		textPaint.setTextSize(Unit.dpToPx(50) + Unit.dpToPx(Op.opFontSize));
    		subPaint.setTextSize(Unit.dpToPx(27) + Unit.dpToPx(Op.opFontSize));
    		accentPaint.setTextSize(Unit.dpToPx(27) + Unit.dpToPx(Op.opFontSize));
        }

		textPaint.setColor(ThemeResources.popupLabelNorColor);
		textPaint.setShadowLayer(1.0F, 0.0F, 1.0F, ThemeResources.popupLabelNorShadowColor);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);

		subPaint.setColor(ThemeResources.popupLabelNorColor);
		subPaint.setShadowLayer(1.0F, 0.0F, 1.0F, ThemeResources.popupLabelNorShadowColor);
		subPaint.setTextAlign(Paint.Align.CENTER);
		subPaint.setTypeface(Typeface.DEFAULT_BOLD);

		accentPaint.setColor(ThemeResources.popupLabelPreColor);
		accentPaint.setShadowLayer(1.0F, 0.0F, 1.0F, ThemeResources.popupLabelPreShadowColor);
		accentPaint.setTextAlign(Paint.Align.CENTER);
		accentPaint.setTypeface(Typeface.DEFAULT_BOLD);

		// Half the text size minus half the descent, lifted by 10 dp; drawPopups adds this to each
		// bubble's centre.
		textBaseline = (int)(textPaint.getTextSize() / 2.0F - textPaint.descent() / 2.0F) -Unit.dpToPx(10);
	}
	
	/**
	 * Works only when previews are on and the key is repeatable; otherwise it returns -1. Pass the
	 * returned bubble index to hideAfterDelay.
	 */
	public int showPreview(KeyButton key) {
		int result;
		boolean visible;
		HintBubble[] bubbles;
		HintBubble bubble;
		Rect dirty;

		result = -1;
		if (Op.opPreview == true && key.repeatable == true) {
			currentIndex += 1;
			currentIndex %= 2;
        	dirty = dirtyRect;

			bubbles = this.popups;
			bubble = bubbles[currentIndex];
	        visible = bubble.isVisible();

			// The bubble being reused may still be showing, so its pending hide is cancelled
			// before it moves.
			if (visible == true) {
            	previewHandler.removeMessages(currentIndex);
            	dirty.set(bubble.getBounds());
            }

			bubble.position(gapHeight, key);
            if (visible == true) {
            	dirty.union(bubble.getBounds());
            }
            else {
            	dirty.set(bubble.getBounds());
            }

			invalidate();
			result = currentIndex;
		}
		return result;
	}

	public void applyLayout() {
		updateSizes();
		updatePaints();
	}

	/**
	 * An out-of-range index or a hidden bubble schedules nothing. The message's what field carries
	 * the index that PreviewHandler hides.
	 */
	public void hideAfterDelay(int index) {
		if (Op.opPreview == true && index >= 0 && index < 2 && popups[index].isVisible() == true) {
			previewHandler.sendEmptyMessageDelayed(index, Op.opPreviewHidingDelay);
		}
	}

	public void moveCandidate(int event_x, int event_y) {
		// Redraws only the candidate panel, and only when the selection actually changed.
		if (candidates.selectAt(event_x, event_y) == true)
		{
			dirtyRect.set(candidates.getPopupBounds());
			invalidate(dirtyRect);
		}
	}

	/**
	 * Hides both preview bubbles, cancels their pending hides and stops any key repeat before
	 * placing the hint.
	 */
	public void showHint(KeyButton key, int event_x, int event_y) {
		int i;
		for (i = 0; i < 2; i++) {
			popups[i].hide();
			previewHandler.removeMessages(i);
		}

		removeCallbacks(repeatRunnable);

		hintPopup.positionAround(gapHeight, key, event_x, event_y);
		invalidate();
	}

	/**
	 * Applies the same sizes and baseline as updatePaints but leaves colours, shadows and
	 * alignment unchanged.
	 */
	public void updateTextSizes() {
		if (Conf.isPort() == true) {
			textPaint.setTextSize(Unit.dpToPx(40) + Unit.dpToPx(Op.opFontSize));
			subPaint.setTextSize(Unit.dpToPx(27) + Unit.dpToPx(Op.opFontSize));
			accentPaint.setTextSize(Unit.dpToPx(27) + Unit.dpToPx(Op.opFontSize));
		}
    	else {
    		textPaint.setTextSize(Unit.dpToPx(50) + Unit.dpToPx(Op.opFontSize));
    		subPaint.setTextSize(Unit.dpToPx(27) + Unit.dpToPx(Op.opFontSize));
    		accentPaint.setTextSize(Unit.dpToPx(27) + Unit.dpToPx(Op.opFontSize));
        }

		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		subPaint.setTypeface(Typeface.DEFAULT_BOLD);
		accentPaint.setTypeface(Typeface.DEFAULT_BOLD);
		textBaseline = (int)(textPaint.getTextSize() / 2.0F - textPaint.descent() / 2.0F) -Unit.dpToPx(10);
	}

	public void updateCandidate(int event_x, int event_y) {
		invalidate();
		candidates.touchAt(event_x, event_y);
	}

	/**
	 * Clears the preview bubbles and the repeat as showHint does; postInvalidate lets this be
	 * called from a non-UI thread.
	 */
	public void showCandidates(KeyButton key) {
		for (int i = 0; i < 2; i++) {
			popups[i].hide();
			previewHandler.removeMessages(i);
		}

		removeCallbacks(repeatRunnable);

		candidates.layout(gapHeight, key);
		postInvalidate();
	}

    public void attachToWindow() {
        WindowManager manager;
        WindowManager.LayoutParams params;

        // attached makes repeated calls a no-op.
        if (attached == true) {
            return;
        }

        params = new WindowManager.LayoutParams();
        params.x = 0;
        // Anchors the window to the bottom of the screen: a 1920 px screen with popupHeight 1187
        // gives y = 733.
        params.y = Conf.height() - popupHeight;
        params.width = Conf.width();
        params.height = popupHeight;
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;

        // With these flags, touches pass through to the keyboard below and the overlay never takes
        // input focus.
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        setLayoutParams(params);

        manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        manager.addView(this, params);

        attached = true;
    }

    public void moveHint(int event_x, int event_y) {
		HintBubble hintBubble = hintPopup;
		boolean changed = hintBubble.updateHoverState(event_x, event_y);
		if (changed == true) {
			// Starts the repeater at once; it keeps reposting itself while the hover state stays
			// 1–4.
			post(repeatRunnable);
			dirtyRect.set(hintBubble.getBounds());
			invalidate(dirtyRect);
		}
	}

    public void detachFromWindow() {
        WindowManager manager;
        int i;

        if (attached == false) {
            return;
        }

        for (i = 0; i < 2; i++) {
            previewHandler.removeMessages(i);
        }
        removeCallbacks(repeatRunnable);
        
        // attached is cleared before removal so that onDetachedFromWindow, which fires during
        // removeViewImmediate, does not re-add the view.
        attached = false;

        manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        manager.removeViewImmediate(this);
    }

    /**
     * Rendering happens here rather than in onDraw. When a canvas differs from the last one seen,
     * it is stored and a further frame is requested. Modes other than 0, 4 and 5 draw nothing.
     */
    @Override
    public void draw(Canvas canvas) {
        int type;
    	if (bufferCanvas != canvas) {
    		bufferCanvas = canvas;
    		invalidate();
    	}

    	type = DisplayMode.current();
        if (type == 0) {
        	drawPopups(canvas);
        }
        else if (type == 4) {
        	drawCandidates(canvas);
    	}
        else if (type == 5) {
			drawHint(canvas);
		}
    }

    @Override
    protected void onDraw(Canvas canvas) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs; the size is always screen width × popupHeight.
        setMeasuredDimension(Conf.width(), popupHeight);
    }

    public void cancelRepeat() {
    	invalidate();
    	removeCallbacks(repeatRunnable);
    }

    public void clearPopups() {
        for (int i=0; i<2; i++) {
            popups[i].hide();
            previewHandler.removeMessages(i);
        }
        removeCallbacks(repeatRunnable);
        postInvalidate();
    }

    public void release() {
        // Detaching first matters: detachFromWindow still uses previewHandler and repeatRunnable,
        // which are nulled below.
        detachFromWindow();

        popupHeight = 0;
        gapHeight = 0;
        popups = null;
        currentIndex = -1;
        previewHandler = null;
    	candidates = null;
        repeatRunnable = null;

        attached = false;

        if (buffer != null) {
        	buffer.recycle();
        	buffer = null;
        }
        bufferCanvas = null;

        dirtyRect = null;
        clipRect = null;
        textPaint = null;
        subPaint = null;
        accentPaint = null;
        textBaseline = 0;

        // Any hide message still queued after this point would reach a null view.
        instance = null;

    	destroyDrawingCache();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // If the window is removed by anything other than detachFromWindow, attached is still true
        // and the view immediately re-adds itself.
        if (attached == true) {
            attached = false;
            attachToWindow();
        }
    }
}
