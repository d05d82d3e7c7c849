/*
 * Part of the stand-in backend (see StubServer): people, channels, contests and feeds.
 * rbkuser/v1/login.php, addon.php (favourites and shopping-list backup),
 * network/index.php (profiles, follows, search suggestions, channels, reports, voters),
 * feed.php (walls, interests, bookmarks) and gamification.php (contests and votes).
 */
package com.misator.recipebook.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.misator.recipebook.stubserver.Store.Channel;
import com.misator.recipebook.stubserver.Store.Contest;
import com.misator.recipebook.stubserver.Store.Recipe;
import com.misator.recipebook.stubserver.Store.User;
import com.misator.recipebook.stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import static com.misator.recipebook.stubserver.StubServer.M;
import static com.misator.recipebook.stubserver.StubServer.arr;
import static com.misator.recipebook.stubserver.StubServer.obj;
import static com.misator.recipebook.stubserver.StubServer.page;

final class SocialRoutes {

    private final Store s;

    private SocialRoutes(Store s) {
        this.s = s;
    }

    static void register(StubServer server) {
        SocialRoutes h = new SocialRoutes(server.store);
        server.route(h::login, "login.php");
        server.route(h::addon, "addon.php");
        server.route(h::network, "index.php");
        server.route(h::feed, "feed.php");
        server.route(h::gamification, "gamification.php");
    }

    // ---- login and backup -----------------------------------------------------------------------

    /** Finds the user by emailid or creates one; answers their favourites and shopping lists. */
    private Object login(Req r) throws Exception {
        JsonNode j = M.readTree(r.p("json", "{}"));
        String email = j.path("emailid").asText();
        User u = s.users.values().stream().filter(x -> x.email.equalsIgnoreCase(email)).findFirst().orElse(null);
        if (u == null) {
            u = new User();
            u.id = s.newId("u");
            u.email = email;
            u.name = j.path("name").asText(email);
            if (!j.path("photo_url").asText().isEmpty()) u.photo = j.path("photo_url").asText();
            s.users.put(u.id, u);
        }
        u.onesignal = j.path("onesignal_id").asText(u.onesignal);
        List<ObjectNode> favs = u.favs.stream().map(id -> obj("itemid", id)).collect(Collectors.toList());
        return obj("data", obj("userappid", u.id, "adsubscription", 0, "bio", u.bio, "photo_url", s.userPic(u.id), "badge", u.badge,
                "usertype", "user", "favlist", arr(favs), "shoppinglist", arr(new ArrayList<>(u.shopping.values()))));
    }

    /** addon.php?json={userappid,method:insert|delete,type:favlist|shoppinglist,data:[{itemid,...}]} */
    private Object addon(Req r) throws Exception {
        JsonNode j = M.readTree(r.p("json", "{}"));
        User u = s.user(j.path("userappid").asText());
        List<String> done = new ArrayList<>();
        if (u != null) {
            boolean insert = !"delete".equals(j.path("method").asText());
            boolean shop = "shoppinglist".equals(j.path("type").asText());
            for (JsonNode d : j.path("data")) {
                String id = d.path("itemid").asText();
                if (id.isEmpty()) continue;
                if (shop && insert) {
                    u.shopping.put(id, obj("itemid", id, "title", d.path("title").asText(s.recipes.containsKey(id) ? s.recipes.get(id).title : ""),
                            "items", d.has("items") ? d.get("items") : arr(),
                            // the app's list type: "1" for a manual list (MID_…), "0" for a recipe's
                            "manualentry", d.path("manualentry").asText(id.startsWith("MID_") ? "1" : "0")));
                } else if (shop) {
                    u.shopping.remove(id);
                } else if (insert) {
                    u.favs.add(id);
                } else {
                    u.favs.remove(id);
                }
                done.add(id);
            }
        } else {
            // no user's list to change, yet each id is answered as handled: the app reads it back
            j.path("data").forEach(d -> done.add(d.path("itemid").asText()));
        }
        return obj("status", u != null ? "true" : "false", "data", obj("success", arr(done)));
    }

    // ---- network/index.php ----------------------------------------------------------------------

    private Object network(Req r) {
        String a = r.p("action", "");
        switch (a) {
            case "view_profile": return profile(r.p("uid", ""), r.p("ufid", ""));
            case "edit_profile": {
                User u = s.user(r.p("uid"));
                if (u == null) return null;
                if (r.p("name") != null) u.name = r.p("name");
                if (r.p("bio") != null) u.bio = r.p("bio");
                if (r.p("instagram") != null) u.instagram = r.p("instagram");
                if (r.p("twitter") != null) u.twitter = r.p("twitter");
                if (r.p("facebook") != null) u.facebook = r.p("facebook");
                // ProfileEditActivity sends "0"/"1" here (an upload follows or not), not a URL
                if (r.p("photo_url", "").startsWith("http")) u.photo = r.p("photo_url");
                return obj("status", true);
            }
            case "follow_user":
            case "unfollow_user": {
                // uid is the acting user, ufid the user (or channel) followed
                User me = s.user(r.p("uid"));
                String target = r.p("ufid", "");
                if (me == null) return obj("status", false);
                boolean on = a.equals("follow_user");
                Channel c = s.channels.get(target);
                if (c != null) {
                    if (on) c.subscribers.add(me.id); else c.subscribers.remove(me.id);
                } else if (s.user(target) != null && !target.equals(me.id)) {
                    if (on) me.following.add(target); else me.following.remove(target);
                } else {
                    return obj("status", false);
                }
                return obj("status", true);
            }
            case "followers_list": {
                List<User> list = s.users.values().stream().filter(u -> u.following.contains(r.p("uid"))).collect(Collectors.toList());
                return s.usersFollowing(list, list.size());
            }
            case "following_list": {
                User u = s.user(r.p("uid"));
                List<User> list = u == null ? new ArrayList<>() : u.following.stream().map(s::user).filter(x -> x != null).collect(Collectors.toList());
                return s.usersFollowing(list, list.size());
            }
            case "complete_following_list": {
                User u = s.user(r.p("uid"));
                List<ObjectNode> list = new ArrayList<>();
                if (u != null) {
                    u.following.stream().map(s::user).filter(x -> x != null).forEach(x ->
                            list.add(obj("name", x.name, "image", s.userPic(x.id), "badge", x.badge, "type", "user_list", "id", x.id, "chid", "")));
                    s.channels.values().stream().filter(c -> c.subscribers.contains(u.id)).forEach(c ->
                            list.add(obj("name", c.title, "image", s.channelThumb(c), "badge", "", "type", followingType(c), "id", c.chid, "chid", c.chid)));
                }
                return obj("list", arr(list));
            }
            case "channel_subscribers":
            case "crawled_channel_subscribers": {
                Channel c = s.channels.get(r.p("chid", ""));
                List<User> list = c == null ? new ArrayList<>() : c.subscribers.stream().map(s::user).filter(x -> x != null).collect(Collectors.toList());
                return s.usersFollowing(list, c == null ? 0 : c.subscribers.size());
            }
            case "voters_list": {
                Recipe x = s.recipes.get(r.p("id", ""));
                if (x == null) return s.usersFollowing(new ArrayList<>(), 0);
                return s.usersFollowing(x.voters.stream().map(s::user).filter(u -> u != null).collect(Collectors.toList()), x.votes);
            }
            case "user_contest_recipes": {
                List<ObjectNode> out = new ArrayList<>();
                for (Contest c : s.contests.values()) {
                    List<ObjectNode> mine = c.entries.stream().map(s.recipes::get).filter(x -> x != null && x.author.equals(r.p("userid")))
                            .map(x -> obj("id", x.id, "title", x.title, "image", s.images(x).get(0))).collect(Collectors.toList());
                    if (!mine.isEmpty()) out.add(obj("contest", obj("name", c.name), "recipe", arr(mine)));
                }
                return arr(out);
            }
            case "report_user_reason": return obj("reason", s.misc.get("report_user_reasons"));
            case "report_channel_reason": return obj("reason", s.misc.get("report_channel_reasons"));
            case "report_user":
            case "report_channel": {
                // the reported user (userid) or channel (chid), for one of the reasons offered above;
                // a user's report also names its reporter (emailid)
                String kind = a.substring(7), id = r.p(kind.equals("user") ? "userid" : "chid", ""), reason = r.p("reason", "");
                boolean ok = (kind.equals("user") ? s.user(id) != null : s.channels.containsKey(id))
                        && M.convertValue(s.misc.get(a + "_reasons"), List.class).contains(reason);
                if (ok) s.inbox.add(a + " " + id + ": " + reason + (kind.equals("user") ? " by " + r.p("emailid", "") : ""));
                return obj("status", ok);
            }
            case "search_suggestion": return searchSuggestion();
            case "user_search": {
                String q = r.p("q", "").toLowerCase(Locale.ROOT);
                List<ObjectNode> list = s.users.values().stream().filter(u -> u.name.toLowerCase(Locale.ROOT).contains(q))
                        .map(u -> obj("name", u.name, "photo_url", s.userPic(u.id), "badge", u.badge, "userappid", u.id)).collect(Collectors.toList());
                return obj("list", arr(page(list, r.i("start", 0), r.i("size", 10))));
            }
            case "channel_search": {
                String q = r.p("q", "").toLowerCase(Locale.ROOT);
                List<ObjectNode> list = s.channels.values().stream().filter(c -> (c.title + " " + c.description).toLowerCase(Locale.ROOT).contains(q))
                        .map(this::channelItem).collect(Collectors.toList());
                return obj("list", arr(page(list, r.i("start", 0), r.i("size", 10))));
            }
            default:
                return channels(r, a);
        }
    }

    /** profile.UserProfile for uid as seen by ufid. */
    private Object profile(String uid, String viewer) {
        User u = s.user(uid);
        if (u == null) return null;
        List<ObjectNode> recipes = s.recipes.values().stream().filter(x -> x.author.equals(uid))
                .map(x -> obj("recipe_id", x.id, "recipe_name", x.title, "approved", 1, "date", x.date,
                        "recipe_image", s.images(x).get(0), "rating", s.rating(x))).collect(Collectors.toList());
        List<ObjectNode> own = s.channels.values().stream().filter(c -> c.owner.equals(uid)).map(this::profileChannel).collect(Collectors.toList());
        List<ObjectNode> subscribed = s.channels.values().stream().filter(c -> c.subscribers.contains(uid)).map(this::profileChannel).collect(Collectors.toList());
        User me = s.user(viewer);
        return obj("name", u.name, "bio", u.bio, "photo_url", s.userPic(uid), "email", u.email, "badge", u.badge,
                "facebook", u.facebook, "instagram", u.instagram, "twitter", u.twitter, "recipes_count", recipes.size(),
                "followers", s.users.values().stream().filter(x -> x.following.contains(uid)).count(), "following", u.following.size(),
                "channel_count", own.size(), "user_following", me != null && me.following.contains(uid),
                "recipes", obj("list", arr(recipes)), "channel", obj("list", arr(own)), "channel_subscribed", obj("list", arr(subscribed)));
    }

    private ObjectNode profileChannel(Channel c) {
        return obj("chid", c.chid, "title", c.title, "image", s.channelThumb(c));
    }

    /** common_search.SuggestionResponse, made from the current recipes, users and channels. */
    private ObjectNode searchSuggestion() {
        List<ObjectNode> recipes = s.byVotes().stream().limit(5).map(x -> obj("recipe_id", x.id, "title", x.title, "image", s.images(x).get(0),
                "userid", x.author, "user_name", s.userName(x.author), "user_propic", s.userPic(x.author))).collect(Collectors.toList());
        List<ObjectNode> queries = new ArrayList<>();
        s.misc.get("queries").forEach(q -> queries.add(obj("title", q.asText())));
        List<ObjectNode> cats = s.categories.values().stream().map(c -> obj("title", c)).collect(Collectors.toList());
        List<ObjectNode> chans = s.channels.values().stream().map(c -> obj("chid", c.chid, "Title", c.title, "image", s.channelThumb(c),
                "userappid", c.owner, "type", c.kind)).collect(Collectors.toList());
        List<ObjectNode> users = s.users.values().stream().map(u -> obj("image", s.userPic(u.id), "name", u.name, "userappid", u.id)).collect(Collectors.toList());
        // Marketing items name their placeholder picture; the app loads it by URL.
        ObjectNode marketing = s.misc.get("marketing_list").deepCopy();
        marketing.findParents("image").forEach(m -> ((ObjectNode) m).put("image", s.img(m.get("image").asText())));
        return obj("recipe_sug", arr(recipes), "query_sug", arr(queries), "category_sug", arr(cats), "channel_sug", arr(chans),
                "user_sug", arr(users), "daily_info", s.misc.get("daily_info"), "marketing_list", marketing);
    }

    // ---- channels -------------------------------------------------------------------------------

    private ObjectNode channelItem(Channel c) {
        return obj("chid", c.chid, "title", c.title, "thumb_url", s.channelThumb(c), "type", c.kind);
    }

    private Object channels(Req r, String a) {
        Channel c = s.channels.get(r.p("chid", ""));
        long now = System.currentTimeMillis();
        switch (a) {
            case "view_channel": {
                if (c == null) return null;
                String viewer = r.p("uid", "");
                long recipes = c.posts.size();
                List<ObjectNode> contests = s.contestsByState("present").stream().filter(k -> k.channel.equals(c.chid))
                        .map(this::channelContest).collect(Collectors.toList());
                return obj("chid", c.chid, "title", c.title, "description", c.description, "cover_url", s.img("ch-" + c.chid + "-cover"),
                        "thumb_url", s.channelThumb(c), "web", c.web, "total_recipe", (int) recipes, "total_subscribers", c.subscribers.size(),
                        "subscription_status", c.subscribers.contains(viewer), "owner", c.owner.equals(viewer), "verified", c.verified,
                        "contest", arr(contests), "feeds", arr(channelFeeds(c)));
            }
            case "view_crawled_channel": {
                if (c == null) return null;
                List<ObjectNode> items = s.feeds.stream().filter(f -> f.get("chid").asText().equals(c.chid)).map(f -> {
                    String id = f.get("itemid").asText();
                    return obj("title", f.get("title").asText(), "description", f.get("description").asText(), "url", f.get("url").asText(),
                            "thumbnails", obj("medium", obj("url", s.img("f-" + id))));
                }).collect(Collectors.toList());
                int pg = r.i("pg", 0);
                List<ObjectNode> slice = page(items, pg * 10, 10);
                return obj("status", !slice.isEmpty(), "pagination", (pg + 1) * 10 < items.size(), "feeds", arr(slice));
            }
            case "add_channel": {
                Channel n = new Channel();
                n.chid = s.newId("ch");
                n.owner = r.p("uid", "");
                n.kind = "recipe";
                n.group = "g1";
                n.verified = "0";
                n.title = n.description = n.web = "";
                s.channels.put(n.chid, n);
                return edit(n, r);
            }
            case "edit_channel":
                return c == null ? obj("action", false) : edit(c, r);
            case "drop_channel": {
                boolean ok = c != null && c.owner.equals(r.p("uid", ""));
                if (ok) s.channels.remove(c.chid);
                return obj("status", ok);
            }
            case "add_channel_post": {
                if (c == null || !s.recipes.containsKey(r.p("itemid", ""))) return obj("status", false);
                c.posts.add(new String[]{s.newId("p"), r.p("itemid"), String.valueOf(now)});
                return obj("status", true);
            }
            case "delete_channel_post": {
                String postId = r.p("postid", "");
                boolean removed = false;
                for (Channel ch : s.channels.values()) removed |= ch.posts.removeIf(p -> p[0].equals(postId));
                return obj("status", removed);
            }
            case "become_partner": {
                boolean ok = s.user(r.p("uid")) != null;
                if (ok) s.inbox.add(a + " " + r.p("uid") + ": " + r.p("email", ""));
                return obj("status", ok);
            }
            case "channel_list": {
                String group = r.p("groupid", ""), type = r.p("type", "");
                List<ObjectNode> list = s.channels.values().stream().filter(ch -> (group.isEmpty() || ch.group.equals(group))
                        && (type.isEmpty() || ch.kind.equals(type))).map(this::channelItem).collect(Collectors.toList());
                return obj("list", arr(page(list, r.i("start", 0), r.i("size", 15))));
            }
            case "channel_list_adv": {
                String type = r.p("type", "");
                List<ObjectNode> groups = new ArrayList<>();
                for (JsonNode g : s.groups) {
                    List<ObjectNode> members = s.channels.values().stream().filter(ch -> ch.group.equals(g.get("groupid").asText())
                            && (type.isEmpty() || ch.kind.equals(type))).map(this::advChannel).collect(Collectors.toList());
                    if (!members.isEmpty()) groups.add(obj("groupid", g.get("groupid").asText(), "groupname", g.get("groupname").asText(),
                            "grouptype", g.get("grouptype").asText(), "groupimage", s.img("g-" + g.get("groupid").asText()), "channellist", arr(members)));
                }
                return obj("list", arr(page(groups, r.i("start", 0), r.i("size", 10))));
            }
            case "channel_past_contest": {
                String chid = r.p("chid", "");
                List<ObjectNode> list = s.contestsByState("past").stream().filter(k -> k.channel.equals(chid)).map(this::channelContest).collect(Collectors.toList());
                int start = r.i("start", 0), size = r.i("size", 15);
                List<ObjectNode> slice = page(list, start, size);
                return obj("status", !slice.isEmpty(), "errormsg", slice.isEmpty() ? "No contests" : "", "pagination", start + size < list.size(), "contest", arr(slice));
            }
            default:
                return obj("status", false, "errormsg", "unknown action " + a);
        }
    }

    private ObjectNode edit(Channel c, Req r) {
        c.title = r.p("name", c.title);
        c.description = r.p("description", c.description);
        c.web = r.p("web", c.web);
        return obj("action", true, "chid", c.chid);
    }

    /** complete_following_list row type: what CompleteFollowersAdapter opens for a channel. */
    private static String followingType(Channel c) {
        return "video".equals(c.kind) ? "video_crawled_list" : "post".equals(c.kind) ? "post_crawled_list" : "channel_list";
    }

    /** channel.channelfeed.Feed: the channel's recipe posts, details as a JSON string. */
    private List<ObjectNode> channelFeeds(Channel c) {
        List<ObjectNode> out = new ArrayList<>();
        for (String[] p : c.posts) {
            Store.Recipe x = s.recipes.get(p[1]);
            if (x != null) out.add(obj("postid", p[0], "details", obj("recipeid", x.id, "name", x.title, "image", s.images(x).get(0)).toString(),
                    "timestamp", Store.date(Long.parseLong(p[2]))));
        }
        return out;
    }

    /** channelpastcontest.Contest: the contest list keys plus its winners. */
    private ObjectNode channelContest(Contest k) {
        List<ObjectNode> winners = k.winners.stream().map(s::winner).filter(w -> w != null)
                .map(w -> (ObjectNode) w.without(java.util.Arrays.asList("badge", "userid"))).collect(Collectors.toList());
        return s.contestItem(k).set("winner", arr(winners));
    }

    /** channels_new.Channellist */
    private ObjectNode advChannel(Channel c) {
        List<ObjectNode> live = s.contestsByState("present").stream().filter(k -> k.channel.equals(c.chid))
                .map(k -> obj("contestid", k.cid, "contestname", k.name, "contestimage", s.img("k-" + k.cid))).collect(Collectors.toList());
        return obj("channelid", c.chid, "type", c.kind, "channelname", c.title, "channelimage", s.channelThumb(c),
                "channelcoverimage", s.img("ch-" + c.chid + "-cover"),
                "author", obj("authorid", c.owner, "authorname", s.userName(c.owner), "authorprofilepic", s.userPic(c.owner)),
                "haslivecontests", !live.isEmpty(), "contestlist", arr(live));
    }

    // ---- feed.php -------------------------------------------------------------------------------

    private ObjectNode feedJson(JsonNode f) {
        Channel c = s.channels.get(f.get("chid").asText());
        String id = f.get("itemid").asText();
        return obj("itemid", id, "type", f.get("type").asText(), "url", f.get("url").asText(), "title", f.get("title").asText(),
                "description", f.get("description").asText(), "chid", f.get("chid").asText(),
                "channel", c == null ? "" : c.title, "channel_thumb", c == null ? "" : s.channelThumb(c),
                "thumbnails", obj("default", obj("url", s.img("f-" + id), "ratio", f.get("ratio").asText()),
                        "medium", obj("url", s.img("f-" + id)), "high", obj("url", s.img("f-" + id + "-hi"))));
    }

    private JsonNode feedItem(String key) {
        for (JsonNode f : s.feeds) if (f.get("itemid").asText().equals(key) || f.get("url").asText().equals(key)) return f;
        return null;
    }

    private Object feed(Req r) {
        String a = r.p("action", "");
        switch (a) {
            case "read": {
                // feeds.Feed (TV): title, url and the default thumbnail
                List<ObjectNode> all = s.feeds.stream().map(f -> obj("title", f.get("title").asText(), "url", f.get("url").asText(),
                        "thumbnails", obj("default", obj("url", s.img("f-" + f.get("itemid").asText()))))).collect(Collectors.toList());
                int pg = r.i("pg", 0), size = r.i("size", 10);
                List<ObjectNode> slice = page(all, pg * size, size);
                return obj("status", !slice.isEmpty(), "errormsg", "", "pagination", (pg + 1) * size < all.size(), "feeds", arr(slice));
            }
            case "readmywall": return wall(r.p("uid", ""), r.i("pg", 0), r.i("size", 10));
            case "read_intrest_list": {
                List<ObjectNode> video = new ArrayList<>(), post = new ArrayList<>(), recipe = new ArrayList<>();
                for (Channel c : s.channels.values()) {
                    ObjectNode p = obj("chid", c.chid, "channel_name", c.title, "image", s.channelThumb(c));
                    ("video".equals(c.kind) ? video : "post".equals(c.kind) ? post : recipe).add(p);
                }
                return obj("video", arr(video), "post", arr(post), "recipe", arr(recipe));
            }
            case "insert_user_intrest_list":
            case "delete_user_intrest_list": {
                Channel c = s.channels.get(r.p("chid", ""));
                String uid = r.p("userid", "");
                if (c == null || s.user(uid) == null) return obj("status", false);
                if (a.startsWith("insert")) c.subscribers.add(uid); else c.subscribers.remove(uid);
                return obj("status", true);
            }
            case "bookmark": {
                User u = s.user(r.p("userid"));
                if (u == null) return obj("status", false, "feeds", arr());
                String method = r.p("method", "read");
                JsonNode f = feedItem(r.p("itemid", ""));
                if (method.equals("add") && f != null) u.bookmarks.add(f.get("itemid").asText());
                if (method.equals("drop") && f != null) u.bookmarks.remove(f.get("itemid").asText());
                if (!method.equals("read")) return obj("status", f != null);
                List<ObjectNode> list = u.bookmarks.stream().map(this::feedItem).filter(x -> x != null).map(x -> {
                    ObjectNode j = feedJson(x);
                    j.remove("chid");
                    ((ObjectNode) j.get("thumbnails")).remove("medium");
                    return j;
                }).collect(Collectors.toList());
                return obj("status", true, "feeds", arr(list));
            }
            default:
                return obj("status", false, "errormsg", "unknown action " + a);
        }
    }

    /** feeds_new: {feeds:[{type,json,timestamp}]}, json being the item as a string; pg is an item offset (the app sends page*10). */
    private Object wall(String uid, int pg, int size) {
        User me = s.user(uid);
        long now = System.currentTimeMillis();
        List<ObjectNode> wall = new ArrayList<>();
        for (Contest k : s.contestsByState("present")) {
            wall.add(wallEntry("join_contest", obj("cid", k.cid, "contest_name", k.name, "contest_image", s.img("k-" + k.cid)), now));
        }
        List<Recipe> followed = s.recipes.values().stream().filter(x -> me == null || me.following.contains(x.author))
                .sorted(Comparator.comparing((Recipe x) -> x.date).reversed()).collect(Collectors.toList());
        List<JsonNode> items = s.feeds.stream().filter(f -> {
            Channel c = s.channels.get(f.get("chid").asText());
            return me == null || c != null && c.subscribers.contains(uid);
        }).collect(Collectors.toList());
        // at least three rounds, so that a short wall (a new cook's) still gets the suggestions
        int n = Math.max(3, Math.max(followed.size(), items.size()));
        for (int i = 0; i < n; i++) {
            if (i < items.size()) wall.add(wallEntry(items.get(i).get("type").asText(), feedJson(items.get(i)), now - i * 3600_000L));
            if (i < followed.size()) {
                Recipe x = followed.get(i);
                wall.add(wallEntry("channel_follow", obj("author_id", x.author, "author_name", s.userName(x.author), "author_image", s.userPic(x.author),
                        "timestamp", x.date, "name", x.title, "image", s.images(x).get(0), "recipeid", x.id, "itemid", x.id), now - i * 3600_000L));
            }
            if (i == 2) {
                List<ObjectNode> people = s.users.values().stream().filter(u -> !u.id.equals(uid) && (me == null || !me.following.contains(u.id)))
                        .map(u -> obj("user_id", u.id, "user_name", u.name, "user_image", s.userPic(u.id))).collect(Collectors.toList());
                if (!people.isEmpty()) wall.add(wallEntry("people_recommend", arr(people), now));
                List<ObjectNode> chans = s.channels.values().stream().filter(c -> !c.subscribers.contains(uid))
                        .map(c -> obj("chid", c.chid, "channel_name", c.title, "channel_image", s.channelThumb(c), "type", c.kind,
                                "image_1", s.img("ch-" + c.chid + "-1"), "image_2", s.img("ch-" + c.chid + "-2"), "image_3", s.img("ch-" + c.chid + "-3")))
                        .collect(Collectors.toList());
                if (!chans.isEmpty()) wall.add(wallEntry("channel_recommend", arr(chans), now));
            }
        }
        return obj("feeds", arr(page(wall, pg, size)));
    }

    private ObjectNode wallEntry(String type, JsonNode json, long time) {
        return obj("type", type, "json", json.toString(), "timestamp", Store.date(time));
    }

    // ---- gamification.php -----------------------------------------------------------------------

    private Object gamification(Req r) {
        String task = r.p("task", "");
        switch (task) {
            case "contest_table_present":
            case "contest_table_past":
            case "contest_table_future": {
                List<ObjectNode> list = s.contestsByState(task.substring(14)).stream().map(s::contestItem).collect(Collectors.toList());
                boolean paged = r.q.containsKey("size");
                int start = r.i("start", 0), size = paged ? r.i("size", 10) : list.size();
                List<ObjectNode> slice = page(list, start, Math.max(size, 1));
                return obj("status", !slice.isEmpty(), "errormsg", slice.isEmpty() ? "No contests" : "", "pagination", start + size < list.size(), "contest", arr(slice));
            }
            case "contest_table_info": {
                Contest k = s.contests.get(r.p("cid", ""));
                if (k == null) return obj("status", false, "errormsg", "no such contest");
                // days_left counts whole or part days to the start while upcoming ("Days to start"), else to the end
                long now = System.currentTimeMillis();
                List<ObjectNode> winners = new ArrayList<>();
                for (int i = 0; i < k.winners.size(); i++) {
                    ObjectNode w = s.winner(k.winners.get(i));
                    if (w != null) winners.add(obj("type", i == 0 ? "Winner" : "Runner up", "list", arr(w)));
                }
                long people = k.entries.stream().map(s.recipes::get).filter(x -> x != null).map(x -> x.author).distinct().count();
                return obj("status", true, "errormsg", "", "pagination", false, "cid", k.cid, "Name", k.name, "Image", s.img("k-" + k.cid),
                        "Tagline", k.tagline, "Description", k.description, "Prize_title", k.prizeTitle, "Prize_image", s.img("prize-" + k.cid),
                        "Prize_description", k.prizeDescription, "Start", Store.date(k.start), "End", Store.date(k.end),
                        "days_left", (int) Math.max(0, ((now < k.start ? k.start : k.end) - now + Store.DAY - 1) / Store.DAY), "view_entry_url", "contest_" + k.cid,
                        "recipe_count", k.entries.size(), "people_count", (int) people, "winner_list", arr(winners),
                        "Result_date", Store.date(k.end + 2 * Store.DAY));
            }
            case "contest_users": {
                Contest k = s.contests.get(r.p("cid", ""));
                List<ObjectNode> list = new ArrayList<>();
                if (k != null) {
                    k.entries.stream().map(s.recipes::get).filter(x -> x != null).map(x -> x.author).distinct().map(s::user).filter(u -> u != null).forEach(u ->
                            list.add(obj("userappid", u.id, "name", u.name, "photo_url", s.userPic(u.id), "onesignal_id", u.onesignal, "emailid", u.email,
                                    "badge", u.badge, "recipe_count", String.valueOf(k.entries.stream().map(s.recipes::get).filter(x -> x != null && x.author.equals(u.id)).count()))));
                }
                return obj("list", arr(list));
            }
            case "contest_insert_recipe": {
                Contest k = s.contests.get(r.p("cid", ""));
                String id = r.p("itemid", "");
                long now = System.currentTimeMillis();
                if (k == null || !s.recipes.containsKey(id) || now < k.start || now > k.end) return obj("status", false);
                if (!k.entries.contains(id)) k.entries.add(id);
                return obj("status", true);
            }
            case "contest_vote": {
                Recipe x = s.recipes.get(r.p("itemid", ""));
                if (x == null) return obj("status", false);
                // the voter, when userid names a known user
                String voter = s.user(r.p("userid")) != null ? r.p("userid") : null;
                boolean up = !"down".equals(r.p("vote"));
                if (voter == null || (up ? x.voters.add(voter) : x.voters.remove(voter))) x.votes = Math.max(0, x.votes + (up ? 1 : -1));
                return obj("status", true, "count", x.votes);
            }
            default:
                return obj("status", false, "errormsg", "unknown task " + task);
        }
    }
}
