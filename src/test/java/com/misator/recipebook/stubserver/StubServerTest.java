package com.misator.recipebook.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The backend stand-in on a free loopback port, called the way the app's Retrofit interfaces call
 * it: a category's recipe list page by page, a recipe's detail, and a comment posted then read.
 */
public class StubServerTest {

    private final ObjectMapper mapper = new ObjectMapper();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonNode get(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + pathAndQuery).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return mapper.readTree(in);
        }
    }

    @Test
    public void categoryListPagesAndDetailOpens() throws Exception {
        // RecipeListService.allRecipes(qn, pg, sort, ln)
        JsonNode first = get("/search.php?qn=all&pg=0&sort=latest&ln=en");
        JsonNode second = get("/search.php?qn=all&pg=1&sort=latest&ln=en");
        assertTrue(first.get("status").asBoolean());
        assertTrue(first.get("pagination").asBoolean());
        assertFalse(second.get("pagination").asBoolean());
        int hits = first.get("hits").asInt();
        assertEquals(15, first.get("list").size());
        assertEquals(hits - 15, second.get("list").size());
        Set<String> ids = new HashSet<>();
        for (JsonNode page : new JsonNode[]{first, second}) {
            for (JsonNode item : page.get("list")) {
                assertEquals("all", item.get("category_id").asText());
                assertTrue(item.get("image").size() >= 3);
                ids.add(item.get("itemid").asText());
            }
        }
        assertEquals(hits, ids.size());

        // RecipeDetailService.getRecipeDetail(id, parameter, "recipe_info", userid, ln)
        JsonNode item = first.get("list").get(0);
        JsonNode detail = get("/description.php?id=" + item.get("itemid").asText()
                + "&parameter=aut%20ing%20dir&action=recipe_info&userid=u2&ln=en");
        assertTrue(detail.get("status").asBoolean());
        JsonNode recipe = detail.get("data").get("recipe");
        assertEquals(item.get("title").asText(), recipe.get("title").asText());
        assertTrue(recipe.get("ingredient").size() > 0);
        assertTrue(recipe.get("direction").size() > 0);
        assertTrue(recipe.get("image").size() >= 3);
        for (JsonNode s : detail.get("data").get("suggestion")) {
            assertFalse(s.get("itemid").asText().equals(item.get("itemid").asText()));
        }
    }

    @Test
    public void postedCommentIsReadBack() throws Exception {
        // RecipeDetailService.commentRecipe(id, "recipe_rating", info, ln): info goes out as the
        // app's JSON, quotes escaped and braces raw as OkHttp leaves an encoded query value
        String info = "{%22userid%22:%22u3%22,%22name%22:%22Chloe%20Park%22,%22id%22:%22114%22,%22dp%22:%22%22,"
                + "%22comment%22:%22Made%20it%20twice%22,%22badge%22:%22%22,%22rating%22:%22%22}";
        assertTrue(get("/description.php?id=114&action=recipe_rating&info=" + info + "&ln=en").get("status").asBoolean());

        // viewAllComments(id, "show_rating", start, size, reply, userid, ln)
        JsonNode comments = get("/description.php?id=114&action=show_rating&start=0&size=10&reply=&userid=u3&ln=en");
        assertEquals(1, comments.get("comments").size());
        JsonNode comment = comments.get("comments").get(0);
        assertEquals("Made it twice", comment.get("comment").asText());
        assertEquals("Chloe Park", mapper.readTree(comment.get("userinfo").asText()).get("name").asText());
        assertTrue(comment.get("delete").asBoolean());
    }
}
