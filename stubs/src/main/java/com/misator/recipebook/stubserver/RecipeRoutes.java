/*
 * Part of the stand-in backend (see StubServer): recipe endpoints. home.php, category.php,
 * search.php, search_contest.php, description.php (detail, comments, ratings, likes),
 * suggestion.php, get_ingredients_image.php (nutrition), recipe_manage.php (my recipes),
 * the image upload URLs, the snap uploads (apiv7.php, getit) and playstore.php.
 * There is no food recogniser here: snap uploads answer the ingredients whose one-colour pictures
 * (Images) are in the uploaded photo.
 */
package com.misator.recipebook.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.misator.recipebook.stubserver.Store.Comment;
import com.misator.recipebook.stubserver.Store.Contest;
import com.misator.recipebook.stubserver.Store.Recipe;
import com.misator.recipebook.stubserver.Store.User;
import com.misator.recipebook.stubserver.StubServer.Part;
import com.misator.recipebook.stubserver.StubServer.Req;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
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
import static com.misator.recipebook.stubserver.StubServer.page;

final class RecipeRoutes {

    // Home tiles and recipe lists: the app asks for page (items shown / 15), PrefManager.getHomePaginationItemSize.
    static final int PAGE = 15;

    private final Store s;

    private RecipeRoutes(Store s) {
        this.s = s;
    }

    static void register(StubServer server) {
        RecipeRoutes h = new RecipeRoutes(server.store);
        server.route(h::home, "home.php");
        server.route(h::category, "category.php");
        server.route(h::search, "search.php");
        server.route(h::searchContest, "search_contest.php");
        server.route(h::description, "description.php");
        server.route(h::suggestion, "suggestion.php");
        server.route(h::nutrition, "get_ingredients_image.php");
        server.route(h::recipeManage, "recipe_manage.php");
        server.route(h::upload, "image_manage.php", "user_image_manage.php", "channel_image_manage.php");
        server.route(h::snap, "apiv7.php");
        server.route(h::foodVision, "getit");
        server.route(r -> obj("list", arr(h.s.apps.stream().map(a -> obj("name", a.get("name").asText(),
                "url", a.get("url").asText(), "img", h.s.img("app-" + a.get("name").asText().hashCode()))).collect(Collectors.toList()))), "playstore.php");
    }

    // ---- home -----------------------------------------------------------------------------------

    private Object home(Req r) {
        if ("refresh".equals(r.p("action"))) {
            return obj("updated_id", String.valueOf(s.version), "updated_date", Store.date(s.updated));
        }
        List<ObjectNode> tiles = new ArrayList<>();
        List<Recipe> all = s.byVotes();
        // A vegetarian user (usertype recipe8x_veg) is shown only recipes tagged vegetarian.
        if ("recipe8x_veg".equals(r.p("usertype"))) all.removeIf(x -> !x.hashtags.contains("vegetarian"));
        // The type 8 pager opens each page as a recipe list: the categories of the most voted recipes
        // (with the recipe keys the compact tiles of a slow network read).
        List<ObjectNode> popular = all.stream().map(x -> x.category).distinct().filter(s.categories::containsKey).limit(5)
                .map(this::categoryItem).collect(Collectors.toList());
        tiles.add(tile("popular", "Popular now", 8, popular.size(), popular));
        List<ObjectNode> cats = s.categories.keySet().stream().map(this::categoryItem).collect(Collectors.toList());
        tiles.add(tile("categories", "Categories", 7, cats.size(), cats));
        for (Map.Entry<String, String> c : s.categories.entrySet()) {
            List<Recipe> inCat = all.stream().filter(x -> c.getKey().equals(x.category)).collect(Collectors.toList());
            if (!inCat.isEmpty()) tiles.add(tile(c.getKey(), c.getValue(), 3, inCat.size(), inCat.subList(0, Math.min(6, inCat.size())).stream().map(s::quickItem).collect(Collectors.toList())));
        }
        Map<String, List<Recipe>> tags = new LinkedHashMap<>();
        for (Recipe x : all) for (String t : x.hashtags) tags.computeIfAbsent(t, k -> new ArrayList<>()).add(x);
        tags.entrySet().stream().filter(e -> e.getValue().size() >= 4).limit(4).forEach(e ->
                tiles.add(tile("#" + e.getKey(), "#" + e.getKey(), 1, e.getValue().size(), e.getValue().stream().limit(6).map(s::quickItem).collect(Collectors.toList()))));
        for (int i = 0; i < tiles.size(); i++) tiles.get(i).put("order", i);
        int from = r.i("pg", 0) * PAGE;
        List<ObjectNode> slice = page(tiles, from, PAGE);
        return obj("status", !slice.isEmpty(), "pagination", from + PAGE < tiles.size(), "errormsg", slice.isEmpty() ? "No more tiles" : "", "tiles", arr(slice));
    }

    /** A category as a home quick item (Popular now pages, Categories tiles). */
    private ObjectNode categoryItem(String id) {
        return obj("title", s.categories.get(id), "time", obj("total", ""), "itemid", id, "thumb", s.img("cat-" + id),
                "author", "", "userid", "", "user_propic", "", "rating", obj("ratingvalue", "0", "ratingon", "5", "ratingcount", "0"));
    }

    private ObjectNode tile(String url, String name, int type, int hits, List<ObjectNode> quick) {
        return obj("url", url, "name", name, "thumb", s.img("tile-" + url), "thumb_ratio", 1.5f, "thumb_width", 480, "thumb_height", 320,
                "type", type, "quick", obj("hits", hits, "list", arr(quick)));
    }

    private Object category(Req r) {
        List<ObjectNode> cats = new ArrayList<>();
        s.categories.forEach((id, name) -> cats.add(obj("category", name, "categoryid", id)));
        List<ObjectNode> shake = new ArrayList<>();
        for (JsonNode i : s.ingredients) {
            shake.add(obj("cat", i.get("cat").asText(), "title", i.get("title").asText(), "id", i.get("id").asText(), "image", s.img("i-" + i.get("id").asText())));
        }
        return obj("status", true, "errormsg", "", "recipecat", arr(cats), "shakenmake", arr(shake));
    }

    // ---- recipe lists ---------------------------------------------------------------------------

    /** Recipes for a search.php qn: a category id or name, #hashtag, contest_<cid>, popular/all, or words. */
    List<Recipe> match(String qn, boolean shake) {
        String q = qn == null ? "" : qn.trim();
        Collection<Recipe> all = s.recipes.values();
        if (shake) {
            List<String> terms = new ArrayList<>();
            // The app sends a picked ingredient's catalogue id and a typed one's text, comma-joined;
            // snap results send recognised names space-joined.
            for (String t : q.split("[,\\s]+")) {
                String term = t.trim();
                for (JsonNode i : s.ingredients) if (i.get("id").asText().equals(term)) term = i.get("title").asText();
                if (!term.isEmpty()) terms.add(term.toLowerCase(Locale.ROOT));
            }
            Map<Recipe, Integer> score = new LinkedHashMap<>();
            for (Recipe x : all) {
                int n = 0;
                for (String t : terms) if (x.ingredients.stream().anyMatch(i -> i[0].toLowerCase(Locale.ROOT).contains(t))) n++;
                if (n > 0) score.put(x, n);
            }
            return score.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).map(Map.Entry::getKey).collect(Collectors.toList());
        }
        if (q.toLowerCase(Locale.ROOT).startsWith("veg ")) {
            // A vegetarian user's lists and searches come as "veg <category, #tag or words>".
            List<Recipe> found = match(q.substring(4), false);
            found.removeIf(x -> !x.hashtags.contains("vegetarian"));
            return found;
        }
        for (Map.Entry<String, String> c : s.categories.entrySet()) {
            if (q.equalsIgnoreCase(c.getKey()) || q.equalsIgnoreCase(c.getValue())) {
                return all.stream().filter(x -> c.getKey().equals(x.category)).collect(Collectors.toList());
            }
        }
        if (q.startsWith("#")) {
            return all.stream().filter(x -> x.hashtags.stream().anyMatch(t -> t.equalsIgnoreCase(q.substring(1)))).collect(Collectors.toList());
        }
        if (q.startsWith("contest_") && s.contests.containsKey(q.substring(8))) {
            return s.contests.get(q.substring(8)).entries.stream().map(s.recipes::get).filter(x -> x != null).collect(Collectors.toList());
        }
        if (q.isEmpty() || q.equalsIgnoreCase("popular") || q.equalsIgnoreCase("all")) return s.byVotes();
        String[] words = q.toLowerCase(Locale.ROOT).split("[\\s,]+");
        return all.stream().filter(x -> {
            String text = (x.title + " " + x.description + " " + String.join(" ", x.hashtags) + " " + s.categories.getOrDefault(x.category, "") + " "
                    + x.ingredients.stream().map(i -> i[0]).collect(Collectors.joining(" "))).toLowerCase(Locale.ROOT);
            for (String w : words) if (!text.contains(w)) return false;
            return true;
        }).collect(Collectors.toList());
    }

    /** relevance keeps the match order; latest is newest first; rating ranks by average rating. */
    static void sort(List<Recipe> list, String sort) {
        if ("latest".equals(sort)) list.sort(Comparator.comparing((Recipe x) -> x.date).reversed());
        if ("rating".equals(sort)) list.sort(Comparator.comparingDouble((Recipe x) -> -x.avgRating()));
    }

    private ObjectNode listResponse(List<Recipe> found, int pg, String categoryId) {
        List<Recipe> slice = page(found, pg * PAGE, PAGE);
        return obj("status", !slice.isEmpty(), "errormsg", slice.isEmpty() ? "No recipes found" : "", "hits", found.size(),
                "pagination", (pg + 1) * PAGE < found.size(),
                "list", arr(slice.stream().map(x -> s.listItem(x, categoryId)).collect(Collectors.toList())));
    }

    private Object search(Req r) {
        String qn = r.p("qn", "");
        List<Recipe> found = match(qn, "shake".equals(r.p("ref")));
        sort(found, r.p("sort"));
        return listResponse(found, r.i("pg", 0), qn);
    }

    private Object searchContest(Req r) {
        // The entries list sends the view_entry_url the server hands out: contest_<cid>.
        String title = r.p("title", "").toLowerCase(Locale.ROOT);
        List<Recipe> found = match(r.p("cid", ""), false);
        found.removeIf(x -> !x.title.toLowerCase(Locale.ROOT).contains(title));
        return listResponse(found, 0, r.p("cid", ""));
    }

    // ---- description.php ------------------------------------------------------------------------

    private Object description(Req r) throws Exception {
        String action = r.p("action", "");
        switch (action) {
            case "show_rating":
                return comments(r);
            case "recipe_rating":
                return rate(r);
            case "delete_rating": {
                String cid = r.p("cid", "");
                boolean removed = s.comments.removeIf(c -> c.cid.equals(cid) || c.parent.equals(cid));
                return obj("status", removed);
            }
            case "like":
            case "unlike": {
                Recipe x = s.recipes.get(r.p("id", ""));
                if (x == null) return null;
                if (action.equals("like")) x.likes.add(r.p("userid", ""));
                else x.likes.remove(r.p("userid", ""));
                return obj("status", true, "likes", x.likes.size());
            }
            default:
                return detail(r.p("id", ""), r.p("userid", ""));
        }
    }

    private Object detail(String id, String userId) {
        Recipe x = s.recipes.get(id);
        if (x == null) return obj("status", false);
        User author = s.user(x.author);
        User me = s.user(userId);
        ArrayNode directions = M.createArrayNode();
        for (int i = 0; i < x.directions.size(); i++) {
            directions.add(obj("order", i + 1, "preptype", "", "step", x.directions.get(i), "image", x.directionPhotos.getOrDefault(i + 1, "")));
        }
        ArrayNode ingredients = M.createArrayNode();
        for (String[] ing : x.ingredients) {
            JsonNode known = s.ingredient(ing[0]);
            String about = known == null ? "" : known.get("nutrition").toString().replaceAll("[{}\"]", "").replace(",", ", ");
            // ingitem is the whole line the app shows; conttitle, the name inside it, is its link
            ingredients.add(obj("preptype", "", "ingitem", (ing[1] + " " + ing[2] + " " + ing[0]).trim(), "quantity", ing[1], "unit", ing[2],
                    "ingcontents", obj("content", obj("conttitle", ing[0], "contimageurl", known == null ? "" : s.img("i-" + known.get("id").asText()),
                            "contdescription", about, "pro_title", "", "pro_desc", "", "pro_img", "", "pro_url", ""))));
        }
        ObjectNode nutrition = ((ObjectNode) x.nutrition.deepCopy()).put("yeild", x.serves);
        List<Comment> top = s.comments.stream().filter(c -> c.recipeId.equals(x.id) && c.parent.isEmpty()).collect(Collectors.toList());
        ObjectNode recipe = obj("title", x.title, "language", "en", "serves", x.serves, "description", x.description,
                "author", s.userName(x.author), "author_id", x.author, "author_pro_pic", s.userPic(x.author), "badge", author == null ? "" : author.badge,
                "video_url", x.video, "rating", s.rating(x), "time", obj("prep", x.prep, "cook", x.cook, "total", x.total()),
                "nutrition", nutrition, "tag", s.categories.getOrDefault(x.category, x.category),
                "comment", top.isEmpty() ? null : comment(top.get(top.size() - 1), userId),
                "user_rating", x.ratings.containsKey(userId) ? String.valueOf(x.ratings.get(userId)) : "",
                "user_like", x.likes.contains(userId), "user_follow", me != null && me.following.contains(x.author),
                "vote", obj("count", x.votes, "status", true, "voted", x.voters.contains(userId)),
                "image", arr(s.images(x)), "gallery", arr(x.gallery.stream().map(g -> obj("image", g[0], "name", g[1], "user_id", g[2])).collect(Collectors.toList())),
                "note", "", "direction", directions, "ingredient", ingredients);
        List<ObjectNode> suggestions = s.byVotes().stream().filter(o -> o.category.equals(x.category) && !o.id.equals(x.id))
                .limit(5).map(s::quickItem).collect(Collectors.toList());
        return obj("status", true, "data", obj("recipe_id", x.id, "recipe", recipe, "suggestion", arr(suggestions)));
    }

    /** recipedetail.Comment; userinfo is a JSON string as the app posted it. */
    private ObjectNode comment(Comment c, String viewer) {
        long replies = s.comments.stream().filter(o -> o.parent.equals(c.cid)).count();
        String info = obj("userid", c.userid, "name", c.name, "dp", c.dp, "badge", c.badge).toString();
        return obj("comment", c.text, "cid", c.cid, "count", (int) replies, "userinfo", info, "reply", replies > 0,
                "delete", c.userid.equals(viewer), "dtime", Store.date(c.time));
    }

    private Object comments(Req r) {
        String id = r.p("id", ""), p = r.p("reply", "");
        List<Comment> list = s.comments.stream().filter(c -> c.recipeId.equals(id) && c.parent.equals(p)).collect(Collectors.toList());
        if (p.isEmpty()) java.util.Collections.reverse(list); // newest first; replies stay oldest first
        int start = r.i("start", 0), size = r.i("size", 10);
        List<Comment> slice = page(list, start, size);
        return obj("status", true, "errormsg", "", "pagination", start + size < list.size(),
                "comments", arr(slice.stream().map(c -> comment(c, r.p("userid", ""))).collect(Collectors.toList())));
    }

    /** recipe_rating: info is the app's JSON {userid,name,id,dp,comment,badge,rating[,reply]}. */
    private Object rate(Req r) throws Exception {
        JsonNode info = M.readTree(r.p("info", "{}"));
        Recipe x = s.recipes.get(r.p("id", info.path("id").asText()));
        if (x == null) return obj("status", false, "errormsg", "no such recipe");
        String userId = info.path("userid").asText();
        String rating = info.path("rating").asText();
        if (rating.matches("\\d+(\\.\\d+)?")) x.ratings.put(userId, (int) Math.round(Double.parseDouble(rating)));
        String text = info.path("comment").asText();
        if (text.trim().isEmpty()) return obj("status", true);
        Comment c = new Comment();
        c.cid = String.valueOf(s.nextId++);
        c.recipeId = x.id;
        c.parent = info.path("reply").asText();
        c.userid = userId;
        c.name = info.path("name").asText(s.userName(userId));
        c.dp = info.path("dp").asText();
        c.badge = info.path("badge").asText();
        c.text = text;
        c.time = System.currentTimeMillis();
        s.comments.add(c);
        return obj("status", true, "cid", c.cid);
    }

    private Object suggestion(Req r) {
        String q = r.p("q", "").toLowerCase(Locale.ROOT).trim();
        Set<String> texts = new LinkedHashSet<>();
        List<String> pool = new ArrayList<>(s.categories.values());
        s.byVotes().forEach(x -> pool.add(x.title));
        s.recipes.values().forEach(x -> x.hashtags.forEach(t -> pool.add("#" + t)));
        pool.stream().filter(t -> t.toLowerCase(Locale.ROOT).startsWith(q)).forEach(texts::add);
        pool.stream().filter(t -> t.toLowerCase(Locale.ROOT).contains(q)).forEach(texts::add);
        List<ObjectNode> options = texts.stream().limit(8).map(t -> obj("text", t)).collect(Collectors.toList());
        return obj("status", !options.isEmpty(), "data", obj("keyword", obj("options", arr(options))));
    }

    /** get_ingredients_image.php: one entry per comma-separated name. */
    private Object nutrition(Req r) {
        ArrayNode out = M.createArrayNode();
        for (String name : r.p("q", "").split(",")) {
            if (name.trim().isEmpty()) continue;
            JsonNode i = s.ingredient(name);
            if (i == null) {
                out.add(obj("head", name.trim(), "unit", "", "image", "", "status", false, "nutrition", arr()));
                continue;
            }
            List<ObjectNode> values = new ArrayList<>();
            i.get("nutrition").fields().forEachRemaining(e -> values.add(obj("name", e.getKey(), "value", e.getValue().asText())));
            out.add(obj("head", i.get("title").asText(), "unit", i.get("unit").asText(), "image", s.img("i-" + i.get("id").asText()),
                    "status", true, "nutrition", arr(values)));
        }
        return out;
    }

    // ---- recipe_manage.php: uploads and my recipes ---------------------------------------------

    private Object recipeManage(Req r) throws Exception {
        String action = r.p("action", "");
        String userId = r.p("userid", "");
        switch (action) {
            case "add_recipe":
            case "edit_recipe": {
                Recipe x = action.equals("add_recipe") ? new Recipe() : s.recipes.get(r.p("itemid", ""));
                if (x == null) return obj("status", false);
                if (x.id == null) {
                    x.id = s.newId("RBK");
                    x.author = userId;
                    x.date = Store.today();
                    s.recipes.put(x.id, x);
                }
                fill(x, M.readTree(r.p("json", "{}")));
                Contest c = s.contests.get(r.p("cid", ""));
                if (c != null && !c.entries.contains(x.id)) c.entries.add(x.id);
                Store.Channel ch = s.channels.get(r.p("chid", ""));
                if (ch != null && ch.posts.stream().noneMatch(p -> p[1].equals(x.id))) {
                    ch.posts.add(new String[]{s.newId("p"), x.id, String.valueOf(System.currentTimeMillis())});
                }
                s.changed();
                long ts = r.q.containsKey("timestamp") ? Long.parseLong(r.p("timestamp", "0")) : System.currentTimeMillis();
                return obj("itemid", x.id, "timestamp", ts);
            }
            case "read_recipe_status": {
                List<ObjectNode> data = new ArrayList<>();
                for (Recipe x : s.recipes.values()) {
                    if (!x.author.equals(userId)) continue;
                    boolean inContest = s.contests.values().stream().anyMatch(c -> c.entries.contains(x.id));
                    data.add(obj("recipe_id", x.id, "name", x.title, "date", x.date, "contest_participation", inContest,
                            "image", s.images(x).get(0), "approved", "approved"));
                }
                return obj("data", arr(data));
            }
            case "read_recipe_info": {
                Recipe x = s.recipes.get(r.p("recipe_id", ""));
                if (x == null) return obj("status", false);
                ArrayNode dirs = M.createArrayNode();
                for (int i = 0; i < x.directions.size(); i++) {
                    dirs.add(obj("order", i + 1, "step", x.directions.get(i), "image", x.directionPhotos.getOrDefault(i + 1, "")));
                }
                List<String> ings = x.ingredients.stream().map(i -> (i[1] + " " + i[2] + " " + i[0]).trim()).collect(Collectors.toList());
                return obj("status", true, "itemid", x.id, "title", x.title, "serves", x.serves, "time_prep", x.prep, "time_cook", x.cook,
                        "time_total", x.total(), "tag", s.categories.getOrDefault(x.category, x.category), "image", s.images(x).get(0),
                        "video_url", x.video, "direction", dirs, "ingredient", arr(ings), "keyword", arr(x.hashtags));
            }
            case "delete_recipe": {
                String id = r.p("itemid", "");
                boolean removed = s.recipes.remove(id) != null;
                s.contests.values().forEach(c -> c.entries.remove(id));
                s.channels.values().forEach(c -> c.posts.removeIf(p -> p[1].equals(id)));
                s.users.values().forEach(u -> u.favs.remove(id));
                if (removed) s.changed();
                return obj("status", removed);
            }
            default:
                return obj("status", false, "errormsg", "unknown action " + action);
        }
    }

    /** Applies an upload JSON {author,title,description,tag,prep,cook,total,serves,video_url,ingitem[],direction[]}. */
    private void fill(Recipe x, JsonNode j) {
        if (j.has("title")) x.title = j.get("title").asText();
        if (j.has("description")) x.description = j.get("description").asText();
        if (j.has("serves")) x.serves = j.get("serves").asText();
        if (j.has("prep")) x.prep = j.get("prep").asText();
        if (j.has("cook")) x.cook = j.get("cook").asText();
        if (j.has("video_url")) x.video = j.get("video_url").asText();
        if (j.has("tag")) {
            String tag = j.get("tag").asText();
            x.category = s.categories.entrySet().stream().filter(e -> e.getKey().equalsIgnoreCase(tag) || e.getValue().equalsIgnoreCase(tag))
                    .map(Map.Entry::getKey).findFirst().orElse(tag);
        }
        if (j.has("ingitem")) {
            x.ingredients.clear();
            j.get("ingitem").forEach(i -> x.ingredients.add(new String[]{i.asText(), "", ""}));
        }
        if (j.has("direction")) {
            x.directions.clear();
            j.get("direction").forEach(d -> x.directions.add(d.isObject() ? d.path("step").asText() : d.asText()));
        }
        if (x.title == null) x.title = "";
        if (x.description == null) x.description = "";
        if (x.serves == null) x.serves = "";
        if (x.prep == null) x.prep = "0";
        if (x.cook == null) x.cook = "0";
        if (x.category == null) x.category = "";
    }

    // ---- uploads --------------------------------------------------------------------------------

    /** Stores an uploaded file, answers its URL, and attaches it to the recipe, direction, user or channel. */
    private Object upload(Req r) {
        Part f = r.file();
        if (f == null) {
            // image_manage.php?action=recipe_direction_manage carries no file: it drops a direction's photo
            Recipe x = s.recipes.get(r.p("itemid", ""));
            if (x != null && r.q.containsKey("order")) x.directionPhotos.remove(r.i("order", -1));
            return obj("status", x != null);
        }
        String name = s.newId("f") + "-" + (f.filename == null ? "upload" : f.filename.replaceAll("[^A-Za-z0-9._-]", "_"));
        s.files.put(name, f);
        String url = s.base + "/files/" + name;
        switch (r.seg) {
            case "user_image_manage.php": {
                User u = s.user(r.p("userid"));
                if (u != null) u.photo = url;
                // ProfileEditActivity reads the new picture from image_url
                return obj("status", u != null, "url", url, "image_url", url);
            }
            case "channel_image_manage.php": {
                Store.Channel c = s.channels.get(r.p("chid", ""));
                if (c != null) c.thumb = url;
                return obj("status", c != null, "url", url);
            }
            default: {
                Recipe x = s.recipes.get(r.p("itemid", ""));
                if (x != null) {
                    if ("recipe_direction_upload".equals(r.p("action"))) x.directionPhotos.put(r.i("order", 1), url);
                    // a user's photo of the recipe (detail screen's gallery); the sender, when named
                    else if ("gallery".equals(r.p("action"))) x.gallery.add(new String[]{url, s.userName(r.p("userid")), r.p("userid", "")});
                    else x.photos.add(0, url);
                    s.changed();
                }
                // the upload previews read recipe_id, and direction_id/direction_url for a direction
                if ("recipe_direction_upload".equals(r.p("action"))) {
                    return obj("status", x != null, "url", url, "recipe_id", r.p("itemid", ""), "direction_id", r.p("order", ""), "direction_url", url);
                }
                return obj("status", x != null, "url", url, "recipe_id", r.p("itemid", ""));
            }
        }
    }

    /**
     * Ingredients whose picture is in the uploaded photo (its colours alone): each cell of a 3x3
     * grid over it is matched by its mean colour to the nearest ingredient picture (one colour
     * each, see Images), if close enough.
     */
    private List<JsonNode> seen(Req r) {
        Set<JsonNode> found = new LinkedHashSet<>();
        BufferedImage photo = null;
        try {
            photo = r.file() == null ? null : ImageIO.read(new ByteArrayInputStream(r.file().data));
        } catch (IOException e) {
            // not a picture: nothing seen
        }
        for (int cell = 0; photo != null && cell < 9; cell++) {
            int w = photo.getWidth() / 3, h = photo.getHeight() / 3;
            long[] sum = new long[3];
            for (int y = (cell / 3) * h; y < (cell / 3 + 1) * h; y++) {
                for (int x = (cell % 3) * w; x < (cell % 3 + 1) * w; x++) {
                    int rgb = photo.getRGB(x, y);
                    sum[0] += (rgb >> 16) & 0xff;
                    sum[1] += (rgb >> 8) & 0xff;
                    sum[2] += rgb & 0xff;
                }
            }
            long n = Math.max(1, (long) w * h);
            JsonNode best = null;
            double bestDistance = 24;
            for (JsonNode i : s.ingredients) {
                Color c = Images.color("i-" + i.get("id").asText());
                double d = Math.sqrt(Math.pow(sum[0] / n - c.getRed(), 2) + Math.pow(sum[1] / n - c.getGreen(), 2) + Math.pow(sum[2] / n - c.getBlue(), 2));
                if (d < bestDistance) {
                    best = i;
                    bestDistance = d;
                }
            }
            if (best != null) found.add(best);
        }
        return new ArrayList<>(found);
    }

    private Object snap(Req r) {
        ArrayNode out = M.createArrayNode();
        for (JsonNode i : seen(r)) {
            out.add(obj("tag", i.get("title").asText(), "score", 0.9, "flag", true, "image", s.img("i-" + i.get("id").asText())));
        }
        return out;
    }

    private Object foodVision(Req r) {
        return obj("objects", arr(seen(r).stream().map(i -> obj("name", i.get("title").asText())).collect(Collectors.toList())));
    }
}
