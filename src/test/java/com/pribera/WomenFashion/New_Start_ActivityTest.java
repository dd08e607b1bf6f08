/*
 * Each test starts a loopback HTTP server on a free port and points AppConfig.appsListUrl at it.
 * It then builds the start screen and waits until the screen's adapter appears, which marks the
 * end of the fetch. The handler reads status and body at request time, so a test can change them
 * between two screens. After each test the server stops and showAdOnRate is reset, because both it
 * and appsListUrl are static and outlive the test.
 */
package com.pribera.WomenFashion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.pribera.WomenFashion.helpers.AppConfig;
import com.pribera.WomenFashion.helpers.NativeAdHelper;
import com.pribera.WomenFashion.helpers.PP_Activity;
import com.pribera.WomenFashion.helpers.SplashActivity;
import com.pribera.WomenFashion.women.PhotoMedia_MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The start screen as the app builds it, fetching from a small HTTP server on this machine that
 * serves stubs/apps.json, or the status and body a test sets.
 */
@RunWith(RobolectricTestRunner.class)
public class New_Start_ActivityTest {

    private HttpServer server;
    /**
     * Read on every request, so setting it before open() makes the next fetch see an error such as
     * 500.
     */
    private int status = 200;
    /**
     * Starts each test as the text of stubs/apps.json. The sort test expects that text to give
     * Hair Styles, then Bridal Makeup.
     */
    private String body;

    @Before
    public void serve() throws Exception {
        body = new String(Files.readAllBytes(Paths.get("stubs/apps.json")), StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back below. Backlog 0 asks for
        // the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The length sent is the byte count, not the character count, so non-ASCII bodies
            // arrive whole.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // Static, so every screen built later in this test fetches from this server.
        AppConfig.appsListUrl = "http://localhost:" + server.getAddress().getPort() + "/apps.json";
    }

    @After
    public void stop() {
        server.stop(0);
        // The rate test sets this flag to "true". Resetting it lets later tests see RATE open the
        // store.
        SplashActivity.showAdOnRate = "false";
    }

    /** Idles the main looper until the fetch has handed its list to the strip. */
    static void awaitFetch(New_Start_Activity activity) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about ten seconds. Sleeping lets work on other threads
        // progress, and idle runs what they posted to the main looper.
        for (int i = 0; i < 500 && activity.adapter == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // adapter stays null when the fetch never reports back, so a hung request fails here and
        // not later.
        assertNotNull("the fetch did not end", activity.adapter);
    }

    private New_Start_Activity open() throws InterruptedException {
        // setupActivity runs the full create-to-resume sequence, which starts the fetch.
        New_Start_Activity activity = Robolectric.setupActivity(New_Start_Activity.class);
        awaitFetch(activity);
        return activity;
    }

    private Intent nextStarted(New_Start_Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void stripHoldsTheKeptEntriesInSortedOrder() throws Exception {
        New_Start_Activity activity = open();
        // Counting through the strip's own adapter also checks that the list was handed to
        // horizontalList.
        assertEquals(2, activity.horizontalList.getAdapter().getCount());
        assertEquals("Hair Styles", activity.adapter.getItem(0).getAppName());
        assertEquals("Bridal Makeup", activity.adapter.getItem(1).getAppName());
        // A good fetch shows no toast at all.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void failedFetchShowsTheToastAndKeepsWhatWasRead() throws Exception {
        // A 500 reply must still leave a set but empty adapter; otherwise awaitFetch would fail
        // instead of reaching the toast check.
        status = 500;
        assertEquals(0, open().adapter.getCount());
        assertEquals("Unable to fetch data from server", ShadowToast.getTextOfLatestToast());

        // the second entry lacks a key: the first stays in the strip
        body = "{\"attend\": [{\"at_app_name\": \"A\", \"at_store_link\": \"s\", \"at_arrange_id\": \"1\","
                + " \"at_account_no\": \"7\", \"at_attachment\": \"i\"}, {\"at_arrange_id\": \"1\"}]}";
        status = 200;
        // The first toast is cleared, so the check below proves the partial read raised a toast of
        // its own.
        ShadowToast.reset();
        assertEquals(1, open().adapter.getCount());
        assertEquals("Unable to fetch data from server", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAnEntryOpensItsStoreLink() throws Exception {
        New_Start_Activity activity = open();
        // Position 1 with id 1 selects the second sorted entry. No row view is passed.
        activity.horizontalList.performItemClick(null, 1, 1);
        Intent intent = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The tap opens the entry's store link as a view intent on a market address.
        assertEquals("market://details?id=com.example.bridal", intent.getDataString());
    }

    @Test
    public void backExitsOnlyWhenPressedTwiceWithinTwoSeconds() throws Exception {
        New_Start_Activity activity = open();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Moves the looper clock by exactly two seconds, so the first press no longer counts and
        // the next one only re-arms the exit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // This press falls within two seconds of the previous one, so the screen finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void comparatorOrdersArrangeIdsAsNumbers() throws Exception {
        // ArrangeIdComparator is an inner class, so creating it needs an activity instance.
        New_Start_Activity.ArrangeIdComparator comparator = open().new ArrangeIdComparator();
        JSONObject ten = new JSONObject("{\"at_arrange_id\": \"10\"}");
        JSONObject two = new JSONObject("{\"at_arrange_id\": \"2\"}");
        // "10" sorts after "2", so ids are compared as numbers; compared as text, "10" would come
        // first.
        assertTrue(comparator.compare(ten, two) > 0);
        assertTrue(comparator.compare(two, ten) < 0);
        // An object without at_arrange_id compares as equal instead of throwing.
        assertEquals(0, comparator.compare(ten, new JSONObject("{}")));
    }

    @Test
    public void clockSwingsWhileShownAndStopsOnPause() throws Exception {
        ActivityController<New_Start_Activity> controller =
                Robolectric.buildActivity(New_Start_Activity.class).setup();
        awaitFetch(controller.get());
        // clockLayout is the static that the screen fills. The test expects an animation on it
        // while the screen is resumed, cleared again on pause.
        assertNotNull(NativeAdHelper.clockLayout.getAnimation());
        controller.pause();
        assertNull(NativeAdHelper.clockLayout.getAnimation());
    }

    @Test
    public void startOpensThePhotoScreen() throws Exception {
        New_Start_Activity activity = open();
        activity.findViewById(R.id.ll_btn_start).performClick();
        assertEquals(PhotoMedia_MainActivity.class.getName(),
                nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void rateOpensTheStoreUnlessAnAdIsShownInstead() throws Exception {
        New_Start_Activity activity = open();
        // The click goes to the ll_btn_rate container, not to the tv_rate text inside it.
        activity.findViewById(R.id.ll_btn_rate).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Rating opens the store page for the app's own package.
        assertEquals("market://details?id=com.pribera.WomenFashion", intent.getDataString());

        SplashActivity.showAdOnRate = "true";
        activity.findViewById(R.id.ll_btn_rate).performClick();
        // With the flag set to "true", no activity is started; the interstitial call takes the
        // place of the store.
        assertNull(nextStarted(activity));
    }

    @Test
    public void privacyTextAndMenuItemOpenThePolicy() throws Exception {
        New_Start_Activity activity = open();
        activity.findViewById(R.id.tv_pp).performClick();
        assertEquals(PP_Activity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // Fires the item on the toolbar's menu directly, so the options-menu handler runs without
        // a tap.
        menu(activity).performIdentifierAction(R.id.action_pp, 0);
        assertEquals(PP_Activity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void moreAppsTextAndMenuItemOpenTheDeveloperPage() throws Exception {
        New_Start_Activity activity = open();
        // Built from developerId, so the check follows that static value.
        String page = "https://play.google.com/store/apps/developer?id=" + SplashActivity.developerId;
        activity.findViewById(R.id.tv_moreapp).performClick();
        assertEquals(page, nextStarted(activity).getDataString());
        menu(activity).performIdentifierAction(R.id.action_ad, 0);
        assertEquals(page, nextStarted(activity).getDataString());
    }

    /** The toolbar's menu, which the screen fills as the action bar's options menu. */
    private Menu menu(New_Start_Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void splashLeadsOnToTheStartScreen() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(New_Start_Activity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // isFinishing shows that finish ran in onCreate right after the hand-off.
        assertTrue(splash.isFinishing());
    }
}
