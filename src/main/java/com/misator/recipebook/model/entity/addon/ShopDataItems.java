package com.misator.recipebook.model.entity.addon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopDataItems {

    private String itemid;
    private String title;
    private String [] items;

    public String[] getItems() {
        return items;
    }

    public void setItems(String [] items) {
        this.items = items;
    }

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * Serialises the item id, the title and every entry of items into a new JSONObject; items must be
     * non-null, or reading its length throws NullPointerException, which the catch does not
     * handle.
     */
    public JSONObject getJsonObject()
    {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            jsonObject.put("itemid",getItemid());
            jsonObject.put("title",getTitle());
            for(int i =0 ; i < getItems().length ; i++)
                jsonArray.put(getItems()[i]);
            jsonObject.put("items",jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
            // Callers get null rather than a partly filled object when a put fails.
            jsonObject = null;
        }

        return jsonObject;

    }
}
