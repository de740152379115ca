/*
 * Lists the two ways a personal user can be verified, face or SMS, each with a Chinese description
 * returned by getDescription.
 */
package cn.valnetia.ca.sdk.constant;

/**
 * 存证个人用户验证方式枚举
 */
public enum PersonVerifyMode {
    /**
     * 面容验证
     */
    FACE_VERIFY("人脸核验"),
    /**
     * 短信验证
     */
    SMS_VERIFY("短信核验");

    private final String description;

    PersonVerifyMode(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
