// Stand-in for the XMUYO SDK's array helper.
package com.xmuyo.sdk.utils;

public class Arrays {

    public static boolean contain(String[] items, String item) {
        return java.util.Arrays.asList(items).contains(item);
    }
}
