package com.misator.recipebook;

import static com.misator.recipebook.ScreenWait.waitForValue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misator.recipebook.stubserver.StubServer;
import com.misator.recipebook.ui.activities.SplashscreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start command (README): starts the app from its launchers against the replacement server,
 * prints each screen's visible text and writes a PNG of it under target/screens/.
 * Not part of the normal test run; run it with
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartApp {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startDevice();
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.endProcess(server);
    }

    /** Launcher → first-run question (answered "No") → main screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void phone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashscreenActivity.class, launch).setup().get();
        show(splash, "1-splash");

        // The splash waits for the dynamic-link answer and Realm before it starts the next screen.
        Intent question = waitForValue(shadowOf(splash)::getNextStartedActivity);
        Activity preference = Robolectric.buildActivity(
                Class.forName(question.getComponent().getClassName()).asSubclass(Activity.class), question)
                .setup().get();
        show(preference, "2-first-run-question");
        preference.findViewById(R.id.buttonNo).performClick();
        shadowOf(splash).receiveResult(question, shadowOf(preference).getResultCode(),
                shadowOf(preference).getResultIntent());

        Intent main = waitForValue(shadowOf(splash)::getNextStartedActivity);
        Activity mainActivity = Robolectric.buildActivity(
                Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main)
                .setup().get();
        show(mainActivity, "3-main");
    }

    /** TV launcher → browse rows. */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    public void tv() throws Exception {
        show(AppTestSupport.launchTv(), "4-tv-browse");
    }

    // Lets the screen load (server calls run on IO threads) until its text stays the same for 1.5 s.
    private static void show(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        String text = "";
        long stableSince = System.currentTimeMillis();
        long end = stableSince + 15000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - stableSince < 1500) {
            shadowOf(Looper.getMainLooper()).idle();
            String now = visibleText(root);
            if (!now.equals(text)) {
                text = now;
                stableSince = System.currentTimeMillis();
            }
            sleep();
        }
        System.out.println("=== " + name + " (" + activity.getClass().getSimpleName() + ") ===");
        System.out.print(text);

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("--> " + file.getPath());
    }

    // Text of the shown views that lie on the screen.
    private static String visibleText(View view) {
        StringBuilder text = new StringBuilder();
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(visibleText(group.getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
