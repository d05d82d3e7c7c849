/*
 * Upgrades a stored Realm database schema one version at a time, from whatever version it was
 * saved at up to the newest layout the app expects. Each step is an if block that checks
 * oldVersion, changes the schema and sometimes rewrites existing rows, then increments oldVersion.
 * Because the blocks are chained, a database at version 3 runs step 3, then step 4, and so on to
 * the end; newVersion is never read. Two instance fields carry state between steps: a flag that
 * stops the Directions field conversion from running twice, and a counter that numbers Directions
 * rows for a new primary key. Steps that change a field's type add a temporary field, fill it from
 * the old one with transform, remove the old field, then rename the temporary one.
 */
package com.misator.recipebook.model.entity;

import com.crashlytics.android.Crashlytics;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class Migration implements RealmMigration {

    /**
     * True once the Directions fields hold plain Strings, either because step 9 created them that
     * way or because step 10 or 11 converted them. Starting from false, a database opened at
     * version 10 converts in step 10 and skips step 11, while one opened at version 11 converts in
     * step 11. The flag is kept on the instance, so it stays set across later calls on the same
     * object.
     */
    private boolean directionCorrected = false;
    /**
     * Supplies directionIdentifier values in step 16, where the post-increment gives 0, 1, 2 and
     * so on in the order transform visits the rows. Distinct values are needed because the field
     * becomes the primary key right after. The counter is never reset, so a second call on the
     * same instance continues from where the first stopped.
     */
    private int currentKey = 0;
    private static final String TAG = "Migration";

    // Each step upgrades the schema by one version until the latest one is reached
    @Override
    public void migrate(final DynamicRealm realm, long oldVersion, long newVersion) {

        // The same schema object is changed by every step, so a later step can look up classes an
        // earlier one created, such as step 3 getting Comment from step 2 or step 10 getting
        // RecipeSug from step 9.
        RealmSchema schema = realm.getSchema();


        // Each block tests the version that earlier blocks have already raised, so every block
        // runs in turn from the stored version onward. Reordering the blocks or dropping an
        // increment would skip or repeat steps.
        if (oldVersion == 0) {
            //Version 1 contain Viewed Date Time value on Data Class
            schema.get("Data").addField("viewed_date_time", long.class,FieldAttribute.REQUIRED);
            oldVersion++;

        }

        if (oldVersion == 1) {
            //Version 2 contain BookMarkItem
            schema.create("BookmarkItem")
                    .addField("channel", String.class)
                    .addField("channelThumb", String.class)
                    .addField("title", String.class)
                    .addField("itemid", String.class)
                    .addField("type", String.class)
                    .addField("url", String.class,FieldAttribute.PRIMARY_KEY)
                    .addField("description", String.class)
                    .addField("thumbnails", String.class)
                    .addField("ratio", float.class);
            // BookmarkItem uses url as its primary key, so each stored bookmark must have a
            // distinct url.
            oldVersion++;

        }

        if (oldVersion == 2) {
            //Version 3 contain rcpCause,gallery,comment,rating field on Recipe Class
            RealmObjectSchema recipeSchema = schema.get("Recipe");
            // RealmString is the wrapper whose single keyword field lets Recipe store string lists
            // such as rcpCause and gallery as RealmList links.
            RealmObjectSchema realmStringSchema = schema.get("RealmString");

            RealmObjectSchema commentSchema = schema.create("Comment")
                    .addField("comment", String.class)
                    .addField("cid", String.class)
                    .addField("userinfo", String.class);

            RealmObjectSchema ratingSchema = schema.create("Rating")
                    .addField("ratingvalue", String.class)
                    .addField("ratingon", String.class)
                    .addField("ratingcount", String.class);
            // Recipe's rating becomes a link to the new Rating class. It is added as tmp_rating,
            // filled by transform, then the old rating field is removed and tmp_rating is renamed
            // to take its place.
            recipeSchema.addRealmListField("rcpCause", realmStringSchema)
                    .addRealmListField("gallery", realmStringSchema)
                    .addRealmObjectField("comment", commentSchema)
                    .addRealmObjectField("tmp_rating", ratingSchema)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject dynamicRealmObject) {
                            // A fresh Rating is created for every existing recipe. The old rating
                            // value is not read, so after this step each recipe holds a Rating
                            // whose three strings are empty.
                            DynamicRealmObject ratingTmpObject = realm.createObject("Rating");
                            ratingTmpObject.setString("ratingvalue", "");
                            ratingTmpObject.setString("ratingon", "");
                            ratingTmpObject.setString("ratingcount", "");
                            dynamicRealmObject.setObject("tmp_rating", ratingTmpObject);
                        }

                    })
                    .removeField("rating")
                    .renameField("tmp_rating", "rating");

            oldVersion++;

        }

        if (oldVersion == 3) {

            //Version 4 contain reply,delete,count,dtime field on Comment  Class
            RealmObjectSchema commentSchema = schema.get("Comment");
            // Boxed types such as Boolean and Integer make these Comment fields nullable, unlike
            // the primitive long used in step 0.
            commentSchema.addField("reply", Boolean.class);
            commentSchema.addField("delete", Boolean.class);
            commentSchema.addField("count", Integer.class);
            commentSchema.addField("dtime", String.class);


            //same version contain additionalData and NotificationData Classes

            RealmObjectSchema additionalDataSchema = schema.create("AdditionalData")
                    .addField("param", String.class)
                    .addField("recipeId", String.class)
                    .addField("storeId", String.class)
                    .addField("referralString", String.class)
                    .addField("wishString", String.class);

            // NotificationData is keyed by notificationID and links to AdditionalData, which is
            // created just above so it can be passed in here.
            schema.create("NotificationData")
                    .addField("androidNotificationId", Integer.class)
                    .addField("dateTime", Long.class)
                    .addField("notificationID", String.class,FieldAttribute.PRIMARY_KEY)
                    .addField("title", String.class)
                    .addField("body", String.class)
                    .addField("type", String.class)
                    .addField("bigPicture", String.class)
                    .addRealmObjectField("additionalData", additionalDataSchema);


            //same version contain SavedRecipe Class and approved change boolean --> string field on Datum Class


            RealmObjectSchema realmStringSchema = schema.get("RealmString");

            // SavedRecipes stores ingredients and directions as RealmString lists. Step 9 later
            // converts directions into Directions objects by reading each element's keyword.
            schema.create("SavedRecipes")
                    .addField("recipeName", String.class)
                    .addField("recipeCategory", String.class)
                    .addField("imagePath", String.class)
                    .addField("servings", String.class)
                    .addField("preparationTime", Integer.class)
                    .addField("cookingTime", Integer.class)
                    .addField("totalTime", Integer.class)
                    .addField("savedDate", Long.class)
                    .addField("userLoginToken", String.class)
                    .addRealmListField("ingredients", realmStringSchema)
                    .addRealmListField("directions", realmStringSchema);

            // approved changes from boolean to String on Datum through the temporary-field swap,
            // so the stored flag is turned into a status word.
            schema.get("Datum").addField("tmp_approved", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject dynamicRealmObject) {

                            // For example, a Datum saved with approved true ends with approved
                            // "Approved", and one saved with false ends with "awaiting".
                            if (dynamicRealmObject.getBoolean("approved")) {
                                dynamicRealmObject.setString("tmp_approved", "Approved");
                            } else {
                                dynamicRealmObject.setString("tmp_approved", "awaiting");
                            }

                        }

                    })
                    .removeField("approved")
                    .renameField("tmp_approved", "approved");

            oldVersion++;
        }


        if (oldVersion == 4) {

            //version 5 contain Winner class
            RealmObjectSchema winner = schema.create("Winner")
                    .addField("recipeId", String.class)
                    .addField("recipeName", String.class)
                    .addField("recipeImage", String.class)
                    .addField("userid", String.class)
                    .addField("userName", String.class)
                    .addField("userPic", String.class);


            // ContestDetails is keyed by cid and holds its winners as a list of the Winner class
            // created just above. Step 9 replaces that list with WinnerList objects.
            schema.create("ContestDetails")
                    .addField("status", Boolean.class)
                    .addField("errormsg", String.class)
                    .addField("pagination", Boolean.class)
                    .addField("cid", String.class,FieldAttribute.PRIMARY_KEY)
                    .addField("name", String.class)
                    .addField("image", String.class)
                    .addField("tagline", String.class)
                    .addField("description", String.class)
                    .addField("prizeTitle", String.class)
                    .addField("prizeImage", String.class)
                    .addField("prizeDescription", String.class)
                    .addField("start", String.class)
                    .addField("end", String.class)
                    .addField("viewEntryUrl", String.class)
                    .addField("resultDate", String.class)
                    .addField("daysLeft", Integer.class)
                    .addField("peopleCount", Integer.class)
                    .addField("recipeCount", Integer.class)
                    .addRealmListField("winners", winner);


            //same version adds recipeID field on SavedRecipes, the Vote class and vote field on Recipe
            schema.get("RealmString");
            schema.get("SavedRecipes")
                    .addField("recipeID", String.class);


            // Vote is created here and linked from Recipe on the next statement, so every recipe
            // gains a nullable vote link.
            RealmObjectSchema vote = schema.create("Vote")
                    .addField("count", Integer.class)
                    .addField("status", Boolean.class)
                    .addField("voted", Boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject dynamicRealmObject) {
                            dynamicRealmObject.setInt("count", 0);
                            dynamicRealmObject.setBoolean("status", false);
                            dynamicRealmObject.setBoolean("voted", false);
                        }
                    });
            schema.get("Recipe").addRealmObjectField("vote", vote);
            oldVersion++;
        }

        // notificationReadSatus is added as primitive boolean, so the column is non-null, unlike
        // the boxed fields elsewhere in NotificationData.
        if (oldVersion == 5) {
            //version 6 contain an addition Of field on NotificationData Class
            schema.get("NotificationData")
                    .addField("notificationReadSatus",boolean.class);
            oldVersion++;
        }
        if (oldVersion == 6) {
            //version 7 add author Id key value on Recipe Class  and added UserId on AdditionalData
            schema.get("Recipe")
                    .addField("authorId",String.class);

            schema.get("AdditionalData")
                    .addField("userId",String.class);

            oldVersion++;
        }
        // The schema changes in the try block are logged to Crashlytics if they fail, and
        // migration goes on. Calls after the failing one inside the block are skipped, but
        // RecipeRating and the RecipeList fields below are still added.
        if (oldVersion == 7) {
            //version 8 add video_url on Recipe youtube_url on SavedRecipe,
            //userLoginToken on Bookmark and Datum
            //create RecipeRating and added Recipe rating on Recipe List class
            try {
                RealmObjectSchema recipeData = schema.get("Recipe");

                // video_url is added only when Recipe lacks it, because adding a field that
                // already exists would throw and skip the rest of the try block.
                if(!recipeData.hasField("video_url")){
                    recipeData.addField("video_url",String.class);
                }

                schema.get("SavedRecipes")
                        .addField("youtube_url",String.class);

                schema.get("BookmarkItem")
                        .addField("userLoginToken",String.class);

                schema.get("Datum")
                        .addField("userLoginToken",String.class);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            //contains a series of changes on Recipe list object in New object RecipeRating,
            //add Following field author,vote,rating in Recipe list class...

            RealmObjectSchema recipeRating = schema.create("RecipeRating")
                    .addField("ratingon", String.class)
                    .addField("ratingvalue", String.class)
                    .addField("ratingcount", String.class);
            // RecipeList's rating links to RecipeRating, a separate class with the same three
            // string fields as Rating. author and vote are plain strings here, not the Vote class.
            schema.get("RecipeList")
                    .addField("author", String.class)
                    .addField("vote", String.class)
                    .addRealmObjectField("rating", recipeRating);

            oldVersion++;
        }
        // This step exists only to advance the version number, so databases stored at version 8
        // continue into step 9.
        if (oldVersion == 8) {
            // Empty migration
            oldVersion++;
        }

        // Step 9 creates suggestion, marketing, gallery and direction classes, then rewrites
        // several existing classes. The gallery, directions and keyword conversions read the
        // keyword of the RealmString elements stored in earlier versions.
        if (oldVersion == 9) {
            //Suggestion, marketing, gallery and Directions classes and related field changes
            RealmObjectSchema recipeSug = schema.create("RecipeSug")
                    .addField("recipeId", String.class)
                    .addField("image", String.class)
                    .addField("title", String.class)
                    .addField("userid", String.class);

            RealmObjectSchema chanSug = schema.create("ChannelSug")
                    .addField("chid", String.class)
                    .addField("title", String.class)
                    .addField("image", String.class)
                    .addField("userappid", String.class)
                    .addField("type", String.class);

            RealmObjectSchema userSug = schema.create("UserSug")
                    .addField("userappid", String.class)
                    .addField("name", String.class)
                    .addField("image", String.class);

            RealmObjectSchema querySug = schema.create("QuerySug")
                    .addField("title", String.class);

            RealmObjectSchema categorySug = schema.create("CategorySug")
                    .addField("title", String.class);

            RealmObjectSchema marketingItem = schema.create("MarketingItem")
                    .addField("header", String.class)
                    .addField("description", String.class)
                    .addField("url", String.class)
                    .addField("image", String.class)
                    .addField("action", String.class);



            // SuggestionResponse is keyed by id and groups the five suggestion lists. dailyInfo
            // and marketing_list are added to it further down, after their classes exist.
            schema.create("SuggestionResponse")
                    .addField("id", String.class,FieldAttribute.PRIMARY_KEY)
                    .addRealmListField("recipeSug", recipeSug)
                    .addRealmListField("querySug", querySug)
                    .addRealmListField("categorySug", categorySug)
                    .addRealmListField("channelSug", chanSug)
                    .addRealmListField("userSug", userSug);

            RealmObjectSchema gallery = schema.create("Gallery")
                    .addField("image", String.class)
                    .addField("user_id", String.class)
                    .addField("name", String.class);

            RealmObjectSchema dailyInfo = schema.create("DailyInfo")
                    .addField("title", String.class)
                    .addField("description", String.class);

            RealmObjectSchema marketingList = schema.create("MarketingList")
                    .addRealmObjectField("marketingHome",marketingItem)
                    .addRealmObjectField("marketingRecipeList",marketingItem)
                    .addRealmObjectField("marketingFeed",marketingItem);

            // Directions here has String fields from the start, unlike the linked-object fields
            // that steps 10 and 11 convert.
            RealmObjectSchema direction = schema.create("Directions")
                    .addField("directionNumber",String.class)
                    .addField("directionName",String.class)
                    .addField("directionImage",String.class);
            // Setting the flag stops steps 10 and 11 from running their conversion, which expects
            // directionNumber, directionName and directionImage to be links with a keyword field
            // and would not work on the String fields created just above.
            directionCorrected =true;

            //Quick list
            schema.get("QuickList").addField("author", String.class).addField("user_propic", String.class).addField("userid", String.class)
            .addRealmObjectField("rating",schema.get("Rating"));

            // Existing QuickList rows get empty strings instead of null in the three new fields.
            // The new rating link, which reuses the Rating class from step 2, is left unset.
            schema.get("QuickList").transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.setString("author","");
                    obj.setString("user_propic","");
                    obj.setString("userid","");
                }
            });


            //Recipe List
            schema.get("RecipeList").addField("user_propic", String.class).addField("userid", String.class);

            schema.get("RecipeList").transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.setString("user_propic","");
                    obj.setString("userid","");
                }
            });


            //Recipe
            schema.get("Recipe").addField("author_pro_pic", String.class).addField("user_rating", String.class)
                    .addField("user_like", Boolean.class).addField("user_follow", Boolean.class);
            // Existing recipes get empty strings for author_pro_pic and user_rating and false for
            // user_like and user_follow, so no recipe holds null in these fields after the step.
            schema.get("Recipe").transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.setString("author_pro_pic", "");
                    obj.setString("user_rating","");
                    obj.setBoolean("user_like",false);
                    obj.setBoolean("user_follow",false);

                }
            });

            schema.get("Data").addRealmObjectField("marketing",marketingItem);
            // Direction is a different class from Directions. It only gains an image string, set
            // to empty for existing rows.
            schema.get("Direction").addField("image", String.class);
            schema.get("Direction").transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.setString("image", "");
                }
            });
            // Recipe's gallery changes from a RealmString list to a Gallery list through
            // new_gallery. For example, a gallery of two strings "a.jpg" and "b.jpg" becomes two
            // Gallery objects with image "a.jpg" and "b.jpg" and an empty user_id.
            schema.get("Recipe").addRealmListField("new_gallery",gallery)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(final DynamicRealmObject obj) {

                            // Each element is copied in order, and an empty old list gives an
                            // empty new one.
                            for(DynamicRealmObject mini : obj.getList("gallery")) {

                                DynamicRealmObject item = realm.createObject("Gallery");
                                item.setString("image",mini.getString("keyword"));
                                item.setString("user_id","");
                                obj.getList("new_gallery").add(item);
                            }
                        }
                    }).removeField("gallery").renameField("new_gallery","gallery");

            //Suggestion Response
            RealmObjectSchema suggestionResponse = schema.get("SuggestionResponse");
            suggestionResponse.addRealmListField("dailyInfo",dailyInfo);
            suggestionResponse.addRealmObjectField("marketing_list", marketingList);

            //Saved Recipe

            schema.get("SavedRecipes").addRealmListField("tmp_directions",direction)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(final DynamicRealmObject obj) {

                            // Each old directions string becomes a Directions object whose
                            // directionName is the keyword. directionNumber is always "0" and
                            // directionImage is empty, so the step order is kept only by position
                            // in the list.
                            for(DynamicRealmObject mini : obj.getList("directions")) {
                                DynamicRealmObject dir = realm.createObject("Directions");
                                dir.setString("directionNumber","0");
                                dir.setString("directionName",mini.getString("keyword"));
                                dir.setString("directionImage","");
                                obj.getList("tmp_directions").add(dir);
                            }
                        }
                    })
                    .removeField("directions").renameField("tmp_directions", "directions");


            // The tag field takes the value of Recipe's keyword string before keyword is removed,
            // so the value moves to the new name.
            schema.get("Recipe").addField("tag", String.class)
            .transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.setString("tag",obj.getString("keyword"));
                }
            }).removeField("keyword");

            //Suggestion
            RealmObjectSchema rating =  schema.get("Rating");
            // Suggestion gains a rating link of the same Rating class used by Recipe and
            // QuickList. The transform below fills only the three new strings, so the link stays
            // unset.
            schema.get("Suggestion")
            .addField("author",String.class).addRealmObjectField("rating", rating)
                    .addField("userid",String.class).addField("user_propic",String.class);

            schema.get("Suggestion").transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.setString("author","");
                    obj.setString("userid","");
                    obj.setString("user_propic","");
                }
            });



            // removeField returns the schema, so contestDataSchema is ContestDetails without
            // winners. Existing winner entries are not copied into the new winnerList field.
            RealmObjectSchema contestDataSchema = schema.get("ContestDetails").removeField("winners");
            RealmObjectSchema winnerSchema = schema.get("Winner");

            // WinnerList wraps a list of Winner objects with a type string, so a contest can hold
            // several grouped winner lists.
            RealmObjectSchema winnerList = schema.create("WinnerList")
                    .addRealmListField("list",winnerSchema)
                    .addField("type",String.class);


            contestDataSchema.addRealmListField("winnerList", winnerList);

            //Category Suggestion
            schema.create("CategorySuggestion")
            .addField("title",String.class)
            .addField("thumb",String.class);

            oldVersion ++;
        }
        // Step 10 adds user fields to RecipeSug and a saved date to bookmarks, and may also
        // convert the Directions fields.
        if (oldVersion == 10){
            //Recipe Sug
            schema.get("RecipeSug").addField("user_name", String.class)
                    .addField("user_propic",String.class);

            //Bookmark Item
            schema.get("BookmarkItem").addField("saved_date", Long.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Existing bookmarks get saved_date 0 rather than null.
                            obj.setLong("saved_date",0);
                        }
                    });

            // Directions
            if(!directionCorrected) {
                directionCorrected = true;

                RealmObjectSchema direction = schema.get("Directions");
                direction.addField("tmp_directionNumber", String.class).transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        // Each field goes from a link to a String by reading the linked object's
                        // keyword. For example, a directionNumber linked to an object whose
                        // keyword is "3" becomes the string "3". The same swap then repeats for
                        // directionName and directionImage.
                        obj.setString("tmp_directionNumber", obj.getObject("directionNumber").getString("keyword"));
                    }
                }).removeField("directionNumber").renameField("tmp_directionNumber", "directionNumber");

                direction.addField("tmp_directionName", String.class).transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setString("tmp_directionName", obj.getObject("directionName").getString("keyword"));
                    }
                }).removeField("directionName").renameField("tmp_directionName", "directionName");


                direction.addField("tmp_directionImage", String.class).transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setString("tmp_directionImage", obj.getObject("directionImage").getString("keyword"));
                    }
                }).removeField("directionImage").renameField("tmp_directionImage", "directionImage");
            }
            oldVersion ++;
        }
        // Step 11 repeats the Directions conversion under the same flag, so a database stored at
        // version 11 still gets it once, while one coming through step 9 or 10 skips it.
        if (oldVersion == 11){
            //Directions
            if(!directionCorrected) {
                directionCorrected = true;
                RealmObjectSchema direction = schema.get("Directions");
                direction.addField("tmp_directionNumber", String.class).transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setString("tmp_directionNumber", obj.getObject("directionNumber").getString("keyword"));
                    }
                }).removeField("directionNumber").renameField("tmp_directionNumber", "directionNumber");


                direction.addField("tmp_directionName", String.class).transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setString("tmp_directionName", obj.getObject("directionName").getString("keyword"));
                    }
                }).removeField("directionName").renameField("tmp_directionName", "directionName");


                direction.addField("tmp_directionImage", String.class).transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.setString("tmp_directionImage", obj.getObject("directionImage").getString("keyword"));
                    }
                }).removeField("directionImage").renameField("tmp_directionImage", "directionImage");
            }
            oldVersion ++;
        }

        // This step only advances the version number.
        if (oldVersion == 12) {
            //Empty migration
            oldVersion++;
        }
        // Step 13 adds product fields to Content, a local-image flag to SavedRecipes and a badge
        // string to RecipeList, Recipe and Winner.
        if (oldVersion == 13) {
            //Product Content
           schema.get("Content").addField("pro_title",String.class)
                   .addField("pro_desc",String.class)
                   .addField("pro_img",String.class)
                   .addField("pro_url",String.class);


            //SavedRecipes
            schema.get("SavedRecipes").addField("haveLocalDirectionImage",Boolean.class);

            //RecipeList
            schema.get("RecipeList").addField("badge",String.class);

            //Recipe
            schema.get("Recipe").addField("badge",String.class);

            //Winner
            schema.get("Winner").addField("badge",String.class);
            oldVersion ++;
        }

        if (oldVersion == 14) {
            //Marketing Item
            schema.get("MarketingItem").addField("type",String.class);

            // marketingRecipeList changes from a single link to a list. The old field has to be
            // removed first because the new one reuses its name, and the old link's value is not
            // carried over.
            schema.get("MarketingList").removeField("marketingRecipeList");

            RealmObjectSchema marketingItem = schema.get("MarketingItem");
            schema.get("MarketingList").addRealmListField("marketingRecipeList",marketingItem);
            oldVersion ++;
        }
        if (oldVersion == 15) {

            //Empty migration
            oldVersion++;
        }

        // Step 16 drops the upload classes, gives Directions a primary key and removes
        // upload-related fields from SavedRecipes before keying it by savedDate.
        if (oldVersion == 16) {
            // Drop upload classes, give Directions an indexed identifier as primary key and clean up SavedRecipes
                try {
                    // If either class cannot be removed, only the exception message is logged and
                    // the rest of the step still runs.
                    schema.remove("HashTags");
                    schema.remove("UploadDetails");
                } catch (Exception e) {
                    Crashlytics.log(e.getLocalizedMessage());
                }
                // directionIdentifier is indexed and filled before addPrimaryKey, because a
                // primary key needs a distinct value in every existing row.
                schema.get("Directions")
                        .addField("imageUploadStatus", Boolean.class)
                        .addField("savedDate", Long.class)
                        .addField("directionIdentifier", String.class, FieldAttribute.INDEXED)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                    // For example, three existing Directions rows receive "0", "1"
                                    // and "2", and each has imageUploadStatus set to false.
                                    // savedDate is left null.
                                    obj.setString("directionIdentifier", Integer.toString(currentKey++));
                                    obj.setBoolean("imageUploadStatus", false);
                            }
                        }).addPrimaryKey("directionIdentifier");

                // The upload fields are removed only when present, because removing a missing
                // field would throw.
                if (schema.get("SavedRecipes").hasField("iswaitfornetwork")) {
                    schema.get("SavedRecipes").removeField("iswaitfornetwork");
                }
                if (schema.get("SavedRecipes").hasField("isUploading")) {
                    schema.get("SavedRecipes").removeField("isUploading");
                }
                // haveLocalDirectionImage is removed without a check because step 13 always adds
                // it.
                schema.get("SavedRecipes").removeField("haveLocalDirectionImage");
                // After hashTags is handled, savedDate becomes the SavedRecipes primary key, so
                // existing rows must have distinct savedDate values for that call to succeed.
                if (schema.get("SavedRecipes").hasField("hashTags")) {
                    schema.get("SavedRecipes").removeField("hashTags");
                }
                //savedDate as primary key
                 schema.get("SavedRecipes").addPrimaryKey("savedDate");
                oldVersion++;
        }

        // Step 17 creates EditorRating, whose scores and bounds are all strings, links it from
        // Recipe as editorRating, and adds a nullable contestParticipation flag to Datum.
        if (oldVersion == 17) {
            RealmObjectSchema editor = schema.create("EditorRating")
                    .addField("presentation", String.class)
                    .addField("theme", String.class)
                    .addField("description", String.class)
                    .addField("innovation", String.class)
                    .addField("outOfMin", String.class)
                    .addField("outOfMax", String.class)
                    .addField("total", String.class)
                    .addField("voting", String.class);

            schema.get("Recipe").addRealmObjectField("editorRating",editor);
            schema.get("Datum").addField("contestParticipation",Boolean.class);
        }

    }

}
