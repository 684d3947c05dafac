package rcs.akbd.download;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads url into the file at filePath on the thread that runs it, then calls onSuccess, or
 * onFailure when the server does not answer 200 or the transfer fails. The context must be an
 * Activity.
 */
public abstract class DownloadTask implements Runnable {
	protected String url;
	protected String filePath;
	protected File file;
	protected Activity activity;

	public DownloadTask(String url, String filePath, Context context) {
		this.url = url;
		this.filePath = filePath;
		this.file = new File(filePath);
		this.activity = (Activity) context;
	}

	public void run() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				onFailure();
				return;
			}
			InputStream in = conn.getInputStream();
			try {
				FileOutputStream out = new FileOutputStream(file);
				try {
					byte[] buf = new byte[8192];
					int len;
					while ((len = in.read(buf)) != -1) {
						out.write(buf, 0, len);
					}
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
		} catch (Exception e) {
			onFailure();
			return;
		}
		onSuccess();
	}

	protected abstract boolean onSuccess();

	protected abstract boolean onFailure();
}
