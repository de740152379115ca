/*
 * Builds the enterprise authorization-log request under the API method
 * "enterprise.authorization.logs". Callers fill eleven fields through the setters; check() passes
 * each one, with its key, to RequestCheckUtils.checkNotEmpty; getTextParams() puts the same eleven
 * into an ApiHashMap under keys equal to the field names; and the reply is mapped into
 * EnterpriseAuthorizationLogsResponse. The four step timestamps are boxed Long values, so an unset
 * one stays null instead of defaulting to zero.
 */
package cn.valnetia.ca.sdk.request.logs;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.BaseApiRequest;
import cn.valnetia.ca.sdk.constant.IdType;
import cn.valnetia.ca.sdk.internal.util.ApiHashMap;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.ca.sdk.response.logs.EnterpriseAuthorizationLogsResponse;

import java.util.Map;

/**
 * 用户端授权日志请求
 */
public class EnterpriseAuthorizationLogsRequest extends BaseApiRequest<EnterpriseAuthorizationLogsResponse> {

    /**
     * 证件类型
     */
    private IdType idType;

    /**
     * 证件号码
     */
    private String idNumber;

    /**
     * 企业名称
     */
    private String name;

    /**
     * 法人姓名
     */
    private String legalName;

    /**
     * //业务开始环节时间，精确到毫秒的时间戳，即当前时间毫秒数，示例：1558692074240
     */
    private Long announcementReadStartTime;

    /**
     * 公告确认环节时间，精确到毫秒的时间戳，示例：1558692074240
     */
    private Long announcementConfirmTime;
    /**
     * 认证环节时间，精确到毫秒的时间戳，示例：1558692074240
     */
    private Long verificationTime;

    /**
     * 协议确认环节时间，精确到毫秒的时间戳，示例：1558692074240
     */
    private Long agreementConfirmTime;

    /**
     * 经办人姓名
     */
    private String agentName;

    /**
     * 经办人身份证号
     */
    private String agentIdCard;

    /**
     * 经办人活体图片
     */
    private String agentFaceImage;


    @Override
    public String getApiMethodName() {
        return "enterprise.authorization.logs";
    }

    @Override
    public Map<String, String> getTextParams() {
        // A new map is built on each call, so setter changes made later show up in the next call
        // and do not alter a map already returned.
        ApiHashMap txtParams = new ApiHashMap();
        // idType is turned into text with toString(), so it must be set before this runs: a null
        // idType throws NullPointerException here, while the other fields are handed to put
        // unchanged.
        txtParams.put("idType", idType.toString());
        txtParams.put("idNumber", idNumber);
        txtParams.put("name", name);
        txtParams.put("legalName", legalName);
        // A Long is passed here, which compiles only because ApiHashMap offers a put overload that
        // takes it; how the value becomes text is left to that overload.
        txtParams.put("announcementReadStartTime", announcementReadStartTime);
        txtParams.put("announcementConfirmTime", announcementConfirmTime);
        txtParams.put("verificationTime", verificationTime);
        txtParams.put("agreementConfirmTime", agreementConfirmTime);
        txtParams.put("agentName", agentName);
        txtParams.put("agentIdCard", agentIdCard);
        txtParams.put("agentFaceImage", agentFaceImage);
        return txtParams;
    }

    @Override
    public Class<EnterpriseAuthorizationLogsResponse> getResponseClass() {
        return EnterpriseAuthorizationLogsResponse.class;
    }

    /**
     * Tests the same eleven fields that getTextParams() puts, in the same order and under the same
     * keys, so a field added to one method needs a matching line in the other.
     */
    @Override
    public void check() throws ApiRuleException {
        // idType is passed as an object rather than a string, so checkNotEmpty must have an
        // overload that accepts it.
        RequestCheckUtils.checkNotEmpty(this.idType, "idType");
        RequestCheckUtils.checkNotEmpty(this.idNumber, "idNumber");
        RequestCheckUtils.checkNotEmpty(this.name, "name");
        RequestCheckUtils.checkNotEmpty(this.legalName, "legalName");
        // Only presence is tested, one value per call; nothing compares the four timestamps, so
        // for example a confirm time earlier than the read start time passes.
        RequestCheckUtils.checkNotEmpty(this.announcementReadStartTime, "announcementReadStartTime");
        RequestCheckUtils.checkNotEmpty(this.announcementConfirmTime, "announcementConfirmTime");
        RequestCheckUtils.checkNotEmpty(this.verificationTime, "verificationTime");
        RequestCheckUtils.checkNotEmpty(this.agreementConfirmTime, "agreementConfirmTime");
        RequestCheckUtils.checkNotEmpty(this.agentName, "agentName");
        RequestCheckUtils.checkNotEmpty(this.agentIdCard, "agentIdCard");
        RequestCheckUtils.checkNotEmpty(this.agentFaceImage, "agentFaceImage");
    }

    /**
     * The setters store values as given; validation happens only in check().
     */
    public IdType getIdType() {
        return idType;
    }

    public void setIdType(IdType idType) {
        this.idType = idType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public Long getAnnouncementReadStartTime() {
        return announcementReadStartTime;
    }

    public void setAnnouncementReadStartTime(Long announcementReadStartTime) {
        this.announcementReadStartTime = announcementReadStartTime;
    }

    public Long getAnnouncementConfirmTime() {
        return announcementConfirmTime;
    }

    public void setAnnouncementConfirmTime(Long announcementConfirmTime) {
        this.announcementConfirmTime = announcementConfirmTime;
    }

    public Long getVerificationTime() {
        return verificationTime;
    }

    public void setVerificationTime(Long verificationTime) {
        this.verificationTime = verificationTime;
    }

    public Long getAgreementConfirmTime() {
        return agreementConfirmTime;
    }

    public void setAgreementConfirmTime(Long agreementConfirmTime) {
        this.agreementConfirmTime = agreementConfirmTime;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentIdCard() {
        return agentIdCard;
    }

    public void setAgentIdCard(String agentIdCard) {
        this.agentIdCard = agentIdCard;
    }

    public String getAgentFaceImage() {
        return agentFaceImage;
    }

    public void setAgentFaceImage(String agentFaceImage) {
        this.agentFaceImage = agentFaceImage;
    }
}
