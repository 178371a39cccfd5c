/*
 * Shows details of the current Wi-Fi connection: gateway, subnet mask, DNS servers, frequency and
 * the channel derived from it, broadcast address, link speed, signal strength and network name.
 * onCreate reads WifiManager's connection and DHCP info once and writes each value into its
 * TextView, so the screen does not refresh while it stays open. A launch counter in the "count"
 * preferences, shared with Web, decides when the Mobile Ads SDK is initialised. The network name
 * needs fine location permission; showSsid and onRequestPermissionsResult show the device model
 * while it is missing or refused.
 */
package com.fendetro.wifi_router;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.DhcpInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import request.RequestParams;

import helpers.AdsInitListener;
import helpers.InterstitialLoadHandler;

import java.net.InetAddress;
import java.util.Collections;
import java.util.Date;

public class Info extends AppCompatActivity {

    // Ads
    public AdView bannerAd;
    public InterstitialAd interstitialAd;
    // Count
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    // Wi-Fi Info Variables
    public WifiInfo wifiInfo;
    public WifiManager wifiManager;
    public DhcpInfo dhcpInfo;
    public TextView subnetMaskView;
    public TextView dns1View;
    public TextView frequencyView;
    public TextView channelView;
    public TextView broadcastView;
    public TextView routerNameView;
    public TextView linkSpeedView;
    public TextView signalView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        // create view
        bannerAd = findViewById(R.id.adView);
        // request ad Form
        AdRequest.Builder requestBuilder = new AdRequest.Builder(15);
        AdRequest adRequest = new AdRequest(requestBuilder);
        // load banner ad
        bannerAd.loadAd(adRequest);
        // read the request parameters; the values are not used
        RequestParams requestParams = new AdRequest.Builder(15).params;
        Date now = requestParams.date;
        Collections.unmodifiableSet(requestParams.keywords);
        Collections.unmodifiableMap(requestParams.extras);
        Collections.unmodifiableSet(requestParams.categories);
        Collections.unmodifiableSet(requestParams.devices);

        // Create prefs
        prefs = getSharedPreferences("count", MODE_PRIVATE);
        // Get value
        int count = prefs.getInt("counts", 0) + 1;
        // Increment our variable
        prefsEditor = prefs.edit();
        // The stored value defaults to 0, so the first opening writes 1. commit writes
        // synchronously, so the new count is saved before the check below.
        prefsEditor.putInt("counts", count);
        prefsEditor.commit();

        // Web uses the same file and key, so openings of both screens add up. A stored 1 becomes 2
        // here, triggers initialisation and is reset to 0, so initialisation happens on every
        // second opening counted across both screens.
        if (count >= 2) {
            MobileAds.initialize(this, new AdsInitListener(this, 1));
            // Reset the counter
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("counts", 0);
            editor.commit();
        }

        // Init Text View's
        TextView gatewayView = findViewById(R.id.getway);
        subnetMaskView = findViewById(R.id.subnetMask);
        dns1View = findViewById(R.id.dns1);
        TextView dns2View = findViewById(R.id.dns2);
        frequencyView = findViewById(R.id.frequency);
        channelView = findViewById(R.id.channel);
        broadcastView = findViewById(R.id.broadcast);
        routerNameView = findViewById(R.id.routerName);
        linkSpeedView = findViewById(R.id.linkspeed);
        signalView = findViewById(R.id.signal);

        // Init wifi info variables
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiInfo = wifiManager.getConnectionInfo();
        dhcpInfo = wifiManager.getDhcpInfo();

        gatewayView.setText("Gateway: " + Formatter.formatIpAddress(dhcpInfo.gateway));
        subnetMaskView.setText("Subnet Mask: " + Formatter.formatIpAddress(dhcpInfo.netmask));
        dns1View.setText("DSN1: " + Formatter.formatIpAddress(dhcpInfo.dns1));
        dns2View.setText("DSN2: " + Formatter.formatIpAddress(dhcpInfo.dns2));
        frequencyView.setText("Frequency: " + wifiInfo.getFrequency() + "MHz");
        // Converts the frequency in MHz to a channel number
        int frequency = wifiInfo.getFrequency();
        int channel;
        // 2484 MHz is channel 14, which lies off the 5 MHz grid of channels 1 to 13. Below it,
        // 2412 gives (2412 - 2407) / 5 = 1.
        if (frequency == 2484) {
            channel = 14;
        } else if (frequency < 2484) {
            channel = (frequency - 2407) / 5;
        } else {
            // Above 2484 MHz the channels follow a 5 MHz grid counted from 5000 MHz, so 5180 gives
            // 5180 / 5 - 1000 = 36.
            channel = frequency / 5 - 1000;
        }
        channelView.setText("Channel: " + channel);
        Formatter.formatIpAddress(wifiInfo.getIpAddress());
        MainActivity.getMacAddress();
        linkSpeedView.setText("Link Speed: " + wifiInfo.getLinkSpeed() + "Mbps");

        try {
            // Broadcast address is the ip address with all host bits set
            DhcpInfo dhcp = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getDhcpInfo();
            int netmask = dhcp.netmask;
            int broadcast = dhcp.ipAddress & netmask | ~netmask;
            byte[] quads = new byte[4];
            for (int k = 0; k < 4; k++) {
                // Byte k takes bits 8k to 8k+7, so the low-order byte becomes the first octet.
                // This is the same order in which Formatter.formatIpAddress reads these DHCP
                // integers.
                quads[k] = (byte) (broadcast >> k * 8);
            }
            // An InetAddress built without a host name prints as "/a.b.c.d", so substring(1) drops
            // the leading slash.
            broadcastView.setText("Broadcast Address: " + InetAddress.getByAddress(quads).toString().substring(1));
        } catch (Exception e) {
            e.printStackTrace();
        }

        showSsid();
        int signalStrength = wifiManager.getConnectionInfo().getRssi();
        signalView.setText("Signal: " + signalStrength + " dBm");

        // An interstitial already held is shown at once. Otherwise a fresh request is built, and
        // the load result goes to InterstitialLoadHandler with this activity and 1.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            // create interstitial  ad request
            AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder(15);
            AdRequest interstitialRequest = new AdRequest(interstitialRequestBuilder);
            // load interstitial ad
            InterstitialAd.load(this, getString(R.string.interstitial_ad), interstitialRequest,
                    new InterstitialLoadHandler(this, 1));
        }

    }

    /**
     * Without fine location permission, this requests it with code 1 and shows Build.MODEL
     * meanwhile. With the permission, the SSID is written only once the supplicant state is
     * COMPLETED; in any other state the label keeps its current text.
     */
    public final void showSsid() {
        String fine = android.Manifest.permission.ACCESS_FINE_LOCATION;
        int check = ContextCompat.checkSelfPermission(this, fine);
        if (check != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[]{fine};
            ActivityCompat.requestPermissions(this, permissions, 1);
            routerNameView.setText(android.os.Build.MODEL);
        } else {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info.getSupplicantState() == SupplicantState.COMPLETED) {
                String ssid = info.getSSID();
                if (ssid != null) {
                    routerNameView.setText(ssid);
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request code 1 reruns showSsid. A denial, an empty result from a
        // cancelled request, or any other code sets the device model as the label.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && requestCode == 1) {
            showSsid();
        } else {
            routerNameView.setText(android.os.Build.MODEL);
        }
    }
}
