/*
 * Robolectric tests checking that each web view loads its page from MatrixApi.mApiUrl with a
 * transparent background and JavaScript on, then reacts once the page finishes. Robolectric never
 * finishes a page, so finishPage calls the view's own WebViewClient by hand, and each test then
 * idles the main looper to run whatever that callback scheduled.
 */
package com.gallarel.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.webkit.WebView;

import com.gallarel.Config.MatrixApi;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MatrixViewsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Stands in for the renderer's page size: 50 CSS pixels at scale 2, so the bottom is 100. */
    private MatrixWebView pageOfHeight100() {
        MatrixWebView view = new MatrixWebView(activity) {
            @Override
            public int getContentHeight() {
                return 50;
            }

            @Override
            public float getScale() {
                return 2f;
            }
        };
        // Setting it as content lays the view out, so getHeight has the value the bottom check
        // subtracts.
        activity.setContentView(view);
        return view;
    }

    /**
     * This needs the view to have installed its own WebViewClient, and passing the last loaded URL
     * mimics the renderer's callback for that page.
     */
    private static void finishPage(WebView view) {
        ShadowWebView shadow = shadowOf(view);
        shadow.getWebViewClient().onPageFinished(view, shadow.getLastLoadedUrl());
    }

    @Test
    public void webViewScrollsOnePixelATickToTheBottomWithOneLoop() {
        MatrixWebView view = pageOfHeight100();
        assertEquals(MatrixApi.mApiUrl + "sport.php", shadowOf(view).getLastLoadedUrl());
        assertEquals(Color.TRANSPARENT, shadowOf(view).getBackgroundColor());
        assertTrue(view.getSettings().getJavaScriptEnabled());

        long start = SystemClock.uptimeMillis();
        // Finishing twice checks that a repeated callback does not start a second scroll loop.
        finishPage(view);
        finishPage(view);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // One loop scrolls at most 1 px for every 100 ms that passed; a second would double it.
        assertTrue(view.getScrollY() > 0);
        assertTrue(view.getScrollY() <= (SystemClock.uptimeMillis() - start) / 100);

        // Reaching the bottom takes at most 100 px at 1 px per 100 ms, about 10 s, so a minute is
        // enough.
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        // The scroll ends at the page bottom less the visible height, for example 60 for a view 40
        // px tall.
        assertEquals(100 - view.getHeight(), view.getScrollY());
    }

    @Test
    public void stopScrollingBeforeTheFirstTickStopsTheScroll() {
        MatrixWebView view = pageOfHeight100();
        finishPage(view);
        // The call comes after the finish but before the looper runs, so no tick has run yet, and
        // a scroll still at 0 shows that none runs later.
        view.stopScrolling();
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertEquals(0, view.getScrollY());
    }

    @Test
    public void fadeViewsLoadTheirPageAndFadeInWhenItFinishes() {
        WebView[] views = {new MatrixMsgView(activity), new MatrixQrView(activity),
                new MatrixBackView(activity), new MatrixLogView(activity), new MatrixViewAds(activity)};
        String[] pages = {"msg.php", "qr.php", "bg.php", "logo.php", "allads.php"};
        for (int i = 0; i < views.length; i++) {
            WebView view = views[i];
            assertEquals(MatrixApi.mApiUrl + pages[i], shadowOf(view).getLastLoadedUrl());
            assertEquals(Color.TRANSPARENT, shadowOf(view).getBackgroundColor());
            assertTrue(view.getSettings().getJavaScriptEnabled());
            // There is no animation before the page finishes and one afterwards, so the fade is
            // started by the callback alone.
            assertNull(view.getAnimation());
            finishPage(view);
            assertNotNull(view.getAnimation());
        }
    }
}
