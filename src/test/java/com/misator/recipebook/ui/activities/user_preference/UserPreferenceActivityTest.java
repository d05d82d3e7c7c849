package com.misator.recipebook.ui.activities.user_preference;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.AppCompatButton;
import org.robolectric.RuntimeEnvironment;

import com.misator.recipebook.AppTestSupport;
import com.misator.recipebook.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class UserPreferenceActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.startDevice();
    }

    @After
    public void tearDown() {
        AppTestSupport.endProcess(null);
    }

    private ShadowActivity answer(int buttonId) {
        Intent intent = UserPreferenceActivity.getIntent(RuntimeEnvironment.getApplication(), 13);
        Activity activity = Robolectric.buildActivity(UserPreferenceActivity.class, intent).setup().get();
        AppCompatButton button = activity.findViewById(buttonId);
        button.performClick();
        return Shadows.shadowOf(activity);
    }

    @Test
    public void yesAnswersVegetarianAndKeepsThePage() {
        ShadowActivity shadow = answer(R.id.buttonYes);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("recipe8x_veg", shadow.getResultIntent().getStringExtra("result"));
        assertEquals(13, shadow.getResultIntent().getIntExtra("page", -1));
    }
}
