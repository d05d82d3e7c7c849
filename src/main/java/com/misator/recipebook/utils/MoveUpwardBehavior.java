package com.misator.recipebook.utils;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

/**
 * By instantiating this class and passing an instance to the
 * {@link CoordinatorLayout.LayoutParams} this class will move the behavior to upwards based on the SnackBar animation.
 */

public class MoveUpwardBehavior extends CoordinatorLayout.Behavior<View> {

    private static final boolean SNACKBAR_BEHAVIOR_ENABLED;


    static {
        // Fixed at true, so every SnackbarLayout is treated as a dependency.
        SNACKBAR_BEHAVIOR_ENABLED = true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return SNACKBAR_BEHAVIOR_ENABLED && dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Lifts the child by the part of the snackbar still on screen. With height 100,
        // translation 0 gives -100; with translation 100 it gives 0.
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(translationY);
        // Returning true tells CoordinatorLayout that the child's position changed.
        return true;
    }


}
