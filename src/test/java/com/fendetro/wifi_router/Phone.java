/*
 * Puts Robolectric's connectivity and Wi-Fi shadows into a known state, grants location, answers
 * the permission request the screens make, and taps buttons by their text. What is set here stays
 * in the application for the rest of a test, so each later launch sees it until it is set again.
 */
package com.fendetro.wifi_router;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

// Sets the phone's connection and Wi-Fi state in Robolectric's shadows, as the tests need it.
final class Phone {

    // The SSID as WifiInfo reports it, in quotes.
    static final String SSID = "\"HomeNet\"";

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    // An active Wi-Fi connection to HomeNet on the given frequency, the phone at 192.168.1.23/24.
    static void connect(boolean wifiEnabled, int frequency) throws Exception {
        // One CONNECTED network info serves as both the active network and the Wi-Fi entry, so
        // either lookup sees Wi-Fi up. wifiEnabled is set separately, so a test can have a
        // connection while Wi-Fi is off.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        WifiManager wifiManager = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(wifiEnabled);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf(info).setFrequency(frequency);
        shadowOf(info).setLinkSpeed(72);
        shadowOf(info).setRssi(-55);
        shadowOf(wifiManager).setConnectionInfo(info);
        // DhcpInfo holds each IPv4 address as an int, built by ip below.
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = ip("192.168.1.23");
        dhcp.gateway = ip("192.168.1.1");
        dhcp.netmask = ip("255.255.255.0");
        dhcp.dns1 = ip("192.168.1.53");
        shadowOf(wifiManager).setDhcpInfo(dhcp);
    }

    static void disconnect() {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the active network is cleared. The Wi-Fi entry and the WifiManager state stay as
        // connect left them.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    static void grantLocation() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    // The screen asked for location and shows the model; a denial keeps it, a grant shows the SSID.
    static void answerLocationRequest(Activity screen, TextView routerName) {
        assertEquals(Build.MODEL, routerName.getText().toString());
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);
        String[] fine = {Manifest.permission.ACCESS_FINE_LOCATION};
        // A denial must leave the model in place.
        screen.onRequestPermissionsResult(1, fine, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Build.MODEL, routerName.getText().toString());
        // Granted in the shadow before the result arrives, so a permission check made inside the
        // callback also passes.
        grantLocation();
        screen.onRequestPermissionsResult(1, fine, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(SSID, routerName.getText().toString());
    }

    // Taps the button that shows the given word.
    static void tap(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first match. findViewsWithText matches contained text case-insensitively, so a
        // word shared by two buttons taps the first one in the view tree, and no match at all
        // throws IndexOutOfBoundsException.
        found.get(0).performClick();
    }

    // An IPv4 address as DhcpInfo holds it.
    private static int ip(String address) throws Exception {
        // getAddress gives the bytes a.b.c.d in network order. Reading them little-endian puts a
        // in the low byte and d in the high byte, which is how DhcpInfo fields hold an address.
        return ByteBuffer.wrap(InetAddress.getByName(address).getAddress()).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }
}
