package com.jalvotor.im.exception;

/**
 * Thrown when a frame cannot be written because the socket is not connected.
 */
public class QXIMException extends RuntimeException {

    public QXIMException() {
        super("socket is not connected");
    }
}
