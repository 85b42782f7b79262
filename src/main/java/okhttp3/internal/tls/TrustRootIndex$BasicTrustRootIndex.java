package okhttp3.internal.tls;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.security.auth.x500.X500Principal;

final class TrustRootIndex$BasicTrustRootIndex extends TrustRootIndex {
    /**
     * Certificates are grouped by subject, since several roots may share one name. LinkedHashMap
     * keeps them in the order given.
     */
    private final Map<X500Principal, List<X509Certificate>> a = new LinkedHashMap<>();

    public TrustRootIndex$BasicTrustRootIndex(X509Certificate... x509CertificateArr) {
        for (X509Certificate x509Certificate : x509CertificateArr) {
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            List<X509Certificate> list = this.a.get(subjectX500Principal);
            if (list == null) {
                list = new ArrayList<>(1);
                this.a.put(subjectX500Principal, list);
            }
            list.add(x509Certificate);
        }
    }

    @Override
    public X509Certificate a(X509Certificate x509Certificate) {
        // Only roots whose subject equals the certificate's issuer are tried. The first one whose
        // key verifies the signature wins; failures are ignored. Returns null if no name matches
        // or none verifies.
        List<X509Certificate> list = this.a.get(x509Certificate.getIssuerX500Principal());
        if (list == null) {
            return null;
        }
        for (X509Certificate x509Certificate2 : list) {
            PublicKey publicKey = x509Certificate2.getPublicKey();
            try {
                x509Certificate.verify(publicKey);
                return x509Certificate2;
            } catch (Exception unused) {
            }
        }
        return null;
    }
}
