package com.fendetro.wifi_router;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import request.RequestParams;

import helpers.AdsInitListener;
import helpers.InterstitialLoadHandler;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    public AdView bannerAd;
    // Ads
    public InterstitialAd interstitialAd;
    public static final int DEFAULT_FLAG = 0;
    // Wi-Fi Info Variables
    public WifiManager wifiManager;
    public WifiInfo wifiInfo;
    public NetworkInfo networkInfo;
    public String gatewayAddress;
    // Text View
    public TextView routerNameView;
    public TextView phoneIpView;
    public TextView macAddressView;

    /**
     * Shows the held interstitial, if any, then always starts loading another before opening
     * AssetViewActivity.
     */
    public void connectedDevices(View view) {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
        showInterstitialAd();
        Intent intent = new Intent(this, AssetViewActivity.class);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Ads
        // Create banner view
        bannerAd = findViewById(R.id.adView1);
        // Create ad request form
        AdRequest.Builder requestBuilder = new AdRequest.Builder(15);
        AdRequest adRequest = new AdRequest(requestBuilder);
        // Load banner ad
        bannerAd.loadAd(adRequest);

        // Read the request parameters; the values are not used
        RequestParams requestParams = new AdRequest.Builder(15).params;
        Date now = requestParams.date;
        Collections.unmodifiableSet(requestParams.keywords);
        Collections.unmodifiableMap(requestParams.extras);
        Collections.unmodifiableSet(requestParams.categories);
        Collections.unmodifiableSet(requestParams.devices);
        // Load banner ad
        bannerAd.loadAd(adRequest);

        // Intializes text views
        routerNameView = findViewById(R.id.routerName);
        phoneIpView = findViewById(R.id.phoneIp);
        macAddressView = findViewById(R.id.macAddress);

        // Gets connection status
        ConnectivityManager connManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which is why the check
        // below tests for null before calling isConnected.
        networkInfo = connManager.getActiveNetworkInfo();

        // wifiManager and wifiInfo are set only on this path, so openPage and openInfo fetch the
        // manager themselves when it is still null.
        if (networkInfo != null && networkInfo.isConnected()) {
            // Gets Wi-Fi info
            wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifiInfo = wifiManager.getConnectionInfo();
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            // An active connection with Wi-Fi switched off, such as mobile data, takes the else
            // branch below: it shows "Wifi Not Connected" and initialises the Mobile Ads SDK. With
            // no connection at all, the same text is shown without that initialisation.
            boolean isWifi = wifiManager.isWifiEnabled();

            if (isWifi) {
                showSsid();
                // getIpAddress returns the IPv4 address as an int with the first octet in the low
                // byte, and formatIpAddress turns it into dotted form.
                String localIp = Formatter.formatIpAddress(wifiInfo.getIpAddress());
                phoneIpView.setText(localIp);
                macAddressView.setText(getMacAddress());
            } else {
                routerNameView.setText("Wifi Not Connected");
                MobileAds.initialize(this, new AdsInitListener(this, 2));
            }
        } else {
            routerNameView.setText("Wifi Not Connected");
        }
    }

    // Opens the router's web page
    public void openPage(View view) {
        // Gets connection status
        networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Three checks must pass: an active connected network, a connected Wi-Fi network, and
        // Wi-Fi enabled. Failing the first gives the "No Internet" toast; failing either Wi-Fi
        // check gives the "No Wifi" toast.
        if (networkInfo != null && networkInfo.isConnected()) {
            NetworkInfo wifi = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiManager == null) {
                wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            }
            if (wifiManager.isWifiEnabled() && wifi.isConnected()) {
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                }
                showInterstitialAd();
                // Initializes wifi into
                wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                wifiInfo = wifiManager.getConnectionInfo();
                DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                gatewayAddress = Formatter.formatIpAddress(dhcpInfo.gateway);
                // Concatenated variable
                String link = "http://" + gatewayAddress;
                // Opens web page
                Intent pageIntent = new Intent(this, Web.class);
                // Web reads this extra under the key "link" and loads it as its page address.
                pageIntent.putExtra("link", link);
                startActivity(pageIntent);
            } else {
                Toast.makeText(getApplicationContext(), "No Wifi Connection Has Been Detected!", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection Has Been Detected!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only starts an asynchronous load: it builds a fresh request and passes this activity and 2
     * to InterstitialLoadHandler, which receives the result.
     */
    public final void showInterstitialAd() {
        // Create an ad request.
        AdRequest.Builder requestBuilder = new AdRequest.Builder(15);
        AdRequest adRequest = new AdRequest(requestBuilder);
        InterstitialAd.load(this, getString(R.string.interstitial_ad), adRequest,
                new InterstitialLoadHandler(this, 2));
    }

    // Opens access point info page
    public void openInfo(View view) {
        // Gets connection status
        networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Gets connection status
        NetworkInfo wifi = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Unlike openPage, both connection checks are combined here. A missing active network and
        // a disconnected Wi-Fi network give the same "No Internet" toast; only Wi-Fi being
        // disabled gives "No Wifi".
        if (networkInfo != null && networkInfo.isConnected() && wifi.isConnected()) {
            if (wifiManager == null) {
                wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            }
            boolean isWifi = wifiManager.isWifiEnabled();
            if (isWifi) {
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                }
                showInterstitialAd();
                wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                wifiInfo = wifiManager.getConnectionInfo();
                DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
                gatewayAddress = Formatter.formatIpAddress(dhcpInfo.gateway);
                // Concatenated request variable
                String link = "http://" + gatewayAddress;
                // Opens rounter info activity
                Intent infoIntent = new Intent(this, Info.class);
                infoIntent.putExtra("link", link);
                startActivity(infoIntent);
            } else {
                Toast.makeText(getApplicationContext(), "No Wifi Connection Has Been Detected!", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection Has Been Detected!", Toast.LENGTH_LONG).show();
        }
    }

    //Gets Router Name
    public final void showSsid() {
        // Same steps as Info.showSsid. Without fine location it requests the permission with code
        // 1 and shows Build.MODEL. With it, the SSID is written only when the supplicant state is
        // COMPLETED.
        String fine = android.Manifest.permission.ACCESS_FINE_LOCATION;
        int loc = ContextCompat.checkSelfPermission(this, fine);
        if (loc != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[]{fine};
            ActivityCompat.requestPermissions(this, permissions, 1);
            routerNameView.setText(android.os.Build.MODEL);
        } else {
            WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = manager.getConnectionInfo();
            if (info.getSupplicantState() == SupplicantState.COMPLETED) {
                String ssid = info.getSSID();
                if (ssid != null) {
                    routerNameView.setText(ssid);
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the request made in showSsid. A denial or a cancelled request
        // leaves the device model as the label.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 1) {
            showSsid();
        } else {
            routerNameView.setText(android.os.Build.MODEL);
        }
    }

    // Gets Menu
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    // Gets Mac Address
    public static String getMacAddress() {
        try {
            // Scans the interfaces and uses the first one named wlan0, ignoring case. If none
            // exists or enumeration throws, the method falls through to return an empty string.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    // An interface can report no hardware address; that case also yields an empty
                    // string.
                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder mac = new StringBuilder();
                    for (byte b : macBytes) {
                        // Masking with 0xFF turns a signed byte such as -1 into 255, so it prints
                        // as "ff" rather than a sign-extended value. Bytes 0a and ff build
                        // "0a:ff:" before the trailing colon is removed, giving "0a:ff".
                        mac.append(String.format("%02x:", b & 0xFF));
                    }

                    // Remove the trailing colon
                    if (mac.length() > 0) {
                        mac.deleteCharAt(mac.length() - 1);
                    }
                    return mac.toString();
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    // Handles share app, rate app, privacy policy and Wi-Fi settings
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Each handled item returns true to mark the selection consumed; any other id falls
        // through to the superclass.
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_share_app) {
            // Share app item
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // ACTION_SEND with plain text lets the user pick any sharing app from the chooser; the
            // text carries a Play Store listing address.
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out " + "Router App!");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.wifi_router");
            startActivity(Intent.createChooser(shareIntent, "Share via"));
            return true;
        } else if (itemId == R.id.action_rate_app) {
            // Rate app item
            try {
                // The market scheme resolves only when a store app is installed. Otherwise
                // startActivity throws ActivityNotFoundException, which is caught below and shown
                // as a toast.
                Intent rateAppIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName()));
                startActivity(rateAppIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Play Store not installed on your device.", Toast.LENGTH_SHORT).show();
            }
            return true;
        } else if (itemId == R.id.action_privacy_policy) {
            // Privacy policy item
            Intent privacyIntent = new Intent(Intent.ACTION_VIEW);
            privacyIntent.setData(Uri.parse("https://policy.example/privacy-policy"));
            startActivity(privacyIntent);
            return true;
        } else if (itemId == R.id.action_wifi) {
            // Wifi settings
            Intent wifiIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivityForResult(wifiIntent, 0);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
