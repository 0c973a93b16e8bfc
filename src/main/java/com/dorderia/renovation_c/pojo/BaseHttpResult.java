/*
 * Holds the status, error code and message of every server reply, filled by JSON parsing; callers
 * test isStatus before trusting anything else.
 */
package com.dorderia.renovation_c.pojo;

/**
 * The server's reply envelope without its payload: {"status":..,"errorCode":..,"message":..}.
 */
public class BaseHttpResult {

    private boolean status;
    private int errorCode;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
