/*
 * Removes line breaks from the oral timetable title and passes it, with timetable_window_title, to
 * setActionBar. Then writes the same text into the window_title view, which must exist once that
 * call returns.
 */
package jp.qualevel.procguide.jsdr2023;

import android.os.Bundle;
import android.widget.TextView;

/** The oral timetable screen, its action bar only. */
public class TimeTableActivity extends CommonLeftMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getString(R.string.dashboard_menu_timetable).replaceAll("\n", "");
        setActionBar(title, R.layout.timetable_window_title);
        ((TextView) findViewById(R.id.window_title)).setText(title);
    }
}
