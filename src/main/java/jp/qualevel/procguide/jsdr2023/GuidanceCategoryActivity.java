/*
 * Reads the title's string resource id from the intSUB_MENU_TITLE_ID extra. The caller must supply
 * it, because getString throws for the default 0.
 */
package jp.qualevel.procguide.jsdr2023;

import android.os.Bundle;

/** The guidance category screen, its action bar only. */
public class GuidanceCategoryActivity extends CommonLeftMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBar(getString(getIntent().getIntExtra("intSUB_MENU_TITLE_ID", 0)), R.layout.common_window_title);
    }
}
