/*
 * Fetches a user's online-status text from Yahoo's status URL and returns it as a string, with an
 * empty string on every failure. getStatus first sets the proxy through setProxy, then opens the
 * connection and reads the body only when it is text.
 */
package com.cj.yahoo;

import java.io.BufferedInputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Properties;

public class Yahoo {

	public Yahoo() {
	}

	public static String getStatus(String username, String proxyHost, String proxyPort) {
		URLConnection urlConnection = null;
		BufferedInputStream bufferedInputStream = null;
		StringBuffer stringBuffer = new StringBuffer("");

		try {
			// Proxy values set here stay in the system properties after this call returns.
			setProxy(proxyHost, proxyPort);
			URL url = new URL("http://opi.yahoo.com/online?u=" + username + "&m=t");

			urlConnection = url.openConnection();
			urlConnection.setDoInput(true);
			urlConnection.setUseCaches(false);
		} catch (Exception e) {
			return "";
		}

		try {
			// Only a text response (or one with no content type) is read
			String contentType = urlConnection.getContentType();

			if (contentType != null && !contentType.startsWith("text"))
				return "";

			try {
				bufferedInputStream = new BufferedInputStream(urlConnection.getInputStream());

				int l;
				// Each byte becomes one char, so byte 0x41 reads as 'A'; multi-byte text is not
				// decoded.
				while ((l = bufferedInputStream.read()) >= 0)
					stringBuffer.append((char) l);
			} catch (Exception e1) {
				if (bufferedInputStream != null)
					bufferedInputStream.close();
				return "";
			}

			if (bufferedInputStream != null)
				bufferedInputStream.close();
		} catch (Exception e) {
			return "";
		}

		return stringBuffer.toString();
	}

	// Sets the proxy through the JVM-wide system properties
	private static void setProxy(String proxyHost, String proxyPort) {
		// With either value null nothing changes, so a proxy from an earlier call stays set.
		if (proxyHost != null && proxyPort != null) {
			Properties properties = System.getProperties();

			properties.put("proxySet", "true");
			properties.put("proxyHost", proxyHost);
			properties.put("proxyPort", proxyPort);
			System.setProperties(properties);
		}
	}

}
