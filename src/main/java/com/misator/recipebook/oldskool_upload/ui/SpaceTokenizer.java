/*
 * Splits MultiAutoCompleteTextView input on spaces so that each word is completed on its own.
 * findTokenStart and findTokenEnd bound the word around the cursor, and terminateToken adds a
 * trailing space after a chosen completion so the next word starts a new token.
 */
package com.misator.recipebook.oldskool_upload.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.MultiAutoCompleteTextView;

public class SpaceTokenizer implements MultiAutoCompleteTextView.Tokenizer {
    public int findTokenStart(CharSequence charSequence, int cursor) {
        int index = cursor;
        // Walks back to just after the previous space, or to 0; in "ab cd" with the cursor at 5,
        // index stops at 3.
        while (index > 0 && charSequence.charAt(index - 1) != ' ') {
            index--;
        }
        //Skip all spaces
        while (index < cursor && charSequence.charAt(index) == ' ') {
            index++;
        }
        return index;
    }

    public int findTokenEnd(CharSequence charSequence, int cursor) {
        int i = cursor;
        int len = charSequence.length();
        while (i < len) {
            if (charSequence.charAt(i) == ' ') {
                return i;
            } else {
                i++;
            }
        }
        return len;
    }

    public CharSequence terminateToken(CharSequence charSequence) {
        int index = charSequence.length();
        while (index > 0 && charSequence.charAt(index - 1) == ' ') {
            index--;
        }
        // Text that already ends in a space is returned unchanged; "egg" becomes "egg " and "egg "
        // stays as it is.
        if (index < charSequence.length()) {
            return charSequence;
        } else {
            if (charSequence instanceof Spanned) {
                SpannableString sp = new SpannableString(charSequence + " ");
                // Copies the original spans onto the padded copy so the completion keeps its
                // styling.
                TextUtils.copySpansFrom((Spanned) charSequence, 0, charSequence.length(), Object.class, sp, 0);
                return sp;
            } else {
                return charSequence + " ";
            }
        }
    }
}
