/*
 * Robolectric tests of the playlist list. Before each test, the local Data API server starts and
 * ListActivity opens on SERIAL, and the test waits for the first page of ten cards. The tests
 * check the first card, one request per page up to the last, a toast without network, paging after
 * leaving and returning, retry after failures, the menu, URL building and response parsing.
 */
package com.galvilix.vjabardast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.galvilix.vjabardast.models.VidItem;
import com.galvilix.vjabardast.models.ytitems.YTResponse;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import ytdataapi.YTDataApiServer;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {
    /**
     * With pages of 10, these 25 videos come as 10, 10 and 5.
     */
    static final String SERIAL = "PLhFZrcu-dWgnUO4wHnmUBcsvaLcbZNUIn";   // the first home row: 25 videos
    private YTDataApiServer server;
    private ActivityController<ListActivity> controller;
    private RecyclerView rv;

    @Before
    public void openList() throws Exception {
        // startServer also sets YTConfig.API_URL to this server, so it runs before the activity is
        // built.
        server = TestSupport.startServer();
        controller = Robolectric.buildActivity(ListActivity.class,
                new Intent().putExtra(GridHomeActivity.SELECTED_PLAY_LIST_ID, SERIAL)).setup();
        rv = (RecyclerView) controller.get().findViewById(R.id.rv);
        // Ten items is one full first page, so each test starts after the first answer has been
        // bound.
        waitForItems(10);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void waitForItems(int count) throws InterruptedException {
        // The count must match exactly, so more or fewer items end in the ten-second timeout.
        TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == count);
    }

    @Test
    public void firstPageShowsOneCardPerVideo() throws Exception {
        TestSupport.idleUntil(() -> rv.getChildCount() > 0);
        View card = rv.getChildAt(0);
        assertEquals("స్వాతిచినుకులు Episode 1", ((TextView) card.findViewById(R.id.vid_title)).getText().toString());
        assertEquals("Episode 1 of the daily serial", ((TextView) card.findViewById(R.id.vid_byText)).getText().toString());
        assertEquals("swathiEp001", card.findViewById(R.id.vid_photo).getTag());
        assertEquals(View.GONE, controller.get().findViewById(R.id.layout_loading).getVisibility());
    }

    @Test
    public void scrollingPagesThroughToTheEndOnce() throws Exception {
        rv.scrollBy(0, 100000);
        // The scroll listener can report the same page again here. The count of three requests
        // below shows that ListActivity sends it only once.
        rv.scrollBy(0, -10);   // the page asked for has not come yet: no second request
        waitForItems(20);
        rv.scrollBy(0, 100000);
        waitForItems(25);
        // The last answer had no nextPageToken, so this scroll must send nothing. The sleep and
        // one idle pass give a stray request time to arrive before counting.
        rv.scrollBy(0, 100000);   // after the last page
        Thread.sleep(300);
        TestSupport.idleUntil(() -> true);

        List<String> requests = server.getRequests();
        // The tokens P10 and P20 come from the server, which builds them from item offsets.
        assertEquals(3, requests.size());
        assertFalse(requests.get(0).contains("pageToken"));
        assertTrue(requests.get(1).endsWith("&pageToken=P10"));
        assertTrue(requests.get(2).endsWith("&pageToken=P20"));
        assertEquals(25, rv.getAdapter().getItemCount());
    }

    @Test
    public void loadMoreWithoutNetworkTellsTheUser() {
        ConnectivityManager manager = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The toast is read right after the scroll without idling, so it must be shown within the
        // scroll itself.
        shadowOf(manager).setActiveNetworkInfo(null);
        rv.scrollBy(0, 100000);
        assertEquals("Please check your network connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pagingGoesOnAfterLeavingAndComingBack() throws Exception {
        controller.userLeaving().pause().stop().restart().start().resume();
        rv.scrollBy(0, 100000);
        waitForItems(20);
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() throws Exception {
        // Each of the three attempts asks for the second page. Only the last one, after a fresh
        // server, can succeed.
        YTConfig.API_URL = server.getUrl().replace("playlistItems", "none");   // answered 404
        scrollToTheEndAndWaitForTheAnswer();
        server.stop();                                                         // no connection
        scrollToTheEndAndWaitForTheAnswer();
        server = TestSupport.startServer();
        scrollToTheEndAndWaitForTheAnswer();
        waitForItems(20);
    }

    private void scrollToTheEndAndWaitForTheAnswer() throws InterruptedException {
        // Moving up first lets the long scroll move the list and fire onScrolled even when it is
        // already at the end.
        rv.scrollBy(0, -10);
        rv.scrollBy(0, 100000);
        // No running calls on the activity's HTTP client means the answer or failure has arrived.
        TestSupport.idleUntil(() -> controller.get().client.dispatcher().runningCallsCount() == 0);
    }

    @Test
    public void menuHasSettings() throws Exception {
        Toolbar toolbar = (Toolbar) controller.get().findViewById(R.id.toolbar);
        TestSupport.idleUntil(() -> toolbar.getMenu().findItem(R.id.action_settings) != null);
    }

    @Test
    public void urlCarriesThePageTokenAfterTheFirstPage() {
        YTConfig config = new YTConfig("PL1");
        // An empty token marks the first page.
        String first = config.getURLForNextPage("");
        assertTrue(first.startsWith(YTConfig.API_URL + "?playlistId=PL1&maxResults=10&"));
        assertFalse(first.contains("pageToken"));
        assertEquals(first + "&pageToken=TOKEN", config.getURLForNextPage("TOKEN"));
    }

    @Test
    public void responsesBecomeItemsWithFallbacks() {
        List<VidItem> items = new Gson().fromJson(new DummyJSon().getDummyJson(), YTResponse.class).getVidItems();
        assertEquals(2, items.size());
        assertEquals("The first sample video", items.get(0).getVidTitle());   // swapped, as VidAdapter expects
        assertEquals("Sample video one", items.get(0).getVidByText());
        assertEquals("dummy1", items.get(0).getVidID());

        // An entry without a snippet falls back to the placeholder text for both title and id.
        VidItem bare = new Gson().fromJson("{\"items\":[{\"id\":\"x\"}]}", YTResponse.class).getVidItems().get(0);
        assertEquals("Sorry for interuption", bare.getVidTitle());
        assertEquals("Sorry for interuption", bare.getVidID());
    }
}
