/*
 * Robolectric tests for the entry screens (splash, welcome, how-to-use, start, main menu, home,
 * exit and thank) check which screen or address each control opens and when a screen finishes.
 * Plain checks then cover the ad platform ordering, the object pools and the circular progress
 * indicator's helpers. Several tests rely on shared state: the FirstRunPrefs flag, AdsManager's
 * static preferences and counter, and SharedCache's static fields.
 */
package com.talvaria.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;
import app.admanager.AdsManager;
import app.model.FirstRunPrefs;
import app.model.SharedCache;
import app.progress.AngleUpdateListener;
import app.progress.DoubleEvaluator;
import app.progress.PatternFormatter;
import app.progress.ProgressCancelListener;
import app.util.pool.Pools;
import androidx.core.util.Pools.Pool;
import com.talvaria.scanner.activity.*;
import com.bumptech.glide.util.pool.StateVerifier;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    /**
     * STORE is the store web-page prefix that package names are appended to; MARKET is the store
     * address the rate buttons open for this app.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=";
    static final String MARKET = "market://details?id=com.talvaria.scanner";

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Builds the activity, takes it through create, start and resume, and returns it.
     */
    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Returns null when the click started no activity.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    static boolean introDone() {
        // Intro completion is the boolean "first" in FirstRunPrefs' preferences, false when unset.
        return new FirstRunPrefs(app()).preferences.getBoolean("first", false);
    }

    /**
     * Returns the index of the dot whose drawable came from R.drawable.active_dot, or -1 if none;
     * a second active dot fails the assertion.
     */
    static int activeDot(ViewGroup dots) {
        int active = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            int res = shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
            if (res == R.drawable.active_dot) {
                assertEquals(-1, active);
                active = i;
            }
        }
        return active;
    }

    // Splash: the update and install dialogs

    static void assertDialog(Activity screen, String title, String url) {
        // The dialog must not be cancelable, and its update button must open exactly the address
        // it was shown with.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.update).performClick();
        assertEquals(url, shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void splashDialogsShowTheirTextAndOpenTheUrl() {
        SplashActivity splash = start(SplashActivity.class);
        // Discards the intent the splash started on its own, so the next one read comes from the
        // dialog.
        shadowOf(splash).getNextStartedActivity();
        splash.showUpdateDialog("https://example.com/u");
        assertDialog(splash, "Update our new app now and enjoy", "https://example.com/u");
        splash.showInstallDialog("https://example.com/i");
        assertDialog(splash, "Install our new app now and enjoy", "https://example.com/i");
    }

    // Welcome

    @Test
    public void welcomeNextPagesAndCompletesTheIntro() {
        WelcomScreenActivity welcome = start(WelcomScreenActivity.class);
        assertEquals(6, welcome.sliderDots.getChildCount());
        assertEquals(0, activeDot(welcome.sliderDots));
        // On pages 0 to 4, next moves one page and starts nothing; on page 5 it opens
        // SplashActivity, marks the intro done and finishes.
        for (int page = 1; page < 6; page++) {
            assertNull(click(welcome, R.id.next_btn));
            assertEquals(page, welcome.viewPager.getCurrentItem());
            assertEquals(page, activeDot(welcome.sliderDots));
        }
        assertOpens(SplashActivity.class, click(welcome, R.id.next_btn));
        assertTrue(introDone());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void welcomeSkipCompletesTheIntro() {
        WelcomScreenActivity welcome = start(WelcomScreenActivity.class);
        assertOpens(SplashActivity.class, click(welcome, R.id.skip_btn));
        assertTrue(introDone());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void welcomeAfterACompletedIntroGoesBackToTheSplash() {
        // With the flag already set, the welcome screen forwards straight to the splash as it is
        // created.
        new FirstRunPrefs(app()).setFirstRun(true);
        WelcomScreenActivity welcome = start(WelcomScreenActivity.class);
        assertOpens(SplashActivity.class, shadowOf(welcome).getNextStartedActivity());
        assertTrue(welcome.isFinishing());
    }

    // How to use

    @Test
    public void howToUseStepsThroughThePagesAndSkipCloses() {
        Intro_Duc_Activity intro = start(Intro_Duc_Activity.class);
        assertEquals(6, intro.dotsLayout.getChildCount());
        assertEquals(0, activeDot(intro.dotsLayout));
        click(intro, R.id.next_btn);
        assertEquals(1, intro.viewPager.getCurrentItem());
        assertEquals(1, activeDot(intro.dotsLayout));
        // From page 4, next goes to 5; from the last page it wraps to 0 instead of finishing, and
        // only skip closes the screen.
        intro.viewPager.setCurrentItem(4); // swiped on
        click(intro, R.id.next_btn);
        assertEquals(5, intro.viewPager.getCurrentItem());
        click(intro, R.id.next_btn);
        assertEquals(0, intro.viewPager.getCurrentItem());
        assertEquals(0, activeDot(intro.dotsLayout));
        click(intro, R.id.skip_btn);
        assertTrue(intro.isFinishing());
    }

    // Start

    @Test
    public void startOpensThePrivacyPolicyAndTheMainMenu() {
        StartActivity start = start(StartActivity.class);
        Spanned text = (Spanned) start.privacyPolicyText.getText();
        // The privacy text carries exactly one underline span.
        assertEquals(1, text.getSpans(0, text.length(), UnderlineSpan.class).length);
        assertEquals(ads.sdk.core.AdsManager.PRIVACY_POLICY_URL, click(start, R.id.privacypolicy).getDataString());
        assertOpens(MainNewActivity.class, click(start, R.id.start));
    }

    // Main menu

    @Test
    public void mainMenuAsksForMissingPermissions() {
        MainNewActivity menu = start(MainNewActivity.class);
        // The first start requests exactly the menu's permissions; once they are granted, a new
        // menu requests nothing.
        assertEquals(Arrays.asList(menu.permissions),
                Arrays.asList(shadowOf(menu).getLastRequestedPermission().requestedPermissions));
        shadowOf(app()).grantPermissions(menu.permissions);
        assertNull(shadowOf(start(MainNewActivity.class)).getLastRequestedPermission());
    }

    /**
     * Writes the ad settings into AdsManager's preferences under the keys as spelled, resets the
     * static counter, starts the menu (which must count one ad call) and returns the platform list
     * it built. For example, mode 1 with sequence "Admob,Facebook,Unity,AppLovin" and alternates
     * "Admob,Facebook,AppLovin" gives Facebook, Admob, AppLovin.
     */
    static List<String> platforms(int howShowAd, String sequence, String alternates) {
        AdsManager.getInstance(app());
        AdsManager.preferences.edit().putInt("app_howShowAd", howShowAd)
                .putString("app_adPlatformSequence", sequence).putString("app_alernateAdShow", alternates).commit();
        AdsManager.adCounter = 0;
        start(MainNewActivity.class);
        assertEquals(1, AdsManager.adCounter);
        return AdsManager.getInstance(app()).adPlatforms;
    }

    @Test
    public void platformOrderMode0IsTheSequence() {
        // In mode 0 the list is the sequence as given and the alternates are ignored.
        assertEquals(Arrays.asList("Admob", "Facebook"), platforms(0, "Admob,Facebook", "Facebook"));
    }

    @Test
    public void platformOrderMode1AlternateFirstWithoutUnity() {
        assertEquals(Arrays.asList("Facebook", "Admob", "AppLovin"),
                platforms(1, "Admob,Facebook,Unity,AppLovin", "Admob,Facebook,AppLovin"));
    }

    @Test
    public void platformOrderOtherModeIsEmpty() {
        assertTrue(platforms(2, "Admob,Facebook", "Admob").isEmpty());
    }

    @Test
    public void mainMenuCardsOpenTheirScreens() {
        MainNewActivity menu = start(MainNewActivity.class);
        // The two arrays pair up by index; the barcode and QR cards both open BaarCodeActivity,
        // and two cards open MyDocumentActivity.
        int[] cards = {R.id.id_card_btn, R.id.scan_doc_btn, R.id.pass_port_scan, R.id.bar_card_btn, R.id.ocr_btn_scan,
                R.id.qr_scan_btn, R.id.how_to_use, R.id.my_doc_btn, R.id.signature_btn, R.id.my_document};
        Class<?>[] screens = {Id_CardActivity.class, ScanDocumentActivity.class, PassportActivity.class,
                BaarCodeActivity.class, OcrActivity.class, BaarCodeActivity.class, Intro_Duc_Activity.class,
                MyDocumentActivity.class, Signnature_type_Activity.class, MyDocumentActivity.class};
        for (int i = 0; i < cards.length; i++) {
            assertOpens(screens[i], click(menu, cards[i]));
        }
    }

    @Test
    public void mainMenuSharesAndRatesTheApp() {
        MainNewActivity menu = start(MainNewActivity.class);
        Intent chooser = click(menu, R.id.share_app_btn);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share opens a chooser wrapping an intent whose text is the store page for this package.
        assertEquals(STORE + "com.talvaria.scanner",
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(MARKET, click(menu, R.id.rate_us_btn).getDataString());
        // With checkActivities(true), starting an intent that nothing resolves throws, so the
        // second click shows the rate button copes with no store app.
        shadowOf(app()).checkActivities(true); // no store app
        menu.findViewById(R.id.rate_us_btn).performClick(); // and nothing is thrown
    }

    @Test
    public void mainMenuBackOpensThankAndCloses() {
        MainNewActivity menu = start(MainNewActivity.class);
        // Back opens the thank screen and finishes the menu.
        menu.onBackPressed();
        assertOpens(ThankActivity.class, shadowOf(menu).getNextStartedActivity());
        assertTrue(menu.isFinishing());
    }

    // Home

    @Test
    public void homeSetsUpItsAdsAndClearsTheCachedPaths() {
        // A stale path is seeded so the test can see the home screen empty SharedCache.filePaths.
        SharedCache.filePaths.add("old.jpg");
        HomeActivity home = start(HomeActivity.class);
        // Idling runs posted work before the checks: the tracker is set, one entry is logged under
        // each ad tag, the path list is empty and the permissions are requested.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AnalyticsApplication.tracker);
        assertEquals(1, ShadowLog.getLogsForTag("roundads Failed").size());
        assertEquals(1, ShadowLog.getLogsForTag("ads").size());
        assertTrue(SharedCache.filePaths.isEmpty());
        assertEquals(Arrays.asList(home.permissions),
                Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void homeTilesOpenTheirScreens() {
        HomeActivity home = start(HomeActivity.class);
        int[] tiles = {R.id.scan_doc, R.id.id_card, R.id.my_imag, R.id.pass_port, R.id.bar_code, R.id.qr_scan,
                R.id.ocr_ids, R.id.pay_ment, R.id.how_to_use};
        Class<?>[] screens = {ScanDocumentActivity.class, Id_CardActivity.class, MyDocumentActivity.class,
                PassportActivity.class, BaarCodeActivity.class, BaarCodeActivity.class, OcrActivity.class,
                Payment_Card_Activity.class, Intro_Duc_Activity.class};
        for (int i = 0; i < tiles.length; i++) {
            assertOpens(screens[i], click(home, tiles[i]));
        }
        assertEquals(Intent.ACTION_CHOOSER, click(home, R.id.share_btn).getAction());
        assertEquals(MARKET, click(home, R.id.rate_btn).getDataString());
        shadowOf(app()).checkActivities(true); // no store app
        home.findViewById(R.id.rate_btn).performClick(); // and nothing is thrown
    }

    @Test
    public void homeBackOpensTheExitScreen() {
        HomeActivity home = start(HomeActivity.class);
        home.onBackPressed();
        // Back logs one "Tracking" entry, opens the exit screen and finishes.
        assertEquals(1, ShadowLog.getLogsForTag("Tracking").size());
        assertOpens(ExitActivity.class, shadowOf(home).getNextStartedActivity());
        assertTrue(home.isFinishing());
    }

    // Exit and Thank

    @Test
    public void exitOpensStorePagesHomeAndThank() {
        ExitActivity exit = start(ExitActivity.class);
        // Every promotion button must open a store page.
        int[] promotions = {R.id.insta, R.id.facebook, R.id.statussaver, R.id.hdvideo, R.id.lyricall, R.id.diciseies};
        for (int id : promotions) {
            assertTrue(click(exit, id).getDataString().startsWith(STORE));
        }
        assertOpens(MainNewActivity.class, click(exit, R.id.home));
        assertOpens(ThankActivity.class, click(exit, R.id.exit));
        assertTrue(exit.isFinishing());
    }

    @Test
    public void thankTapClosesTheApp() {
        ThankActivity thank = start(ThankActivity.class);
        thank.touchScreen.performClick();
        assertTrue(thank.isFinishing());
    }

    // Rules: Pools

    static class Item implements Pools.Poolable {
        final StateVerifier.DefaultStateVerifier state = new StateVerifier.DefaultStateVerifier();

        public StateVerifier getPoolState() {
            return state;
        }
    }

    @Test
    public void poolHandsBackWhatItWasGivenAndMarksItsState() {
        // A pool of size 1 with a factory: the first acquire creates a new item, release returns
        // true while there is room and marks it released, and the next acquire returns that same
        // item with the flag cleared.
        Pool<Item> pool = Pools.createPool(1, Item::new);
        Item item = pool.acquire();
        assertFalse(item.state.isReleased);
        assertTrue(pool.release(item));
        assertTrue(item.state.isReleased);
        assertSame(item, pool.acquire());
        assertFalse(item.state.isReleased);
    }

    @Test
    public void listPoolClearsListsGivenBack() {
        // A list given back is empty by the time the pool hands it out again.
        Pool<List<String>> pool = Pools.createListPool();
        List<String> list = pool.acquire();
        list.add("page");
        pool.release(list);
        assertSame(list, pool.acquire());
        assertTrue(list.isEmpty());
    }

    // Rules: progress indicator

    @Test
    public void evaluatorAndFormatter() {
        // The evaluator interpolates linearly: 0 + 0.25 * (100 - 0) = 25; the formatter applies
        // its pattern, so 42.4 becomes "42%".
        assertEquals(25.0, (Double) new DoubleEvaluator(null).evaluate(0.25f, 0.0, 100.0), 0);
        assertEquals("42%", new PatternFormatter("%.0f%%").formatText(42.4));
    }

    @Test
    public void angleListenerSetsTheAngleTheIndicatorDraws() {
        CircularProgressIndicator indicator = new CircularProgressIndicator(app());
        // At fraction 1 the "angle" value is 270, which the listener copies into sweepAngle;
        // drawing then emits an arc with that sweep.
        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofInt("angle", 0, 270));
        animator.addUpdateListener(new AngleUpdateListener(indicator));
        animator.setCurrentFraction(1f);
        assertEquals(270, indicator.sweepAngle);
        // Layout gives the indicator a 100x100 size so that draw emits the arc.
        indicator.layout(0, 0, 100, 100);
        Canvas canvas = new Canvas();
        indicator.draw(canvas);
        assertEquals(270f, shadowOf(canvas).getDrawnArc(0).sweepAngle, 0);
    }

    @Test
    public void cancelSetsTheEndAngleAndDropsTheAnimator() {
        CircularProgressIndicator indicator = new CircularProgressIndicator(app());
        indicator.progressAnimator = ValueAnimator.ofFloat(0f, 1f);
        // Cancelling runs the listener, which sets sweepAngle to 90 from 90.7 (the fraction is
        // dropped, not rounded) and clears progressAnimator.
        indicator.progressAnimator.addListener(new ProgressCancelListener(indicator, 90.7));
        indicator.progressAnimator.start();
        indicator.progressAnimator.cancel();
        assertEquals(90, indicator.sweepAngle);
        assertNull(indicator.progressAnimator);
    }
}
