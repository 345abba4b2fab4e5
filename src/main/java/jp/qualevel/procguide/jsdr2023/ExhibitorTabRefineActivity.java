/*
 * After CommonLeftMenuActivity.onCreate, gives setActionBar the dashboard_menu_booth title and the
 * exhibitor_list_window_title layout.
 */
package jp.qualevel.procguide.jsdr2023;

import android.os.Bundle;

/** The exhibitor list screen, its action bar only. */
public class ExhibitorTabRefineActivity extends CommonLeftMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBar(getString(R.string.dashboard_menu_booth), R.layout.exhibitor_list_window_title);
    }
}
