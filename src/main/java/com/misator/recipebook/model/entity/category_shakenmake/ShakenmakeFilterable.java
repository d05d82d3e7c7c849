package com.misator.recipebook.model.entity.category_shakenmake;


/**
 * An ingredient of the shake 'n make lists; type tells where it came from.
 */
public class ShakenmakeFilterable {
    private String cat;
    private String title;
    private String id;
    private String image;
    private int type;

    public ShakenmakeFilterable(String cat, String title, String id, String image, int type) {
        this.cat = cat;
        this.title = title;
        this.id = id;
        this.image = image;
        this.type = type;
    }

    public String getCat() {
        return cat;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
    }
}
