/*
 * After CommonLeftMenuActivity.onCreate, gives setActionBar the dashboard_menu_organizernews title
 * and the common_window_title layout.
 */
package jp.qualevel.procguide.jsdr2023;

import android.os.Bundle;

/** The organizer news screen, its action bar only. */
public class NewsListActivity extends CommonLeftMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBar(getString(R.string.dashboard_menu_organizernews), R.layout.common_window_title);
    }
}
