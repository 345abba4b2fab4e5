/*
 * After CommonLeftMenuActivity.onCreate, gives setActionBar the dashboard_menu_exhibitor_map title
 * and the booth_window_title layout.
 */
package jp.qualevel.procguide.jsdr2023;

import android.os.Bundle;

/** The exhibition hall screen, its action bar only. */
public class BoothActivity extends CommonLeftMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBar(getString(R.string.dashboard_menu_exhibitor_map), R.layout.booth_window_title);
    }
}
