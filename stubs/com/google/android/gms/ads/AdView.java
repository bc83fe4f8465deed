// Stand-in for the ad SDK, which no registry here serves: an ad service is not rebuilt. The banner
// stays empty; a request is only logged, and nothing reaches a network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i("AdView", "banner requested");
    }
}
