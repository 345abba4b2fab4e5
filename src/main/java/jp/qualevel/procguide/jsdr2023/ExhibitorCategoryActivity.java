/*
 * After the base onCreate, gives setActionBar the dashboard_menu_exhibitormenu title, with its
 * line breaks removed, and the exhibitor_window_title layout.
 */
package jp.qualevel.procguide.jsdr2023;

import android.os.Bundle;

/** The exhibitor category screen, its action bar only. */
public class ExhibitorCategoryActivity extends CommonLeftMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBar(getString(R.string.dashboard_menu_exhibitormenu).replaceAll("\n", ""), R.layout.exhibitor_window_title);
    }
}
