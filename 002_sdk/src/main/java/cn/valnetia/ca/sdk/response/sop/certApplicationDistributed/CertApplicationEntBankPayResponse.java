/*
 * Models the reply to enterprise corporate-account remittance verification in the distributed
 * flow. The data payload gives status text, the company and its bank account, and the details of
 * the account to remit to. Those details are the account name, bank, bank name, interbank number,
 * holder name and account number, plus the amount and the purpose. Every value is a plain string
 * with a getter and a setter; nothing is derived.
 */
package cn.valnetia.ca.sdk.response.sop.certApplicationDistributed;

import cn.valnetia.ca.sdk.ApiObject;
import cn.valnetia.ca.sdk.ApiResponse;
import cn.valnetia.ca.sdk.internal.mapping.ApiField;

/**
 * @Description:
 * 签发（分布式流程）企业对公账户汇款认证 响应体
 */
public class CertApplicationEntBankPayResponse extends ApiResponse {

    /**
     * Tagged with the response key data for the SDK's mapping. It remains null until mapped or
     * set, so check it before reading the remittance details.
     */
    @ApiField("data")
    private Result data;

    /**
     * Holds the values exactly as received. This class neither parses nor validates any field.
     */
    public  static class Result extends ApiObject {
        private static final long serialVersionUID = -2460945821985533120L;

        /**
         * 验证码或密钥错误将在此显示错误提示
         */
        private String incorrect;

        /**
         * 返回消息
         */
        private String message;

        /**
         *公司名称
         */
        private String companyName;

        /**
         *公司银行账户
         */
        private String entBankNumber;

        /**
         *待汇款账户名称
         */
        private String receivingPaymentAccountName;

        /**
         * 待汇款银行名称
         */
        private String receivingPaymentBankName;

        /**
         * 待汇款银行
         */
        private String receivingPaymentBank;

        /**
         * 待汇款银行联行号
         */
        private String receivingPaymentUnionNo;

        /**
         *待汇款开户企业名称
         */
        private String receivingPaymentEntName;

        /**
         *待汇款账号
         */
        private String receivingPaymentAccount;

        /**
         *金额
         */
        private String amount;

        /**
         *用途
         */
        private String purpose;

        public String getIncorrect() {
            return incorrect;
        }

        public void setIncorrect(String incorrect) {
            this.incorrect = incorrect;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        /**
         * Returned exactly as stored; no masking or formatting is applied here.
         */
        public String getEntBankNumber() {
            return entBankNumber;
        }

        public void setEntBankNumber(String entBankNumber) {
            this.entBankNumber = entBankNumber;
        }

        public String getReceivingPaymentAccountName() {
            return receivingPaymentAccountName;
        }

        public void setReceivingPaymentAccountName(String receivingPaymentAccountName) {
            this.receivingPaymentAccountName = receivingPaymentAccountName;
        }

        public String getReceivingPaymentBankName() {
            return receivingPaymentBankName;
        }

        public void setReceivingPaymentBankName(String receivingPaymentBankName) {
            this.receivingPaymentBankName = receivingPaymentBankName;
        }

        /**
         * Holds a separate value from receivingPaymentBankName, and the two fields are set
         * independently.
         */
        public String getReceivingPaymentBank() {
            return receivingPaymentBank;
        }

        public void setReceivingPaymentBank(String receivingPaymentBank) {
            this.receivingPaymentBank = receivingPaymentBank;
        }

        /**
         * Stored as a string, so any leading zeros in the number are kept.
         */
        public String getReceivingPaymentUnionNo() {
            return receivingPaymentUnionNo;
        }

        public void setReceivingPaymentUnionNo(String receivingPaymentUnionNo) {
            this.receivingPaymentUnionNo = receivingPaymentUnionNo;
        }

        public String getReceivingPaymentEntName() {
            return receivingPaymentEntName;
        }

        public void setReceivingPaymentEntName(String receivingPaymentEntName) {
            this.receivingPaymentEntName = receivingPaymentEntName;
        }

        public String getReceivingPaymentAccount() {
            return receivingPaymentAccount;
        }

        public void setReceivingPaymentAccount(String receivingPaymentAccount) {
            this.receivingPaymentAccount = receivingPaymentAccount;
        }

        /**
         * The amount stays a String. This class does no numeric parsing, so any conversion and its
         * format handling are left to the caller.
         */
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPurpose() {
            return purpose;
        }

        /**
         * Sets the remittance purpose text, overwriting any earlier value.
         */
        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }
    }

    public Result getData() {
        return data;
    }

    public void setData(Result data) {
        this.data = data;
    }
}
