/*
 * Part of the stand-in backend (see StubServer): the in-memory state, seeded from stubs/data, and
 * the JSON shapes shared by several endpoints (recipe list items, users, channels, contests).
 * Every handler runs while holding this object's lock.
 */
package com.misator.recipebook.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static com.misator.recipebook.stubserver.StubServer.M;
import static com.misator.recipebook.stubserver.StubServer.arr;
import static com.misator.recipebook.stubserver.StubServer.obj;

final class Store {

    static final long DAY = 24L * 3600 * 1000;

    static final class Recipe {
        String id, title, category, author, serves, prep, cook, description, date, video = "";
        List<String> hashtags = new ArrayList<>(), directions = new ArrayList<>(), photos = new ArrayList<>();
        List<String[]> ingredients = new ArrayList<>(); // item, quantity, unit
        List<String[]> gallery = new ArrayList<>(); // users' photos: image, name, user_id
        Map<Integer, String> directionPhotos = new HashMap<>();
        JsonNode nutrition = M.createObjectNode();
        int votes;
        Set<String> voters = new LinkedHashSet<>(), likes = new LinkedHashSet<>();
        List<Integer> seedRatings = new ArrayList<>();
        Map<String, Integer> ratings = new LinkedHashMap<>();

        String total() {
            try {
                return String.valueOf(Integer.parseInt(prep) + Integer.parseInt(cook));
            } catch (Exception e) {
                return "";
            }
        }

        List<Integer> allRatings() {
            List<Integer> all = new ArrayList<>(seedRatings);
            all.addAll(ratings.values());
            return all;
        }

        double avgRating() {
            return allRatings().stream().mapToInt(Integer::intValue).average().orElse(0);
        }
    }

    static final class User {
        String id, name, email, bio = "", badge = "", instagram = "", twitter = "", facebook = "", photo, onesignal = "";
        Set<String> following = new LinkedHashSet<>(), favs = new LinkedHashSet<>(), bookmarks = new LinkedHashSet<>();
        Map<String, ObjectNode> shopping = new LinkedHashMap<>();
    }

    static final class Channel {
        String chid, title, description, web, owner, kind, group, verified, thumb;
        Set<String> subscribers = new LinkedHashSet<>();
        List<String[]> posts = new ArrayList<>(); // postid, recipe id, time millis
    }

    static final class Contest {
        String cid, name, tagline, description, prizeTitle, prizeDescription, channel;
        long start, end;
        List<String> entries = new ArrayList<>(), winners = new ArrayList<>();
    }

    static final class Comment {
        String cid, recipeId, parent, userid, name, dp, badge, text;
        long time;
    }

    String base;
    int version = 1;
    long updated = System.currentTimeMillis();
    int nextId = 1000;
    final Map<String, Recipe> recipes = new LinkedHashMap<>();
    final Map<String, String> categories = new LinkedHashMap<>(); // id -> name
    final List<JsonNode> ingredients = new ArrayList<>(), apps = new ArrayList<>(), feeds = new ArrayList<>(), groups = new ArrayList<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Channel> channels = new LinkedHashMap<>();
    final Map<String, Contest> contests = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    // what the backend's staff is sent: reports and partner requests, one "action id: detail" each
    final List<String> inbox = new ArrayList<>();
    final Map<String, StubServer.Part> files = new HashMap<>();
    final JsonNode misc;

    Store(File dir) throws IOException {
        for (JsonNode c : M.readTree(new File(dir, "categories.json"))) categories.put(c.get("id").asText(), c.get("name").asText());
        for (JsonNode n : M.readTree(new File(dir, "recipes.json"))) {
            Recipe r = new Recipe();
            r.id = n.get("id").asText();
            r.title = n.get("title").asText();
            r.category = n.get("category").asText();
            r.author = n.get("author").asText();
            r.serves = n.get("serves").asText();
            r.prep = n.get("prep").asText();
            r.cook = n.get("cook").asText();
            r.description = n.get("description").asText();
            r.date = n.get("date").asText();
            r.votes = n.get("votes").asInt();
            r.nutrition = n.get("nutrition");
            if (n.has("video")) r.video = n.get("video").asText();
            n.get("hashtags").forEach(h -> r.hashtags.add(h.asText()));
            n.get("directions").forEach(d -> r.directions.add(d.asText()));
            n.get("ingredients").forEach(i -> r.ingredients.add(new String[]{i.get(0).asText(), i.get(1).asText(), i.get(2).asText()}));
            n.get("ratings").forEach(x -> r.seedRatings.add(x.asInt()));
            recipes.put(r.id, r);
        }
        M.readTree(new File(dir, "ingredients.json")).forEach(ingredients::add);
        M.readTree(new File(dir, "apps.json")).forEach(apps::add);
        M.readTree(new File(dir, "feeds.json")).forEach(feeds::add);
        for (JsonNode n : M.readTree(new File(dir, "users.json"))) {
            User u = new User();
            u.id = n.get("userappid").asText();
            u.name = n.get("name").asText();
            u.email = n.get("email").asText();
            u.bio = n.get("bio").asText();
            u.badge = n.get("badge").asText();
            u.instagram = n.get("instagram").asText();
            u.twitter = n.get("twitter").asText();
            u.facebook = n.get("facebook").asText();
            n.get("following").forEach(f -> u.following.add(f.asText()));
            users.put(u.id, u);
        }
        JsonNode ch = M.readTree(new File(dir, "channels.json"));
        ch.get("groups").forEach(groups::add);
        for (JsonNode n : ch.get("channels")) {
            Channel c = new Channel();
            c.chid = n.get("chid").asText();
            c.title = n.get("title").asText();
            c.description = n.get("description").asText();
            c.web = n.get("web").asText();
            c.owner = n.get("owner").asText();
            c.kind = n.get("kind").asText();
            c.group = n.get("group").asText();
            c.verified = n.get("verified").asText();
            n.get("subscribers").forEach(s -> c.subscribers.add(s.asText()));
            for (JsonNode p : n.get("posts")) c.posts.add(new String[]{"p" + (nextId++), p.asText(), String.valueOf(updated)});
            channels.put(c.chid, c);
        }
        long now = System.currentTimeMillis();
        for (JsonNode n : M.readTree(new File(dir, "contests.json"))) {
            Contest c = new Contest();
            c.cid = n.get("cid").asText();
            c.name = n.get("name").asText();
            c.tagline = n.get("tagline").asText();
            c.description = n.get("description").asText();
            c.prizeTitle = n.get("prize_title").asText();
            c.prizeDescription = n.get("prize_description").asText();
            c.channel = n.get("channel").asText();
            c.start = now + n.get("start_days").asLong() * DAY;
            c.end = now + n.get("end_days").asLong() * DAY;
            n.get("entries").forEach(e -> c.entries.add(e.asText()));
            if (n.has("winners")) n.get("winners").forEach(e -> c.winners.add(e.asText()));
            contests.put(c.cid, c);
        }
        misc = M.readTree(new File(dir, "misc.json"));
    }

    // ---- lookups and helpers --------------------------------------------------------------------

    String img(String key) {
        return base + "/img/" + key + ".png";
    }

    String newId(String prefix) {
        return prefix + (nextId++);
    }

    void changed() {
        version++;
        updated = System.currentTimeMillis();
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    User user(String id) {
        return id == null ? null : users.get(id);
    }

    String userName(String id) {
        User u = user(id);
        return u == null ? "" : u.name;
    }

    String userPic(String id) {
        User u = user(id);
        return u == null ? img("user") : u.photo != null ? u.photo : img("u-" + u.id);
    }

    String channelThumb(Channel c) {
        return c.thumb != null ? c.thumb : img("ch-" + c.chid);
    }

    /** All recipes, most voted first (a new list). */
    List<Recipe> byVotes() {
        List<Recipe> list = new ArrayList<>(recipes.values());
        list.sort(Comparator.comparingInt((Recipe r) -> -r.votes));
        return list;
    }

    /** The recipe's uploaded photos first, then placeholders: always at least three URLs. */
    List<String> images(Recipe r) {
        List<String> out = new ArrayList<>(r.photos);
        for (int i = 1; out.size() < 3; i++) out.add(img("r" + r.id + "-" + i));
        return out;
    }

    JsonNode ingredient(String name) {
        for (JsonNode i : ingredients) if (i.get("title").asText().equalsIgnoreCase(name.trim())) return i;
        return null;
    }

    ObjectNode rating(Recipe r) {
        return obj("ratingvalue", String.format(Locale.US, "%.1f", r.avgRating()), "ratingon", "5",
                "ratingcount", String.valueOf(r.allRatings().size()));
    }

    // ---- shared JSON shapes ---------------------------------------------------------------------

    /** A search.php item (recipelist.RecipeList); category_id echoes the query it was listed under. */
    ObjectNode listItem(Recipe r, String categoryId) {
        User a = user(r.author);
        return obj("itemid", r.id, "userid", r.author, "title", r.title, "badge", a == null ? "" : a.badge,
                "vote", String.valueOf(r.votes), "author", userName(r.author), "user_propic", userPic(r.author),
                "category_id", categoryId, "image", arr(images(r)), "hashtag", arr(r.hashtags),
                "time", obj("total", r.total()), "rating", rating(r));
    }

    /** home QuickList and recipedetail Suggestion share these keys. */
    ObjectNode quickItem(Recipe r) {
        return obj("title", r.title, "time", obj("total", r.total()), "itemid", r.id, "thumb", images(r).get(0),
                "author", userName(r.author), "userid", r.author, "user_propic", userPic(r.author), "rating", rating(r));
    }

    /** profile.following.List */
    ObjectNode follower(User u) {
        return obj("name", u.name, "bio", u.bio, "photo_url", userPic(u.id), "badge", u.badge, "userappid", u.id);
    }

    ObjectNode usersFollowing(List<User> list, int count) {
        return obj("count", count, "list", arr(list.stream().map(this::follower).collect(Collectors.toList())));
    }

    /** contests.list.Contest */
    ObjectNode contestItem(Contest c) {
        return obj("cid", c.cid, "name", c.name, "tagline", c.tagline, "image", img("k-" + c.cid), "image_r", 0.5);
    }

    /** contests.details.Winner (also channelpastcontest.Winner). */
    ObjectNode winner(String recipeId) {
        Recipe r = recipes.get(recipeId);
        if (r == null) return null;
        User a = user(r.author);
        return obj("badge", a == null ? "" : a.badge, "recipe_id", r.id, "recipe_image", images(r).get(0), "recipe_name", r.title,
                "user_name", userName(r.author), "user_pic", userPic(r.author), "userid", r.author);
    }

    List<Contest> contestsByState(String state) {
        long now = System.currentTimeMillis();
        List<Contest> out = new ArrayList<>();
        for (Contest c : contests.values()) {
            String s = now < c.start ? "future" : now > c.end ? "past" : "present";
            if (s.equals(state)) out.add(c);
        }
        out.sort(Comparator.comparingLong(c -> "past".equals(state) ? -c.end : c.start));
        return out;
    }
}
