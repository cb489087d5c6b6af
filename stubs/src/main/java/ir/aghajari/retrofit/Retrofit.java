// Stand-in for the Retrofit library's downloader: fetches base URL + path off the main thread with
// HttpURLConnection (so the JVM's http.proxyHost/http.proxyPort apply) into the cache folder under
// the path's last segment, and raises "<event>_onstart", "_onprogress", "_onsucess", "_onerror",
// "_oncancel" and "_oncompleted" on the main thread.
package ir.aghajari.retrofit;

import anywheresoftware.b4a.BA;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Retrofit {
	private BA ba;
	private String baseUrl;

	public void Initialize2(BA ba, String baseUrl) {
		this.ba = ba;
		this.baseUrl = baseUrl;
	}

	/** Starts the download and returns its request, which Unsubscribe cancels. */
	public Object Download(String eventName, String path) {
		Request request = new Request(eventName.toLowerCase(BA.cul), baseUrl + path);
		new Thread(request).start();
		return request;
	}

	public void Unsubscribe(Object request) {
		((Request) request).cancelled = true;
	}

	private class Request implements Runnable {
		private final String event;
		private final String url;
		volatile boolean cancelled;

		Request(String event, String url) {
			this.event = event;
			this.url = url;
		}

		private void raise(String sub, Object... params) {
			ba.raiseEventFromDifferentThread(Retrofit.this, null, 0, event + sub, false, params);
		}

		public void run() {
			raise("_onstart", url);
			String dir = BA.applicationContext.getCacheDir().getAbsolutePath();
			String fileName = url.substring(url.lastIndexOf('/') + 1);
			java.io.File target = new java.io.File(dir, fileName);
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				int status = connection.getResponseCode();
				if (status != HttpURLConnection.HTTP_OK) {
					connection.disconnect();
					raise("_onerror", url, status);
					raise("_oncompleted");
					return;
				}
				long total = connection.getContentLengthLong();
				long read = 0;
				InputStream in = connection.getInputStream();
				OutputStream out = new FileOutputStream(target);
				try {
					byte[] buffer = new byte[8192];
					int count;
					while ((count = in.read(buffer)) > 0) {
						if (cancelled)
							break;
						out.write(buffer, 0, count);
						read += count;
						raise("_onprogress", url, total > 0 ? (int) (read * 100 / total) : 0, read, total);
					}
				} finally {
					out.close();
					in.close();
					connection.disconnect();
				}
				if (cancelled) {
					target.delete();
					raise("_oncancel");
				} else {
					raise("_onsucess", url, dir, fileName, read);
				}
			} catch (IOException e) {
				target.delete();
				if (cancelled)
					raise("_oncancel");
				else
					raise("_onerror", url, -1);
			}
			raise("_oncompleted");
		}
	}
}
