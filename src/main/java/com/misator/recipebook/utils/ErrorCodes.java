/*
 * Defines numeric error codes and returns localized messages for codes 101 and 102 from string
 * resources; code 0 has no message method.
 */
package com.misator.recipebook.utils;

import android.content.Context;

import com.misator.recipebook.R;

public class ErrorCodes {
    public static final int ERROR_CODE_0 = 0 ;
    public static final int ERROR_CODE_101 = 101 ;
    public static final int ERROR_CODE_102 = 102 ;

    public static  String getErrorCode101(Context context){
        return context.getString(R.string.ERROR_CODE_101);
    }
    public static String getErrorCode102(Context context){
        return context.getString(R.string.ERROR_CODE_102);
    }



}
