/*
 * Supplies the pages of the snap tips pager: each page inflates one layout, loads a drawable
 * through Glide and sets the matching text, with images and texts paired by position.
 */
package com.misator.recipebook.ui.activities.snapncook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.misator.recipebook.R;

public class SnapIdeaViewPagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Paired with texts by index; getCount uses the length of images, so texts needs at least as
     * many entries.
     */
    private int[] images = {R.drawable.snap_tut_1, R.drawable.snap_tut_2, R.drawable.snap_tut_3};
    private String[] texts = {"Text 1", "Text 2", "Text 3"};

    SnapIdeaViewPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its inflated view, so identity comparison works; the cast
        // expects the layout root to be a FrameLayout.
        return view == (FrameLayout) object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_snap_idea_viewpager_item, container, false);

        AppCompatImageView imageViewImage = v.findViewById(R.id.imageViewSnapIdeaImage);
        AppCompatTextView appCompatTextViewText = v.findViewById(R.id.textViewSnapIdeaText);

        Glide.with(context).load(images[position]).into(imageViewImage);
        appCompatTextViewText.setText(texts[position]);

        // The page is attached to the container before it is returned, as the pager requires of
        // instantiateItem.
        container.addView(v);

        return v;
    }

    @Override
    public void destroyItem (@NonNull ViewGroup container ,int position, @NonNull Object object){
        // Removes the same view object that instantiateItem returned.
        container .removeView((View) object);
    }
}
