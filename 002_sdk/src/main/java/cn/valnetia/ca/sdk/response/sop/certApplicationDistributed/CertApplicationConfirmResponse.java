package cn.valnetia.ca.sdk.response.sop.certApplicationDistributed;

import cn.valnetia.ca.sdk.ApiResponse;

/**
 * @Description:
 * 签发（分布式流程）开发者回写审核结果API 响应体
 */
public class CertApplicationConfirmResponse extends ApiResponse {

}
