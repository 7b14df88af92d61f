/*
 * Robolectric checks of the first screens. The splash loads the shared interstitial and starts
 * home through an action that the manifest resolves to GridHomeActivity. The home screen shows 33
 * rows whose pictures open ListActivity with their playlist id. GridHomeAdapter labels and tags
 * buttons by position and reuses a given view.
 */
package com.galvilix.vjabardast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galvilix.vjabardast.home.GridHomeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashSetsUpTheAdAndOpensHomeByItsAction() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(ListActivity.interstitial.isLoaded());

        Intent next = TestSupport.nextStarted(splash);
        // The splash starts home by action, not by class, so the next assertion checks that the
        // manifest's intent filter maps it to GridHomeActivity.
        assertEquals("com.galvilix.vjabardast.GridHomeActivity", next.getAction());
        assertEquals(GridHomeActivity.class.getName(), splash.getPackageManager()
                .resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
    }

    @Test
    public void homeRowsOpenTheirPlaylist() throws Exception {
        GridHomeActivity home = Robolectric.buildActivity(GridHomeActivity.class).setup().get();
        ViewGroup rows = (ViewGroup) home.findViewById(R.id.ll_layoutHolder);
        // The count and the first and last titles follow the home list's fixed data, so changing
        // that list means changing them here.
        assertEquals(33, rows.getChildCount());
        assertEquals("స్వాతిచినుకులు", ((TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(1)).getText().toString());
        assertEquals("ముత్యాలముగ్గు", ((TextView) ((ViewGroup) rows.getChildAt(32)).getChildAt(1)).getText().toString());

        ((ViewGroup) rows.getChildAt(2)).getChildAt(0).performClick();   // the third row's picture
        Intent next = TestSupport.nextStarted(home);
        assertEquals(ListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PLhFZrcu-dWgkTPCqwBGURa0R-00KdXUX6", next.getStringExtra(GridHomeActivity.SELECTED_PLAY_LIST_ID));
    }

    @Test
    public void gridAdapterTagsButtonsAndReusesRecycledOnes() {
        GridHomeAdapter adapter = new GridHomeAdapter(RuntimeEnvironment.getApplication());
        Button first = (Button) adapter.getView(0, null, null);
        assertEquals("Btn0", first.getText().toString());
        assertEquals("PLhFZrcu-dWglnVxPD_oGolheCcRnSyTk6", first.getTag());

        // A view passed as convertView comes back as the same Button, relabelled and retagged for
        // position 3.
        assertSame(first, adapter.getView(3, first, null));
        assertEquals("Btn3", first.getText().toString());
        assertEquals("PLhFZrcu-dWglmJbxKHIVVj6S07w49ITml", first.getTag());
    }
}
