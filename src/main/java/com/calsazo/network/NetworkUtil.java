/*
 * Checks whether the device has a connected network and sends blocking HTTP requests to the host
 * in the api_host string resource. The path is appended to that host, and the body of a 200 answer
 * comes back as UTF-8 text.
 */
package com.calsazo.network;

import android.content.Context;
import android.net.*;

import com.zye.pzstsq.edu.R;

import java.io.IOException;
import java.net.*;

public class NetworkUtil {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network gives null, which counts as unavailable.
		return info != null && info.isConnected();
	}

	public static String call(Context context, String path, String form) throws IOException {
		URL url = new URL(context.getString(R.string.api_host) + path);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		// A non-null form turns the request into a POST with the form's UTF-8 bytes as the body. A
		// null form sends a plain GET.
		if (form != null) {
			connection.setDoOutput(true);
			connection.getOutputStream().write(form.getBytes("UTF-8"));
		}
		// Any status other than 200 ends the call with an IOException that names the URL and the
		// code, before the body is read.
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException(url + ": " + connection.getResponseCode());
		}
		return new String(connection.getInputStream().readAllBytes(), "UTF-8");
	}
}
