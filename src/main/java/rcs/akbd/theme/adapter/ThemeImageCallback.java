/*
 * Receives AQuery's thumbnail result and, when a bitmap arrived, hands it to
 * ThemeAdapter.applyBackground for the target ImageView; a null bitmap leaves the view unchanged.
 */
package rcs.akbd.theme.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

class ThemeImageCallback extends BitmapAjaxCallback {
	final ThemeAdapter adapter;

	ThemeImageCallback(ThemeAdapter a) {
		adapter = a;
	}

	protected void callback(String url, ImageView image, Bitmap bitmap,
			AjaxStatus status) {
		if (bitmap != null) {
			adapter.applyBackground(image, bitmap);
		}
	}
}
