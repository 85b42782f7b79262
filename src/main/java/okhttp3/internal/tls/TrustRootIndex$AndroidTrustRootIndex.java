package okhttp3.internal.tls;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

final class TrustRootIndex$AndroidTrustRootIndex extends TrustRootIndex {
    private final Method b;
    private final X509TrustManager a;

    TrustRootIndex$AndroidTrustRootIndex(X509TrustManager x509TrustManager, Method method) {
        this.b = method;
        this.a = x509TrustManager;
    }

    @Override
    public X509Certificate a(X509Certificate x509Certificate) {
        try {
            // Any exception from the lookup arrives wrapped in InvocationTargetException and is
            // treated as "no anchor". A null anchor also yields null.
            TrustAnchor trustAnchor = (TrustAnchor) this.b.invoke(this.a, new Object[]{x509Certificate});
            X509Certificate x509Certificate2 = null;
            if (trustAnchor != null) {
                x509Certificate2 = trustAnchor.getTrustedCert();
            }
            return x509Certificate2;
        } catch (IllegalAccessException e) {
            // Not expected to happen, because setAccessible(true) was called when the method was
            // obtained.
            throw new AssertionError();
        } catch (InvocationTargetException unused) {
            return null;
        }
    }
}
