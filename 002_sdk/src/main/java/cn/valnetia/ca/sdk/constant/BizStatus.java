/*
 * Names the states a certificate request passes through. Each constant's code string is identical
 * to its own name, so getStatuCode returns the same text as name(). Most operations appear as a
 * pair: an application awaiting audit, followed by its audited state. PROCESS_FAIL, PROCESS_END
 * and CERTIFICATE_READY_WRITE_KEY stand alone.
 */
package cn.valnetia.ca.sdk.constant;

/**
 * 业务状态码
 */
public enum BizStatus {
    PROCESS_FAIL                    ("PROCESS_FAIL"),                       /*流程失败*/
    PROCESS_END                     ("PROCESS_END"),                        /*流程结束*/
    ISSUE_APPLICATION_TO_AUDIT      ("ISSUE_APPLICATION_TO_AUDIT"),         /*签发证书申请待审核*/
    AUDITED_TO_ISSUE                ("AUDITED_TO_ISSUE"),                   /*签发证书已审核*/
    POSTPONE_APPLICATION_TO_AUDIT   ("POSTPONE_APPLICATION_TO_AUDIT"),      /*证书延期申请代审核*/
    AUDITED_TO_POSTPONE             ("AUDITED_TO_POSTPONE"),                /*证书延期已审核*/
    UPDATE_APPLICATION_TO_AUDIT     ("UPDATE_APPLICATION_TO_AUDIT"),        /*更新证书申请待审核*/
    AUDITED_TO_UPDATE               ("AUDITED_TO_UPDATE"),                  /*更新证书已审核*/
    REVOKE_APPLICATION_TO_AUDIT     ("REVOKE_APPLICATION_TO_AUDIT"),        /*注销证书申请待审核*/
    AUDITED_TO_REVOKE               ("AUDITED_TO_REVOKE"),                  /*注销证书已审核*/
    REISSUE_APPLICATION_TO_AUDIT    ("REISSUE_APPLICATION_TO_AUDIT"),       /*重发证书待审核*/
    AUDITED_TO_REISSUE              ("AUDITED_TO_REISSUE"),                 /*重发证书已审核*/
    UNLOCK_APPLICATION_TO_AUDIT     ("UNLOCK_APPLICATION_TO_AUDIT"),        /*解锁证书申请待审核*/
    AUDITED_TO_UNLOCK               ("AUDITED_TO_UNLOCK"),                  /*解锁证书已审核*/
    RECOVER_APPLICATION_TO_AUDIT    ("RECOVER_APPLICATION_TO_AUDIT"),       /*密钥恢复申请待审核*/
    AUDITED_TO_RECOVER              ("AUDITED_TO_RECOVER"),                 /*密钥恢复已审核*/
    CERTIFICATE_READY_WRITE_KEY     ("CERTIFICATE_READY_WRITE_KEY"),        /*证书已准备好应用写入*/
    FREEZE_APPLICATION_TO_AUDIT     ("FREEZE_APPLICATION_TO_AUDIT"),        /*冻结证书申请待审核*/
    AUDITED_TO_FREEZE               ("AUDITED_TO_FREEZE"),                  /*冻结证书已审核*/
    UNFREEZE_APPLICATION_TO_AUDIT   ("UNFREEZE_APPLICATION_TO_AUDIT"),     /*解冻证书申请待审核*/
    AUDITED_TO_UNFREEZE             ("AUDITED_TO_UNFREEZE");                /*解冻证书已审核*/

    /**
     * Equal to the constant's name in every entry, which is what lets valueOf turn a received
     * status code back into its constant.
     */
    private String statuCode;

    BizStatus(String statuCode) {
        this.statuCode = statuCode;
    }

    public String getStatuCode() {
        return statuCode;
    }
}
