package com.misator.recipebook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.misator.recipebook.model.webservices.CustomOkHttpClient;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import okhttp3.Dispatcher;

/**
 * Waiting for the app's background work (Retrofit on OkHttp/Rx threads, Realm async writes, all
 * reporting back on the main looper) and reading what a screen shows.
 */
public final class ScreenWait {

    private ScreenWait() {
    }

    /** Idles the main looper until the condition holds; fails after 40 s. */
    public static void waitFor(BooleanSupplier condition) {
        waitForValue(() -> condition.getAsBoolean() ? condition : null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper until the supplier gives a value, and returns it; fails after 40 s, so
     * a request the server leaves unanswered ends first, at the app's 30 s network timeouts.
     */
    public static <T> T waitForValue(Supplier<T> value) {
        long end = System.currentTimeMillis() + 40000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null) {
                return result;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Idles the main looper until every request the app sent through CustomOkHttpClient is answered. */
    public static void waitForRequests() {
        Dispatcher http = new CustomOkHttpClient(null).getOkHttpClient().dispatcher();
        waitFor(() -> http.runningCallsCount() == 0);
    }

    /** The visible text of the view, laid out on a tall screen, once it passes the check. */
    public static String waitForText(View view, Predicate<String> done) {
        return waitForValue(() -> {
            try {
                layOut(view);
            } catch (IndexOutOfBoundsException midUpdate) {
                // A list laid out between its data change and the adapter's notify: next round.
                return null;
            }
            String text = visibleText(view);
            return done.test(text) ? text : null;
        });
    }

    /** The text of the activity's TextView with that id, or "" while there is none. */
    public static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    /** Presses a button of the latest dialog once it has shown. */
    public static void clickButton(int which) {
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of every visible TextView under the view, one per line. */
    public static String visibleText(View view) {
        StringBuilder text = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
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

    /** The row (a RecyclerView's child) under root that shows the text; fails if none does. */
    public static View rowShowing(View root, String text) {
        View row = findRow(root, text);
        if (row == null) {
            throw new AssertionError("no row shows " + text + " in\n" + visibleText(root));
        }
        return row;
    }

    private static View findRow(View view, String text) {
        if (!(view instanceof ViewGroup) || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (group instanceof androidx.recyclerview.widget.RecyclerView && visibleText(child).contains(text)) {
                View inner = findRow(child, text);
                return inner != null ? inner : child;
            }
            View found = findRow(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lays a list out on a tall phone screen so all its rows are bound. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }
}
