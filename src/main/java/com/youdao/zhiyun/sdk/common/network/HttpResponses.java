package com.youdao.zhiyun.sdk.common.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Utility methods for handling {@link DownloadResponse}
 */
public final class HttpResponses {

	private HttpResponses() {
	}

	/**
	 * Interpret the response as a bitmap image.
	 *
	 * @param response http response
	 * @return Bitmap image
	 */
	public static Bitmap asBitmap(DownloadResponse response) {
		if (response == null) {
			return null;
		}
        byte[] data = response.getBytes();
		// Returns null when the bytes are not a decodable image; a null response also gives null.
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/**
	 * Interpret the response as json.
	 *
	 * @param response http response
	 * @return JObject
	 */
	
	public static JSONObject asJsonObject(DownloadResponse response) {
		if (response == null) {
			return null;
		}
		try {
			String content = asResponseString(response);
			JSONTokener jsonTokener = new JSONTokener(content);
			// Parse errors and null content both end as null, so callers cannot tell bad JSON from
			// no response.
			return new JSONObject(jsonTokener);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Interpret the response as a UTF-8 encoded string.
	 *
	 * @param response http response
	 * @return String
	 */
	public static String asResponseString(DownloadResponse response) {
		if (response == null) {
			return null;
		}
		try {
			// Always decoded as UTF-8, whatever charset the server declares.
			return new String(response.getBytes(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
