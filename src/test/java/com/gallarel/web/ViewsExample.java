/*
 * Builds one activity holding all six web views stacked vertically, then fires each view's
 * page-finished callback by hand and prints the page it loaded, so the load URL and the finish
 * reaction of every view can be watched in one run.
 */
package com.gallarel.web;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.gallarel.Config.MatrixApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The README's example, not part of the test run: mvn -B test -Dtest=ViewsExample. It shows an
 * app's screen with all six views and prints the page each one loaded from the panel.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewsExample {
    @Test
    public void showAllSixViews() {
        // Set the panel's address before the first view is created.
        MatrixApi.mApiUrl = "http://localhost:8080/api/";

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Each view has already loaded its page by the end of its constructor, which is why the
        // address must be set above.
        WebView[] views = {new MatrixWebView(activity), new MatrixMsgView(activity),
                new MatrixQrView(activity), new MatrixBackView(activity),
                new MatrixLogView(activity), new MatrixViewAds(activity)};
        for (WebView view : views) {
            layout.addView(view);
        }
        activity.setContentView(layout);

        for (WebView view : views) {
            // The renderer calls this once a page has loaded; under Robolectric nothing does.
            ShadowWebView shadow = shadowOf(view);
            shadow.getWebViewClient().onPageFinished(view, shadow.getLastLoadedUrl());
            // Prints the view's class name with the base address plus its page name, such as
            // sport.php for MatrixWebView.
            System.out.println(view.getClass().getSimpleName() + " loaded " + shadow.getLastLoadedUrl());
        }
    }
}
