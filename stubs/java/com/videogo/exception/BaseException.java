// Stand-in for the camera-cloud SDK: its exception, a message and an error code.
package com.videogo.exception;

public class BaseException extends Exception {

    private final int mErrorCode;

    public BaseException(String message, int errorCode) {
        super(message);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
