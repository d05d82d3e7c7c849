package com.misator.recipebook.views.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * One direction step: its number, its text and, when it has one, its image (a URL or a local
 * file path).
 */
public class CustomViewDirectionsPreview extends LinearLayout {

    private TextView mTextViewNumber;
    private TextView mTextViewStep;
    private ImageView mImageViewStep;

    public CustomViewDirectionsPreview(Context context) {
        super(context);
        init(context);
    }

    public CustomViewDirectionsPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        int pad = dp(8);
        setPadding(pad, pad, pad, pad);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);

        mTextViewNumber = new TextView(context);
        mTextViewNumber.setTypeface(mTextViewNumber.getTypeface(), Typeface.BOLD);
        mTextViewNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTextViewNumber.setPadding(0, 0, dp(8), 0);
        row.addView(mTextViewNumber, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTextViewStep = new TextView(context);
        mTextViewStep.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        row.addView(mTextViewStep, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(row);

        mImageViewStep = new ImageView(context);
        mImageViewStep.setAdjustViewBounds(true);
        mImageViewStep.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams imageParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(180));
        imageParams.topMargin = dp(8);
        addView(mImageViewStep, imageParams);
        mImageViewStep.setVisibility(GONE);
    }

    /**
     * Shows the step; a null or empty imageUrl hides the image.
     */
    public void bindData(Context context, String number, String step, String imageUrl) {
        mTextViewNumber.setText(number);
        mTextViewStep.setText(step);
        if (imageUrl == null || imageUrl.isEmpty()) {
            mImageViewStep.setVisibility(GONE);
        } else {
            mImageViewStep.setVisibility(VISIBLE);
            Glide.with(context).load(imageUrl).into(mImageViewStep);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
