package helpers;

import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fendetro.wifi_router.Web;

// Web's clients: 0, set last, answers the router's HTTP authentication with the saved login;
// 1 is the first client, which Web replaces at once.
public final class RouterWebClient extends WebViewClient {

    private final int kind;
    private final Web web;

    public RouterWebClient(int kind, Web web) {
        this.kind = kind;
        this.web = web;
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // The login is read from Web at each request, so later changes to it are used. Other kinds
        // keep WebViewClient's default, which cancels the request.
        if (kind == 0) {
            handler.proceed(web.username, web.password);
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }
}
