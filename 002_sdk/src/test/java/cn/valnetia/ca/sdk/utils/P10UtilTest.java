package cn.valnetia.ca.sdk.utils;

import static org.junit.jupiter.api.Assertions.*;

import cn.valnetia.ca.sdk.dto.cert.BaseCertificate;

import org.junit.jupiter.api.Test;

class P10UtilTest {

    @Test
    void p10ReadsBackSubjectAndAlgo() throws Exception {
        BaseCertificate c = new BaseCertificate();
        c.setCommonName("张三");
        c.setOrganization("Valnetia");
        c.setOrganizationUnit("IT");
        c.setProvince("Zhejiang");
        c.setCity("Hangzhou");
        c.setCountry("CN");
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
}
