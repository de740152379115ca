/*
 * Pairs a BaseCertificate with a CaSpec in one Dto. Its own getMapParam returns null and check
 * does nothing, so the parameters and rules of the two parts are not gathered or applied here.
 */
package cn.valnetia.ca.sdk.dto.cert;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.dto.Dto;

import java.util.Map;

public class CertOpsSpec implements Dto {
    private BaseCertificate baseCertificate;
    private CaSpec caSpec;

    @Override
    public Map<String, String> getMapParam(String param) {
        // Returns null, not an empty map, so any caller must test the result before using it.
        return null;
    }

    @Override
    public void check() throws ApiRuleException {

    }

    public BaseCertificate getBaseCertificate() {
        return baseCertificate;
    }

    public void setBaseCertificate(BaseCertificate baseCertificate) {
        this.baseCertificate = baseCertificate;
    }

    public CaSpec getCaSpec() {
        return caSpec;
    }

    public void setCaSpec(CaSpec caSpec) {
        this.caSpec = caSpec;
    }
}
