package okhttp3.internal.tls;

import java.lang.reflect.Method;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public abstract class TrustRootIndex {
    /**
     * getDeclaredMethod looks only at the trust manager's concrete class, not its superclasses.
     * Without that lookup method, the accepted issuers are indexed instead.
     */
    public static TrustRootIndex a(X509TrustManager x509TrustManager) {
        try {
            Method declaredMethod = x509TrustManager.getClass().getDeclaredMethod("findTrustAnchorByIssuerAndSignature", new Class[]{X509Certificate.class});
            declaredMethod.setAccessible(true);
            return new TrustRootIndex$AndroidTrustRootIndex(x509TrustManager, declaredMethod);
        } catch (NoSuchMethodException e) {
            return a(x509TrustManager.getAcceptedIssuers());
        }
    }

    public static TrustRootIndex a(X509Certificate... x509CertificateArr) {
        return new TrustRootIndex$BasicTrustRootIndex(x509CertificateArr);
    }

    /**
     * Returns the trusted certificate whose key verifies the given certificate, or null if there
     * is none.
     */
    abstract X509Certificate a(X509Certificate x509Certificate);
}
