/*
 * Lets the user reposition and resize the keypad by dragging a resize view inside a frame, then
 * saves its height and left, right and bottom paddings as string preferences, with separate keys
 * when Conf.isPort() is true or false. loadSettings turns stored values into the resize view's
 * margins, onFrameTouch edits those margins during a gesture and writes them back on release, and
 * onButtonClick restores defaults or hides the host. A down event captures margins and touchOrigin
 * and decides, by hit-testing the move view, whether the gesture slides the keypad sideways or
 * drags a corner. host.visibilityState (0, 1 or other) changes how height converts to topMargin.
 */
package rcs.keyboard.tool;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import rcs.akbd.util.Conf;
import rcs.akbd.util.Unit;

final class KeypadSizeEditor {
    final KeypadSizeSetterTool host;
    View frameView;
    View resizeView;
    View moveView;
    /**
     * Resize view margins copied on the down event; move events compute new margins from this
     * snapshot plus the finger offset, not from the already-changed layout params.
     */
    Rect margins;
    /**
     * Touch point of the down event, in the frame's coordinates; every move measures its offset
     * from here.
     */
    Point touchOrigin;
    /**
     * Quadrant of the resize view touched on down: 0 top-left, 1 top-right, 2 bottom-right, 3
     * bottom-left, split at the view's center.
     */
    int dragCorner;
    /**
     * True when the down event landed on the move view; move events then shift the keypad sideways
     * instead of resizing a corner.
     */
    boolean dragging;
    double heightRatio;

    KeypadSizeEditor(KeypadSizeSetterTool keypadsizesettertool) {
        host = keypadsizesettertool;
        margins = new Rect();
        touchOrigin = new Point();
        frameView = host.findViewById(ResourceIds.ak_sizeeditor_rlt_frame);
        frameView.setOnTouchListener(new FrameTouchListener(this));
        resizeView = host.findViewById(ResourceIds.ak_sizeeditor_img_resize);
        // The restore and hide listeners, like the frame's touch listener, forward through
        // host.sizeHelper rather than calling this object directly.
        host.findViewById(ResourceIds.ak_sizeeditor_btn_restore).setOnClickListener(new RestoreClickListener(this));
        host.findViewById(ResourceIds.ak_sizeeditor_btn_hide).setOnClickListener(new HideClickListener(this));
        // In this class the move view gets no listener; it is only hit-tested and toggled pressed
        // inside onFrameTouch.
        moveView = host.findViewById(ResourceIds.ak_sizeeditor_btn_move);
    }

    /**
     * After this call onFrameTouch and loadSettings would dereference null fields, so neither may
     * run again.
     */
    void releaseViews() {
        frameView = null;
        resizeView = null;
        moveView = null;
    }

    /**
     * Chooses the action by the view's ID; a view with any other ID does nothing.
     */
    void onButtonClick(View view) {
        int id = view.getId();
        if (id == ResourceIds.ak_sizeeditor_btn_restore) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(host.getContext()).edit();
            // Restore writes the default height, from Unit.dpToPx truncated to int, and zero
            // paddings only for the current orientation; the other orientation's keys keep their
            // values.
            if (Conf.isPort()) {
                editor.putString("opPortraitHeightPixels", String.valueOf((int) Unit.dpToPx(302.7D)));
                editor.putString("opPortraitPaddingLeft", "0");
                editor.putString("opPortraitPaddingRight", "0");
                editor.putString("opPortraitPaddingBottom", "0");
            } else {
                editor.putString("opLandscapeHeightPixels", String.valueOf((int) Unit.dpToPx(252D)));
                editor.putString("opLandscapePaddingLeft", "0");
                editor.putString("opLandscapePaddingRight", "0");
                editor.putString("opLandscapePaddingBottom", "0");
            }
            // commit() updates the stored values before returning, so loadSettings below already
            // reads the restored defaults.
            editor.commit();
            Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
            // Broadcasts the option-changed action with the extra "key" set to "opKeypadSize" so
            // receivers can tell which option changed.
            host.getContext().sendBroadcast(intent.putExtra("key", "opKeypadSize"));
            loadSettings();
        } else if (id == ResourceIds.ak_sizeeditor_btn_hide)
            host.hide();
    }

    /**
     * Action codes are MotionEvent constants: 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is
     * ACTION_MOVE; other actions fall through without effect.
     */
    void onFrameTouch(View view, MotionEvent motionevent) {
        int action = motionevent.getAction();
        if (action == 0) {
            // A down above the resize view's top margin hides the host and returns before any drag
            // state is recorded.
            if (motionevent.getY() < (float) ((RelativeLayout.LayoutParams) resizeView.getLayoutParams()).topMargin) {
                host.hide();
                return;
            }
            resizeView.setPressed(true);
            RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) resizeView.getLayoutParams();
            margins.set(layoutparams.leftMargin, layoutparams.topMargin, layoutparams.rightMargin, layoutparams.bottomMargin);
            touchOrigin.set((int) motionevent.getX(), (int) motionevent.getY());
            // getHitRect gives the move view's bounds relative to its parent; adding the resize
            // view's left and top margins puts them in the touch's coordinates, e.g. hit rect
            // (10,10,50,50) with margins left 20 and top 300 becomes (30,310,70,350).
            Rect rect = new Rect();
            moveView.getHitRect(rect);
            rect.left = rect.left + margins.left;
            rect.top = rect.top + margins.top;
            rect.right = rect.right + margins.left;
            rect.bottom = rect.bottom + margins.top;
            if (rect.contains((int) motionevent.getX(), (int) motionevent.getY())) {
                moveView.setPressed(true);
                dragging = true;
            } else {
                moveView.setPressed(false);
                dragging = false;
            }
        } else if (action == 1) {
            resizeView.setPressed(false);
            moveView.setPressed(false);
            dragging = false;
            // Any exception while saving is swallowed, so the pressed states and dragging flag are
            // already cleared whatever happens.
            try {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(host.getContext()).edit();
                RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) resizeView.getLayoutParams();
                if (Conf.isPort()) {
                    if (host.visibilityState == 0) {
                        editor.putString("opPortraitHeightPixels", String.valueOf(Conf.height() - layoutparams.topMargin));
                    } else if (host.visibilityState == 1) {
                        // Each divisor here is paired with loadSettings so the round trip keeps
                        // the visible height: for state 1 in portrait, visible 288 stores 288 +
                        // 288/2.880769 = 387, and loading 387 gives topMargin Conf.height() - 387
                        // + 99, visible 288 again.
                        editor.putString("opPortraitHeightPixels", String.valueOf((int) ((double) (Conf.height() - layoutparams.topMargin) + (double) (Conf.height() - layoutparams.topMargin) / 2.880769D)));
                    } else {
                        editor.putString("opPortraitHeightPixels", String.valueOf((int) ((double) (Conf.height() - layoutparams.topMargin) + (double) (Conf.height() - layoutparams.topMargin) / 6.761538D)));
                    }
                    // Paddings are saved straight from the margins with no scaling.
                    editor.putString("opPortraitPaddingLeft", String.valueOf(layoutparams.leftMargin));
                    editor.putString("opPortraitPaddingRight", String.valueOf(layoutparams.rightMargin));
                    editor.putString("opPortraitPaddingBottom", String.valueOf(layoutparams.bottomMargin));
                } else {
                    if (host.visibilityState == 0) {
                        editor.putString("opLandscapeHeightPixels", String.valueOf(Conf.height() - layoutparams.topMargin));
                    } else if (host.visibilityState == 1) {
                        editor.putString("opLandscapeHeightPixels", String.valueOf((int) ((double) (Conf.height() - layoutparams.topMargin) + (double) (Conf.height() - layoutparams.topMargin) / 3.2D)));
                    } else {
                        editor.putString("opLandscapeHeightPixels", String.valueOf((int) ((double) (Conf.height() - layoutparams.topMargin) + (double) (Conf.height() - layoutparams.topMargin) / 7.4D)));
                    }
                    editor.putString("opLandscapePaddingLeft", String.valueOf(layoutparams.leftMargin));
                    editor.putString("opLandscapePaddingRight", String.valueOf(layoutparams.rightMargin));
                    editor.putString("opLandscapePaddingBottom", String.valueOf(layoutparams.bottomMargin));
                }
                editor.commit();
                Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
                host.getContext().sendBroadcast(intent.putExtra("key", "opKeypadSize"));
            } catch (Exception exception) {
            }
            // The up event returns here so it never reaches the move or quadrant branches below.
            return;
        }
        // A down event also reaches this point after the setup above: with dragging set nothing
        // more happens, otherwise the quadrant branch below picks dragCorner.
        if (dragging) {
            if (action == 2) {
                // Move the keypad sideways, keeping each side margin within 0..width/4
                boolean clamped = false;
                RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) resizeView.getLayoutParams();
                int touchX = (int) motionevent.getX();
                // Left grows and right shrinks by the same deltaX, so their sum and the keypad
                // width stay fixed while it slides.
                int deltaX = touchX - touchOrigin.x;
                int newLeft = margins.left + deltaX;
                int newRight = margins.right - deltaX;
                // The limit tested first is the one whose margin sits nearer to it; on a clamp the
                // hit margin is pinned and the other moves by the same shift, e.g. width/4 = 270,
                // left 30, right 100, deltaX -50 gives newLeft -20, so left becomes 0 and right
                // 130.
                if (deltaX < 0) {
                    if (Math.abs(layoutparams.leftMargin) < Math.abs(Conf.width() / 4 - layoutparams.rightMargin)) {
                        if (newLeft < 0) {
                            newLeft = 0;
                            clamped = true;
                            int shift = 0 - layoutparams.leftMargin;
                            layoutparams.leftMargin = 0;
                            layoutparams.rightMargin = layoutparams.rightMargin - shift;
                        } else if (newRight > Conf.width() / 4) {
                            newRight = Conf.width() / 4;
                            clamped = true;
                            int shift = newRight - layoutparams.rightMargin;
                            layoutparams.leftMargin = layoutparams.leftMargin - shift;
                            layoutparams.rightMargin = newRight;
                        }
                    } else if (newRight > Conf.width() / 4) {
                        newRight = Conf.width() / 4;
                        clamped = true;
                        int shift = newRight - layoutparams.rightMargin;
                        layoutparams.leftMargin = layoutparams.leftMargin - shift;
                        layoutparams.rightMargin = newRight;
                    } else if (newLeft < 0) {
                        newLeft = 0;
                        clamped = true;
                        int shift = 0 - layoutparams.leftMargin;
                        layoutparams.leftMargin = 0;
                        layoutparams.rightMargin = layoutparams.rightMargin - shift;
                    }
                } else if (Math.abs(layoutparams.rightMargin) < Math.abs(Conf.width() / 4 - layoutparams.leftMargin)) {
                    if (newRight < 0) {
                        newRight = 0;
                        clamped = true;
                        int shift = 0 - layoutparams.rightMargin;
                        layoutparams.leftMargin = layoutparams.leftMargin - shift;
                        layoutparams.rightMargin = 0;
                    } else if (newLeft > Conf.width() / 4) {
                        newLeft = Conf.width() / 4;
                        clamped = true;
                        int shift = newLeft - layoutparams.leftMargin;
                        layoutparams.leftMargin = newLeft;
                        layoutparams.rightMargin = layoutparams.rightMargin - shift;
                    }
                } else if (newLeft > Conf.width() / 4) {
                    newLeft = Conf.width() / 4;
                    clamped = true;
                    int shift = newLeft - layoutparams.leftMargin;
                    layoutparams.leftMargin = newLeft;
                    layoutparams.rightMargin = layoutparams.rightMargin - shift;
                } else if (newRight < 0) {
                    newRight = 0;
                    clamped = true;
                    int shift = 0 - layoutparams.rightMargin;
                    layoutparams.leftMargin = layoutparams.leftMargin - shift;
                    layoutparams.rightMargin = 0;
                }
                // A clamped move keeps the values set above and skips snapping, so a clamped
                // margin can sit off the grid.
                if (!clamped) {
                    // Snap the left margin down and the right margin up to a 10dp grid
                    layoutparams.leftMargin = newLeft;
                    layoutparams.rightMargin = newRight;
                    // Example with a 30 px step: newLeft 47 and newRight 83 become left 30 and
                    // right 90; snapping in opposite directions can change the width by up to one
                    // step.
                    layoutparams.leftMargin -= (int) (layoutparams.leftMargin % Unit.dpToPx(10D));
                    int snappedRight = layoutparams.rightMargin - (int) (layoutparams.rightMargin % Unit.dpToPx(10D));
                    layoutparams.rightMargin = (int) (layoutparams.rightMargin % Unit.dpToPx(10D) > 0.0D ? Unit.dpToPx(10D) : 0.0D) + snappedRight;
                }
                resizeView.setLayoutParams(layoutparams);
            }
        } else if (action == 0) {
            // Pick the quadrant of the resize view that was touched
            RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) resizeView.getLayoutParams();
            int x = (int) motionevent.getX();
            int y = (int) motionevent.getY();
            // The center is in frame coordinates, left or top margin plus half the view size; x
            // equal to centerX counts as right and y equal to centerY as bottom, and the four
            // cases cover every point.
            int centerX = layoutparams.leftMargin + resizeView.getWidth() / 2;
            int centerY = layoutparams.topMargin + resizeView.getHeight() / 2;
            if (x < centerX && y < centerY)
                dragCorner = 0;
            else if (x >= centerX && y < centerY)
                dragCorner = 1;
            else if (x >= centerX && y >= centerY)
                dragCorner = 2;
            else if (x < centerX && y >= centerY)
                dragCorner = 3;
        } else if (action == 2) {
            RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) resizeView.getLayoutParams();
            int deltaX = ((int) motionevent.getX()) - touchOrigin.x;
            int deltaY = ((int) motionevent.getY()) - touchOrigin.y;
            // Each corner moves only its two adjacent margins, from the snapshot and the finger
            // offset; moving right lowers the right margin, and moving down lowers the bottom
            // margin. Each value is then rounded toward zero to a multiple of Unit.dpToPx(10D).
            if (dragCorner == 0) {
                layoutparams.leftMargin = deltaX + margins.left;
                layoutparams.topMargin = deltaY + margins.top;
                layoutparams.leftMargin = (int) ((double) layoutparams.leftMargin - (double) layoutparams.leftMargin % Unit.dpToPx(10D));
                layoutparams.topMargin = (int) ((double) layoutparams.topMargin - (double) layoutparams.topMargin % Unit.dpToPx(10D));
            } else if (dragCorner == 1) {
                layoutparams.rightMargin = margins.right - deltaX;
                layoutparams.topMargin = deltaY + margins.top;
                layoutparams.rightMargin = (int) ((double) layoutparams.rightMargin - (double) layoutparams.rightMargin % Unit.dpToPx(10D));
                layoutparams.topMargin = (int) ((double) layoutparams.topMargin - (double) layoutparams.topMargin % Unit.dpToPx(10D));
            } else if (dragCorner == 2) {
                layoutparams.rightMargin = margins.right - deltaX;
                layoutparams.bottomMargin = margins.bottom - deltaY;
                layoutparams.rightMargin = (int) ((double) layoutparams.rightMargin - (double) layoutparams.rightMargin % Unit.dpToPx(10D));
                layoutparams.bottomMargin = (int) ((double) layoutparams.bottomMargin - (double) layoutparams.bottomMargin % Unit.dpToPx(10D));
            } else if (dragCorner == 3) {
                layoutparams.leftMargin = deltaX + margins.left;
                layoutparams.bottomMargin = margins.bottom - deltaY;
                layoutparams.leftMargin = (int) ((double) layoutparams.leftMargin - (double) layoutparams.leftMargin % Unit.dpToPx(10D));
                layoutparams.bottomMargin = (int) ((double) layoutparams.bottomMargin - (double) layoutparams.bottomMargin % Unit.dpToPx(10D));
            }
            double d;
            int topPadding=0;
            int bottomPadding = 0;
            // The divisor matches the one loadSettings uses for the same orientation.
            if (Conf.isPort())
                d = 3.880769D;
            else
                d = 4.2D;
            if (host.visibilityState == 0) {
                topPadding = 0;
            } else if (host.visibilityState == 1) {
                // Conf.height() / 4 * 3 is integer arithmetic before the division by d; with
                // Conf.height() 1600 in portrait and state 1 this gives 1200 / 3.880769 = 309, so
                // topMargin may not go below 400 + 309 = 709.
                topPadding = (int) (Conf.height() / 4 * 3 / d);
            } else {
                topPadding = (int) (Conf.height() / 4 * 3 / d / 2D);
            }
            if (host.visibilityState == 0) {
                bottomPadding = 0;
            } else if (host.visibilityState == 1) {
                // Despite its name, bottomPadding raises the upper limit on topMargin: with
                // Conf.height() 1600 in portrait and state 1, 912 / 3.880769 = 235, so topMargin
                // may not exceed 912 + 235 = 1147.
                bottomPadding = (int) (Conf.height() / 7 * 4 / d);
            } else {
                bottomPadding = (int) (Conf.height() / 7 * 4 / d / 2D);
            }
            // Clamping follows snapping, so a clamped margin may be off the grid; side margins
            // stay within 0..width/4 and the bottom within 0..height/12. Each upper bound is
            // tested after its lower one, so it wins if the two ever cross.
            if (layoutparams.leftMargin < 0)
                layoutparams.leftMargin = 0;
            if (layoutparams.topMargin < Conf.height() / 4 + topPadding)
                layoutparams.topMargin = Conf.height() / 4 + topPadding;
            if (layoutparams.rightMargin < 0)
                layoutparams.rightMargin = 0;
            if (layoutparams.bottomMargin < 0)
                layoutparams.bottomMargin = 0;
            if (layoutparams.leftMargin > Conf.width() / 4)
                layoutparams.leftMargin = Conf.width() / 4;
            if (layoutparams.topMargin > Conf.height() / 7 * 4 + bottomPadding)
                layoutparams.topMargin = bottomPadding + Conf.height() / 7 * 4;
            if (layoutparams.rightMargin > Conf.width() / 4)
                layoutparams.rightMargin = Conf.width() / 4;
            if (layoutparams.bottomMargin > Conf.height() / 12)
                layoutparams.bottomMargin = Conf.height() / 12;
            resizeView.setLayoutParams(layoutparams);
        }


    }

    /**
     * Stored values are strings parsed with Integer.parseInt, which throws NumberFormatException
     * on a value that isn't an integer; this method does not catch it.
     */
    void loadSettings() {
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(host.getContext());
        RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) resizeView.getLayoutParams();
        if (Conf.isPort()) {
            layoutparams.leftMargin = Integer.parseInt(sharedpreferences.getString("opPortraitPaddingLeft", "0"));
            // A missing height key reads as 0, so in state 0 topMargin equals Conf.height() and
            // the keypad area is empty.
            int heightPixels = Integer.parseInt(sharedpreferences.getString("opPortraitHeightPixels", "0"));
            if (host.visibilityState == 0) {
                layoutparams.topMargin = Conf.height() - heightPixels;
            } else if (host.visibilityState == 1) {
                // Adding heightPixels / d moves the top edge down, which inverts the scaling
                // onFrameTouch applies when saving; in state 2 the shift is halved.
                layoutparams.topMargin = (int) ((double) heightPixels / 3.880769D) + (Conf.height() - heightPixels);
            } else {
                layoutparams.topMargin = (int) ((double) heightPixels / 3.880769D / 2D) + (Conf.height() - heightPixels);
            }
            layoutparams.rightMargin = Integer.parseInt(sharedpreferences.getString("opPortraitPaddingRight", "0"));
            layoutparams.bottomMargin = Integer.parseInt(sharedpreferences.getString("opPortraitPaddingBottom", "0"));
        } else {
            layoutparams.leftMargin = Integer.parseInt(sharedpreferences.getString("opLandscapePaddingLeft", "0"));
            int heightPixels = Integer.parseInt(sharedpreferences.getString("opLandscapeHeightPixels", "0"));
            if (host.visibilityState == 0) {
                layoutparams.topMargin = Conf.height() - heightPixels;
            } else if (host.visibilityState == 1) {
                layoutparams.topMargin = (int) ((double) heightPixels / 4.2D) + (Conf.height() - heightPixels);
            } else {
                layoutparams.topMargin = (int) ((double) heightPixels / 4.2D / 2D) + (Conf.height() - heightPixels);
            }
            layoutparams.rightMargin = Integer.parseInt(sharedpreferences.getString("opLandscapePaddingRight", "0"));
            layoutparams.bottomMargin = Integer.parseInt(sharedpreferences.getString("opLandscapePaddingBottom", "0"));
        }
        // Reassigning the params makes the view pick up all four margins at once.
        resizeView.setLayoutParams(layoutparams);
    }
}
