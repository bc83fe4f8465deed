/*
 * Checks that the app's launcher entry is MainActivity and that its start button opens A3. The
 * test asks the package manager for the launch intent, builds whatever activity that intent names,
 * and then reads the started intent back from Robolectric's shadow queue.
 */
package messi.biography.com.biographymessi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsMainActivityWhoseButtonOpensTheFirstPage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class is loaded by name from the manifest rather than hardcoded, so a
        // changed launcher entry fails the assertEquals below.
        Class<? extends Activity> start =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(start, launch).setup().get();
        assertEquals(MainActivity.class, main.getClass());

        // performClick runs the listener synchronously, so the next started intent is already
        // recorded when it is read.
        main.findViewById(R.id.start).performClick();
        assertEquals(A3.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
