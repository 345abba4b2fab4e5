/*
 * After CommonLeftMenuActivity.onCreate, gives setActionBar the dashboard_menu_programsearch title
 * and the search_field_in_window_title layout.
 */
package jp.qualevel.procguide.jsdr2023;

import android.os.Bundle;

/** The program search screen, its action bar only. */
public class SearchMenuActivity extends CommonLeftMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBar(getString(R.string.dashboard_menu_programsearch), R.layout.search_field_in_window_title);
    }
}
