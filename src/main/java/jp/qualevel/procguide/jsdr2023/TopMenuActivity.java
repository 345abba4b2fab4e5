package jp.qualevel.procguide.jsdr2023;

/** The launcher and home screen; it keeps the action bar state CommonLeftMenuActivity gives it. */
public class TopMenuActivity extends CommonLeftMenuActivity {
}
