package jp.qualevel.procguide.jsdr2023;

import androidx.appcompat.app.AppCompatActivity;

/** Base of every screen; there is no tracking code in this project. */
public abstract class AnalyticsTrackingBaseActivity extends AppCompatActivity {
}
