package atar.results.app.vtac.resultsservices;

import common.AppContext;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;

import com.google.android.material.navigation.NavigationView;

public class StaticHtml extends BaseResultsActivity implements AppContext {


    /**
     * Kept as a field so the footer button listeners load into the same WebView.
     */
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /** Load the middle/content layout */
        ViewStub vs = findViewById(R.id.content_set);
        vs.setLayoutResource(R.layout.activity_vce_statichtml);
        vs.inflate();

        /** Assign navigation drawer */
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        webView = findViewById(R.id.staticHtml);
        int appMode = AppContext.session.getAppMode();
        switch (appMode) {
            case 3: /** FAQ */
                setTitle("FAQ");
                webView.loadUrl("https://portal.example/results/html/mobile/faqs.htm");
                break;
            case 4: /** contact */
                // The contact case keeps the existing title; only the FAQ case calls setTitle.
                webView.loadUrl("https://portal.example/results/html/mobile/contact.htm");
                break;
            default:
                break;
        }

        findViewById(R.id.copyrightBtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                webView.loadUrl("https://portal.example/results/html/mobile/copyright.htm");

            }
        });
        findViewById(R.id.privacyBtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                webView.loadUrl("https://portal.example/results/html/mobile/privacy.htm");

            }
        });
        findViewById(R.id.termsBtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                webView.loadUrl("https://portal.example/results/html/mobile/terms.htm");
            }
        });

    }
}
