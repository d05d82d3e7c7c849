package com.misator.recipebook.stubserver;

import java.util.ArrayList;
import java.util.List;

/** The replacement server's state, read or changed for one test's run. */
public final class ServerState {

    private ServerState() {
    }

    /** The reports and partner requests the server kept, e.g. "report_channel ch2: Spam", oldest first. */
    public static List<String> inbox(StubServer server) {
        synchronized (server.store) {
            return new ArrayList<>(server.store.inbox);
        }
    }

    /**
     * Gives each of the first count recipes not tagged vegetarian a category of its own, so home
     * has more tiles than one page; a vegetarian's home keeps fewer than a page.
     */
    public static void moveRecipesToOwnCategories(StubServer server, int count) {
        synchronized (server.store) {
            for (Store.Recipe recipe : server.store.recipes.values()) {
                if (count > 0 && !recipe.hashtags.contains("vegetarian")) {
                    server.store.categories.put("own" + recipe.id, recipe.title);
                    recipe.category = "own" + recipe.id;
                    count--;
                }
            }
        }
    }

    /** Gives the channel count more contests, "Past contest 0" to count - 1, that ended long ago. */
    public static void addPastContests(StubServer server, String channel, int count) {
        synchronized (server.store) {
            for (int i = 0; i < count; i++) {
                Store.Contest contest = new Store.Contest();
                contest.cid = "past" + i;
                contest.name = "Past contest " + i;
                contest.channel = channel;
                contest.start = 1;
                contest.end = 2 + i;
                server.store.contests.put(contest.cid, contest);
            }
        }
    }
}
