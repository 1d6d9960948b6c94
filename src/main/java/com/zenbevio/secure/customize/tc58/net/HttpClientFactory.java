/*
 * Lazily builds one shared Apache HttpClient. Access goes through a synchronized static method, so
 * concurrent first calls create only one instance. HTTPS uses TlsSocketFactory on port 443 and
 * plain HTTP uses port 80, both over a thread-safe pooled connection manager.
 */
package com.zenbevio.secure.customize.tc58.net;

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
	private static HttpClient instance;

	public synchronized static HttpClient getHttpClient() {
		// A new socket factory is built on every call, but only the first call's factory is
		// registered, because later calls return the cached client.
		TlsSocketFactory socketFactory = null;
		try {
			KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// An empty keystore satisfies the parent constructor; trust decisions come from the
			// TLS context that TlsSocketFactory builds itself.
			keyStore.load(null, null);
			socketFactory = new TlsSocketFactory(keyStore);
			socketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
		}
		catch(KeyManagementException e) {
		}
		catch(NoSuchAlgorithmException | UnrecoverableKeyException | IOException | CertificateException | KeyStoreException e) {
		}

		if(instance == null) {
			BasicHttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, "UTF-8");
			// All three timeouts are 40 seconds: waiting for a pooled connection, connecting, and
			// reading.
			ConnManagerParams.setTimeout(params, 40000L);
			HttpConnectionParams.setConnectionTimeout(params, 40000);
			HttpConnectionParams.setSoTimeout(params, 40000);
			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", socketFactory, 443));
			instance = new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
		}

		return instance;
	}

	/**
	 * Cloning always throws, so the factory cannot be copied through clone.
	 */
	@Override
	public final Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}
}
