/*
 * Opens the router's web interface in a WebView. The address arrives as the "link" extra and is
 * loaded with JavaScript enabled, zoom controls, a desktop user agent and a RouterWebClient. The
 * same "count" preferences counter as Info decides when the Mobile Ads SDK is initialised. Stored
 * router credentials are read into public fields, with "admin" as the default for both.
 */
package com.fendetro.wifi_router;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import helpers.AdsInitListener;
import helpers.InterstitialLoadHandler;
import helpers.RouterWebClient;

public class Web extends AppCompatActivity {

    // Webpage
    public WebView webView;
    // Router
    public SharedPreferences routerPrefs;
    public String username;
    public String password;
    // Counter
    public static final int DEFAULT_FLAG = 0;
    public SharedPreferences countPrefs;
    public SharedPreferences.Editor countPrefsEditor;
    // Ads
    public InterstitialAd interstitialAd;

    public final void loadInterstitialAd() {
        // Create an ad request.
        AdRequest.Builder requestBuilder = new AdRequest.Builder(15);
        AdRequest adRequest = new AdRequest(requestBuilder);
        InterstitialAd.load(this, getString(R.string.interstitial_ad), adRequest,
                new InterstitialLoadHandler(this, 3));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Banner Ad
        AdView adView = findViewById(R.id.adView1);
        // Ad request
        AdRequest.Builder requestBuilder = new AdRequest.Builder(15);
        AdRequest adRequest = new AdRequest(requestBuilder);
        // Load banner ad
        adView.loadAd(adRequest);

        // Create prefs
        countPrefs = getSharedPreferences("count", MODE_PRIVATE);
        // Get value
        int count = countPrefs.getInt("counts", DEFAULT_FLAG) + 1;
        // Increment our variable
        countPrefsEditor = countPrefs.edit();
        // Same file and key as Info, so openings of both screens share one counter; reaching 2
        // initialises the SDK and resets the count to 0.
        countPrefsEditor.putInt("counts", count);
        countPrefsEditor.commit();

        if (count >= 2) {
            MobileAds.initialize(this, new AdsInitListener(this, 3));
            // Reset the counter
            SharedPreferences.Editor editor = countPrefs.edit();
            editor.putInt("counts", 0);
            editor.commit();
        }

        // Sets the action bar title
        getSupportActionBar().setTitle("Router Setup");

        //Get Saved prefs
        // Routers's user name and pass
        routerPrefs = getSharedPreferences("router", MODE_PRIVATE);
        SharedPreferences.Editor editor = routerPrefs.edit();
        // The editor stores nothing, so both fields hold "admin" until values are saved under
        // "user" and "pass".
        username = routerPrefs.getString("user", "admin");
        password = routerPrefs.getString("pass", "admin");
        editor.commit();

        webView = findViewById(R.id.webout);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // setInitialScale takes a percentage, so the page starts at 73 percent of its size.
        webView.setInitialScale(73);
        webView.setWebViewClient(new RouterWebClient(1, this));
        // Get request data
        String request = getIntent().getStringExtra("link");
        // Set Webview Client
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // The user agent set below makes the page be requested as by a desktop Firefox browser.
        // Each setWebViewClient call replaces the previous client, so the RouterWebClient built
        // with 0 just before loadUrl is the one in effect.
        WebSettings settings = webView.getSettings();
        // Enables javascript support
        settings.setJavaScriptEnabled(true);
        // Set a desktop browser user agent
        settings.setUserAgentString("Mozilla/5.0 (Windows NT x.y; Win64; x64; rv:10.0) Gecko/20100101 Firefox/10.0");
        // Set the final Webview client
        webView.setWebViewClient(new RouterWebClient(0, this));
        // Begins loading webpage
        webView.loadUrl(request);
        // Load interstitial ad
        if (interstitialAd != null) {
            // An already held interstitial is shown; otherwise loadInterstitialAd starts a load
            // that passes this activity and 3 to InterstitialLoadHandler.
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            loadInterstitialAd();
        }
    }
}
