// Stand-in for the ad SDK, which no registry here serves: an ad service is not rebuilt. Nothing
// reaches a network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
