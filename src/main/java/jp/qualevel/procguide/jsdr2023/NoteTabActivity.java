/*
 * After CommonLeftMenuActivity.onCreate, gives setActionBar the dashboard_menu_note title and the
 * note_tab_window_title layout.
 */
package jp.qualevel.procguide.jsdr2023;

import android.os.Bundle;

/** The note tab screen, its action bar only. */
public class NoteTabActivity extends CommonLeftMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBar(getString(R.string.dashboard_menu_note), R.layout.note_tab_window_title);
    }
}
