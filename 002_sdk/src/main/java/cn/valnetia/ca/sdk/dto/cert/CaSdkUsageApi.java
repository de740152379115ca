/*
 * Groups a certificate request, its CA options, an agent record, a business status and a date in
 * one plain holder with getters and setters. It does not implement Dto, so it has no getMapParam
 * or check and is never flattened into request parameters itself. toString prints all five fields.
 */
package cn.valnetia.ca.sdk.dto.cert;

import cn.valnetia.ca.sdk.constant.BizStatus;

import java.util.Date;

public class CaSdkUsageApi {
    private BaseCertificate baseCertificate;

    private CaSpec caSpec;

    private AgentDto agentDto;

    private BizStatus bizStatus;

    private Date date;

    /**
     * Nested objects print through their own toString. BaseCertificate, its two subclasses and
     * CaSpec do not override it, so they appear as class name and hash.
     */
    @Override
    public String toString() {
        return "CaSdkUsageApi{" +
                "baseCertificate=" + baseCertificate +
                ", caSpec=" + caSpec +
                ", agentDto=" + agentDto +
                ", bizStatus=" + bizStatus +
                ", date=" + date +
                '}';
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

    public AgentDto getAgentDto() {
        return agentDto;
    }

    public void setAgentDto(AgentDto agentDto) {
        this.agentDto = agentDto;
    }

    public BizStatus getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(BizStatus bizStatus) {
        this.bizStatus = bizStatus;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
