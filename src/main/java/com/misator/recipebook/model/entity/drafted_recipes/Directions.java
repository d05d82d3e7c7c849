/*
 * Realm-stored step of a drafted recipe, keyed by directionIdentifier and linked from
 * SavedRecipes. The string constants repeat the field names for use in Realm queries. They must
 * stay equal to those names, because Realm resolves query fields by the Java field name.
 */
package com.misator.recipebook.model.entity.drafted_recipes;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Directions extends RealmObject {

    public static final String SAVED_DATE = "savedDate";

    public static final String DIRECTION_IDENTIFIER = "directionIdentifier";

    public static final String DIRECTION_IMAGE = "directionImage";

    public static final String DIRECTION_NUMBER = "directionNumber";

    public static final String DIRECTION_NAME = "directionName";

    public static final String IMAGE_UPLOAD_STATUS = "imageUploadStatus";

    /**
     * Primary key: two steps with the same identifier are one row, so copyToRealmOrUpdate replaces
     * the earlier one and copyToRealm fails.
     */
    @PrimaryKey
    private String directionIdentifier;

    /**
     * Kept as text, so sorting on it is lexicographic: "10" sorts before "2".
     */
    private String directionNumber;

    private String directionName;

    private String directionImage;

    /**
     * Boxed Boolean, so null is a third state distinct from false.
     */
    private Boolean imageUploadStatus;

    private Long savedDate;


    public String getDirectionIdentifier() {
        return directionIdentifier;
    }

    public void setDirectionIdentifier(String directionIdentifier) {
        this.directionIdentifier = directionIdentifier;
    }

    public String getDirectionImage() {
        return directionImage;
    }

    public void setDirectionImage(String directionImage) {
        this.directionImage = directionImage;
    }

    public String getDirectionName() {
        return directionName;
    }

    public void setDirectionName(String directionName) {
        this.directionName = directionName;
    }

    public String getDirectionNumber() {
        return directionNumber;
    }

    public void setDirectionNumber(String directionNumber) {
        this.directionNumber = directionNumber;
    }

    public Boolean getImageUploadStatus() {
        return imageUploadStatus;
    }

    public void setImageUploadStatus(Boolean imageUploadStatus) {
        this.imageUploadStatus = imageUploadStatus;
    }

    public Long getSavedDate() {
        return savedDate;
    }

    public void setSavedDate(Long savedDate) {
        this.savedDate = savedDate;
    }
}
