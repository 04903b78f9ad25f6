package com.galvarex.abtexteditor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad over the current activity each time the app comes to the foreground.
 * Lifecycle reaches onStart through the generated AppOpenManager_LifecycleAdapter.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    // The ad unit ID.
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private final Application myApplication;
    private AppOpenAd appOpenAd;
    private Activity currentActivity;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Called when the app comes to the foreground: shows the loaded ad, else loads one. */
    public void onStart() {
        if (!isAdAvailable()) {
            fetchAd();
            return;
        }
        appOpenAd.show(currentActivity);
        // Each ad is shown once: load the next one.
        appOpenAd = null;
        fetchAd();
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    private void fetchAd() {
        AppOpenAd.load(myApplication, AD_UNIT_ID, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
