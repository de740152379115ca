package cn.valnetia.ca.sdk.utils;

/**
 * 证书生成帮助类基类
 */
public class CertGenHelper {
}
