/*
 * Hands out one shared Apache HttpClient for the process, built lazily on first call. Because the
 * method is synchronized, concurrent first callers still get the same instance. The client uses
 * HTTP/1.1, UTF-8 content, 40-second timeouts and a thread-safe pooled connection manager. Plain
 * sockets serve http on port 80, and a TlsSocketFactory serves https on 443.
 */
package com.zenbevio.ytmall.http;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

public final class HttpClientFactory {
	private static HttpClient httpClient = null;

	public static synchronized HttpClient getClient() {
		// A TlsSocketFactory over a freshly loaded, empty key store is built on every call, but
		// only the call that creates the client registers it. If any of the caught exceptions is
		// thrown, socketFactory stays null.
		TlsSocketFactory socketFactory = null;
		try {
			KeyStore keyStore = KeyStore.getInstance(
					KeyStore.getDefaultType());

			keyStore.load(null, null);
			socketFactory = new TlsSocketFactory(keyStore);
			socketFactory.setHostnameVerifier(
					SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
		} catch (KeyManagementException e) {
		} catch (NoSuchAlgorithmException e) {
		} catch (UnrecoverableKeyException e) {
		} catch (IOException e) {
		} catch (CertificateException e) {
		} catch (KeyStoreException e) {
		}
		if (httpClient == null) {
			BasicHttpParams params = new BasicHttpParams();

			HttpProtocolParams.setVersion(params,
					HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, "UTF-8");
			// All three limits are 40 seconds: waiting for a pooled connection, establishing a
			// connection, and waiting for data on an open socket.
			ConnManagerParams.setTimeout(params, 40000L);
			HttpConnectionParams.setConnectionTimeout(params, 40000);
			HttpConnectionParams.setSoTimeout(params, 40000);

			SchemeRegistry schemeRegistry = new SchemeRegistry();

			schemeRegistry.register(new Scheme("http",
					PlainSocketFactory.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https",
					socketFactory, 443));

			// The thread-safe manager lets the single shared client run requests from several
			// threads at once.
			ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(
					params, schemeRegistry);

			httpClient = new DefaultHttpClient(manager, params);
		}
		return httpClient;
	}

	/**
	 * Cloning is refused, so no copy of this factory object can be made through clone.
	 */
	public final Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}
}
