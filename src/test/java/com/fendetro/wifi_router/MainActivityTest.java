/*
 * Checks the main screen's Wi-Fi summary when connected, when disconnected and when location is
 * not yet granted. It also checks what each options menu item does: a chooser for sharing, a store
 * link that falls back to a toast when nothing can open it, the policy page, and the Wi-Fi
 * settings.
 */
package com.fendetro.wifi_router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.Menu;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showsRouterNameIpAndMacAddress() throws Exception {
        Phone.connect(true, 2437);
        Phone.grantLocation();
        MainActivity main = launch();
        assertEquals(Phone.SSID, main.routerNameView.getText().toString());
        assertEquals("192.168.1.23", main.phoneIpView.getText().toString());
        // The expected MAC comes from MainActivity's own helper, so only the display is checked
        // here, not the lookup.
        assertEquals(MainActivity.getMacAddress(), main.macAddressView.getText().toString());
    }

    @Test
    public void asksForLocationAndShowsModelUntilGranted() throws Exception {
        Phone.connect(true, 2437);
        MainActivity main = launch();
        Phone.answerLocationRequest(main, main.routerNameView);
    }

    @Test
    public void showsNotConnectedWithWifiOffOrNoConnection() throws Exception {
        // Wi-Fi turned off and no active network both give the same text.
        Phone.connect(false, 2437);
        assertEquals("Wifi Not Connected", launch().routerNameView.getText().toString());
        Phone.disconnect();
        assertEquals("Wifi Not Connected", launch().routerNameView.getText().toString());
    }

    @Test
    public void optionsMenuSharesRatesShowsPolicyAndOpensWifiSettings() {
        MainActivity main = launch();
        // PopupMenu is used only for its empty Menu. onCreateOptionsMenu fills that menu so its
        // items can be looked up by id.
        Menu menu = new PopupMenu(main, null).getMenu();
        assertTrue(main.onCreateOptionsMenu(menu));

        assertTrue(main.onOptionsItemSelected(menu.findItem(R.id.action_share_app)));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent as its EXTRA_INTENT, and that intent's text must be a
        // store link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/"));

        main.onOptionsItemSelected(menu.findItem(R.id.action_rate_app));
        assertEquals("market://details?id=com.fendetro.wifi_router",
                shadowOf(main).getNextStartedActivity().getDataString());
        // With checkActivities on, Robolectric throws when no activity resolves an intent. This
        // makes the rate item take its fallback path and show a toast.
        shadowOf(Phone.app()).checkActivities(true);
        main.onOptionsItemSelected(menu.findItem(R.id.action_rate_app));
        assertEquals("Play Store not installed on your device.", ShadowToast.getTextOfLatestToast());
        // Switched back off so the policy and settings intents are recorded without needing an
        // activity that resolves them.
        shadowOf(Phone.app()).checkActivities(false);

        main.onOptionsItemSelected(menu.findItem(R.id.action_privacy_policy));
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://policy.example/privacy-policy", privacy.getDataString());

        main.onOptionsItemSelected(menu.findItem(R.id.action_wifi));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }
}
