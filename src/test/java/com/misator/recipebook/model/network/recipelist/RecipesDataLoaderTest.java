package com.misator.recipebook.model.network.recipelist;

import static com.misator.recipebook.AppTestSupport.read;
import static com.misator.recipebook.ScreenWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.misator.recipebook.AppTestSupport;
import com.misator.recipebook.model.entity.recipelist.RecipeList;
import com.misator.recipebook.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import io.realm.Realm;
import rx.subjects.BehaviorSubject;

/**
 * A category's first page through the app's RecipesDataLoader: its Retrofit client, built on
 * CustomOkHttpClient with the app's own base URL, reaches the replacement server named by the
 * recipebook.server setting, and the parsed recipes land in Realm under the category.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipesDataLoaderTest {

    private StubServer server;
    private Realm realm;

    @Before
    public void startServerAndRealm() throws Exception {
        AppTestSupport.startDevice();
        server = AppTestSupport.startServer();
        realm = Realm.getDefaultInstance();
    }

    @After
    public void stop() {
        realm.close();
        AppTestSupport.endProcess(server);
    }

    @Test
    public void categoryPageLandsInRealm() throws IOException {
        String categoryId = get("/category.php?ln=en").get("recipecat").get(0).get("categoryid").asText();
        JsonNode expected = get("/search.php?qn=" + categoryId + "&pg=0&sort=latest&ln=en").get("list");
        assertTrue(expected.size() > 0);

        BehaviorSubject<Boolean> networkInUse = BehaviorSubject.create(false);
        BehaviorSubject<Integer> message = BehaviorSubject.create(0);
        new RecipesDataLoader(RuntimeEnvironment.getApplication())
                .loadData("0", realm, networkInUse, message, categoryId, false, false, "en", "latest");

        waitFor(() -> realm.where(RecipeList.class).equalTo("category_id", categoryId).count() == expected.size());
        assertFalse(networkInUse.getValue());
        assertEquals(Integer.valueOf(0), message.getValue());

        JsonNode first = expected.get(0);
        RecipeList stored = realm.where(RecipeList.class).equalTo("itemid", first.get("itemid").asText()).findFirst();
        assertNotNull(stored);
        assertEquals(categoryId, stored.getCategoryId());
        assertEquals(first.get("title").asText(), stored.getTitle());
        assertEquals(first.get("author").asText(), stored.getAuthor());
        assertEquals(first.get("image").get(2).asText(), stored.getImage().get(2).getKeyword());
        assertEquals(first.get("time").get("total").asText(), stored.getCategoryTime().getTotal());
        assertEquals(first.get("rating").get("ratingvalue").asText(), stored.getRating().getRatingvalue());
        assertFalse(stored.isFavorite());
    }

    private JsonNode get(String pathAndQuery) throws IOException {
        return new ObjectMapper().readTree(read(server.url() + pathAndQuery));
    }
}
