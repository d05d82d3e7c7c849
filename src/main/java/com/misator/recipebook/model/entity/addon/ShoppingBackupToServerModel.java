package com.misator.recipebook.model.entity.addon;

import com.crashlytics.android.Crashlytics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one shopping-list backup request; toString() produces the JSON body to send.
 */
public class ShoppingBackupToServerModel {
    private String userappid;
    private ShopDataItems[] data;
    private String method;
    private String type;

    private String getUserappid() {
        return userappid;
    }

    public ShopDataItems[] getData() {
        return data;
    }

    public String getMethod() {
        return method;
    }

    public String getType() {
        return type;
    }

    public void setData(ShopDataItems[] data) {
        this.data = data;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserappid(String userappid) {
        this.userappid = userappid;
    }

    /**
     * Builds {"userappid","method","type","data"} as JSON. If a put throws, the exception goes to
     * Crashlytics and the result is "", never null. A null userappid, method or type leaves that
     * key out.
     */
    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        try {
            jsonObject.put("userappid", getUserappid());
            jsonObject.put("method", getMethod());
            jsonObject.put("type", getType());

            // data must be set first. Entries keep array order.
            for (int i=0; i<getData().length; i++) {
                jsonArray.put(getData()[i].getJsonObject());
            }

            jsonObject.put("data", jsonArray);

            return jsonObject.toString();
        } catch (JSONException e) {
            Crashlytics.logException(e);
            e.printStackTrace();
        }
        return "";
    }
}
