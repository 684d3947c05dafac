package rcs.akbd.download;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches one URL on the thread that runs it and keeps the body as text. The screens run it on
 * a thread and, once it ends, read the body with getCache on the UI thread: null when the fetch
 * failed.
 */
public class ContentLoader implements Runnable {
	private final String url;
	private String cache;

	public ContentLoader(String url, Context context) {
		this.url = url;
	}

	public void run() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int len;
			try {
				while ((len = in.read(buf)) != -1) {
					body.write(buf, 0, len);
				}
			} finally {
				in.close();
			}
			cache = body.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getCache() {
		return cache;
	}
}
