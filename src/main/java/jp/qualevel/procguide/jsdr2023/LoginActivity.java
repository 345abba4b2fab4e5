/*
 * Titles the screen dashboard_menu_weblogin when AppSetting.appUseParticipant() is true and
 * label_login otherwise, always with the weblogin_window_title layout.
 */
package jp.qualevel.procguide.jsdr2023;

import android.os.Bundle;

import jp.qualevel.procguide.util.AppSetting;

/** The login screen, its action bar only. */
public class LoginActivity extends CommonLeftMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBar(getString(AppSetting.appUseParticipant() ? R.string.dashboard_menu_weblogin : R.string.label_login),
                R.layout.weblogin_window_title);
    }
}
