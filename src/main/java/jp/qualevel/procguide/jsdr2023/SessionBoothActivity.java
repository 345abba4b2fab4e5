/*
 * After CommonLeftMenuActivity.onCreate, gives setActionBar the eventinfo_programmap title and the
 * booth_window_title layout.
 */
package jp.qualevel.procguide.jsdr2023;

import android.os.Bundle;

/** The session hall screen, its action bar only. */
public class SessionBoothActivity extends CommonLeftMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBar(getString(R.string.eventinfo_programmap), R.layout.booth_window_title);
    }
}
