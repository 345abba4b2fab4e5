/*
 * Removes line breaks from the poster map title and passes it, with poster_map_window_title, to
 * setActionBar. Then writes the same text into the window_title view, which must exist once that
 * call returns.
 */
package jp.qualevel.procguide.jsdr2023;

import android.os.Bundle;
import android.widget.TextView;

/** The poster map screen, its action bar only. */
public class PosterMapActivity extends CommonLeftMenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getString(R.string.eventinfo_postermap).replaceAll("\n", "");
        setActionBar(title, R.layout.poster_map_window_title);
        ((TextView) findViewById(R.id.window_title)).setText(title);
    }
}
