/*
 * A TextView whose optional fontName XML attribute picks an .otf typeface from the assets fonts
 * folder. Every constructor ends in init, and only the two XML constructors pass attributes, so an
 * instance built in code keeps the default typeface.
 */
package com.misator.utility;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.misator.recipebook.R;

public class RecipeTextView extends TextView {
    private static final String TAG = "RecipeTextView";

    public RecipeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Log.d("RecipeTextView","RecipeTextView1");
        init(attrs);
    }

    public RecipeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.d("RecipeTextView","RecipeTextView2");
        init(attrs);
    }

    public RecipeTextView(Context context) {
        super(context);
        Log.d("RecipeTextView","RecipeTextView3");
        init(null);
    }

    private void init(AttributeSet attrs) {
        Log.d("RecipeTextView","init");
        if (attrs!=null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RecipeTextView);
            String fontName = a.getString(R.styleable.RecipeTextView_fontName);
            if (fontName!=null) {
                // For example, a fontName of "Title" loads the asset fonts/Title.otf.
                Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName +".otf");
                setTypeface(myTypeface);
            }
            // The TypedArray must be recycled once its values have been read.
            a.recycle();
        }
    }
}
