/*
 * A transparent WebView with JavaScript enabled that loads sport.php under the MatrixApi base
 * address. After each page finishes loading, it scrolls the page down one pixel every SCROLL_DELAY
 * milliseconds until the bottom is reached. scrollToBottom and stopScrolling share the handler and
 * the isScrolling flag. The flag keeps a second scroll loop from starting, and stopScrolling drops
 * the pending step.
 */
package com.gallarel.web;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gallarel.Config.MatrixApi;

public class MatrixWebView extends WebView {
    private static final int SCROLL_DELAY = 100;
    private static final String DEFAULT_URL = MatrixApi.mApiUrl+"sport.php";

    private Handler handler;
    private boolean isScrolling = false;

    public MatrixWebView(Context context) {
        super(context);
        init();
    }

    public MatrixWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatrixWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // WebViewClient callbacks run on the UI thread, so the Handler created in
                // scrollToBottom binds to the main Looper.
                scrollToBottom();
            }
        });

        setBackgroundColor(Color.TRANSPARENT); // Define o fundo da WebView como transparente
        setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        getSettings().setJavaScriptEnabled(true);
        loadUrl(DEFAULT_URL);
    }

    public void scrollToBottom() {
        if (!isScrolling) {
            // A no-argument Handler uses the calling thread's Looper, so callers outside
            // onPageFinished need a thread that has one.
            handler = new Handler();
            isScrolling = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // getContentHeight is scaled to view pixels before the comparison. For
                    // example, scrollY 500 plus height 800 is 1300, which is less than 1000 times
                    // 1.5 (1500), so scrolling continues.
                    if (getScrollY() + getHeight() < (int) (getContentHeight() * getScale())) {
                        scrollBy(0, 1);
                        // The loop reposts this same Runnable, which moves about 10 pixels per
                        // second at a 100 ms delay.
                        handler.postDelayed(this, SCROLL_DELAY);
                    } else {
                        // Clearing the flag at the bottom lets the next page load start a new
                        // loop.
                        isScrolling = false;
                    }
                }
            }, SCROLL_DELAY);
        }
    }

    public void stopScrolling() {
        if (isScrolling) {
            if (handler != null) {
                // Passing null removes every pending callback and message on this handler, which
                // ends the loop.
                handler.removeCallbacksAndMessages(null);
            }
            isScrolling = false;
        }
    }

}
