/*
 * Builds a toast, shows it at once and returns it, so the caller can still cancel it. The
 * two-argument form passes false, which picks LENGTH_SHORT, while true picks LENGTH_LONG.
 */
package com.misator.recipebook.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Simple {@link Toast} alias helper class
 */
public class ToastUtil {

    /**
     * Uses default {@link android.widget.Toast#LENGTH_SHORT}
     */
    public static Toast quickToast(Context context, String message) {
        return quickToast(context, message, false);
    }

    public static Toast quickToast(Context context, String message, boolean longDuration) {

        Toast toast;

        if (longDuration) {
            toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        } else {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        }

        toast.show();

        return toast;

    }

}
