/*
 * Shows the not-yet-released page: it inflates its content into the stub, handles drawer
 * selections, displays the session's full name and offers a home button that starts a fresh
 * MainActivity.
 */
package atar.results.app.vtac.resultsservices;

import common.AppContext;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

public class NotReleaseMsg extends BaseResultsActivity implements AppContext {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /** Load the middle/content layout */
        ViewStub vs = findViewById(R.id.content_set);
        vs.setLayoutResource(R.layout.activity_vce_notreleasemsg);
        vs.inflate();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // The activity itself is the listener, so item handling comes from its inherited
        // implementation.
        navigationView.setNavigationItemSelectedListener(this); /** assign navigation drawer */

        String name = AppContext.session.getFullName();
        TextView nameTextView = findViewById(R.id.nameTextView);
        nameTextView.setText(name);

        findViewById(R.id.homeButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A new MainActivity is started and this one finished, so Back does not return
                // here.
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
                finish();
            }
        });
    }
}
