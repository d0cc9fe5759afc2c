/*
 * Sends a form-encoded UTF-8 POST and wraps the reply in a DownloadResponse. postRequest runs
 * postRequestSync on a new thread and, on that worker thread, gives the listener either the body
 * decoded as UTF-8 text by HttpResponses or REQUEST_ERROR. The synchronous call turns any failure
 * into a null return, and that null is the only signal the async path uses to pick onError.
 */
package com.youdao.zhiyun.sdk.common.network;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

public class HttpHelper {

	public interface HttpJsonListener {
		void onResult(String result);

		void onError(HttpErrorCode code);
	}

	private static final String LOG_TAG = "youdao_sdk";

	public static void postRequest(final String url, final String entity, final HttpJsonListener listener,
			final int timeout) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The listener runs on this background thread, not on the caller's, so callers
				// that touch UI must switch threads themselves.
				DownloadResponse response = postRequestSync(url, entity, timeout);
				if (response == null) {
					listener.onError(HttpErrorCode.REQUEST_ERROR);
				} else {
					String responseText = HttpResponses.asResponseString(response);
					listener.onResult(responseText);
				}
			}
		}).start();
	}

	/**
	 * Returns null on any exception; HttpURLConnection.getInputStream throws for status codes of
	 * 400 and up, so error replies also end up as null rather than as a response.
	 */
	public static DownloadResponse postRequestSync(final String url, String entity, int timeout) {
		HttpURLConnection conn = null;
		try {
			URL requestUrl = new URL(url);
			conn = (HttpURLConnection) requestUrl.openConnection();
			conn.setRequestMethod("POST");
			conn.setUseCaches(false);
			conn.setDoOutput(true);
			// The same timeout in milliseconds limits the connect and each read; 0 means no limit.
			conn.setConnectTimeout(timeout);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
			conn.setReadTimeout(timeout);
			conn.connect();
			// The body is written as UTF-8 to match the charset in the header, and the writer is
			// closed before the response is read so the request body is complete.
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(conn.getOutputStream(), "utf-8"));
			writer.write(entity);
			writer.close();
			// getInputStream is evaluated before getResponseCode, and the constructor reads the
			// whole body here, before finally disconnects.
			return new DownloadResponse(conn.getInputStream(), conn.getResponseCode(), conn.getHeaderFields());
		} catch (MalformedURLException e) {
			Log.e(LOG_TAG, "postRequestSync MalformedURLException: " + e.getMessage());
			e.printStackTrace();
		} catch (Exception e) {
			Log.e(LOG_TAG, "postRequestSync exception: " + e.getMessage());
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}

		return null;
	}

	private static class DefaultHostnameVerifier implements HostnameVerifier {

		@Override
		public boolean verify(String hostname, SSLSession session) {
			return true;
		}

	}

	private static class DefaultTrustManager implements X509TrustManager {

		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			return null;
		}
	}
}
