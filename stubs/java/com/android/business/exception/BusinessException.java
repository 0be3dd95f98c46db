// Stand-in for the video platform SDK's error (server, plain stand-in).
package com.android.business.exception;

public class BusinessException extends Exception {

    public BusinessException(String message) {
        super(message);
    }
}
