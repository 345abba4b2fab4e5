/*
 * Shows the withdrawn-talk list under CommonLeftMenuActivity's drawer, with the withdraw menu
 * string set into the common_window_title action-bar layout.
 */
package jp.qualevel.procguide.jsdr2023;

import android.os.Bundle;

/** The withdrawn talk list screen, its action bar only. */
public class WithdrawListActivity extends CommonLeftMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBar(getString(R.string.dashboard_menu_withdraw), R.layout.common_window_title);
    }
}
