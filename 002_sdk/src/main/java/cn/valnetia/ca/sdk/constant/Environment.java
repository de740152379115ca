/*
 * Two deployment targets to choose from: production and test.
 */
package cn.valnetia.ca.sdk.constant;

/**
 * 环境：正式生产、测试
 */
public enum Environment {
    PRODUCTION,
    TEST
}
