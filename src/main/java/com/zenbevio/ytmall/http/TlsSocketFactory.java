/*
 * Apache SSLSocketFactory whose sockets come from its own TLS SSLContext, set up with a
 * DefaultTrustManager so server chains are checked by the platform's default trust manager.
 * HttpClientFactory registers it for the https scheme.
 */
package com.zenbevio.ytmall.http;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory {
	private SSLContext sslContext = SSLContext.getInstance("TLS");

	public TlsSocketFactory(KeyStore keyStore)
			throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
		super(keyStore);
		DefaultTrustManager trustManager = new DefaultTrustManager(this);
		// Null key managers mean no client certificate is offered, and a null SecureRandom leaves
		// the choice of random source to the default.
		this.sslContext.init(null, new TrustManager[] { trustManager }, null);

	}

	public Socket createSocket() throws IOException {
		return (SSLSocket) this.sslContext.getSocketFactory().createSocket();
	}

	public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
			throws IOException {
		SSLSocket sslSocket = (SSLSocket) this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
		// layered sockets skip connectSocket, so the host name is checked here
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}
}
