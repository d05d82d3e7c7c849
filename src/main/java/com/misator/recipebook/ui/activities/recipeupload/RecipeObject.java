/*
 * Holds the fields of a recipe being uploaded and turns them into the JSON text the upload sends.
 * Callers fill it through the setters and then call getJson, which copies the ingredient,
 * direction and hashtag lists into JSON arrays and maps the scalar fields onto the request keys.
 * It is Serializable, so it can be passed whole between screens. The email, image path and user id
 * fields are stored but are not written into the JSON.
 */
package com.misator.recipebook.ui.activities.recipeupload;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecipeObject implements Serializable {
    private String recipeName;
    private String recipeCategory;
    private String email;
    /**
     * Times are whole ints written unchanged as "prep", "cook" and "total"; totalTime is set
     * separately and is not computed from the other two.
     */
    private int totalTime;
    private int cookingTime;
    private int preparationTime;
    /**
     * Servings is kept as text and written as a JSON string, not a number.
     */
    private String servings;
    private String youtubeUrl;
    private String imagePath;
    private ArrayList<String> ingredients;
    private ArrayList<String> directions;
    private ArrayList<String> hashTags;
    private String userId;
    private String userName;

    public int getCookingTime() {
        return cookingTime;
    }

    public ArrayList<String> getDirections() {
        return directions;
    }

    public String getEmail() {
        return email;
    }

    public ArrayList<String> getHashTags() {
        return hashTags;
    }

    public String getImagePath() {
        return imagePath;
    }

    public ArrayList<String> getIngredients() {
        return ingredients;
    }

    /**
     * The ingredients, directions and hashTags lists must all be set before this call, because
     * iterating a null list throws NullPointerException.
     */
    public String getJson() {
        JSONObject recipeObject = new JSONObject();

        // Each list is copied element by element, so order is preserved; for example, ingredients
        // ["flour","eggs"] becomes the array ["flour","eggs"] under "ingitem".
        JSONArray ingreesientsArray = new JSONArray();
        for (String eachIngredient : ingredients) {
            ingreesientsArray.put(eachIngredient);
        }

        JSONArray directionsArray = new JSONArray();
        for (String eachDirection : directions) {
            directionsArray.put(eachDirection);
        }

        JSONArray hashTagsArray = new JSONArray();
        for (String eachHashTag : hashTags) {
            hashTagsArray.put(eachHashTag);
        }

        try {
            // With org.json, putting a null value removes the key, so an unset author, title, tag,
            // serves or video_url is left out of the output instead of being sent as null.
            recipeObject.put("author", userName);
            recipeObject.put("title", recipeName);
            // The description is always sent as an empty string, because no field here supplies
            // it.
            recipeObject.put("description", "");
            recipeObject.put("tag", recipeCategory);
            recipeObject.put("prep", preparationTime);
            recipeObject.put("cook", cookingTime);
            recipeObject.put("total", totalTime);
            recipeObject.put("serves", servings);
            recipeObject.put("video_url", youtubeUrl);
            recipeObject.put("ingitem", ingreesientsArray);
            recipeObject.put("direction", directionsArray);
            recipeObject.put("keyword", hashTagsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put threw, the keys added before it are still returned, because the exception is
        // only printed.
        return recipeObject.toString();
    }

    public int getPreparationTime() {
        return preparationTime;
    }

    public String getRecipeCategory() {
        return recipeCategory;
    }

    public String getRecipeName() {
        return recipeName;
    }

    public String getServings() {
        return servings;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public void setCookingTime(int cookingTime) {
        this.cookingTime = cookingTime;
    }

    public void setDirections(ArrayList<String> directions) {
        this.directions = directions;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHashTags(ArrayList<String> hashTags) {
        this.hashTags = hashTags;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setIngredients(ArrayList<String> ingredients) {
        this.ingredients = ingredients;
    }

    public void setPreparationTime(int preparationTime) {
        this.preparationTime = preparationTime;
    }

    public void setRecipeCategory(String recipeCategory) {
        this.recipeCategory = recipeCategory;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    public void setServings(String servings) {
        this.servings = servings;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setYoutubeUrl(String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }
}
