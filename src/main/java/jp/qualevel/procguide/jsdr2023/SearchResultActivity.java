/*
 * Titles the screen with the text in the SearchManager.QUERY extra, which is null when the
 * activity starts without one.
 */
package jp.qualevel.procguide.jsdr2023;

import android.app.SearchManager;
import android.os.Bundle;

/** Receives the search field's queries; its title is the query. */
public class SearchResultActivity extends CommonLeftMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBar(getIntent().getStringExtra(SearchManager.QUERY), R.layout.common_window_title);
    }
}
