/*
 * After CommonLeftMenuActivity.onCreate, gives setActionBar the dashboard_menu_exhibitor_note
 * title and the common_window_title layout.
 */
package jp.qualevel.procguide.jsdr2023;

import android.os.Bundle;

/** The exhibitor note list screen, its action bar only. */
public class ExhibitorNoteListActivity extends CommonLeftMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBar(getString(R.string.dashboard_menu_exhibitor_note), R.layout.common_window_title);
    }
}
