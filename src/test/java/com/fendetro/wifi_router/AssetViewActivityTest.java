/*
 * Drives the main screen's passwords button into AssetViewActivity. It checks that the list first
 * shows one row per line of RouterPasswords.md and then narrows as the search field changes.
 */
package com.fendetro.wifi_router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class AssetViewActivityTest {

    @Test
    public void passwordsButtonListsTheAssetAndSearchNarrowsIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Phone.tap(main, "Router Passwords");
        AssetViewActivity passwords = Robolectric
                .buildActivity(AssetViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(passwords.getString(R.string.interstitial_ad), passwords.interstitialAd.unitId);
        // The expected count is read straight from the asset, so the test holds for whatever lines
        // it has.
        long lines = new BufferedReader(new InputStreamReader(
                passwords.getAssets().open("RouterPasswords.md"))).lines().count();
        RecyclerView list = passwords.findViewById(R.id.assetRecyclerView);
        EditText search = passwords.findViewById(R.id.searchEditText);
        assertEquals(lines, list.getAdapter().getItemCount());

        search.setText("netgear");
        assertEquals(2, list.getAdapter().getItemCount());
        search.setText("NETGEAR");
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring and laying out the list makes it create its child rows, so getChildAt(0)
        // returns the first shown line.
        list.measure(0, 0);
        list.layout(0, 0, 320, 400);
        assertEquals("Netgear | admin | password", ((TextView) list.getChildAt(0)).getText().toString());
        search.setText("no such router");
        assertEquals(0, list.getAdapter().getItemCount());
        // An empty search brings every line back.
        search.setText("");
        assertEquals(lines, list.getAdapter().getItemCount());
    }
}
