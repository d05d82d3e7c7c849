/*
 * Parcelable search suggestion whose only declared member returns its body text.
 */
package com.misator.recipebook.views.floatingsearchview.suggestions.model;

import android.os.Parcelable;

public interface SearchSuggestion extends Parcelable {

    String getBody();
}
