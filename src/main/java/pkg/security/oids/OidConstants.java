/*
 * Declares a tree of ASN.1 object identifiers. Each constant is built with branch() from a parent
 * and so extends baseOid with further arcs. Interface fields are implicitly public static final,
 * so the whole tree is built once, in declaration order, when the interface is initialized. A
 * field can therefore refer only to fields declared above it. Several names are aliases that hold
 * the same object as another constant rather than a new identifier.
 */
package pkg.security.oids;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidConstants {

    /**
     * Root of every identifier below; changing this string moves the whole tree.
     */
    ASN1ObjectIdentifier baseOid = new ASN1ObjectIdentifier("1.3.6.1.4.1.22554");

    ASN1ObjectIdentifier oidRoot = baseOid.branch("1");

    ASN1ObjectIdentifier oidCategory = oidRoot.branch("1");

    /**
     * branch accepts a multi-arc suffix: oidRoot is baseOid.1, so this gives baseOid.1.2.1 in one
     * step, and oidMode, oidCipher and oidKeyWrap follow as baseOid.1.2.2 to baseOid.1.2.4.
     */
    ASN1ObjectIdentifier oidAlgorithm = oidRoot.branch("2.1");

    ASN1ObjectIdentifier oidMode = oidRoot.branch("2.2");

    ASN1ObjectIdentifier oidCipher = oidRoot.branch("2.3");

    ASN1ObjectIdentifier oidKeyWrap = oidRoot.branch("2.4");

    /**
     * oidCategory is baseOid.1.1, so this is baseOid.1.1.1 and oidSignature is baseOid.1.1.2.
     */
    ASN1ObjectIdentifier oidKeyType = oidCategory.branch("1");

    ASN1ObjectIdentifier oidSignature = oidCategory.branch("2");

    ASN1ObjectIdentifier oidHash = oidAlgorithm.branch("1");

    ASN1ObjectIdentifier oidDigest = oidAlgorithm.branch("2");

    /**
     * Trace: oidSignature is baseOid.1.1.2, so this gives baseOid.1.1.2.1.2. The PSS and OAEP
     * variants share the arc 1 and differ only in the last arc, 22 and 42.
     */
    ASN1ObjectIdentifier oidSignatureRsa = oidSignature.branch("1.2");

    ASN1ObjectIdentifier oidSignatureRsaPss = oidSignature.branch("1.22");

    ASN1ObjectIdentifier oidSignatureRsaOaep = oidSignature.branch("1.42");

    /**
     * oidDigest is baseOid.1.2.1.2, so these three constants reuse the signature suffixes 1.2,
     * 1.22 and 1.42 under a different parent.
     */
    ASN1ObjectIdentifier oidDigestRsa = oidDigest.branch("1.2");

    ASN1ObjectIdentifier oidDigestRsaPss = oidDigest.branch("1.22");

    ASN1ObjectIdentifier oidDigestRsaOaep = oidDigest.branch("1.42");

    /**
     * Second top-level arc, baseOid.2, with child groups 1 to 4 below it.
     */
    ASN1ObjectIdentifier oidCertificate = baseOid.branch("2");

    ASN1ObjectIdentifier oidCertificateId = oidCertificate.branch("1");

    ASN1ObjectIdentifier oidCertificateIdOne = oidCertificateId.branch("1");

    ASN1ObjectIdentifier oidCertificateIdTwo = oidCertificateId.branch("2");

    ASN1ObjectIdentifier oidCertificateIdThree = oidCertificateId.branch("3");

    ASN1ObjectIdentifier oidCertificateExtension = oidCertificate.branch("2");

    ASN1ObjectIdentifier oidExtension1 = oidCertificateExtension.branch("1");

    ASN1ObjectIdentifier oidExtension2 = oidCertificateExtension.branch("2");

    ASN1ObjectIdentifier oidExtension3 = oidCertificateExtension.branch("3");

    ASN1ObjectIdentifier oidExtension4 = oidCertificateExtension.branch("4");

    ASN1ObjectIdentifier oidExtension5 = oidCertificateExtension.branch("5");

    ASN1ObjectIdentifier oidExtension6 = oidCertificateExtension.branch("6");

    ASN1ObjectIdentifier oidExtension7 = oidCertificateExtension.branch("7");

    ASN1ObjectIdentifier oidExtension8 = oidCertificateExtension.branch("8");

    ASN1ObjectIdentifier oidCertificateThree = oidCertificate.branch("3");

    ASN1ObjectIdentifier oidPolicyBase = oidCertificateThree.branch("1");

    ASN1ObjectIdentifier oidAuthorityBase = oidCertificateThree.branch("2");

    ASN1ObjectIdentifier oidCertificateThree3 = oidCertificateThree.branch("3");

    ASN1ObjectIdentifier oidCertificateThree4 = oidCertificateThree.branch("4");

    ASN1ObjectIdentifier oidCertificateThree5 = oidCertificateThree.branch("5");

    ASN1ObjectIdentifier oidCertificateThree6 = oidCertificateThree.branch("6");

    ASN1ObjectIdentifier oidPurposeBase = oidCertificateThree.branch("7");

    ASN1ObjectIdentifier oidUsageBase = oidCertificateThree.branch("8");

    /**
     * Each alias holds the same instance as oidExtension1 to oidExtension4. So oidSubjectName is
     * baseOid.2.2.1, and a change to an extension constant changes its alias too.
     */
    ASN1ObjectIdentifier oidSubjectName = oidExtension1;

    ASN1ObjectIdentifier oidIssuerName = oidExtension2;

    ASN1ObjectIdentifier oidSerial = oidExtension3;

    ASN1ObjectIdentifier oidIssuerAltName = oidExtension4;

    /**
     * Same pattern for the third group: oidPolicy is baseOid.2.3.1, oidAuthority is baseOid.2.3.2,
     * and oidPurpose and oidUsage are baseOid.2.3.7 and baseOid.2.3.8.
     */
    ASN1ObjectIdentifier oidPolicy = oidPolicyBase;

    ASN1ObjectIdentifier oidAuthority = oidAuthorityBase;

    ASN1ObjectIdentifier oidPurpose = oidPurposeBase;

    ASN1ObjectIdentifier oidUsage = oidUsageBase;

    ASN1ObjectIdentifier oidCertificateFour = oidCertificate.branch("4");

    ASN1ObjectIdentifier oidCertificateFourOne = oidCertificateFour.branch("1");

    ASN1ObjectIdentifier oidCertificateFourTwo = oidCertificateFour.branch("2");

    ASN1ObjectIdentifier oidCertificateFourThree = oidCertificateFour.branch("3");

    ASN1ObjectIdentifier oidCertificateFourFour = oidCertificateFour.branch("4");

    ASN1ObjectIdentifier oidCertificateFourFive = oidCertificateFour.branch("5");

    /**
     * The numbering jumps from 5 to 11, so this is baseOid.2.4.11, not baseOid.2.4.6.
     */
    ASN1ObjectIdentifier oidCertificateFourEleven = oidCertificateFour.branch("11");

    ASN1ObjectIdentifier oidCertificateFourTwelve = oidCertificateFour.branch("12");

    /**
     * The third and fourth top-level arcs each hold one child: baseOid.3.1 and baseOid.4.1.
     */
    ASN1ObjectIdentifier oidBaseThree = baseOid.branch("3");

    ASN1ObjectIdentifier oidBaseThreeOne = oidBaseThree.branch("1");

    ASN1ObjectIdentifier oidBaseFour = baseOid.branch("4");

    ASN1ObjectIdentifier oidBaseFourOne = oidBaseFour.branch("1");

}
