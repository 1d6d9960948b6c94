/*
 * Wraps the platform's default X509 trust manager, so the TLS context in TlsSocketFactory uses
 * system trust for both client and server chains.
 */
package com.zenbevio.secure.customize.tc58.net;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// checks certificates against the platform's trusted authorities
final class SystemTrustManager implements X509TrustManager {
	final TlsSocketFactory factory;
	private X509TrustManager platformTrustManager;

	SystemTrustManager(TlsSocketFactory factory) throws NoSuchAlgorithmException, KeyStoreException {
		this.factory = factory;
		TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null keystore makes the factory load the platform's default trusted certificates.
		trustManagerFactory.init((KeyStore) null);
		// Keeps the first X509TrustManager found; if none exists, the field stays null.
		for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
			if (trustManager instanceof X509TrustManager) {
				this.platformTrustManager = (X509TrustManager) trustManager;
				break;
			}
		}
	}

	@Override
	public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		// Without a platform manager, every check fails with CertificateException instead of
		// accepting the chain.
		if (this.platformTrustManager == null) {
			throw new CertificateException("No platform trust manager");
		}
		this.platformTrustManager.checkClientTrusted(chain, authType);
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		if (this.platformTrustManager == null) {
			throw new CertificateException("No platform trust manager");
		}
		this.platformTrustManager.checkServerTrusted(chain, authType);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		// Returns an empty array rather than null when no platform manager was found.
		return this.platformTrustManager == null ? new X509Certificate[0] : this.platformTrustManager.getAcceptedIssuers();
	}
}
