/*
 * Returns the throwable's message, which may be null. Every branch calls getMessage(), so HTTP,
 * I/O and other errors all give the same result.
 */
package com.misator.recipebook.utils;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

public class ThrowableUtils {

    private static final String TAG                  = "ThrowableUtils";

    public static String getMessageFromThrowable(Throwable throwable) {
        if (throwable instanceof HttpException) {
            return throwable.getMessage();
        } else if (throwable instanceof IOException) {
            return throwable.getMessage();
        } else {
            return throwable.getMessage();
        }
    }

}
