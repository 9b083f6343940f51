/*
 * Keeps link navigation inside the WebView: returning false from shouldOverrideUrlLoading lets the
 * WebView load the address itself rather than hand it to a browser.
 */
package app.me;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalsanix.prjandroid.Fragments.Me.MeProtectedFragment;

public class ProtectedWebViewClient extends WebViewClient {

    public ProtectedWebViewClient(MeProtectedFragment fragment) {

        super();
    }

    /**
     * 防止加载网页时调起系统浏览器
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }
}
