/*
 * Checks the Info screen against the Wi-Fi state that Phone sets up. It covers the values the
 * screen shows, the channel it gives for each frequency, the location request it makes, and the
 * toast shown when Wi-Fi is off.
 */
package com.fendetro.wifi_router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    private static Info open() {
        return Robolectric.buildActivity(Info.class).setup().get();
    }

    @Test
    public void infoButtonShowsTheAccessPointDetails() throws Exception {
        // The expected strings follow the values Phone.connect sets. The broadcast address is the
        // /24 network with every host bit set.
        Phone.connect(true, 2437);
        Phone.grantLocation();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Phone.tap(main, "Access Point Info");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(main.getString(R.string.interstitial_ad), main.interstitialAd.unitId);
        assertEquals(Info.class.getName(), next.getComponent().getClassName());
        Info info = Robolectric.buildActivity(Info.class, next).setup().get();
        assertEquals("Gateway: 192.168.1.1", ((TextView) info.findViewById(R.id.getway)).getText().toString());
        assertEquals("Subnet Mask: 255.255.255.0", info.subnetMaskView.getText().toString());
        assertEquals("DSN1: 192.168.1.53", info.dns1View.getText().toString());
        assertEquals("Frequency: 2437MHz", info.frequencyView.getText().toString());
        assertEquals("Channel: 6", info.channelView.getText().toString());
        assertEquals("Link Speed: 72Mbps", info.linkSpeedView.getText().toString());
        assertEquals("Broadcast Address: 192.168.1.255", info.broadcastView.getText().toString());
        assertEquals(Phone.SSID, info.routerNameView.getText().toString());
        assertEquals("Signal: -55 dBm", info.signalView.getText().toString());
        assertEquals(info.getString(R.string.interstitial_ad), info.interstitialAd.unitId);
    }

    @Test
    public void channelFollowsTheBand() throws Exception {
        // In the standard channel plan, 2437 MHz is channel 6, since (2437 - 2407) / 5 = 6. 2484
        // MHz falls off that step and is channel 14. 5180 MHz is (5180 - 5000) / 5 = 36.
        Phone.connect(true, 2484);
        assertEquals("Channel: 14", open().channelView.getText().toString());
        Phone.connect(true, 5180);
        assertEquals("Channel: 36", open().channelView.getText().toString());
    }

    @Test
    public void asksForLocationAndShowsModelUntilGranted() throws Exception {
        Phone.connect(true, 2437);
        Info info = open();
        // Location is not granted in this test, so the screen must show the device model until
        // Phone.answerLocationRequest grants it.
        Phone.answerLocationRequest(info, info.routerNameView);
    }

    @Test
    public void infoButtonToastsWithWifiOff() throws Exception {
        // Here Wi-Fi is disabled while a connection stays active, and the tap must toast instead
        // of opening Info.
        Phone.connect(false, 2437);
        Phone.tap(Robolectric.buildActivity(MainActivity.class).setup().get(), "Access Point Info");
        assertEquals("No Wifi Connection Has Been Detected!", ShadowToast.getTextOfLatestToast());
    }
}
