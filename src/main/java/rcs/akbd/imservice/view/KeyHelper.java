package rcs.akbd.imservice.view;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places, sizes and paints the cells and buttons of the MoreView panel by editing the layout
 * params they already have, so a RelativeLayout child keeps its RelativeLayout.LayoutParams.
 */
final class KeyHelper {

    private KeyHelper() {
    }

    /** Moves the view to x, y inside its parent, as left and top margins. */
    static void setPosition(View view, int x, int y) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = x;
        params.topMargin = y;
        view.setLayoutParams(params);
    }

    static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    // setBackground exists from API 16; older versions need setBackgroundDrawable.
    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    static void setBackground(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 16) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }
}
