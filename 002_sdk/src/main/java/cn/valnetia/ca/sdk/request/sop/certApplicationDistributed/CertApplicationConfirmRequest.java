/*
 * Confirms the contract of a distributed application by sending its serial number with the times
 * signing started and ended, through cert.application.distributed.confirm. The two Date fields are
 * turned into text only inside getTextParams(), using the pattern yyyy-MM-dd HH:mm:ss. check()
 * runs checkNotEmpty on all three values, so it should run before getTextParams(), which formats
 * both dates unconditionally.
 */
package cn.valnetia.ca.sdk.request.sop.certApplicationDistributed;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.response.sop.certApplicationDistributed.CertApplicationConfirmResponse;

import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * 确认合同信息
 */
public class CertApplicationConfirmRequest extends BaseApiRequest<CertApplicationConfirmResponse> {

    /**
     * 流水号
     */
    private String code;
    /**
     * 签约开始时间
     * 格式yyyy-MM-dd HH:mm:ss
     */
    private Date  startReadTime;
    /**
     * 签约结束时间
     * 格式yyyy-MM-dd HH:mm:ss
     */
    private Date  endReadTime;

    /**
     * 确认合同信息
     */
    public CertApplicationConfirmRequest(){}

    @Override
    public String getApiMethodName() {
        return "cert.application.distributed.confirm";
    }

    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        txtParams.put("code", code);
        // DateFormatUtils.format(Date, String) formats in the JVM default time zone, so the same
        // instant can print differently on hosts set to different zones. HH is a 24-hour clock, so
        // half past two in the afternoon with 5 seconds prints its date followed by 14:30:05.
        txtParams.put("startReadTime", DateFormatUtils.format(startReadTime,"yyyy-MM-dd HH:mm:ss"));
        txtParams.put("endReadTime", DateFormatUtils.format(endReadTime,"yyyy-MM-dd HH:mm:ss"));
        return txtParams;
    }

    @Override
    public Class<CertApplicationConfirmResponse> getResponseClass() {
        return CertApplicationConfirmResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        RequestCheckUtils.checkNotEmpty(code, "code");
        // checkNotEmpty receives Date objects here, not strings. Nothing in this method compares
        // startReadTime with endReadTime.
        RequestCheckUtils.checkNotEmpty(startReadTime, "startReadTime");
        RequestCheckUtils.checkNotEmpty(endReadTime, "endReadTime");
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Date getStartReadTime() {
        return startReadTime;
    }

    public void setStartReadTime(Date startReadTime) {
        this.startReadTime = startReadTime;
    }

    public Date getEndReadTime() {
        return endReadTime;
    }

    public void setEndReadTime(Date endReadTime) {
        this.endReadTime = endReadTime;
    }
}
