/*
 * Implements both Glide module hooks with empty bodies, so Glide runs with its default options and
 * components.
 */
package com.misator.recipebook.Utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

public class RecipeGlideModule implements GlideModule {
    /**
     * Leaves the builder untouched, so cache and decode settings keep their defaults.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
