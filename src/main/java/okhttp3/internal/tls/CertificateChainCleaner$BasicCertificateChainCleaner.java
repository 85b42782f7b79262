package okhttp3.internal.tls;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

final class CertificateChainCleaner$BasicCertificateChainCleaner extends CertificateChainCleaner {
    private final TrustRootIndex a;

    public CertificateChainCleaner$BasicCertificateChainCleaner(TrustRootIndex trustRootIndex) {
        this.a = trustRootIndex;
    }

    /**
     * Builds a chain from the first certificate up to a trusted root, taking
     * intermediates from the remaining certificates of the given list.
     */
    @Override
    public List<Certificate> a(List<Certificate> list, String str) throws SSLPeerUnverifiedException {
        // The deque holds certificates not yet placed in the chain. The first entry seeds the
        // result, so an empty list makes removeFirst throw NoSuchElementException.
        Deque<Certificate> arrayDeque = new ArrayDeque<>(list);
        List<Certificate> arrayList = new ArrayList<>();
        arrayList.add(arrayDeque.removeFirst());
        boolean foundTrustedCertificate = false;
        // Each pass adds at most one certificate. A chain that has not reached a self-signed
        // trusted root after 9 passes fails as too long.
        for (int i = 0; i < 9; i++) {
            X509Certificate x509Certificate = (X509Certificate) arrayList.get(arrayList.size() - 1);
            X509Certificate trustedCert = this.a.a(x509Certificate);
            if (trustedCert != null) {
                // Skips adding the trusted certificate when the leaf itself is that certificate,
                // so it does not appear twice.
                if (arrayList.size() > 1 || !x509Certificate.equals(trustedCert)) {
                    arrayList.add(trustedCert);
                }
                // The walk stops only at a self-signed trusted root. A trusted certificate that is
                // not self-signed is kept, and the search continues from it.
                if (a(trustedCert, trustedCert)) {
                    return arrayList;
                }
                foundTrustedCertificate = true;
            } else {
                Iterator it = arrayDeque.iterator();
                boolean signerFound = false;
                while (it.hasNext()) {
                    X509Certificate x509Certificate2 = (X509Certificate) it.next();
                    // Looks among the remaining certificates for the signer of the current tail.
                    // Removing it means it cannot be picked again.
                    if (a(x509Certificate, x509Certificate2)) {
                        it.remove();
                        arrayList.add(x509Certificate2);
                        signerFound = true;
                        break;
                    }
                }
                // If no signer is found, a chain that already reached a trusted certificate is
                // returned as it stands. Otherwise the whole chain is rejected.
                if (!signerFound) {
                    if (!foundTrustedCertificate) {
                        throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + x509Certificate);
                    }
                    return arrayList;
                }
            }
        }
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + arrayList);
    }

    /**
     * True only when the issuer name equals the signer's subject and the signature verifies with
     * the signer's key. A failed verification gives false and does not throw.
     */
    private boolean a(X509Certificate toVerify, X509Certificate signingCert) {
        if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
            return false;
        }
        try {
            toVerify.verify(signingCert.getPublicKey());
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }
}
