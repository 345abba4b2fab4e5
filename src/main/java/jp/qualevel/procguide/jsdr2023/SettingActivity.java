/*
 * After the base onCreate, gives setActionBar the dashboard_menu_settings title, with its line
 * breaks removed, and the common_window_title layout.
 */
package jp.qualevel.procguide.jsdr2023;

import android.os.Bundle;

/** The account setting screen, its action bar only. */
public class SettingActivity extends CommonLeftMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBar(getString(R.string.dashboard_menu_settings).replaceAll("\n", ""), R.layout.common_window_title);
    }
}
