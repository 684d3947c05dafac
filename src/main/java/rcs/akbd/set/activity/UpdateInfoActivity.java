/*
 * Screen that renders an HTML string resource in a WebView and wires its input-test button to a
 * listener. During onCreate it also stores the display width in screenWidth.
 */
package rcs.akbd.set.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import rcs.akbd.R;

public class UpdateInfoActivity extends Activity {
	private DisplayMetrics metrics = new DisplayMetrics();
	int screenWidth;
	private WebView webView;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android rejects the request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.k_update_info_activity);

		webView = (WebView) findViewById(R.id.webView);

		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;// 全屏 宽度

		String html = this.getResources().getString(R.string.string_hello);
		// Uses "a" as the base URL, text/html with UTF-8, and no history URL; any relative links
		// in the HTML resolve against that base.
		webView.loadDataWithBaseURL("a", html, "text/html", "utf-8", null);
		/**
		 * 输入测试页面
		 */
		Button btn = (Button) findViewById(R.id.setting_input_test);
		btn.setOnClickListener(new UpdateInfoInputTestClickListener(this));
	}
}
