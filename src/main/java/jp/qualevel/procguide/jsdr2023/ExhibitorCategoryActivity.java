package jp.qualevel.procguide.jsdr2023;

import android.os.Bundle;

/** The exhibitor category screen; its contents are not part of this project. */
public class ExhibitorCategoryActivity extends CommonLeftMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBar(getString(R.string.dashboard_menu_exhibitormenu).replaceAll("\n", ""), R.layout.exhibitor_window_title);
    }
}
