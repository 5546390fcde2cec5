// Stand-in for OkGo's request parameters (com.lzy.okgo.model.HttpParams), written from the app's callers:
// name/value pairs a PostRequest sends as a form body. Null keys or values are skipped.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {
    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public void put(String key, String value, boolean... isReplace) {
        // isReplace is ignored here: a repeated key always replaces.
        if (key != null && value != null) {
            values.put(key, value);
        }
    }
}
