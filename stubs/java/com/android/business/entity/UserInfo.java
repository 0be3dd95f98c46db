// Stand-in for the video platform SDK's logged-in user (server, plain stand-in).
package com.android.business.entity;

import java.util.HashMap;
import java.util.Map;

/** A login's result; its extended attributes hold "token" (String) and "groupId" (String or Long). */
public class UserInfo {

    private final Map<String, Object> extandAttributes = new HashMap<>();

    public Object getExtandAttributeValue(String key) {
        return extandAttributes.get(key);
    }

    public void setExtandAttributeValue(String key, Object value) {
        extandAttributes.put(key, value);
    }
}
