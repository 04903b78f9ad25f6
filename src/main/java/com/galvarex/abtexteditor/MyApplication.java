package com.galvarex.abtexteditor;

import android.app.Application;

/** The app: starts the AppOpenManager that shows the app-open ad on coming to the foreground. */
public class MyApplication extends Application {
    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
