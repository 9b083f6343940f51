/*
 * Web view client that keeps every link inside the document WebView; the constructor ignores its
 * argument.
 */
package app.ui.docs;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalsanix.prjandroid.Fragments.Docs.DocDetailShowFragment;

public class DocWebViewClient extends WebViewClient {

    public DocWebViewClient(DocDetailShowFragment docDetailShowFragment) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning false lets the WebView load the URL itself rather than handing it to another
        // app.
        return false;
    }
}
