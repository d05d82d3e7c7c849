package com.misator.recipebook.model.entity.nutrition;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One nutrient of a snapped ingredient, handed to the nutrition dialog as a Parcelable.
 */
public class SnapNutritionModel implements Parcelable {

    public static final Creator<SnapNutritionModel> CREATOR = new Creator<SnapNutritionModel>() {
        @Override
        public SnapNutritionModel createFromParcel(Parcel in) {
            return new SnapNutritionModel(in);
        }

        @Override
        public SnapNutritionModel[] newArray(int size) {
            return new SnapNutritionModel[size];
        }
    };

    private String name;
    private String value;

    private SnapNutritionModel(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }
}
