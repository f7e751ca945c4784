// Stand-in for Weibo's old share SDK Utility: generateGUID gives a fresh random id.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {
    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
