/*
 * After the base onCreate, gives setActionBar the dashboard_menu_exhibit_bookmark title, with its
 * line breaks removed, and the common_window_title layout.
 */
package jp.qualevel.procguide.jsdr2023;

import android.os.Bundle;

/** The exhibitor bookmark list screen, its action bar only. */
public class ExhibitorBookmarkListActivity extends CommonLeftMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBar(getString(R.string.dashboard_menu_exhibit_bookmark).replaceAll("\n", ""), R.layout.common_window_title);
    }
}
