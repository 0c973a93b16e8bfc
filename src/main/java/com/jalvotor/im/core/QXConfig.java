/*
 * Holds the IM connection settings as plain mutable fields (WebSocket URL, token, package name,
 * client name), read and written through unvalidated getters and setters.
 */
package com.jalvotor.im.core;

public class QXConfig {
    private String wsUrl;
    private String token;
    private String packageName;
    private String clientName;

    public QXConfig() {
    }

    /**
     * The second argument becomes the WebSocket URL; token and client name stay null until set.
     */
    public QXConfig(String packageName, String dwsUrl) {
        this.packageName = packageName;
        this.wsUrl = dwsUrl;
    }

    public String getWsUrl() {
        return wsUrl;
    }

    public void setWsUrl(String wsUrl) {
        this.wsUrl = wsUrl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }
}
