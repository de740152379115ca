// Stand-in replacing easypki's SM2EnvelopedKey (not served by any registry), written from the SDK's calls (the responses'
// getSM2EncryptionPrivateKey), on BouncyCastle. GM/T 0010 SM2EnvelopedKey:
// SEQUENCE { symAlgID AlgorithmIdentifier, symEncryptedKey SM2Cipher, sm2PublicKey BIT STRING, sm2EncryptedPrivateKey BIT STRING },
// SM2Cipher ::= SEQUENCE { xCoordinate INTEGER, yCoordinate INTEGER, hash OCTET STRING, cipherText OCTET STRING }.
package cn.valnetia.easypki.asn1.sm2.application;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.util.Arrays;

public class SM2EnvelopedKey extends ASN1Object {
    /** SGD_SM4_ECB */
    private static final ASN1ObjectIdentifier SM4_ECB = new ASN1ObjectIdentifier("1.2.156.10197.1.104.1");
    private final AlgorithmIdentifier symAlgID;
    private final ASN1Sequence symEncryptedKey;
    private final ASN1BitString sm2PublicKey;
    private final ASN1BitString sm2EncryptedPrivateKey;

    private SM2EnvelopedKey(ASN1Sequence seq) {
        symAlgID = AlgorithmIdentifier.getInstance(seq.getObjectAt(0));
        symEncryptedKey = ASN1Sequence.getInstance(seq.getObjectAt(1));
        sm2PublicKey = ASN1BitString.getInstance(seq.getObjectAt(2));
        sm2EncryptedPrivateKey = ASN1BitString.getInstance(seq.getObjectAt(3));
    }

    /**
     * 由SKF ENVELOPEDKEYBLOB (GM/T 0016, 小端) 构造: Version, ulSymmAlgID, ulBits, cbEncryptedPriKey[64],
     * PubKey{BitLen, X[64], Y[64]}, ECCCipherBlob{X[64], Y[64], HASH[32], CipherLen, Cipher}.
     * ulSymmAlgID is taken as SGD_SM4_ECB whatever its value.
     */
    public SM2EnvelopedKey(byte[] blob) {
        ByteBuffer b = ByteBuffer.wrap(blob).order(ByteOrder.LITTLE_ENDIAN);
        symAlgID = new AlgorithmIdentifier(SM4_ECB);
        sm2EncryptedPrivateKey = new DERBitString(Arrays.copyOfRange(blob, 44, 76));
        sm2PublicKey = new DERBitString(Arrays.concatenate(new byte[]{4}, Arrays.copyOfRange(blob, 112, 144),
                Arrays.copyOfRange(blob, 176, 208)));
        int len = b.getInt(368);
        symEncryptedKey = new DERSequence(new ASN1Encodable[]{
                new ASN1Integer(new BigInteger(1, Arrays.copyOfRange(blob, 208, 272))),
                new ASN1Integer(new BigInteger(1, Arrays.copyOfRange(blob, 272, 336))),
                new DEROctetString(Arrays.copyOfRange(blob, 336, 368)),
                new DEROctetString(Arrays.copyOfRange(blob, 372, 372 + len))});
    }

    public static SM2EnvelopedKey getInstance(Object o) {
        if (o instanceof SM2EnvelopedKey) {
            return (SM2EnvelopedKey) o;
        }
        return o == null ? null : new SM2EnvelopedKey(ASN1Sequence.getInstance(o));
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return new DERSequence(new ASN1Encodable[]{symAlgID, symEncryptedKey, sm2PublicKey, sm2EncryptedPrivateKey});
    }
}
