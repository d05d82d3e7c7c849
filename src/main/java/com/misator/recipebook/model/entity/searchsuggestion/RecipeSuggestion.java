/*
 * Holds one search suggestion for the floating search view: its text, lowercased when built, plus
 * a flag marking it as a history entry. It passes between Android components as a Parcelable, so
 * writeToParcel and the private Parcel constructor must write and read the fields in the same
 * order.
 */
package com.misator.recipebook.model.entity.searchsuggestion;

import android.os.Parcel;
import android.os.Parcelable;

import com.misator.recipebook.views.floatingsearchview.suggestions.model.SearchSuggestion;

public class RecipeSuggestion implements SearchSuggestion {

    private String keyword;
    private boolean mIsHistory = false;

    public static final Parcelable.Creator<RecipeSuggestion> CREATOR = new Parcelable.Creator<RecipeSuggestion>() {
        @Override
        public RecipeSuggestion createFromParcel(Parcel in) {
            return new RecipeSuggestion(in);
        }

        @Override
        public RecipeSuggestion[] newArray(int size) {
            return new RecipeSuggestion[size];
        }
    };

    @Override
    public String getBody() {
        return keyword;
    }

    public boolean getIsHistory() {
        return mIsHistory;
    }

    public void setIsHistory(boolean isHistory) {
        mIsHistory = isHistory;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keyword);
        dest.writeInt(mIsHistory ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The suggestion must be non-null, and toLowerCase uses the default locale, so "Pasta" is
     * stored and returned by getBody as "pasta".
     */
    public RecipeSuggestion(String suggestion) {
        this.keyword = suggestion.toLowerCase();
    }

    private RecipeSuggestion(Parcel in) {
        keyword = in.readString();
        mIsHistory = in.readInt() != 0;
    }
}
