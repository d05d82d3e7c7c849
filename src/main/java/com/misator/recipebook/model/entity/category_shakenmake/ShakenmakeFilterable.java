package com.misator.recipebook.model.entity.category_shakenmake;

import java.util.Objects;

/**
 * An ingredient of the shake 'n make lists; type tells where it came from. Two are equal when
 * their ids are (a typed one's id is its text), so the selection refuses one already in it.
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

    @Override
    public boolean equals(Object o) {
        return o instanceof ShakenmakeFilterable && Objects.equals(id, ((ShakenmakeFilterable) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
