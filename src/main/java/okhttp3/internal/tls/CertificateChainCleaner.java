package okhttp3.internal.tls;

import java.lang.reflect.Method;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public abstract class CertificateChainCleaner {
    /**
     * Uses the platform's X509TrustManagerExtensions when it can be loaded and built by
     * reflection. Any failure here, including the class being absent, falls back to the basic
     * cleaner over a trust root index.
     */
    public static CertificateChainCleaner a(X509TrustManager x509TrustManager) {
        try {
            Class cls = Class.forName("android.net.http.X509TrustManagerExtensions");
            Object newInstance = cls.getConstructor(new Class[]{X509TrustManager.class}).newInstance(new Object[]{x509TrustManager});
            return new CertificateChainCleaner$AndroidCertificateChainCleaner(newInstance, cls.getMethod("checkServerTrusted", new Class[]{X509Certificate[].class, String.class, String.class}));
        } catch (Exception e) {
            return new CertificateChainCleaner$BasicCertificateChainCleaner(TrustRootIndex.a(x509TrustManager));
        }
    }

    /**
     * Turns the peer's certificate list into the chain that is actually trusted, starting from its
     * first certificate.
     */
    public abstract List<Certificate> a(List<Certificate> list, String str) throws SSLPeerUnverifiedException;
}
