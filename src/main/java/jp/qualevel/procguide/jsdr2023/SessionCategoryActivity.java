/*
 * After CommonLeftMenuActivity.onCreate, gives setActionBar the dashboard_menu_sessionlist title
 * and the seminar_window_title layout.
 */
package jp.qualevel.procguide.jsdr2023;

import android.os.Bundle;

/** The session category screen, its action bar only. */
public class SessionCategoryActivity extends CommonLeftMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBar(getString(R.string.dashboard_menu_sessionlist), R.layout.seminar_window_title);
    }
}
