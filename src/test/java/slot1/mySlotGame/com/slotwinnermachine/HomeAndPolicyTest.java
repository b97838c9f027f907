/*
 * Checks the start screen and the policy screen. The four home buttons must open Register,
 * personalStore, messagecenterisent and policy, and Register must get the email from the users
 * table. The policy screen must load the bundled privacy page, showing its refresh spinner until
 * the WebView client reports the page finished.
 */
package slot1.mySlotGame.com.slotwinnermachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Job 1, the start screen, and job 7, the privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndPolicyTest {

    @Test
    public void homeButtonsOpenTheirScreensAndRegisterGetsTheSignedInEmail() {
        // Written before MainActivity is created, because the email is read once in onCreate and
        // fixed into the register Intent.
        Backend.signIn(RuntimeEnvironment.getApplication(), "amina@recycle.example");
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // buttons and screens are parallel arrays, so screens[i] is the expected target of
        // buttons[i].
        int[] buttons = {R.id.registerbtn, R.id.storebtn, R.id.messagesbtn, R.id.policybtn};
        Class<?>[] screens = {Register.class, personalStore.class, messagecenterisent.class, policy.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // Only the register Intent carries the email_id extra.
            if (i == 0) {
                assertEquals("amina@recycle.example", opened.getStringExtra("email_id"));
            }
        }
    }

    @Test
    public void policyLoadsThePrivacyPageAndStopsTheSpinnerWhenItFinishes() throws Exception {
        policy screen = Robolectric.setupActivity(policy.class);
        ShadowWebView web = shadowOf(screen.webView);
        assertEquals("file:///android_asset/privacy.html", web.getLastLoadedUrl());
        assertTrue(screen.getAssets().open("privacy.html").available() > 0);
        // The spinner runs while the page is loading.
        assertTrue(screen.swipe.isRefreshing());
        // Calls the client's finish callback by hand, which is what turns the spinner off.
        web.getWebViewClient().onPageFinished(screen.webView, web.getLastLoadedUrl());
        assertFalse(screen.swipe.isRefreshing());
    }
}
