/*
 * After the base onCreate, gives setActionBar the dashboard_menu_now title, with its line breaks
 * removed, and the subject_window_title layout.
 */
package jp.qualevel.procguide.jsdr2023;

import android.os.Bundle;

/** The current lecture screen, its action bar only. */
public class SubjectTimeTableActivity extends CommonLeftMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBar(getString(R.string.dashboard_menu_now).replaceAll("\n", ""), R.layout.subject_window_title);
    }
}
