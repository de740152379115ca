/*
 * Fills a sample PersonalSeniorCertificate request. Only the name, ID type and ID number come from
 * the caller; every other field is a fixed placeholder value. commonName is reused as the owner
 * name. Three extra extensions are attached, and the validity runs from now to one calendar year
 * later.
 */
package cn.valnetia.ca.sdk.utils;

import cn.valnetia.ca.sdk.constant.IdType;
import cn.valnetia.ca.sdk.dto.cert.Extension;
import cn.valnetia.ca.sdk.dto.cert.PersonalSeniorCertificate;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 个人证书生成帮助类
 */
public class PersonalCertGenHelper extends CertGenHelper {

    /**
     * 生成个人高级版证书请求参数
     *
     * @param commonName 证书拥有者
     * @param idNumber   证书拥有者证件号码
     * @param idType     证书拥有者证件类型
     * @return
     * @throws ParseException
     */
    public static PersonalSeniorCertificate genPersonalSeniorCertificate(String commonName, IdType idType, String idNumber) throws ParseException {
        PersonalSeniorCertificate personalSeniorCertificate = new PersonalSeniorCertificate();
        personalSeniorCertificate.setCommonName(commonName);
        personalSeniorCertificate.setOrganization("示例组织");
        personalSeniorCertificate.setOrganizationUnit("示例组织");
        personalSeniorCertificate.setCountry("CN");
        personalSeniorCertificate.setProvince("江苏省");
        personalSeniorCertificate.setCity("南京市");
        personalSeniorCertificate.setDistrictCounty("雨花台区");
        personalSeniorCertificate.setEmail("demo@mail.example");
        personalSeniorCertificate.setIdNumber(idNumber);
        personalSeniorCertificate.setIdType(idType);
        personalSeniorCertificate.setPhoneNumber("10000000000");
        personalSeniorCertificate.setOwnerName(commonName);
        // Each extra extension is an OID, short name and value triple; they are added in the order
        // AEN, T, G, and the list is set on the certificate as a whole.
        List<Extension> extraExtension = new ArrayList<Extension>();
        Extension extensionAEN = new Extension();
        extensionAEN.setOid("2.5.4.1");
        extensionAEN.setName("AEN");
        extensionAEN.setValue("ABCDEFGaen");
        extraExtension.add(extensionAEN);
        Extension extensionT = new Extension();
        extensionT.setOid("2.5.4.12");
        extensionT.setName("T");
        extensionT.setValue("ABCDEFGt");
        extraExtension.add(extensionT);
        Extension extensionG = new Extension();
        extensionG.setOid("2.5.4.12");
        extensionG.setName("G");
        extensionG.setValue("ABCDEFGg");
        extraExtension.add(extensionG);
        personalSeniorCertificate.setExtraExtension(extraExtension);
        // notAfter is the current time plus one calendar year, e.g. a request built at noon
        // expires at noon on the same day next year. notBefore comes from a second new Date(), so
        // it can fall slightly after the instant used here.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.YEAR, 1);
        personalSeniorCertificate.setNotAfter(cal.getTime());
        personalSeniorCertificate.setNotBefore(new Date());
        return personalSeniorCertificate;
    }

}
