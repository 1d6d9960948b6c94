/*
 * Downloads a URL with HTTP GET into a local file and reports success or failure as a boolean
 * instead of throwing. The request uses the client from HttpClientFactory with redirects enabled,
 * goes through the system proxy when the active network is not Wi-Fi, and always asks for gzip. A
 * response is accepted only with status 200. Its body is unwrapped with GZIPInputStream when the
 * entity declares gzip, then copied to the destination, creating parent folders as needed. The
 * Context is used only for the connectivity and proxy lookups.
 */
package com.zenbevio.secure.customize.tc58.image;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.commons.io.IOUtils;
import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnRouteParams;
import org.apache.http.message.BasicHeader;

import com.zenbevio.secure.customize.tc58.net.HttpClientFactory;

public final class FileDownloader {

	private final Context context;
	private static final Header GZIP_HEADER = new BasicHeader("Accept-Encoding", "gzip");

	// CONSTRUCTOR
	public FileDownloader(Context context) {
		this.context = context;
	}

	/**
	 * 是否包含某个头。
	 * 
	 * @param header
	 *            要搜索的头
	 * @param elementName
	 *            要搜索的名称
	 * @return true,如果包含
	 */
	private static boolean hasHeaderElement(Header header, String elementName) {

		// execute checks
		if ((header == null) || (elementName == null)) {
			return false;
		}

		// A header such as "gzip, deflate" parses into two elements, so the name must match one
		// element exactly rather than appear as a substring.
		HeaderElement[] elements = header.getElements();
		int elementCount = elements.length;
		for (int i = 0; i < elementCount; i++) {
			HeaderElement he = elements[i];
			if (elementName.equals(he.getName())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 下载文件。
	 * @param uri 要下载的地址
	 * @param destination 下载存放的文件
	 * @return true,如果下载成功。
	 */
	public boolean downloadToFile(String uri, File destination) {
		// Prepare a request object
		HttpGet httpGet = null;

		// Send it
		HttpResponse response = null;

		try {

			HttpClient httpClient = HttpClientFactory.getHttpClient();
			// Redirect following is set on the client's own params, so it also applies to any
			// other request made through that client.
			HttpClientParams.setRedirecting(httpClient.getParams(), true);

			httpGet = new HttpGet(uri);

			// set the system proxy when not on WiFi
			final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// With no connectivity service or no active network, no proxy is set and the request
			// goes direct.
			final NetworkInfo ni = (cm == null) ? null : cm.getActiveNetworkInfo();
			if ((ni != null) && (ni.getType() != ConnectivityManager.TYPE_WIFI)) {
				final String host = Proxy.getHost(context);
				if (host != null) {
					final int port = Proxy.getPort(context);
					// A negative port means the system reports no usable proxy port, so no proxy
					// is set even though a host exists.
					if (port >= 0) {
						final HttpHost proxy = new HttpHost(host, port);
						ConnRouteParams.setDefaultProxy(httpGet.getParams(), proxy);
					}
				}
			}
			// always send the Accept-Encoding: gzip hint to the server
			httpGet.addHeader(GZIP_HEADER);

			response = httpClient.execute(httpGet);

			// Check the response
			StatusLine status = response.getStatusLine();
			if (status == null) {
				return false;
			}
			// Only 200 counts as success; for example 206 or 304 return false, and nothing has
			// been written to disk by this point.
			if (status.getStatusCode() != HttpStatus.SC_OK) {
				return false;
			}
		} catch (ClientProtocolException e) {			
			return false;
		} catch (IOException e) {			
			return false;
		} catch (RuntimeException e) {			
			return false;
		}

		// Try to handle the response
		InputStream inputStream = null;
		try {
			// A response with no entity throws NullPointerException here, which ends in the
			// RuntimeException branch and returns false.
			final HttpEntity entity = response.getEntity();

			// determine if response was gzip compressed...
			if (hasHeaderElement(entity.getContentEncoding(), "gzip")) {
				// content is gzipped, wrap stream for on-the-fly decompression
				inputStream = entity.getContent();
				if (inputStream != null) {
					final Header contentEncoding = entity.getContentEncoding();
					if (contentEncoding != null) {
						final String value = contentEncoding.getValue();
						// The raw header value is checked as well as its parsed elements before
						// the stream is wrapped for decompression.
						if ((value != null) && value.contains("gzip")) {
							inputStream = new GZIPInputStream(inputStream);
						}
					}
				}
			} else {
				inputStream = entity.getContent();
			}

			// save the file
			try {
				File parent = destination.getParentFile();
				if ((parent != null) && !parent.exists()) {
					parent.mkdirs();
				}

				File file = destination;
				FileOutputStream output = null;
				// An existing directory or a read-only file is turned into an IOException, so the
				// failure path below applies.
				if (file.exists()) {
					if (file.isDirectory()) {
						throw new IOException("File '" + file + "' exists but is a directory");
					}
					if (file.canWrite() == false) {
						throw new IOException("File '" + file + "' cannot be written to");
					}
				} else {
					final File parentFile = file.getParentFile();
					if ((parentFile != null) && !parentFile.exists() && !parentFile.mkdirs()) {
						throw new IOException("File '" + file + "' could not be created");
					}
				}

				// Opening the stream truncates any existing file at the destination.
				output = new FileOutputStream(file);

				try {
					IOUtils.copy(inputStream, output);
				} finally {
					// The output is closed even if the copy fails, before the catch below deletes
					// the partial file.
					IOUtils.closeQuietly(output);
				}

			} finally {
				IOUtils.closeQuietly(inputStream);
				if (inputStream != null) {
					inputStream.close();
				}
			}

		} catch (IOException ex) {
			// Only IOException removes the destination; a RuntimeException returns false and
			// leaves whatever was written.
			if (destination != null && destination.exists()) {
				destination.delete();
			}
			return false;

		} catch (RuntimeException e) {			
			return false;
		}
		return true;
	}
}
