/*
 * Builds the request for "cert.application.distributed.manual.review", which carries an
 * application code with an optional Base64 authorization letter and an optional Base64 business
 * licence file. The reply is typed as CertApplicationManualReviewResponse. The code is the only
 * required input: check() validates it, and getTextParams() turns the set fields into wire
 * parameters.
 */
package cn.valnetia.ca.sdk.request.sop.certApplicationDistributed;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationManualReviewResponse;

import java.util.Map;

public class CertApplicationManualReviewRequest extends BaseApiRequest<CertApplicationManualReviewResponse> {

    @Override
    public String getApiMethodName() {
        return "cert.application.distributed.manual.review";
    }

    /**
     * 证书申请编号
     */
    private String code;
    /**
     * 授权书文件Base64
     */
    private String authCertFile;
    /**
     * 营业执照文件Base64
     */
    private String businessLicenseFile;

    /**
     * The two file fields are optional and independent of each other. Each is left out only when
     * null, so an empty string still goes out. Example: with only authCertFile set, the map holds
     * two entries, code and authCertFile.
     */
    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        txtParams.put("code", code);
        if (authCertFile != null) {
            txtParams.put("authCertFile", authCertFile);
        }
        if (businessLicenseFile != null) {
            txtParams.put("businessLicenseFile", businessLicenseFile);
        }
        return txtParams;
    }

    @Override
    public Class<CertApplicationManualReviewResponse> getResponseClass() {
        return CertApplicationManualReviewResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        // Neither file field is validated, so a request holding only a code passes this check.
        RequestCheckUtils.checkNotEmpty(code, "code");
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAuthCertFile() {
        return authCertFile;
    }

    public void setAuthCertFile(String authCertFile) {
        this.authCertFile = authCertFile;
    }

    public String getBusinessLicenseFile() {
        return businessLicenseFile;
    }

    public void setBusinessLicenseFile(String businessLicenseFile) {
        this.businessLicenseFile = businessLicenseFile;
    }
}
