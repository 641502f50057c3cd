// Stand-in for the _65 host SDK: the login check's form.
package com._65.sdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ParamsUtil {

    /** One form field for each key of the channel's login JSON. */
    public static Map<String, String> loginMap(String loginJson) throws JSONException {
        JSONObject login = new JSONObject(loginJson);
        Map<String, String> form = new LinkedHashMap<>();
        for (Iterator<String> keys = login.keys(); keys.hasNext(); ) {
            String key = keys.next();
            form.put(key, login.getString(key));
        }
        return form;
    }
}
