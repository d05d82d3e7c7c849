/*
 * A serializable holder for one recipe's details, filled through setters and turned into two JSON
 * strings for upload. getJson writes the recipe text, times, ingredients and direction steps,
 * while getImageJson pairs each direction's 1-based position with its image. Both iterate the
 * directions list, and getJson also iterates ingredients, so those lists must be set before either
 * call. JSON errors are printed rather than thrown. recipeId, userId, email, savedDate and
 * imagePath are carried but written to neither JSON.
 */
package com.misator.recipebook.oldskool_upload.models;

import com.misator.recipebook.model.entity.myrecipes.myrecipeinfo.Direction;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecipeUploadObject implements Serializable {
    private String recipeName;
    private String recipeCategory;
    private String recipeId;
    private String userId;
    private String userName;
    private String email;
    private String servings;
    private int preparationTime;
    private int cookingTime;
    private int totalTime;
    private long savedDate;
    private String youtubeUrl;
    private String imagePath;
    /**
     * Stays null until setDirections is called, and both JSON builders then throw a
     * NullPointerException.
     */
    private ArrayList<Direction> directions;
    private ArrayList<String> ingredients;

   /**
    * Leaves both lists null and the times at zero.
    */
   public RecipeUploadObject() {
   }


    public int getCookingTime() {
        return cookingTime;
    }

    public ArrayList<Direction> getDirections() {
        return directions;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Emits one object per direction in list order, numbered from 1 because i is incremented
     * before use; three directions give "direction" values 1, 2 and 3. An empty list yields "[]".
     */
    public String getImageJson() {
        JSONArray photos = new JSONArray();
        int i = 0;
        for (Direction direction : directions) {
            i++;
            JSONObject photo = new JSONObject();
            try {
                photo.put("direction", i);
                photo.put("image", direction.getImage());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            photos.put(photo);
        }
        return photos.toString();
    }

    public String getImagePath() {
        return imagePath;
    }

    public ArrayList<String> getIngredients() {
        return ingredients;
    }

    /**
     * Uses the upload's key names rather than the field names: ingredients go under "ingitem", and
     * only each direction's step text goes under "direction", leaving images to getImageJson.
     */
    public String getJson() {
        JSONObject recipe = new JSONObject();

        JSONArray ingitem = new JSONArray();
        for (String ingredient : ingredients) {
            ingitem.put(ingredient);
        }

        JSONArray directionarray = new JSONArray();
        for (Direction direction : directions) {
            directionarray.put(direction.getStep());
        }

        try {
            recipe.put("author", userName);
            recipe.put("title", recipeName);
            // Always an empty string, since the class has no description field.
            recipe.put("description", "");
            recipe.put("tag", recipeCategory);
            recipe.put("prep", preparationTime);
            recipe.put("cook", cookingTime);
            recipe.put("total", totalTime);
            recipe.put("serves", servings);
            // With org.json, putting a null value removes the key, so unset string fields such as
            // youtubeUrl are left out instead of written as null.
            recipe.put("video_url", youtubeUrl);
            recipe.put("ingitem", ingitem);
            recipe.put("direction", directionarray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return recipe.toString();
    }

    public int getPreparationTime() {
        return preparationTime;
    }

    public String getRecipeCategory() {
        return recipeCategory;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public String getRecipeName() {
        return recipeName;
    }

    public long getSavedDate() {
        return savedDate;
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

    public void setDirections(ArrayList<Direction> directions) {
        this.directions = directions;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    public void setSavedDate(long savedDate) {
        this.savedDate = savedDate;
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
