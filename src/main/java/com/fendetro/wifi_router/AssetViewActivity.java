/*
 * Shows each line of the bundled asset RouterPasswords.md as one row of a RecyclerView, with a
 * search field whose text changes go to a SearchWatcher built on the same adapter. The file is
 * read in full in onCreate before the adapter is created, so the adapter starts with the complete
 * list. After the list is set up, the Mobile Ads SDK is initialised and a banner is requested. The
 * interstitial is then shown if the field already holds one, or loaded if it is still null.
 */
package com.fendetro.wifi_router;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import helpers.AdsInitListener;
import helpers.AssetAdapter;
import helpers.InterstitialLoadHandler;
import helpers.SearchWatcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class AssetViewActivity extends AppCompatActivity {

    // Ads
    public AdView bannerAd;
    public InterstitialAd interstitialAd;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Builds a fresh request on each call and starts an asynchronous load, so nothing is shown
     * here. The loaded ad or the failure goes to InterstitialLoadHandler, which receives this
     * activity and 0.
     */
    public final void loadInterstitialAd() {
        // Create an ad request.
        AdRequest.Builder requestBuilder = new AdRequest.Builder(15);
        AdRequest adRequest = new AdRequest(requestBuilder);
        // Load an ad.
        InterstitialAd.load(this, getString(R.string.interstitial_ad), adRequest,
                new InterstitialLoadHandler(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passwords);
        List<String> assetsList = new ArrayList<>();
        AssetManager assetManager = getAssets();
        try {
            // If opening or reading fails, the stack trace is printed and the list keeps the lines
            // read before the failure, possibly none. The screen is still built either way.
            InputStream inputStream = assetManager.open("RouterPasswords.md");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Each line of the file, blank ones included, becomes one entry, in file order.
                assetsList.add(line);
            }
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        RecyclerView recyclerView = findViewById(R.id.assetRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AssetAdapter adapter = new AssetAdapter(this, assetsList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        EditText searchEditText = findViewById(R.id.searchEditText);
        searchEditText.addTextChangedListener(new SearchWatcher(adapter));
        MobileAds.initialize(this, new AdsInitListener(this, 0));
        // create view
        bannerAd = findViewById(R.id.adView);
        // request ad form
        AdRequest.Builder bannerRequestBuilder = new AdRequest.Builder(15);
        AdRequest adRequest = new AdRequest(bannerRequestBuilder);
        // load banner
        bannerAd.loadAd(adRequest);

        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            loadInterstitialAd();
        }

    }
}
