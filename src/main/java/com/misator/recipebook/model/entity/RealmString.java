/*
 * A Realm object that wraps one keyword string, so plain strings can be stored in RealmList fields
 * such as tags, galleries and directions.
 */
package com.misator.recipebook.model.entity;

import io.realm.RealmObject;

public class RealmString extends RealmObject {

    private String keyword;

    public RealmString(){}

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public RealmString(String keyword){
        this.keyword = keyword;
    }
}
