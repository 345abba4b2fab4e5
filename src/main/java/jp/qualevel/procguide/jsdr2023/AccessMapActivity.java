/*
 * After CommonLeftMenuActivity.onCreate, gives setActionBar the eventinfo_accessmap title and the
 * common_window_title layout.
 */
package jp.qualevel.procguide.jsdr2023;

import android.os.Bundle;

/** The access map screen, its action bar only. */
public class AccessMapActivity extends CommonLeftMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBar(getString(R.string.eventinfo_accessmap), R.layout.common_window_title);
    }
}
