/*
 * Shows one text page in a chain of reading screens, with its text set in a font bundled in the
 * app's assets, a banner ad, and a full-screen interstitial ad loaded on entry. onCreate wires
 * four image buttons that start A4, A6, MainActivity and About, then starts both ad loads. The
 * interstitial's listener calls displayInterstitial as soon as loading succeeds. The options menu
 * links to the main and about screens and can close the app, open a mailto link or share the store
 * link.
 */
package messi.biography.com.biographymessi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class A5 extends AppCompatActivity {

    private ImageView previousButton;
    private ImageView nextButton;
    private ImageView mainButton;
    private ImageView aboutButton;
    private ImageView a5;
    private ImageView a6;
    Typeface myTypeface;
    TextView text;
    TextView textshare;
    TextView pageText;
    private AdView mAdView;

    /**
     * Assigned and loaded in onCreate and read by displayInterstitial, so that method relies on
     * onCreate having run first.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a5);
        // Read from the APK assets on every creation of this screen and applied to pageText alone.
        myTypeface = Typeface.createFromAsset(getAssets(), "fonts/aref.ttf");
        // Layout a5 must hold a TextView with id a5, otherwise pageText is null and the next line
        // throws.
        pageText = findViewById(R.id.a5);
        pageText.setTypeface(myTypeface);

        previousButton = findViewById(R.id.avant);
        // The current activity is not finished, so each tap adds a screen to the back stack and
        // Back returns to this page.
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                Intent previousPage = new Intent(A5.this, A4.class);
                startActivity(previousPage);
            }
        });
        nextButton = findViewById(R.id.suivant);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent nextPage = new Intent(A5.this, A6.class);
                startActivity(nextPage);
            }
        });
        mainButton = findViewById(R.id.main);
        mainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent mainPage = new Intent(A5.this, MainActivity.class);
                startActivity(mainPage);
            }
        });
        aboutButton = findViewById(R.id.about);
        aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent aboutPage = new Intent(A5.this, About.class);
                startActivity(aboutPage);
            }
        });
        // Keeps this screen in portrait whatever the device rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Initialises the Mobile Ads SDK before the banner and interstitial requests, and repeats
        // this on each creation.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000/0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The full-screen ad gets its own request. loadAd below is asynchronous, so the result
        // arrives through the listener.
        AdRequest interstitialRequest = new AdRequest.Builder().build();

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.internet));
        interstitial.loadAd(interstitialRequest);
        // The interstitial is shown as soon as it has loaded
        interstitial.setAdListener(new AdListener() {
            // The SDK calls this only after a successful load. Failures go to a callback that is
            // not overridden, so no ad appears.
            public void onAdLoaded() {
                displayInterstitial();
            }
        });

    }

    /**
     * show() runs only when isLoaded() reports the ad is ready, so an early call does nothing.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();

        }
    }

    /**
     * The View parameter and void return match what the android:onClick layout attribute expects.
     * It sends a browsable VIEW intent for the store listing URL.
     */
    public void reviewbtn(View view) {
        Intent intentaction = new Intent();
        intentaction.setAction(Intent.ACTION_VIEW);
        intentaction.addCategory(Intent.CATEGORY_BROWSABLE);
        intentaction.setData(Uri.parse("https://play.google.com/store/apps/details?id=messi.biography.com.biographymessi"));
        startActivity(intentaction);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true after inflating menu1 makes the options menu visible.
        getMenuInflater().inflate(R.menu.menu1, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handled ids return true to consume the selection, and other ids fall through to default.
        switch (item.getItemId()) {

            case R.id.menu_main:

                Intent mainPage = new Intent(this, MainActivity.class);
                startActivity(mainPage);

                return true;

            case R.id.menu_close:

                // Closes this activity and all activities beneath it in the task with the same
                // affinity, which ends the chain of pages.
                this.finishAffinity();

                return true;

            case R.id.menu_about:

                Intent aboutPage = new Intent(this, About.class);
                startActivity(aboutPage);

                return true;


            case R.id.menu_email:

                // Opening a mailto URI with ACTION_VIEW lets only mail apps match, and the fixed
                // Arabic subject travels in its query.
                Intent emailIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("mailto:contact@mail.example?subject="
                                + "مراسلة بخصوص تطبيق حياة صلاح الدين الايوبي"));
                try {
                    startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {
                    // When no app handles mailto, ActivityNotFoundException is caught and a long
                    // toast is shown instead.
                    Toast.makeText(this, "there is no email client", Toast.LENGTH_LONG).show();
                }

                return true;

            case R.id.menu_share:


                try {
                    // The subject and a body ending in the store link are sent as plain text.
                    // createChooser shows the picker every time rather than a remembered default.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String shareSub = "شارك التطبيق مع اصدقاءك";
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    String shareBody = "\n تطبيق تعرف على حياة صلاح الدين الايوبي. حمله الان من بلاي ستور\n\n" + "https://play.google.com/store/apps/details?id=messi.biography.com.biographymessi\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(shareIntent, "اختيار:"));
                } catch (Exception e) {
                    // Any exception thrown while sharing is swallowed here, and the item still
                    // reports as handled.
                    e.toString();
                }


                return true;


            default:
                // Ids not matched above go to AppCompatActivity, which returns false when it does
                // not handle them.
                return super.onOptionsItemSelected(item);
        }
    }

}
