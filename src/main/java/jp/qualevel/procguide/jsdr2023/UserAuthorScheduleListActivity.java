/*
 * After the base onCreate, gives setActionBar the dashboard_menu_performer_schedule title, with
 * line breaks removed, and the performer_schedule_list_window_title layout.
 */
package jp.qualevel.procguide.jsdr2023;

import android.os.Bundle;

/** The author schedule list screen, its action bar only. */
public class UserAuthorScheduleListActivity extends CommonLeftMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBar(getString(R.string.dashboard_menu_performer_schedule).replaceAll("\n", ""), R.layout.performer_schedule_list_window_title);
    }
}
