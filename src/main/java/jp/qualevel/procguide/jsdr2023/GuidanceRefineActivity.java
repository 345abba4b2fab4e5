/*
 * Uses the strSUB_MENU_TITLE_ID extra as the title text itself, not as a resource id; it is null
 * when the extra is absent.
 */
package jp.qualevel.procguide.jsdr2023;

import android.os.Bundle;

/** The guidance page screen, its action bar only. */
public class GuidanceRefineActivity extends CommonLeftMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBar(getIntent().getStringExtra("strSUB_MENU_TITLE_ID"), R.layout.common_window_title);
    }
}
