/*
 * Queries the outcome of a corporate bank payment by the application serial number through
 * cert.application.distributed.ent.bank.pay.result. The serial number is the only parameter:
 * check() runs checkNotEmpty on it and getTextParams() sends it as the single code entry. The
 * reply is read as CertApplicationEntBankPayResultResponse.
 */
package cn.valnetia.ca.sdk.request.sop.certApplicationDistributed;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationEntBankPayResultResponse;

import java.util.Map;

/**
 * 对公付款结果查询接口
 *
 */
public class CertApplicationEntBankPayResultRequest extends BaseApiRequest<CertApplicationEntBankPayResultResponse> {

    /**
     * 流水号
     *
     */
    private String code;


    /**
     * 对公付款结果查询接口
     *
     */
    public CertApplicationEntBankPayResultRequest() {
    }

    @Override
    public String getApiMethodName() {
        return "cert.application.distributed.ent.bank.pay.result";
    }

    @Override
    public Map<String, String> getTextParams() {
        // Builds a new map on each call holding just code, which is put without a null test.
        ApiHashMap txtParams = new ApiHashMap();
        txtParams.put("code", code);
        return txtParams;
    }

    @Override
    public Class<CertApplicationEntBankPayResultResponse> getResponseClass() {
        return CertApplicationEntBankPayResultResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        RequestCheckUtils.checkNotEmpty(this.code, "code");
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
