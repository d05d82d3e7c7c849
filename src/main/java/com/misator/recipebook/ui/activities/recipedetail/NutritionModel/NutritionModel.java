/*
 * Holds one nutrition entry as a title and value string pair. Jackson maps the pair from JSON
 * fields of the same names and skips null fields when writing. Android can pass the entry between
 * components as a Parcelable, and writeToParcel and readFromParcel must handle the two strings in
 * the same order, title then value, or a round trip would swap them.
 */
package com.misator.recipebook.ui.activities.recipedetail.NutritionModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "title", "value" })
public class NutritionModel  implements Parcelable {
    @JsonProperty("title")
    private String title;

    @JsonProperty("value")
    private String value;


    // Called only from the Parcel constructor. The read order mirrors writeToParcel, so any new
    // field must be added at the same position in both.
    private void readFromParcel(Parcel in)
    {
       title = in.readString();
       value = in.readString();
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("value")
    public String getValue() {
        return value;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("value")
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {

        dest.writeString(this.title);
        dest.writeString(this.value);
    }

    // Rebuilds instances through the private Parcel constructor when the system unparcels them.
    public static final Parcelable.Creator<NutritionModel > CREATOR
            = new Parcelable.Creator<NutritionModel >() {
        public NutritionModel  createFromParcel(Parcel in) {
            return new NutritionModel(in);
        }

        public NutritionModel[] newArray(int size) {
            return new NutritionModel[size];
        }
    };

    public NutritionModel(String title, String value) {
        this.title = title;
        this.value = value;
    }

    private NutritionModel(Parcel in) {
        readFromParcel(in);
    }
}
