/*
 * Lists the certificate operations, each holding a Chinese label; getOperationCode returns that
 * label, not the constant's name, so its result cannot be passed to valueOf.
 */
package cn.valnetia.ca.sdk.constant;

/**
 * 业务操作码
 */
public enum BizOperation {
    /*签发证书*/
    OP_ISSUE("签发证书"),
    /*证书延期*/
    OP_POSTPONE("证书延期"),
    /*更新证书*/
    OP_UPDATE("更新证书"),
    /*注销证书*/
    OP_REVOKE("注销证书"),
    /*重发证书*/
    OP_REISSUE("重发证书"),
    /*密钥恢复*/
    OP_RECOVER("密钥恢复"),
    /*证书解冻*/
    OP_UNFREEZE("证书解冻"),
    /*证书冻结*/
    OP_FREEZE("证书冻结");

    private String operationCode;

    BizOperation(String operationCode) {
        this.operationCode = operationCode;
    }

    public String getOperationCode() {
        return operationCode;
    }
}
