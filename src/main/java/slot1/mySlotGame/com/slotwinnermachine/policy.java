/*
 * Shows the privacy page bundled in the app's assets inside a WebView under a swipe-to-refresh
 * layout. WebAction enables JavaScript and the app cache, then loads the asset. It keeps the
 * refresh spinner on until onPageFinished, and a pull reloads the page. A load error loads the
 * same asset again.
 */
package slot1.mySlotGame.com.slotwinnermachine;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class policy extends AppCompatActivity {
    WebView webView;
    SwipeRefreshLayout swipe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        // Must be found before WebAction runs, because WebAction uses swipe.
        swipe= findViewById(R.id.swipe);
        WebAction();
    }

    public void WebAction(){
        webView=findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.loadUrl("file:///android_asset/privacy.html");
        // The spinner stays on until onPageFinished turns it off.
        swipe.setRefreshing(true);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the page, and onPageFinished then clears the spinner again.
                webView.reload();
            }
        });

        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                // On a load error the bundled asset is requested again instead of showing the
                // error page.
                webView.loadUrl("file:///android_asset/privacy.html");
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                swipe.setRefreshing(false);


            }


        });
    }

}
