/*
 * Robolectric tests of CommonLeftMenuActivity's drawer rows and action bar, driven through real
 * screens such as TopMenuActivity. Static helpers set up state: login writes the confit_account
 * preference, and insert adds database rows. The tap helper drives the drawer with touch events
 * and returns the Intent the tap started. WebSyncTest reuses these helpers. Preferences and
 * databases are written straight through the application context, and a test calls updateMenuList
 * after changing them so that the adapter rebuilds its rows.
 */
package jp.qualevel.procguide.jsdr2023;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import jp.qualevel.procguide.confit.model.UserSchedules;
import jp.qualevel.procguide.db.ConfitDatabaseOpenHelper;
import jp.qualevel.procguide.util.AppSetting;
import jp.qualevel.procguide.util.GlobalPreferences;

@RunWith(RobolectricTestRunner.class)
public class CommonLeftMenuActivityTest {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Storing an account under confit_account is what the rows test treats as logged in.
     * Afterwards the weblogin row is gone, and the profile, message and web-sync rows appear.
     */
    static void login() {
        GlobalPreferences.getInstance(app()).setAttribute("confit_account", "user1");
    }

    /** Lets a second pass, drawing the screen's frames as a device does, so that animations run. */
    static void frames(Activity activity) {
        // 50 steps of 20 ms advance the main looper by one second in all. Drawing the decor view
        // at each step gives view animations, such as the drawer's slide, the frames they need to
        // progress and finish.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /**
     * Arguments come in column, value pairs, and each value is stored as its String.valueOf, so 1
     * is stored as "1". An odd number of arguments throws at the last, unpaired column. Each call
     * opens a new helper on the chosen database.
     */
    static void insert(ConfitDatabaseOpenHelper.DbType db, String table, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
        }
        new ConfitDatabaseOpenHelper(app(), db).getWritableDatabase().insert(table, null, values);
    }

    static List<String> rows(CommonLeftMenuActivity activity) {
        List<String> titles = new ArrayList<>();
        // The count comes from the ListView, but the items come from the adapter, so this relies
        // on the view showing exactly that adapter.
        for (int i = 0; i < activity.mDrawerList.getCount(); i++) {
            titles.add(activity.adapter.getItem(i).getSubmenuTitle());
        }
        return titles;
    }

    static String title(int id) {
        // Rows are compared with resource text that has its line breaks removed, so a resource
        // "A\nB" matches the row "AB".
        return app().getString(id).replaceAll("\n", "");
    }

    /** Opens the drawer and taps the row with a finger, as a user does; returns what it started. */
    static Intent tap(CommonLeftMenuActivity activity, String title) {
        // The drawer opens without animation so that its list is laid out before the row is looked
        // up. A title that is not among the rows gives an index of -1, and the row lookup below
        // then fails.
        activity.mDrawerLayout.openDrawer(Gravity.START, false);
        ListView list = activity.mDrawerList;
        int position = rows(activity).indexOf(title);
        // Scrolls to the row above, as a selection passes over headers.
        list.setSelection(Math.max(0, position - 1));
        frames(activity);
        // ListView only holds child views for visible rows, so the adapter position is turned into
        // a child index by subtracting the first visible position.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        float x = row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the row's centre, 50 ms apart (well inside the long-press timeout),
        // is what the list treats as a click on that row.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        frames(activity);
        // getNextStartedActivity removes the Intent it returns, so each tap sees only what it
        // started itself. It returns null when nothing was started, as for a header row.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherOpensTheDrawerScreenAndOnlyTheFirstScreenHidesTheActionBar() throws Exception {
        // isLaunch is a static field, so it is set with a null target. The test shows it applies
        // only once: the first screen built with it hides the bar, and a second screen built
        // afterwards shows its bar again.
        Field isLaunch = CommonLeftMenuActivity.class.getDeclaredField("isLaunch");
        isLaunch.setAccessible(true);
        isLaunch.setBoolean(null, true);
        // The launcher Intent resolves to TopMenuActivity, so the first screen the user sees is a
        // drawer screen.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(TopMenuActivity.class.getName(), launcher.getComponent().getClassName());

        TopMenuActivity first = Robolectric.buildActivity(TopMenuActivity.class, launcher).setup().get();
        assertNotNull(first.findViewById(R.id.drawer_layout));
        assertNotNull(first.findViewById(R.id.toolbar));
        assertEquals(first.adapter, first.mDrawerList.getAdapter());
        assertFalse(first.getSupportActionBar().isShowing());
        assertTrue(Robolectric.setupActivity(TopMenuActivity.class).getSupportActionBar().isShowing());
    }

    @Test
    public void setActionBarDrawsEachKindOfTitleLayout() throws Exception {
        // The search screen turns the title option off and puts a SearchView in the custom view.
        // The searchable metadata on SearchResultActivity is what lets the query resolve to that
        // activity, and the query text then becomes the result screen's title.
        SearchMenuActivity search = Robolectric.setupActivity(SearchMenuActivity.class);
        ActionBar bar = search.getSupportActionBar();
        assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
        assertTrue(bar.getCustomView() instanceof SearchView);
        ComponentName results = new ComponentName(app(), SearchResultActivity.class);
        assertEquals(R.xml.searchable, app().getPackageManager().getActivityInfo(results, PackageManager.GET_META_DATA)
                .metaData.getInt("android.app.searchable"));
        // setPackage limits resolution to this app's activities, so the test checks this app's
        // search handling and not other apps'.
        Intent query = new Intent(Intent.ACTION_SEARCH).setPackage(app().getPackageName()).putExtra(SearchManager.QUERY, "腸内細菌");
        assertEquals(results.getClassName(), app().getPackageManager().resolveActivity(query, 0).activityInfo.name);
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, query).setup().get();
        assertEquals("腸内細菌", result.getSupportActionBar().getTitle());

        NoteTabActivity note = Robolectric.setupActivity(NoteTabActivity.class);
        bar = note.getSupportActionBar();
        assertTrue(bar.isShowing());
        assertEquals(title(R.string.dashboard_menu_note), bar.getTitle());
        assertNotNull(bar.getCustomView());
        assertEquals(ActionBar.DISPLAY_SHOW_TITLE, bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);

        // A non-empty title with layout 0 only sets the text. An empty title hides the bar and
        // also sets the toolbar_line view to GONE.
        note.setActionBar("メモ", 0);
        assertEquals("メモ", bar.getTitle());
        note.setActionBar("", 0);
        assertFalse(bar.isShowing());
        assertEquals(View.GONE, note.findViewById(R.id.toolbar_line).getVisibility());
    }

    @Test
    public void toolbarToggleOpensAndClosesTheDrawer() {
        TopMenuActivity activity = Robolectric.setupActivity(TopMenuActivity.class);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        View toggle = null;
        // The toolbar's ImageButton child is taken as the drawer toggle. If there are several, the
        // last one found wins.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toggle = toolbar.getChildAt(i);
            }
        }
        toggle.performClick();
        // Opening and closing the drawer are animated, so frames must run before the drawer's
        // state is checked.
        frames(activity);
        assertTrue(activity.mDrawerLayout.isDrawerOpen(Gravity.START));
        toggle.performClick();
        frames(activity);
        assertFalse(activity.mDrawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void toolbarIconIsTintedWithTheBaseColor() {
        TopMenuActivity activity = Robolectric.setupActivity(TopMenuActivity.class);
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        menu.add(Menu.NONE, 1, Menu.NONE, "search").setIcon(R.drawable.top_search_btn);
        activity.setToolbarIconColor(menu, 1);
        Drawable icon = menu.findItem(1).getIcon();
        Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, 24, 24);
        icon.draw(new Canvas(bitmap));
        assertEquals(ContextCompat.getColor(activity, R.color.base_color), bitmap.getPixel(12, 12));
    }

    @Test
    public void rowsFollowTheSettingsLoginAndDatabase() {
        TopMenuActivity activity = Robolectric.setupActivity(TopMenuActivity.class);
        List<String> rows = rows(activity);
        assertEquals(title(R.string.label_home), rows.get(0));
        int header = rows.indexOf(title(R.string.dashboard_menu_info));
        assertEquals(0, activity.adapter.getItem(header).getIcon());
        assertFalse(activity.adapter.isEnabled(header));
        assertTrue(rows.contains(title(R.string.dashboard_menu_weblogin)));
        assertTrue(rows.contains(title(R.string.dashboard_menu_timetable)));
        assertTrue(rows.contains(title(R.string.dashboard_menu_questionnaire1)));
        assertTrue(rows.contains(title(R.string.externalwebsite_name0)));
        for (int absent : new int[]{R.string.dashboard_menu_questionnaire2, R.string.dashboard_menu_myprofile, R.string.label_web,
                R.string.dashboard_menu_withdraw, R.string.dashboard_menu_now, R.string.dashboard_menu_performer_schedule}) {
            assertFalse(rows.contains(title(absent)));
        }

        login();
        insert(ConfitDatabaseOpenHelper.DbType.ConfitDb, "subject", "code", "T1", "start_time", "2023-09-01 10:00", "withdraw_flg", 1);
        activity.updateMenuList();
        rows = rows(activity);
        assertFalse(rows.contains(title(R.string.dashboard_menu_weblogin)));
        for (int shown : new int[]{R.string.dashboard_menu_myprofile, R.string.dashboard_menu_talentsearch, R.string.dashboard_menu_message,
                R.string.label_web, R.string.dashboard_menu_withdraw}) {
            assertTrue(rows.contains(title(shown)));
        }
    }

    @Test
    public void talkTimeCountIsCachedUntilItsFlagIsSetAgain() {
        TopMenuActivity activity = Robolectric.setupActivity(TopMenuActivity.class);
        insert(ConfitDatabaseOpenHelper.DbType.ConfitDb, "subject", "code", "T1", "start_time", "2023-09-01 10:00");
        activity.updateMenuList();
        assertFalse(rows(activity).contains(title(R.string.dashboard_menu_now)));
        GlobalPreferences.getInstance(activity).setAttribute("subjecttime_update_flg", "1");
        activity.updateMenuList();
        assertTrue(rows(activity).contains(title(R.string.dashboard_menu_now)));

        insert(ConfitDatabaseOpenHelper.DbType.ConfitDb, "session", "code", "S1", "hide_datetime_and_place_flg", 1);
        activity.updateMenuList();
        for (int hidden : new int[]{R.string.dashboard_menu_now, R.string.dashboard_menu_timetable, R.string.dashboard_menu_postertimetable}) {
            assertFalse(rows(activity).contains(title(hidden)));
        }
    }

    @Test
    public void tappedRowOpensItsScreenOrUrlAndHeadersOpenNothing() throws Exception {
        TopMenuActivity activity = Robolectric.setupActivity(TopMenuActivity.class);
        Intent guidance = tap(activity, title(R.string.dashboard_menu_guidance));
        assertFalse(activity.mDrawerLayout.isDrawerOpen(Gravity.START));
        assertEquals(GuidanceCategoryActivity.class.getName(), guidance.getComponent().getClassName());
        assertEquals(R.string.dashboard_menu_guidance, guidance.getIntExtra("intSUB_MENU_TITLE_ID", 0));

        Intent tweet = tap(activity, title(R.string.dashboard_menu_recommend));
        assertEquals(Intent.ACTION_VIEW, tweet.getAction());
        String text = tweet.getData().getQueryParameter("text");
        assertEquals(app().getString(R.string.msg_recommend) + "\n" + app().getString(R.string.recommend_url) + "\n"
                + AppSetting.twitterHashtag(), text);

        assertNull(tap(activity, title(R.string.dashboard_sec_others)));
        assertTrue(activity.mDrawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyScreenOpenedFromTheDrawerShowsItsTitle() throws Exception {
        login();
        TopMenuActivity activity = Robolectric.setupActivity(TopMenuActivity.class);
        // Every row after home is tapped in turn. The web-sync row is skipped because tapping it
        // starts a sync. Robolectric only records the Intents these taps start and does not launch
        // them, so the drawer under test stays on screen the whole time.
        for (String row : rows(activity).subList(1, rows(activity).size())) {
            Intent intent = row.equals(title(R.string.label_web)) ? null : tap(activity, row);
            // URL rows give Intents with no component, so they are skipped. Program search is left
            // out of the title check.
            if (intent != null && intent.getComponent() != null && !row.equals(title(R.string.dashboard_menu_programsearch))) {
                Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                CommonLeftMenuActivity shown = (CommonLeftMenuActivity) Robolectric.buildActivity(screen, intent).setup().get();
                TextView custom = shown.findViewById(R.id.window_title);
                // A screen that uses the window_title layout shows its title in that TextView. Any
                // other screen shows it as the action bar's own title.
                assertEquals(row, String.valueOf(custom != null ? custom.getText() : shown.getSupportActionBar().getTitle()));
            }
        }
    }

    @Test
    public void relatedTalksRowNeedsLoginAndSchedules() {
        login();
        TopMenuActivity activity = Robolectric.setupActivity(TopMenuActivity.class);
        activity.setUserSchedule(new UserSchedules());
        activity.updateMenuList();
        assertFalse(rows(activity).contains(title(R.string.dashboard_menu_performer_schedule)));

        UserSchedules schedules = new UserSchedules();
        schedules.add("T1");
        activity.setUserSchedule(schedules);
        activity.updateMenuList();
        Intent related = tap(activity, title(R.string.dashboard_menu_performer_schedule));
        assertEquals(UserAuthorScheduleListActivity.class.getName(), related.getComponent().getClassName());
        assertEquals(schedules, related.getSerializableExtra("USER_SCHEDULES"));
        activity.setUserSchedule(null);
    }
}
