/*
 * An Apache SSLSocketFactory whose sockets come from its own TLS SSLContext, trusting only what
 * the platform trust manager accepts. Layered sockets are then checked against the host name with
 * the verifier set on this factory.
 */
package com.zenbevio.secure.customize.tc58.net;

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
	SSLContext sslContext;

	public TlsSocketFactory(KeyStore truststore) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
		super(truststore);
		this.sslContext = SSLContext.getInstance("TLS");
		SystemTrustManager trustManager = new SystemTrustManager(this);
		// No key managers are given and the default random source is used; only the trust manager
		// is supplied.
		this.sslContext.init(null, new TrustManager[]{trustManager}, null);
	}

	@Override
	public final Socket createSocket() throws IOException {
		return (SSLSocket)this.sslContext.getSocketFactory().createSocket();
	}

	@Override
	public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		SSLSocket sslSocket = (SSLSocket)this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
		// The host name is checked here, after the layered socket is created, and a mismatch
		// throws out of verify before the socket is returned.
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}
}
