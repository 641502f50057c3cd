// Stand-in for the _65 host SDK's channel settings.
package com._65.sdk;

import java.util.Map;

public class SDKParams {
    private final Map<String, String> params;

    public SDKParams(Map<String, String> params) {
        this.params = params;
    }

    public boolean contains(String key) { return params.containsKey(key); }
    public String getString(String key) { return params.get(key); }
}
