/*
 * Prints what each screen shows rather than asserting, though TestSupport's ten-second waits still
 * fail the run. Each next screen comes from resolving the intent the previous activity started,
 * and the server is stopped in finally even on failure.
 */
package com.galvilix.vjabardast;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ytdataapi.YTDataApiServer;

/**
 * The start: hosts the app under Robolectric against the Data API replacement. It launches the
 * launcher activity, follows the splash, prints the home rows, taps the first row, prints the
 * cards as each page arrives while scrolling to the end, then taps the first card and prints what
 * the player shows. Run it with: mvn -B test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        YTDataApiServer server = TestSupport.startServer();
        try {
            // The package manager gives the manifest's launcher intent, so the first activity is
            // whatever the manifest declares.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity splash = TestSupport.start(launch);
            System.out.println("== " + splash.getClass().getSimpleName() + " shown");
            Activity home = TestSupport.start(TestSupport.nextStarted(splash));
            ViewGroup rows = home.findViewById(R.id.ll_layoutHolder);
            System.out.println("== " + home.getClass().getSimpleName() + ": " + rows.getChildCount() + " rows");
            for (int i = 0; i < rows.getChildCount(); i++) {
                ViewGroup row = (ViewGroup) rows.getChildAt(i);
                // Child 1 of each row is its title text, the same child StartTest reads.
                System.out.println((i + 1) + ". " + ((TextView) row.getChildAt(1)).getText() + "  [" + row.getTag() + "]");
            }

            rows.getChildAt(0).performClick();
            Activity list = TestSupport.start(TestSupport.nextStarted(home));
            RecyclerView rv = list.findViewById(R.id.rv);
            int shown = 0;
            // Each pass waits for the item count to grow past the cards already printed. When ten
            // seconds pass with no growth, the AssertionError from idleUntil ends the loop, and
            // that is how the end of the playlist is found.
            while (true) {
                // A final copy is needed because the lambda cannot capture the changing shown.
                int before = shown;
                try {
                    TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() > before);
                } catch (AssertionError noMore) {
                    break;
                }
                for (; shown < rv.getAdapter().getItemCount(); shown++) {
                    // Only laid-out rows have view holders, so each position is scrolled into view
                    // and the looper idled before the holder is looked up.
                    rv.scrollToPosition(shown);
                    TestSupport.idleUntil(() -> true);
                    RecyclerView.ViewHolder card = rv.findViewHolderForAdapterPosition(shown);
                    System.out.println("card " + (shown + 1) + ": " + ((TextView) card.itemView.findViewById(R.id.vid_title)).getText()
                            + " | " + ((TextView) card.itemView.findViewById(R.id.vid_byText)).getText()
                            + " | video " + card.itemView.findViewById(R.id.vid_photo).getTag());
                }
                // A long scroll reaches the end, which asks for the next page.
                rv.scrollBy(0, 100000);
            }
            System.out.println("== end of the playlist: " + shown + " videos");

            // Returning to the top makes child 0 the first card again before the tap.
            rv.scrollToPosition(0);
            TestSupport.idleUntil(() -> true);
            TestSupport.tap(rv, rv.getChildAt(0));
            Activity player = TestSupport.start(TestSupport.nextStarted(list));
            System.out.println("== " + player.getClass().getSimpleName() + " plays: "
                    + ((TextView) player.findViewById(R.id.youtube_view)).getText());
        } finally {
            server.stop();
        }
    }
}
