/*
 * Robolectric tests for the pages A3 to A6 and for the A2, A7 and About screens. Each test builds
 * a screen through open, which runs the full lifecycle and drains the main looper. Tests then
 * click views or pick menu items and read the started intent from the shadow queue. Ad behaviour
 * is observed only through the log lines that AdView and InterstitialAd write under their own
 * tags. A missing mail app is simulated by turning on activity resolution checks.
 */
package messi.biography.com.biographymessi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * setup drives create, start and resume, so views, typeface and ad requests exist before any
     * assertion runs.
     */
    private static <T extends Activity> T open(Class<T> page) {
        T activity = Robolectric.buildActivity(page).setup().get();
        // Idling runs the runnables that InterstitialAd.loadAd posts, so onAdLoaded fires and a
        // page may call show before open returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Robolectric removes and returns the oldest started intent, or null when the click
        // started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void pageOpensWithItsTextInArefFontPortraitWithItsBanner() {
        A3 page = open(A3.class);

        assertEquals(page.getString(R.string.a3), page.pageText.getText().toString());
        assertSame(page.myTypeface, page.pageText.getTypeface());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
        // The first line logged under the AdView tag comes from AdView.loadAd, which proves the
        // page requested its banner.
        assertEquals("banner requested", ShadowLog.getLogsForTag("AdView").get(0).msg);
    }

    @Test
    public void buttonsWalkThePagesAndOpenHomeAndAbout() {
        // Each row is {page, screen its avant button opens, screen its suivant button opens}; for
        // example, A3 goes back to A2 and forward to A4.
        Class<?>[][] walk = {
                {A3.class, A2.class, A4.class},
                {A4.class, A3.class, A5.class},
                {A5.class, A4.class, A6.class},
                {A6.class, A5.class, A7.class}};
        for (Class<?>[] step : walk) {
            Activity page = open(step[0].asSubclass(Activity.class));
            assertOpens(step[1], click(page, R.id.avant));
            assertOpens(step[2], click(page, R.id.suivant));
            // Every page in the walk must also carry main and about buttons leading to the same
            // two screens.
            assertOpens(MainActivity.class, click(page, R.id.main));
            assertOpens(About.class, click(page, R.id.about));
        }
    }

    @Test
    public void menuOpensHomeAboutMailAndShareAndCloses() {
        A5 page = open(A5.class);
        // A real MenuBuilder lets onCreateOptionsMenu inflate the items, so findItem returns them
        // instead of null.
        MenuBuilder menu = new MenuBuilder(page);
        assertTrue(page.onCreateOptionsMenu(menu));

        page.onOptionsItemSelected(menu.findItem(R.id.menu_main));
        assertOpens(MainActivity.class, shadowOf(page).getNextStartedActivity());
        page.onOptionsItemSelected(menu.findItem(R.id.menu_about));
        assertOpens(About.class, shadowOf(page).getNextStartedActivity());

        page.onOptionsItemSelected(menu.findItem(R.id.menu_email));
        Intent mail = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The mail URI must carry the Arabic subject as its query, as this page builds it.
        assertTrue(mail.getData().toString().contains("?subject=مراسلة"));

        page.onOptionsItemSelected(menu.findItem(R.id.menu_share));
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("شارك التطبيق مع اصدقاءك", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=messi.biography.com.biographymessi\n"));

        // With resolution checks on, starting an intent that no activity resolves fails, which the
        // page must catch and answer with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        page.onOptionsItemSelected(menu.findItem(R.id.menu_email));
        assertEquals("there is no email client", ShadowToast.getTextOfLatestToast());

        // The page must still be open beforehand, so the assertion after menu_close proves that
        // item finishes it.
        assertFalse(page.isFinishing());
        page.onOptionsItemSelected(menu.findItem(R.id.menu_close));
        assertTrue(page.isFinishing());
    }

    @Test
    public void rateOpensTheStorePageInABrowser() {
        Intent store = click(open(A6.class), R.id.rate);

        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.hasCategory(Intent.CATEGORY_BROWSABLE));
        // The store link must match the package id exactly, with no trailing text.
        assertEquals("https://play.google.com/store/apps/details?id=messi.biography.com.biographymessi",
                store.getDataString());
    }

    @Test
    public void emailButtonOpensAChooserAndClosesThePageOrToastsWithoutAMailApp() {
        A4 page = open(A4.class);
        Intent chooser = click(page, R.id.email);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("text/plain", mail.getType());
        // After handing the mail to a chooser, the page finishes itself.
        assertTrue(page.isFinishing());

        // A fresh A4 is opened because the previous one has already finished.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        page = open(A4.class);
        // Null means the failed start left nothing in the queue, and the page stays open.
        assertNull(click(page, R.id.email));
        assertEquals("there is no email client", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void onlyA3AndA5ShowAnInterstitialOnceItHasLoaded() {
        Class<?>[] pages = {A3.class, A4.class, A5.class, A6.class};
        for (int i = 0; i < pages.length; i++) {
            // Clearing the log keeps the counts below from including lines written by earlier
            // pages.
            ShadowLog.clear();
            open(pages[i].asSubclass(Activity.class));
            // Even indexes expect one shown interstitial: i = 0 is A3 and i = 2 is A5, while A4
            // and A6 at 1 and 3 expect none.
            assertEquals(pages[i].getSimpleName(), i % 2 == 0 ? 1 : 0,
                    ShadowLog.getLogsForTag("InterstitialAd").size());
            // Every page in the list still requests exactly one banner.
            assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
        }
    }

    @Test
    public void pageBeforePageAfterAndAboutShowTheirText() {
        // Each row is {screen, id of its TextView, string resource that view must display}.
        Object[][] screens = {
                {A2.class, R.id.a2, R.string.a2},
                {A7.class, R.id.a7, R.string.a7},
                {About.class, R.id.about, R.string.about}};
        for (Object[] screen : screens) {
            Activity shown = open(((Class<?>) screen[0]).asSubclass(Activity.class));
            assertEquals(shown.getString((Integer) screen[2]),
                    ((TextView) shown.findViewById((Integer) screen[1])).getText().toString());
        }
        // The about text must include the contact mail address.
        assertTrue(RuntimeEnvironment.getApplication().getString(R.string.about).contains("contact@mail.example"));
    }
}
