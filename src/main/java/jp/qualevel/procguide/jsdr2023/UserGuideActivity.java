/*
 * After CommonLeftMenuActivity.onCreate, gives setActionBar the setting_userguide title and the
 * common_window_title layout.
 */
package jp.qualevel.procguide.jsdr2023;

import android.os.Bundle;

/** The user guide screen, its action bar only. */
public class UserGuideActivity extends CommonLeftMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBar(getString(R.string.setting_userguide), R.layout.common_window_title);
    }
}
