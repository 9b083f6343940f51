/*
 * WebView client that returns false for every URL load request, so the WebView loads the link
 * itself. The activity passed to the constructor is ignored.
 */
package app.ui.task;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalsanix.prjandroid.Activities.ShowWebPageActivity;

public class InternalWebViewClient extends WebViewClient{
    public InternalWebViewClient(ShowWebPageActivity activity){
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return false;
    }
}
