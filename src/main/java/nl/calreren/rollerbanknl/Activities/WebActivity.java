/*
 * Shows a web page in a WebView with an up arrow in the toolbar, taking the URL and the screen
 * title from the intent extras "url" and "title".
 */
package nl.calreren.rollerbanknl.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import nl.calreren.rollerbanknl.R;

public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final WebView webView = findViewById(R.id.webview);

        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());

        final String url = getIntent().getStringExtra("url");

        setTitle(getIntent().getStringExtra("title"));

        webView.loadUrl(url);
    }
}
