/*
 * Turns the query part of a URL into a map of parameter names to values. Returns null when the URL
 * or its query is empty.
 */
package com.dorderia.renovation_c.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class URLUtil {


    private static String getQueryString(String url) {
        String queryStr = null;
        if (!TextUtils.isEmpty(url)) {
            // The whole URL is lowercased, so the keys and values in the result are lowercase too.
            url = url.trim().toLowerCase();

            // Only the text between the first and second '?' counts as the query.
            String[] str = url.split("[?]");

            if (str.length > 1 && str[1] != null) {
                queryStr = str[1];
            }
        }
        return queryStr;
    }
    public static Map<String, String> getRequestParamMap(String url) {
        Map<String, String> paramMap = null;
        if (!TextUtils.isEmpty(url)) {
            String query = getQueryString(url);
            if (!TextUtils.isEmpty(query)) {
                paramMap = new HashMap<>();
                String[] senParams = query.split("[&]");
                for (String param : senParams) {
                    // A parameter without a value after '=' is dropped, because split removes
                    // trailing empty strings. A value that contains '=' keeps only the part before
                    // it. For example, "?id=5&x&y=" gives just {id=5}.
                    String[] p = param.split("[=]");
                    if (p.length > 1) {
                        if (!TextUtils.isEmpty(p[1])) {
                            paramMap.put(p[0], p[1]);
                        } else {
                            paramMap.put(p[0], "");
                        }
                    }
                }
            }
        }
        return paramMap;
    }
}
