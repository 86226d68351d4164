/*
 * Robolectric tests for the home menu. Each menu button starts its screen and shows a pressed
 * drawable until the home screen is paused and resumed. The three link buttons start view intents
 * for their addresses, and Back must be pressed twice within a short window to finish. Backgrounds
 * are compared by the drawable resource each one was created from.
 */
package ph.gov.tortador.itms.iretirebenefits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The home menu: its screens, its links and the double Back to exit.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private static int background(View button) {
        // Works only for backgrounds loaded from a resource id, which the drawable's shadow
        // records.
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    @Test
    public void menuButtonsOpenTheirScreensAndShowThePressedLook() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        Object[][] menu = {
                {R.id.btnCalculator, MainActivity.class, R.drawable.btn_computation_def, R.drawable.btn_computation_clicked},
                {R.id.btnRetProcessing, RetProc.class, R.drawable.btn_retproc_def, R.drawable.btn_retproc_clicked},
                {R.id.btnProcRqmt, ProcReq.class, R.drawable.btn_procrqmt_def, R.drawable.btn_procrqmt_clicked},
                {R.id.btnLawsProvision, LawsProv.class, R.drawable.btn_lawsprov_def, R.drawable.btn_lawsprov_clicked},
                {R.id.btnReachUs, HowToReachUS.class, R.drawable.btn_you_may_contact_us_def, R.drawable.btn_you_may_contact_us_clicked},
        };
        for (Object[] item : menu) {
            View button = home.findViewById((Integer) item[0]);
            // Before the click, the button shows its default drawable.
            assertEquals(item[2], background(button));
            button.performClick();
            assertEquals(((Class<?>) item[1]).getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertEquals(item[3], background(button));
            // Pausing and resuming home, as happens on return from the started screen, brings back
            // the default drawable, so one pressed look does not carry over to the next button.
            controller.pause().resume();
            assertEquals(item[2], background(button));
        }
        // The app info button is checked for its target only, not for a pressed look.
        home.findViewById(R.id.btnAppInfo).performClick();
        assertEquals(AppInfo.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linkButtonsOpenTheirLinks() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Object[][] links = {
                {R.id.btnFB, "https://www.facebook.com/pension.office?fref=ts"},
                {R.id.btnTwitter, "https://twitter.com/pensionoffice"},
                {R.id.btnPRBS, "http://www.pension-office.example"},
        };
        for (Object[] link : links) {
            home.findViewById((Integer) link[0]).performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            // Each link opens as an ACTION_VIEW intent whose data is the parsed address, which
            // leaves the choice of app to the system.
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(Uri.parse((String) link[1]), opened.getData());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onBackPressed();
        assertEquals("Press again to exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // Waiting just past two seconds lets the first press expire, so the next press counts as a
        // first press again and only shows the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        // Resetting clears the earlier toast, so the next assertion proves that a new one was
        // shown.
        ShadowToast.reset();
        home.onBackPressed();
        assertEquals("Press again to exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // A second press inside the window finishes the screen.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // Advances the clock again so nothing the presses left on the main looper is still queued
        // when the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
    }
}
