/*
 * Picks the title from the strCONFIT_SOCIAL_TYPE extra. account_search gives the talent search
 * title, and any other value or none gives the message title. Line breaks are removed, and the
 * layout is confit_social_window_title.
 */
package jp.qualevel.procguide.jsdr2023;

import android.os.Bundle;

/** The talent search and message screen, its action bar only. */
public class ConfitSocialActivity extends CommonLeftMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int title = "account_search".equals(getIntent().getStringExtra("strCONFIT_SOCIAL_TYPE"))
                ? R.string.dashboard_menu_talentsearch : R.string.dashboard_menu_message;
        setActionBar(getString(title).replaceAll("\n", ""), R.layout.confit_social_window_title);
    }
}
