package com.misator.recipebook.model.entity.addon;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One favourite of a backup request.
 */
public class FavDataItems {
    private String itemid;

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    /**
     * The item as {"itemid"}; null when a put fails.
     */
    public JSONObject getJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("itemid", getItemid());
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }
}
