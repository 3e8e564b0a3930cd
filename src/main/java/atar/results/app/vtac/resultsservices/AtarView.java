/*
 * Inflates a layout into the base screen's content stub and loads an HTML string from the shared
 * pending response into that layout's WebView. Subclasses change only layout() and html() to show
 * a different page through the same onCreate.
 */
package atar.results.app.vtac.resultsservices;

import android.os.Bundle;
import android.view.ViewStub;
import android.webkit.WebView;

/**
 * Shows the ATAR that the results service sent, as HTML.
 */
public class AtarView extends BaseResultsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /** Load the middle/content layout */
        ViewStub vs = findViewById(R.id.content_set);
        vs.setLayoutResource(layout());
        vs.inflate();

        ((WebView) findViewById(R.id.resultsHtml)).loadData(html(), "text/html", "UTF-8");
    }

    protected int layout() {
        return R.layout.activity_vce_atar;
    }

    protected String html() {
        return pendingResponse.getUserAtar();
    }
}
