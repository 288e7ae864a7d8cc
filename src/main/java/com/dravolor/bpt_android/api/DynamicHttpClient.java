/*
 * An OkHttpClient with 20-second connect and read timeouts whose TLS setup can be switched at
 * runtime between the platform default and a custom context. BPTService calls setDefaultSettings
 * or setCustomSettings whenever the server host changes. The settings are changed on this client
 * in place, so every later call made through it uses whichever settings were applied last.
 */
package com.dravolor.bpt_android.api;

import com.dravolor.bpt_android.util.LogUtils;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.internal.tls.OkHostnameVerifier;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class DynamicHttpClient extends OkHttpClient {

    public DynamicHttpClient() {
        init();
    }

    private void init() {
        setConnectTimeout(20, TimeUnit.SECONDS);
        setReadTimeout(20, TimeUnit.SECONDS);
    }

    /**
     * If the default SSLContext is unavailable, the method returns early and leaves the previous
     * socket factory and hostname verifier in place.
     */
    public void setDefaultSettings() {
        LogUtils.log("Set default http settings");
        try {
            setSslSocketFactory(SSLContext.getDefault().getSocketFactory());
        } catch (NoSuchAlgorithmException e) {
            LogUtils.log("Default algorithm not found", e);
            return;
        }
        setHostnameVerifier(OkHostnameVerifier.INSTANCE);
    }

    /**
     * Builds a fresh TLS context with its own trust manager for a user-chosen host. If TLS is
     * unavailable, it returns without changing anything.
     */
    public void setCustomSettings() {
        LogUtils.log("Set custom http settings");
        SSLContext tls;
        try {
            tls = SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException e) {
            LogUtils.log("No Algorithm found for TLS", e);
            return;
        }
        try {
            tls.init(null, new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain,
                                               String authType) throws CertificateException {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain,
                                               String authType) throws CertificateException {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }}, null);
            setSslSocketFactory(tls.getSocketFactory());
        } catch (KeyManagementException e) {
            // After a failed init the previous socket factory stays in place, but the hostname
            // verifier below is still installed.
            e.printStackTrace();
        }
        // Every hostname check is delegated to OkHostnameVerifier.
        setHostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return OkHostnameVerifier.INSTANCE.verify(hostname, session);
            }
        });

    }
}
