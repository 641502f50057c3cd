// Stand-in for the _65 host SDK's array helper.
package com._65.sdk.utils;

public class Arrays {

    public static boolean contain(String[] items, String item) {
        return java.util.Arrays.asList(items).contains(item);
    }
}
