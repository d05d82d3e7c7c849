package com.misator.recipebook.ui.activities.recipecomments;

import static com.misator.recipebook.ScreenWait.layOut;
import static com.misator.recipebook.ScreenWait.visibleText;
import static com.misator.recipebook.ScreenWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misator.recipebook.AppTestSupport;
import com.misator.recipebook.R;
import com.misator.recipebook.stubserver.StubServer;
import com.misator.recipebook.ui.activities.authentication.SignInActivity;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;
import com.misator.recipebook.utils.PrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A signed-in reader opens a recipe's comments from its detail screen, posts a comment and a reply;
 * both reach the server, so the next visit lists the comment and loads its reply.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeCommentsActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startDevice();
        server = AppTestSupport.startServer();
        AppTestSupport.signIn("u1", "Asha Rao", "asha@mail.example", "");
    }

    @After
    public void tearDown() {
        AppTestSupport.endProcess(server);
    }

    @Test
    public void postsACommentAndAReplyThatTheNextVisitShows() {
        Context context = RuntimeEnvironment.getApplication();
        RecipeDetailActivity detail = Robolectric.buildActivity(RecipeDetailActivity.class,
                RecipeDetailActivity.getIntent(context, "RBK102", "Banana Pancakes")).setup().get();
        detail.findViewById(R.id.button_comments).performClick();
        Intent toComments = shadowOf(detail).getNextStartedActivity();

        ActivityController<RecipeCommentsActivity> first = Robolectric.buildActivity(RecipeCommentsActivity.class, toComments).setup();
        TextView warning = first.get().findViewById(R.id.warningTextView);
        waitFor(() -> warning.isShown());
        assertEquals(context.getString(R.string.warning_no_comments), warning.getText().toString());

        ((EditText) first.get().findViewById(R.id.comment_text)).setText("Lovely with honey");
        first.get().findViewById(R.id.post_rating).performClick();
        RecyclerView list = first.get().findViewById(R.id.recycler_view);
        layOut(list);
        assertTrue(visibleText(list).contains("Lovely with honey"));
        View posting = first.get().findViewById(R.id.progressbar);
        waitFor(() -> posting.getVisibility() != View.VISIBLE);

        // Reply to the comment once the server has it (a fresh visit lists it with its server id).
        first.pause().stop().destroy();
        ActivityController<RecipeCommentsActivity> second = Robolectric.buildActivity(RecipeCommentsActivity.class, toComments).setup();
        RecyclerView list2 = second.get().findViewById(R.id.recycler_view);
        waitFor(() -> list2.getAdapter() != null && list2.getAdapter().getItemCount() == 1);
        layOut(list2);
        View row = list2.getChildAt(0);
        assertTrue(visibleText(row).contains("Asha Rao"));
        row.findViewById(R.id.reply).performClick();
        ((EditText) row.findViewById(R.id.reply_comment_text)).setText("Maple syrup too");
        row.findViewById(R.id.post_reply).performClick();
        LinearLayout replies = row.findViewById(R.id.allRepliesContainer);
        waitFor(() -> replies.getChildCount() == 1);
        second.pause().stop().destroy();

        ActivityController<RecipeCommentsActivity> third = Robolectric.buildActivity(RecipeCommentsActivity.class, toComments).setup();
        RecyclerView list3 = third.get().findViewById(R.id.recycler_view);
        waitFor(() -> list3.getAdapter() != null && list3.getAdapter().getItemCount() == 1);
        layOut(list3);
        View row3 = list3.getChildAt(0);
        assertTrue(row3.findViewById(R.id.comment_view_more).isShown());
        row3.findViewById(R.id.comment_view_more).performClick();
        LinearLayout replies3 = row3.findViewById(R.id.allRepliesContainer);
        waitFor(() -> replies3.getChildCount() == 1);
        assertTrue(visibleText(replies3).contains("Maple syrup too"));
        third.pause().stop().destroy();
    }

    @Test
    public void aCommentThatDoesNotReachTheServerShowsAnError() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RecipeDetailActivity detail = Robolectric.buildActivity(RecipeDetailActivity.class,
                RecipeDetailActivity.getIntent(context, "RBK102", "Banana Pancakes")).setup().get();
        detail.findViewById(R.id.button_comments).performClick();
        RecipeCommentsActivity comments = Robolectric.buildActivity(RecipeCommentsActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        TextView warning = comments.findViewById(R.id.warningTextView);
        waitFor(() -> warning.isShown());

        server.stop();
        ((EditText) comments.findViewById(R.id.comment_text)).setText("Lovely with honey");
        comments.findViewById(R.id.post_rating).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(context.getString(R.string.hint_something_went_wrong), ShadowToast.getTextOfLatestToast());
        server = AppTestSupport.startServer();
    }

    @Test
    public void postingNeedsTextAndASignedInUser() {
        Context context = RuntimeEnvironment.getApplication();
        RecipeCommentsActivity comments = Robolectric.buildActivity(RecipeCommentsActivity.class,
                RecipeCommentsActivity.getIntent(context, "RBK102")).setup().get();
        ((EditText) comments.findViewById(R.id.comment_text)).setText("   ");
        comments.findViewById(R.id.post_rating).performClick();
        assertEquals(context.getString(R.string.warning_comments_empty), ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) comments.findViewById(R.id.recycler_view)).getAdapter());

        PrefManager.clearLoginShared(context);
        ((EditText) comments.findViewById(R.id.comment_text)).setText("Lovely");
        comments.findViewById(R.id.post_rating).performClick();
        Intent toSignIn = shadowOf(comments).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), toSignIn.getComponent().getClassName());
        assertEquals("Lovely", ((EditText) comments.findViewById(R.id.comment_text)).getText().toString());
    }
}
