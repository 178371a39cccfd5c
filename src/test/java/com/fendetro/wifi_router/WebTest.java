/*
 * Checks the Web screen. The main screen's router page button must open it on the gateway with a
 * title and an interstitial, and must toast when Wi-Fi or the connection is missing. The screen
 * must answer HTTP authentication from stored preferences and keep a visit counter.
 */
package com.fendetro.wifi_router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.HttpAuthHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

    private static Intent tapRouterPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Phone.tap(main, "Router Page");
        return shadowOf(main).getNextStartedActivity();
    }

    private static Web open() {
        // Opens Web directly with the link extra, skipping the main screen and its connection
        // checks.
        Intent page = new Intent(Phone.app(), Web.class).putExtra("link", "http://192.168.1.1");
        return Robolectric.buildActivity(Web.class, page).setup().get();
    }

    // The login that Web's client answers the router's HTTP authentication with.
    private static String login(Web web) {
        StringBuilder answer = new StringBuilder();
        // The shadow returns the last client set on the WebView, so this reaches the one Web
        // installs last.
        shadowOf(web.webView).getWebViewClient().onReceivedHttpAuthRequest(web.webView, new HttpAuthHandler() {
            @Override
            public void proceed(String username, String password) {
                answer.append(username).append('/').append(password);
            }
        }, "192.168.1.1", "router");
        // Empty if the client never calls proceed.
        return answer.toString();
    }

    @Test
    public void routerPageOpensTheGatewayWithTitleAndInterstitial() throws Exception {
        Phone.connect(true, 2437);
        Intent page = tapRouterPage();
        assertEquals(Web.class.getName(), page.getComponent().getClassName());
        assertEquals("http://192.168.1.1", page.getStringExtra("link"));
        Web web = Robolectric.buildActivity(Web.class, page).setup().get();
        assertEquals("http://192.168.1.1", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals("Router Setup", web.getSupportActionBar().getTitle());
        assertEquals(web.getString(R.string.interstitial_ad), web.interstitialAd.unitId);
    }

    @Test
    public void routerPageToastsWithoutWifiOrConnection() throws Exception {
        Phone.connect(false, 2437);
        tapRouterPage();
        assertEquals("No Wifi Connection Has Been Detected!", ShadowToast.getTextOfLatestToast());
        // After disconnect, Wi-Fi is still disabled, yet the connection toast appears, so a
        // missing connection is reported ahead of disabled Wi-Fi.
        Phone.disconnect();
        tapRouterPage();
        assertEquals("No Internet Connection Has Been Detected!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answersAuthenticationWithTheSavedLogin() {
        // With nothing stored in the router preferences, the login is admin/admin. commit writes
        // the new pair synchronously, so the next Web reads it.
        assertEquals("admin/admin", login(open()));
        Phone.app().getSharedPreferences("router", Context.MODE_PRIVATE).edit()
                .putString("user", "root").putString("pass", "secret").commit();
        assertEquals("root/secret", login(open()));
    }

    @Test
    public void everySecondVisitResetsTheCounter() {
        // The counter reads 1 after the first visit and 0 after the second. It is read with -1 as
        // the default, so a missing key fails the check.
        open();
        assertEquals(1, Phone.app().getSharedPreferences("count", Context.MODE_PRIVATE).getInt("counts", -1));
        open();
        assertEquals(0, Phone.app().getSharedPreferences("count", Context.MODE_PRIVATE).getInt("counts", -1));
    }
}
