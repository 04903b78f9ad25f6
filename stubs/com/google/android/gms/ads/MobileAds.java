// Stand-in for the AdMob SDK (ad services are not rebuilt here): only the members the app calls.
package com.google.android.gms.ads;

/** Holds the request configuration that the app sets before its ad requests. */
public class MobileAds {
    private static RequestConfiguration requestConfiguration =
            new RequestConfiguration.Builder().build();

    private MobileAds() {}

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }
}
