/*
 * Base for screen tests that run signed in against the server of ServerTestBase, using the seed
 * phone before every test. Its helpers drive the paused main looper: frame() advances the clock so
 * posted and delayed work runs, and click() and tab() call it after acting. mainController()
 * builds the main activity, lets its start-up requests finish and clears the activities it
 * started, so later checks only see the test's own launches. rebuildView() reproduces a fragment
 * view being torn down and rebuilt.
 */
package com.wb.wbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.next.easynavigation.view.EasyNavigationBar;
import com.wb.wbs.activity.WB_MainActivity;
import com.wb.wbs.data.DaoSession;
import com.wb.wbs.data.WB_DataManager;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Screens against the backend stand-in, signed in as seed user 1 (阿杰). */
public abstract class LocalScreensBase extends ServerTestBase {

    @Before
    public void signInSeedUser() throws Exception {
        signIn("13800000001");
    }

    /** Runs what is due in the next frames (layout, dialog buttons). */
    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Selecting the tab adds its fragment, and the frame lets it create its view. The lookup
     * relies on the bar tagging each fragment "EasyNavigationBar:" plus the tab index.
     */
    protected static View tab(WB_MainActivity main, int i) {
        ((EasyNavigationBar) main.findViewById(R.id.bar)).selectTab(i);
        frame();
        return main.getSupportFragmentManager().findFragmentByTag("EasyNavigationBar:" + i).getView();
    }

    protected static void click(Activity activity, int id) {
        // performClick returns true only when a click listener ran, so a button with no listener
        // fails here and does not pass silently.
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    protected static DaoSession db() {
        return WB_DataManager.getINSTANCE().getDaoSession();
    }

    protected static WB_MainActivity main() throws InterruptedException {
        return mainController().get();
    }

    protected static ActivityController<WB_MainActivity> mainController() throws InterruptedException {
        ActivityController<WB_MainActivity> main = Robolectric.buildActivity(WB_MainActivity.class).setup();
        // The condition never holds, so the full 300 ms are spent letting the start-up requests
        // and their callbacks finish.
        idleUntil(() -> false, 300);
        // Start-up launches are dropped so that a later started() check cannot pick them up by
        // mistake.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** Destroys the fragment's view and builds it again, as a back stack or pager does. */
    protected static View rebuildView(Fragment fragment) {
        // Each commitNow applies at once, so the old view is destroyed before attach creates a new
        // one.
        fragment.getParentFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getParentFragmentManager().beginTransaction().attach(fragment).commitNow();
        frame();
        return fragment.getView();
    }
}
