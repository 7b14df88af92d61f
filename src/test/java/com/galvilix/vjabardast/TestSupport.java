package com.galvilix.vjabardast;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import ytdataapi.YTDataApiServer;

/** What the tests and the start share: the Data API replacement, waiting, starting and tapping. */
class TestSupport {

    /** Starts the replacement on the playlists in stubs/ and points the app at it. */
    static YTDataApiServer startServer() throws IOException {
        // The path is relative to the working directory, so tests run from the project root.
        YTDataApiServer server = new YTDataApiServer(new File("stubs/server/playlists.tsv"));
        // API_URL is static: every later request in the JVM goes to this server until it is set
        // again.
        YTConfig.API_URL = server.getUrl();
        return server;
    }

    /** Runs the main looper until done holds; fails after ten seconds. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs only tasks already posted to the main looper. Answers from other threads post
            // later, hence the loop and the sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                // fail throws AssertionError, which RunApp catches to find the end of the
                // playlist.
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** Starts the activity the manifest resolves the intent to, as the system would. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        // resolveActivity gives null when nothing matches, which fails here with a
        // NullPointerException.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
    }

    /** Waits for the intent that the activity starts next. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        // An array, since the lambda can't assign a local. getNextStartedActivity takes the intent
        // off the queue, so each call gets the next one.
        idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** A single tap in the middle of the view, delivered through its RecyclerView. */
    static void tap(RecyclerView rv, View row) {
        long now = SystemClock.uptimeMillis();
        // Centre of the row in the RecyclerView's coordinates, as the row is its child.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        // Down and up at one point 50 ms apart, which GestureDetector reports as a single tap.
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
