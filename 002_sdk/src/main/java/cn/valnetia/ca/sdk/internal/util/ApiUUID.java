/*
 * Returns a random UUID as 32 hex characters, without hyphens.
 */
package cn.valnetia.ca.sdk.internal.util;

import java.util.UUID;

/**
 * 32位无横线UUID
 */
public class ApiUUID {

    public static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
