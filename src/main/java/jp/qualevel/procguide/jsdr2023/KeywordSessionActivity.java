package jp.qualevel.procguide.jsdr2023;

import android.os.Bundle;

/** The keyword session screen; its contents are not part of this project. */
public class KeywordSessionActivity extends CommonLeftMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBar(getString(R.string.dashboard_menu_keywordsession), R.layout.common_window_title);
    }
}
