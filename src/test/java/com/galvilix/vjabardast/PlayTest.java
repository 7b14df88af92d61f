/*
 * Robolectric checks of playback. Tapping the second card starts a play intent with that card's
 * video id, a new ad is loaded, and the player shows the id. With an empty API key, the player
 * reports YTConfig.ERROR_INITIALIZE in a toast.
 */
package com.galvilix.vjabardast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ytdataapi.YTDataApiServer;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    @Test
    public void tappingACardPlaysItsVideoAfterTheAd() throws Exception {
        YTDataApiServer server = TestSupport.startServer();
        try {
            // The splash runs first because it sets up the static interstitial that ListActivity
            // uses.
            Robolectric.buildActivity(SplashActivity.class).setup();
            ListActivity list = Robolectric.buildActivity(ListActivity.class,
                    new Intent().putExtra(GridHomeActivity.SELECTED_PLAY_LIST_ID, ListActivityTest.SERIAL)).setup().get();
            RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv);
            TestSupport.idleUntil(() -> rv.getChildCount() > 1);

            TestSupport.tap(rv, rv.getChildAt(1));
            Intent play = TestSupport.nextStarted(list);
            assertEquals("swathiEp002", play.getStringExtra(ListActivity.VID_TO_PLAY));
            assertTrue(ListActivity.interstitial.isLoaded());   // the next ad is on its way

            PlayerActivity player = (PlayerActivity) TestSupport.start(play);
            // The player view here shows the requested video id as its text instead of playing it.
            assertEquals("swathiEp002", ((TextView) player.findViewById(R.id.youtube_view)).getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void playerWithoutKeyReportsTheError() {
        String key = YTConfig.API_KEY;
        YTConfig.API_KEY = "";
        try {
            Robolectric.buildActivity(PlayerActivity.class,
                    new Intent().putExtra(ListActivity.VID_TO_PLAY, "swathiEp001")).setup();
            assertEquals(YTConfig.ERROR_INITIALIZE, ShadowToast.getTextOfLatestToast());
        } finally {
            // API_KEY is static, so it is restored in finally to keep the empty key from reaching
            // other tests.
            YTConfig.API_KEY = key;
        }
    }
}
