package cn.valnetia.ca.sdk.utils;

import static org.junit.jupiter.api.Assertions.*;

import cn.valnetia.ca.sdk.dto.cert.BaseCertificate;

import org.junit.jupiter.api.Test;

class P10UtilTest {

    private static BaseCertificate subject(String commonName, String organization) {
        BaseCertificate c = new BaseCertificate();
        c.setCommonName(commonName);
        c.setOrganization(organization);
        c.setOrganizationUnit("IT");
        c.setProvince("Zhejiang");
        c.setCity("Hangzhou");
        c.setCountry("CN");
        return c;
    }

    @Test
    void p10ReadsBackSubjectAndAlgo() throws Exception {
        BaseCertificate c = subject("张三", "Valnetia");
        BaseCertificate sm2 = P10Util.getBaseCertificateFromP10(P10Util.p10Structure(c).getP10());
        BaseCertificate rsa = P10UtilWithRSA.getBaseCertificateFromP10(P10UtilWithRSA.p10Structure(c).getP10());
        for (BaseCertificate b : new BaseCertificate[]{sm2, rsa}) {
            assertEquals("张三", b.getCommonName());
            assertEquals("Valnetia", b.getOrganization());
            assertEquals("IT", b.getOrganizationUnit());
            assertEquals("Zhejiang", b.getProvince());
            assertEquals("Hangzhou", b.getCity());
            assertEquals("CN", b.getCountry());
        }
        assertEquals("SM2/256", sm2.getAlgo() + "/" + sm2.getLength());
        assertEquals("RSA/2048", rsa.getAlgo() + "/" + rsa.getLength());
    }

    /** Commas, plus and equals signs in a value stay in that value, through both utils. */
    @Test
    void dnValuesWithSeparatorsReadBackWhole() throws Exception {
        BaseCertificate c = subject("Lee=Ann", "Valnetia, Inc.+Co");
        BaseCertificate sm2 = P10Util.getBaseCertificateFromP10(P10Util.p10Structure(c).getP10());
        BaseCertificate rsa = P10UtilWithRSA.getBaseCertificateFromP10(P10UtilWithRSA.p10Structure(c).getP10());
        for (BaseCertificate b : new BaseCertificate[]{sm2, rsa}) {
            assertEquals("Lee=Ann|Valnetia, Inc.+Co|IT|Hangzhou",
                    b.getCommonName() + "|" + b.getOrganization() + "|" + b.getOrganizationUnit() + "|" + b.getCity());
        }
        // a P10 whose subject is its CN alone
        BaseCertificate cnOnly = P10Util.getBaseCertificateFromP10(P10Util.p10Structure("CN=Ann").getP10());
        assertEquals("Ann|SM2", cnOnly.getCommonName() + "|" + cnOnly.getAlgo());
    }

    /** A subject with a missing part is refused, not signed with "null" in it; a bad P10 says why. */
    @Test
    void incompleteSubjectAndBadP10AreErrors() {
        BaseCertificate c = new BaseCertificate();
        c.setCommonName("Bob");
        assertThrows(IllegalArgumentException.class, () -> P10Util.p10Structure(c));
        assertThrows(IllegalArgumentException.class, () -> P10UtilWithRSA.p10Structure(c));
        assertNotNull(assertThrows(IllegalArgumentException.class,
                () -> P10UtilWithRSA.getBaseCertificateFromP10("bm90IGEgcDEw")).getCause());
    }
}
