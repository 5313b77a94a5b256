/*
 * Shows one URL, passed as a fragment argument, in an embedded WebView with an animated loading
 * overlay on top. newInstance stores the URL in the arguments, onCreate copies it into strUrl, and
 * onViewCreated configures the WebView and the animation before loading it. The inner
 * WebViewClient shows the overlay when a page starts, hides it when the page finishes, and shows a
 * toast on a load error. The back button asks the hosting activity to close through
 * CommonWenFragmenOperate.
 */
package com.cyrabex.honey.presentation.view.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.honey.R;
import com.cyrabex.honey.domain.repository.utils.Toaster;
import com.cyrabex.honey.presentation.app.HoneyFragment;

import timber.log.Timber;

public class CommonWebFragment extends HoneyFragment {

    /**
     * The bundle key that newInstance writes and onCreate reads back.
     */
    public static final String KEY_ARGU_URL = "url";

    /**
     * Stays empty when there are no arguments. A bundle that lacks the key makes getString return
     * null here.
     */
    private String strUrl = "";

    @InjectView(R.id.wv_common)
    WebView webView;

    @InjectView(R.id.fl_loading)
    FrameLayout flLoading;

    @InjectView(R.id.iv_loading)
    ImageView ivLoading;

    /**
     * Set by initLoadingView and then used by showLoading and hideLoading without a null check.
     */
    private AnimationDrawable animationDrawable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            strUrl = bundle.getString(KEY_ARGU_URL);
            Timber.i("-------onCreate---strUrl:" + strUrl);
        } else {
            // Only a toast is shown here; creation goes on, and the view later loads the empty
            // URL.
            Toaster.showShortToast(getActivity(), "参数错误，请重试！");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView();
        initLoadingView();
        // Runs after both init calls because the client's onPageStarted calls showLoading, which
        // needs animationDrawable to be set.
        webView.loadUrl(strUrl);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null root, so the layout params on the layout's root view are not
        // applied against the container.
        return inflater.inflate(R.layout.fragment_common_web, null);
    }

    /**
     * The URL goes into the arguments rather than a field, so onCreate can still read it after the
     * system recreates the fragment.
     */
    public static CommonWebFragment newInstance(String url) {
        CommonWebFragment commonWebFragment = new CommonWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ARGU_URL, url);
        commonWebFragment.setArguments(bundle);

        return commonWebFragment;
    }

    private void initWebView() {
        // 启用javascript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Installs the client whose page callbacks switch the loading overlay on and off.
        webView.setWebViewClient(new MyWebClient());
    }

    private void initLoadingView() {
        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.common_loading);
        ivLoading.setImageDrawable(animationDrawable);
    }

    /**
     * Declared as an inner class so its callbacks can reach the fragment's webView and its loading
     * helpers.
     */
    class MyWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
            webView.loadUrl(url);
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoading();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The overlay is not hidden here; hiding it is left to onPageFinished.
            Toaster.showShortToast(getActivity(), "当前无法访问网络，请检查网络设置！");
        }
    }

    protected void showLoading() {
        // Both views are null after the injector's reset, so a callback that arrives after the
        // view is torn down does nothing.
        if (flLoading != null && ivLoading != null) {
            // The isRunning check avoids restarting the animation when onPageStarted fires again
            // before the previous page has finished.
            if (!animationDrawable.isRunning()) {
                animationDrawable.start();
            }
            flLoading.setVisibility(View.VISIBLE);
        }
    }

    protected void hideLoading() {
        if (flLoading != null && ivLoading != null) {
            // INVISIBLE keeps the overlay's space in the layout, unlike GONE.
            flLoading.setVisibility(View.INVISIBLE);
            animationDrawable.stop();
        }
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        // A host activity that does not implement the interface gets no response to the back tap.
        if (getActivity() instanceof CommonWenFragmenOperate) {
            ((CommonWenFragmenOperate) getActivity()).onClose();
        }
    }


    /**
     * The host activity implements this to close the screen; the fragment only sends the signal.
     */
    public interface CommonWenFragmenOperate {
        void onClose();
    }


}
