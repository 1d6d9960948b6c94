/*
 * X509 trust manager that delegates every check to the platform's default trust manager, found
 * once at construction. Client chains, server chains and the accepted issuers all come from that
 * delegate, so a chain it rejects makes the method throw CertificateException. The socketFactory
 * field holds the factory that created it and is not read here.
 */
package com.zenbevio.ytmall.http;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class DefaultTrustManager implements X509TrustManager {
    final TlsSocketFactory socketFactory;
    // the platform trust manager, which checks chains against the system CA store
    private final X509TrustManager systemManager;

    DefaultTrustManager(TlsSocketFactory socketFactory) throws KeyStoreException, NoSuchAlgorithmException {
        this.socketFactory = socketFactory;
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use its default source of trust material.
        factory.init((KeyStore) null);
        X509TrustManager found = null;
        // The factory may return several managers, and the first X509TrustManager among them is
        // used.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                found = (X509TrustManager) manager;
                break;
            }
        }
        // Construction fails with KeyStoreException instead of leaving a null delegate that every
        // later check would depend on.
        if (found == null)
            throw new KeyStoreException("No X509TrustManager available");
        this.systemManager = found;
    }

    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        this.systemManager.checkClientTrusted(chain, authType);
    }

    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        this.systemManager.checkServerTrusted(chain, authType);
    }

    public final X509Certificate[] getAcceptedIssuers() {
        return this.systemManager.getAcceptedIssuers();
    }
}
