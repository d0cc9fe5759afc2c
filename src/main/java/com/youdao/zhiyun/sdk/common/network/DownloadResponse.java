/*
 * Reads a whole HTTP response body into memory when it is built, then hands out the bytes, their
 * length, the status code and the header map through plain getters.
 */
package com.youdao.zhiyun.sdk.common.network;

import com.youdao.zhiyun.sdk.common.util.Streams;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DownloadResponse {

	private final int statusCode;
	private final long contentLength;
	private final Map<String, List<String>> headers;
	private final JSONObject headersJObject;
	private byte[] bytes;

	public DownloadResponse(InputStream content, int statusCode, Map<String, List<String>> headers)
			throws IOException {
		// The body is copied into memory before any field is set, so an IOException while reading
		// leaves the constructor and no half-built response exists.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		BufferedInputStream bis = null;
		try {
			bis = new BufferedInputStream(content);
			// 把返回的二进制数据复制到内存输出流中
			Streams.copyContent(bis, baos);
			bytes = baos.toByteArray();
		} finally {
			// Both streams are closed in finally even when the copy fails; closing the buffered
			// wrapper also closes the given content stream.
			Streams.closeStream(bis);
			Streams.closeStream(baos);
		}
		this.statusCode = statusCode;
		// The length counts the bytes actually read, not any Content-Length header, so an empty
		// body gives 0.
		this.contentLength = bytes.length;
		this.headers = headers;
		this.headersJObject = null;
	}

	public byte[] getBytes() {
		return bytes;
	}

	public long getContentLength() {
		return contentLength;
	}

	public Map<String, List<String>> getHeaders() {
		return headers;
	}

	public JSONObject getHeadersJObject() {
		return headersJObject;
	}

	public int getStatusCode() {
		return statusCode;
	}
}
