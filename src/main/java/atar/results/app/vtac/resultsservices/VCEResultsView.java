/*
 * Reuses AtarView's onCreate and overrides only the layout and the HTML source, so the VCE result
 * string is shown instead of the ATAR.
 */
package atar.results.app.vtac.resultsservices;

/**
 * Shows the VCE results that the results service sent, as HTML.
 */
public class VCEResultsView extends AtarView {

    @Override
    protected int layout() {
        return R.layout.activity_vce_results;
    }

    @Override
    protected String html() {
        return pendingResponse.getUserResult();
    }
}
