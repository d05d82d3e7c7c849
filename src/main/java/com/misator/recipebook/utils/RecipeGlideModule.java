package com.misator.recipebook.Utils;

import android.content.Context;

import com.bumptech.glide.e.a_2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;

/**
 * Both overrides are empty, so this module adds no settings of its own and leaves the builder and
 * instance as they are passed in.
 */
public class RecipeGlideModule implements a_2 {
    @Override
    public void a(Context context, f_2 builder) {
    }

    @Override
    public void a(Context context, e_2 glide) {
    }
}
