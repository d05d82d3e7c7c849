package com.misator.recipebook.views;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

/**
 * Colours a Snackbar; the caller shows it.
 */
public class ColoredSnackbar {

    private static final int ALERT_BACKGROUND = 0xFFD32F2F;

    /**
     * Alert style: red background, white text.
     */
    public static Snackbar alert(Snackbar snackbar) {
        View view = snackbar.getView();
        view.setBackgroundColor(ALERT_BACKGROUND);
        TextView text = view.findViewById(com.google.android.material.R.id.snackbar_text);
        if (text != null) {
            text.setTextColor(Color.WHITE);
        }
        snackbar.setActionTextColor(Color.WHITE);
        return snackbar;
    }
}
