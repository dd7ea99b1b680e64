/*
 * A transparent WebView with JavaScript enabled and a hardware layer that loads logo.php under the
 * MatrixApi base address when it is constructed. Each constructor runs the same init. The
 * WebViewClient set there starts a zero-length fade-in after every page finishes loading.
 */
package com.gallarel.web;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gallarel.Config.MatrixApi;

public class MatrixLogView extends WebView {
    private static final int SCROLL_DELAY = 100;
    /**
     * This is computed once when the class initializes, so later changes to MatrixApi.mApiUrl do
     * not reach it.
     */
    private static final String DEFAULT_URL = MatrixApi.mApiUrl+"logo.php";

    private Handler handler;
    private boolean isScrolling = false;

    public MatrixLogView(Context context) {
        super(context);
        init();
    }

    public MatrixLogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatrixLogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.TRANSPARENT); // Define o fundo da WebView como transparente
        setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        getSettings().setJavaScriptEnabled(true);
        final Animation animationFadeIn = new AlphaAnimation(0, 1);// (fromAlpha, toAlpha)
        // A zero duration means the view shows at full opacity at once rather than fading in.
        animationFadeIn.setDuration(0);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.startAnimation(animationFadeIn);
            }
        });
        // This runs after setWebViewClient, so the first load's onPageFinished already reaches the
        // fade-in.
        loadUrl(DEFAULT_URL);
    }

}
