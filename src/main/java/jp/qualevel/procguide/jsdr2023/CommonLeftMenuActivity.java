/*
 * Provides a base activity that wraps each subclass screen in a toolbar and a left navigation
 * drawer, with the drawer rows built from the configured top-menu keys. onCreate inflates the
 * shared layout, calls setMenuList to turn each key into a drawer row plus a title-to-Intent
 * entry, and binds the rows through DrawerAdapter. Tapping a row goes to openActivity, which
 * either starts the mapped Intent or, for the Web-sync row, runs a background sync task that ends
 * by rebuilding the menu through updateMenuList. The menu list, intent map, tapped position,
 * launch flag and user schedules are static, so every subclass instance in the process reads and
 * rebuilds the same data. Subclasses call setActionBar to choose the toolbar layout and title.
 */
package jp.qualevel.procguide.jsdr2023;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.qualevel.procguide.adapter.DrawerAdapter;
import jp.qualevel.procguide.confit.ConfitAccountManager;
import jp.qualevel.procguide.confit.ConfitExhibitorManager;
import jp.qualevel.procguide.confit.ConfitSessionManager;
import jp.qualevel.procguide.confit.ConfitSubjectManager;
import jp.qualevel.procguide.confit.ConfitSyncManager;
import jp.qualevel.procguide.confit.model.UserSchedules;
import jp.qualevel.procguide.dao.SessionDao;
import jp.qualevel.procguide.dao.SubjectDao;
import jp.qualevel.procguide.dao.SubjectStatusDao;
import jp.qualevel.procguide.db.ConfitDatabaseOpenHelper;
import jp.qualevel.procguide.db.model.SubjectStatus;
import jp.qualevel.procguide.model.DrawerItem;
import jp.qualevel.procguide.util.AppSetting;
import jp.qualevel.procguide.util.CrashReport;
import jp.qualevel.procguide.util.DeviceUtils;
import jp.qualevel.procguide.util.GlobalPreferences;
import jp.qualevel.procguide.util.Logger;
import jp.qualevel.procguide.util.StringUtils;

import org.json.JSONException;

/**
 * Abstract, so it is used only through subclasses; each one inherits the drawer, the toolbar
 * handling and the static menu state declared below.
 */
public abstract class CommonLeftMenuActivity extends AnalyticsTrackingBaseActivity {


    /**
     * Links the drawer to the toolbar's home icon; it is created in onCreate, and onPostCreate and
     * onOptionsItemSelected rely on it, so both must run after onCreate.
     */
    private ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Holds the content_frame view of the base layout; it is protected so subclasses can reach it.
     */
    protected FrameLayout frameLayout;
    protected DrawerLayout mDrawerLayout;
    /**
     * The drawer panel itself; openActivity closes the drawer by passing this view.
     */
    private RelativeLayout mDrawerRelativeLayout;
    protected ListView mDrawerList;
    protected DrawerAdapter adapter;

    /**
     * Index of the last tapped drawer row; because it is static, it survives switching between
     * subclass activities.
     */
    protected static int position;
    /**
     * Drawer rows in display order, rebuilt by setMenuList. It is static and handed directly to
     * DrawerAdapter, so clearing it in setMenuList changes the list that every live adapter holds.
     */
    protected static ArrayList<DrawerItem> _menuTitleArray = new ArrayList<>();
    /**
     * Maps each row's title text to the Intent it launches. Because the key is the title, two rows
     * with the same title share one entry: the later put wins, and both rows launch that later
     * Intent.
     */
    private static HashMap<String, Intent> _itemMap = new HashMap<>();
    /**
     * Stays true until the first onCreate in the process runs. That first screen starts with its
     * action bar hidden, and every later screen shows it.
     */
    private static boolean isLaunch = true;
    /**
     * Set through setUserSchedule; the related-lectures row is added only when this is non-null
     * and non-empty and the user is logged in.
     */
    private static UserSchedules _userSchedules;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The base layout must contain the toolbar, content_frame, drawer_layout, left_drawer and
        // list_view_drawer ids looked up below; a missing id leaves a null field that fails on
        // first use.
        setContentView(R.layout.navigation_drawer_base_layout);

        Toolbar myToolBar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolBar);

        frameLayout = findViewById(R.id.content_frame);

        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerRelativeLayout = findViewById(R.id.left_drawer);
        mDrawerList = findViewById(R.id.list_view_drawer);

        // set drawer list.
        setMenuList();

        // set adapter.
        adapter = new DrawerAdapter(this, R.layout.custom_drawer_list_item, _menuTitleArray);
        // setMenuList has already run, so the adapter is bound to a filled list; updateMenuList
        // repeats the same build-then-bind sequence.
        mDrawerList.setAdapter(adapter);

		/*
         * リスト項目がクリックされたときに実行される処理
		 */
        mDrawerList.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The listener's position parameter shadows the static field; the field is updated
                // only inside openActivity.
                openActivity(position);
            }
        });

        // Enable ActionBar app icon to behave as ActionBar button
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // The Up arrow stays off while the home button stays clickable, so the toolbar shows the
        // drawer toggle icon instead of a back arrow.
        getSupportActionBar().setHomeButtonEnabled(true);

        actionBarDrawerToggle = new ActionBarDrawerToggle(
                this, mDrawerLayout, myToolBar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View view) {
                // The options menu is invalidated whenever the drawer fully opens or closes, so
                // onPrepareOptionsMenu runs again for the new state.
                invalidateOptionsMenu();
                super.onDrawerClosed(view);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                invalidateOptionsMenu();
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
            }
        };
        // setDrawerListener sets a single listener, so the toggle becomes the drawer's only
        // listener.
        mDrawerLayout.setDrawerListener(actionBarDrawerToggle);
        // Because isLaunch is static, only the first activity created after the process starts
        // hides its action bar; setActionBar shows it again once a subclass calls it.
        if (isLaunch) {
            isLaunch = false;
            getSupportActionBar().hide();
        } else {
            getSupportActionBar().show();
        }
    }

    /**
     * Configures the toolbar for one screen. The layout chooses between a custom view that
     * replaces the title, a custom view shown with the title, or a plain title; title is read only
     * by the second and last branches.
     */
    public void setActionBar(String title, int layout) {
        // Undoes the hide from the first launch, so any screen calling this gets a visible action
        // bar unless the empty-title branch below hides it again.
        if (!getSupportActionBar().isShowing()) {
            getSupportActionBar().show();
        }

        // These three layouts replace the title with a custom view. Passing DISPLAY_SHOW_CUSTOM as
        // both value and mask turns that one flag on and leaves the other display flags unchanged.
        if (layout == R.layout.timetable_window_title || layout == R.layout.search_field_in_window_title || layout == R.layout.poster_map_window_title) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setCustomView(layout);
            // The SearchView lives inside the custom view just installed, so it can only be found
            // after setCustomView. Its searchable configuration comes from SearchResultActivity,
            // and submitted queries are directed to that activity.
            if (layout == R.layout.search_field_in_window_title) {
                SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
                SearchView searchView = findViewById(R.id.search_field);
                searchView.setSearchableInfo(searchManager.getSearchableInfo(new ComponentName(getPackageName(), SearchResultActivity.class.getName())));
            }
        } else if (layout == R.layout.note_tab_window_title || layout == R.layout.note_tab_window_title || layout == R.layout.booth_window_title
                || layout == R.layout.common_window_title || layout == R.layout.exhibitor_list_window_title || layout == R.layout.exhibitor_window_title
                || layout == R.layout.performer_schedule_list_window_title || layout == R.layout.confit_social_window_title
                || layout == R.layout.seminar_window_title || layout == R.layout.subject_window_title || layout == R.layout.weblogin_window_title) {
            // These layouts show the custom view next to the standard title text, which is set
            // from title.
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setCustomView(layout);
            getSupportActionBar().setTitle(title);
        } else if (layout == R.layout.confit_social_window_title) {
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setCustomView(layout);
        } else {
            // For any other layout value, no custom view is installed. A non-empty title becomes
            // the plain toolbar title, while a null or empty title hides the action bar and the
            // line view under the toolbar.
            if (!TextUtils.isEmpty(title)) {
                getSupportActionBar().setTitle(title);
            } else {
                getSupportActionBar().hide();
                findViewById(R.id.toolbar_line).setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Synchronize the state of the drawer indicator/affordance with the linked DrawerLayout.
        // This should be called from your Activity's onPostCreate method.
        actionBarDrawerToggle.syncState();
    }

    /**
     * Handles a drawer tap. The row's submenu title decides the action: either the Web-sync task
     * or starting the Intent stored under that title.
     */
    protected void openActivity(int position) {
        // ドロワーを閉じる
        mDrawerLayout.closeDrawer(mDrawerRelativeLayout);

        // Stored before any check, so position records the tap even when the sync is refused for
        // lack of a network.
        CommonLeftMenuActivity.position = position;

        // Web
        if (getString(R.string.label_web).equals(_menuTitleArray.get(position).getSubmenuTitle())) {
            // 未接続の場合は接続に行かさない
            if (!DeviceUtils.isNetWorkConnected(this)) {
                Toast.makeText(this, getString(R.string.msg_not_connected), Toast.LENGTH_SHORT).show();
                return;
            }

            // A new task object is created per tap, because an AsyncTask instance can be executed
            // only once.
            new ConfitDataTaskForLeftMenu().execute();

        } else {
            // 選択された項目のActivityを起動する
            startActivity(_itemMap.get(_menuTitleArray.get(position).getSubmenuTitle()));
        }
    }

    /**
     * Runs the offline-to-Web synchronisation off the UI thread behind a modal progress dialog,
     * then refreshes the drawer. As an inner class it keeps a reference to the activity, which is
     * what the lint suppression covers.
     */
    @SuppressLint("StaticFieldLeak")
    private class ConfitDataTaskForLeftMenu extends AsyncTask<Void, Void, Boolean> {
        /**
         * Created in onPreExecute and dismissed in onPostExecute, both of which run on the UI
         * thread.
         */
        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(CommonLeftMenuActivity.this);
            progressDialog.setMessage(getString(R.string.label_transmitting));
            progressDialog.setIndeterminate(true);
            // Not cancelable, so the user cannot dismiss the dialog while the sync runs; it closes
            // only in onPostExecute.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // JSONデータを取得・更新する
            ConfitSyncManager syncManager = new ConfitSyncManager(getApplicationContext());
            ConfitSessionManager confitSessionManager = new ConfitSessionManager(getApplicationContext());
            ConfitSubjectManager subjectManager = new ConfitSubjectManager(getApplicationContext());
            ConfitExhibitorManager exhibitorManager = new ConfitExhibitorManager(getApplicationContext());
            try {
                //ConfitのWeb側とオフライン操作の同期
                confitSessionManager.sendSessionSchedule();
                subjectManager.sendSubjectSchedule();
                syncManager.updateStatusDb(2, 2);
                syncManager.syncCalendar();

                //スケジュール登録された講演のみ講演資料キャッシュ
                SubjectStatusDao dao = new SubjectStatusDao(CommonLeftMenuActivity.this, ConfitDatabaseOpenHelper.DbType.UserDb);
                List<SubjectStatus> list = dao.scheduleList();
                for (SubjectStatus status : list) {
                    if (status.getScheduleFlg() == SubjectStatus.TRUE) {
                        //キャッシュされていなければファイルをダウンロードします。
                        new ConfitSubjectManager(CommonLeftMenuActivity.this).getMaterialsFromCacheFirst(status.getSubjectCode());
                    }
                }


                //設定でお気に入り機能の表示がOffの場合は更新しない
                if (AppSetting.showLikeButton()) {
                    // Session and subject bookmark uploads and their status update are skipped
                    // when the like button is hidden, but exhibitor bookmarks below are sent
                    // regardless of that setting.
                    confitSessionManager.sendSessionBookmark();
                    subjectManager.sendSubjectBookmark();
                    syncManager.updateStatusDb(1, 2);
                }

                exhibitorManager.sendExhibitorBookmark();

                // The exhibitor status update runs last, after the exhibitor bookmarks have been
                // sent.
                syncManager.updateExhibitorStatusDb(2);

            } catch (JSONException e) {
                // The error is reported and logged before returning false, which makes
                // onPostExecute show the failure toast.
                CrashReport.notify(e);
                Logger.error("ERROR: " + e);
                return false;
            }

            return true;
        }

        // ダイアログを閉じてメニューを更新する
        @Override
        protected void onPostExecute(Boolean result) {
            // The dialog is dismissed and the menu rebuilt on both outcomes. updateMenuList reruns
            // setMenuList, so rows that depend on login state, schedules or withdraw counts are
            // evaluated again.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (!result) {
                Toast.makeText(CommonLeftMenuActivity.this, getString(R.string.msg_sync_failed), Toast.LENGTH_SHORT).show();
            }
            updateMenuList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * オプションメニュー選択イベント
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Taps on the toolbar's drawer icon are consumed by the toggle, which opens or closes the
        // drawer; other items fall through to the superclass.
        if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * オンプションメニュー表示イベント
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * バックキー押下時処理
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * メニューリストを設定する。
     */
    protected void setMenuList() {
        // Both static collections are cleared first, so each call rebuilds the menu from scratch.
        // The home row is added before the loop, so it is always present and always first.
        _menuTitleArray.clear();
        _itemMap.clear();

        _menuTitleArray.add(new DrawerItem(getString(R.string.label_home), R.drawable.ic_menu_largetiles, R.string.label_home));
        _itemMap.put(getString(R.string.label_home), new Intent(this, TopMenuActivity.class));

        // One session DAO is reused for the hide-datetime check and for the withdraw count in the
        // loop.
        SessionDao sessionDao = new SessionDao(this);

        // When this is true, the current-lecture row and both timetable rows are left out.
        boolean isHideDatetime = sessionDao.isHideDatetimeAndPlaceAll();

        // The external-website arrays are parallel, so the same index picks a name, a URL and an
        // icon resource. The three TypedArrays are recycled after the loop.
        TypedArray externalwebsiteNames = getResources().obtainTypedArray(R.array.externalwebsite_names);
        TypedArray externalwebsiteUrls = getResources().obtainTypedArray(R.array.externalwebsite_urls);
        String[] externalwebsiteScreenTitles = getResources().getStringArray(R.array.externalwebsite_screentitles);
        TypedArray externalwebsiteIcons = getResources().obtainTypedArray(R.array.externalwebsite_icons);

        // Each configured key yields at most one row. A case that leaves strMENU_TITLE empty adds
        // nothing, and neither does a key that matches no case and lacks the external-website
        // prefix.
        for (String topMenuItem : AppSetting.topMenuList()) {

            // Per-key defaults are a blank Intent, title id 0, an empty title, and the timetable
            // icon for cases that set no icon of their own, such as the two timetable cases.
            Intent item_intent = new Intent();
            int intMENU_TITLE_STRINGS = 0;
            String strMENU_TITLE = "";
            // アイコンを指定しない項目の既定アイコン
            int intMENU_IMAGE = R.drawable.top_timetable_btn;

            // Cases guarded by a condition set a title only when the condition holds. Otherwise
            // the title stays empty and the key is dropped at the emptiness check after the
            // switch.
            switch (topMenuItem) {
                case "主催者からのお知らせ":
                    if (AppSetting.appUseNewsOrganizer()) {
                        intMENU_TITLE_STRINGS = R.string.dashboard_menu_organizernews;
                        strMENU_TITLE = getString(R.string.dashboard_menu_organizernews);

                        item_intent = new Intent(this, NewsListActivity.class);
                        item_intent.putExtra("EVENT_CODE", AppSetting.confitEventCode());
                        intMENU_IMAGE = R.drawable.top_news_btn;
                    }
                    break;

                case "開催概要メニュー":
                    strMENU_TITLE = getString(R.string.dashboard_menu_outline);
                    item_intent = new Intent(this, OutlineCategoryActivity.class);
                    intMENU_TITLE_STRINGS = R.string.dashboard_menu_outline;
                    intMENU_IMAGE = R.drawable.top_committee_btn;
                    break;

                case "あなたの関連講演":
                    // The row depends on _userSchedules having been set through setUserSchedule
                    // before this rebuild; the same object is passed to the activity as an extra.
                    if (isLogin() && _userSchedules != null && _userSchedules.size() > 0) {
                        intMENU_TITLE_STRINGS = R.string.dashboard_menu_performer_schedule;
                        // replaceAll removes line breaks from title strings that contain them, so
                        // the drawer shows each title on one line.
                        strMENU_TITLE = getString(R.string.dashboard_menu_performer_schedule).replaceAll("\n", "");

                        intMENU_IMAGE = R.drawable.top_performer_btn;
                        item_intent = new Intent(this, UserAuthorScheduleListActivity.class);
                        item_intent.putExtra("USER_SCHEDULES", _userSchedules);
                    }
                    break;

                case "利用ガイド":
                    intMENU_TITLE_STRINGS = R.string.setting_userguide;
                    strMENU_TITLE = getString(R.string.setting_userguide);

                    intMENU_IMAGE = R.drawable.top_userguide_btn;
                    item_intent = new Intent(this, UserGuideActivity.class);
                    break;

                case "友達にすすめる":
                    intMENU_TITLE_STRINGS = R.string.dashboard_menu_recommend;
                    strMENU_TITLE = getString(R.string.dashboard_menu_recommend);

                    intMENU_IMAGE = R.drawable.top_recommend_btn;
                    // The share link built by makeRecommendUrl is opened through ACTION_VIEW by
                    // whatever app handles that URL.
                    item_intent = new Intent(Intent.ACTION_VIEW, Uri.parse(makeRecommendUrl()));
                    break;

                // This case uses the same title string as the outline-menu case. If both keys are
                // configured, the title-keyed map keeps only the Intent from whichever of the two
                // comes later.
                case "開催概要":
                    strMENU_TITLE = getString(R.string.dashboard_menu_outline);
                    item_intent = new Intent(this, GuidanceCategoryActivity.class);
                    item_intent.putExtra("intSUB_MENU_TITLE_ID", R.string.dashboard_menu_outline);
                    item_intent.putExtra("intSUB_MENU_GASCREEN_ID", R.string.OutlineActivity);
                    intMENU_TITLE_STRINGS = R.string.dashboard_menu_outline;

                    intMENU_IMAGE = R.drawable.top_committee_btn;
                    break;

                case "プログラム":
                    intMENU_TITLE_STRINGS = R.string.dashboard_menu_sessionlist;
                    strMENU_TITLE = getString(R.string.dashboard_menu_sessionlist);

                    intMENU_IMAGE = R.drawable.top_seminars_btn;
                    item_intent = new Intent(this, SessionCategoryActivity.class);
                    break;

                case "キーワード別講演一覧":
                    strMENU_TITLE = getString(R.string.dashboard_menu_keywordsession);

                    intMENU_TITLE_STRINGS = R.string.dashboard_menu_keywordsession;
                    intMENU_IMAGE = R.drawable.top_keywordsession_btn;
                    item_intent = new Intent(this, KeywordSessionActivity.class);
                    break;

                case "会場案内":
                    intMENU_TITLE_STRINGS = R.string.dashboard_menu_maplist;
                    strMENU_TITLE = getString(R.string.dashboard_menu_maplist);

                    intMENU_IMAGE = R.drawable.top_map_btn;
                    item_intent = new Intent(this, MapCategoryActivity.class);
                    break;

                case "発表中の講演":
                    // This row needs the feature enabled, dates and places not hidden, and a
                    // positive subject-time count; countOfSubejectTime may return a count stored
                    // in preferences instead of querying the database.
                    if (AppSetting.appUseCurrentlecture() && !isHideDatetime && countOfSubejectTime() > 0) {
                        intMENU_TITLE_STRINGS = R.string.dashboard_menu_now;
                        strMENU_TITLE = getString(R.string.dashboard_menu_now).replaceAll("\n", "");

                        intMENU_IMAGE = R.drawable.top_currentlecture_btn;
                        item_intent = new Intent(this, SubjectTimeTableActivity.class);
                    }
                    break;

                case "口頭発表タイムテーブル":
                    if (!isHideDatetime) {
                        intMENU_TITLE_STRINGS = R.string.dashboard_menu_timetable;
                        strMENU_TITLE = getString(R.string.dashboard_menu_timetable).replaceAll("\n", "");

                        item_intent = new Intent(this, TimeTableActivity.class);
                    }
                    break;

                case "ポスター発表タイムテーブル":
                    if (!isHideDatetime) {
                        intMENU_TITLE_STRINGS = R.string.dashboard_menu_postertimetable;
                        strMENU_TITLE = getString(R.string.dashboard_menu_postertimetable);

                        item_intent = new Intent(this, PosterTimeTableActivity.class);
                    }
                    break;

                case "挨拶":
                    intMENU_TITLE_STRINGS = R.string.dashboard_menu_greeting;
                    strMENU_TITLE = getString(R.string.dashboard_menu_greeting);

                    item_intent = new Intent(this, GreetingActivity.class);
                    intMENU_IMAGE = R.drawable.top_greeting_btn;
                    break;

                case "プロフィール":
                    if (isLogin()) {
                        intMENU_TITLE_STRINGS = R.string.dashboard_menu_myprofile;
                        strMENU_TITLE = getString(R.string.dashboard_menu_myprofile);

                        item_intent = new Intent(this, ConfitMyProfileActivity.class);
                        intMENU_IMAGE = R.drawable.top_editprofile_btn;
                    }
                    break;

                case "人材検索":
                    if (isLogin() && AppSetting.appUseParticipant() && AppSetting.appUseTalentSearch()) {
                        intMENU_TITLE_STRINGS = R.string.dashboard_menu_talentsearch;
                        strMENU_TITLE = getString(R.string.dashboard_menu_talentsearch).replaceAll("\n", "");

                        intMENU_IMAGE = R.drawable.top_talentsearch_btn;
                        item_intent = new Intent(this, ConfitSocialActivity.class);
                        item_intent.putExtra("strCONFIT_SOCIAL_TYPE", "account_search");
                    }
                    break;

                case "いいね！した講演":
                    if (AppSetting.showLikeButton()) {
                        intMENU_TITLE_STRINGS = R.string.dashboard_menu_bookmark;
                        strMENU_TITLE = getString(R.string.dashboard_menu_bookmark).replaceAll("\n", "");

                        item_intent = new Intent(this, BookmarkListActivity.class);
                        intMENU_IMAGE = R.drawable.top_good_btn;
                    }
                    break;

                case "メッセージ":
                    if (isLogin() && AppSetting.appUseParticipant() && AppSetting.appUsePrivateMessage()) {
                        intMENU_TITLE_STRINGS = R.string.dashboard_menu_message;
                        strMENU_TITLE = getString(R.string.dashboard_menu_message).replaceAll("\n", "");

                        intMENU_IMAGE = R.drawable.top_messege_btn;
                        item_intent = new Intent(this, ConfitSocialActivity.class);
                        item_intent.putExtra("strCONFIT_SOCIAL_TYPE", "inbox");
                    }
                    break;

                case "アンケート1":
                    // The row exists only when the questionnaire URL resource is non-empty, and
                    // that same string is parsed as the target of the view Intent.
                    if (!TextUtils.isEmpty(getString(R.string.questionnaire_url1))) {
                        intMENU_TITLE_STRINGS = R.string.dashboard_menu_questionnaire1;
                        strMENU_TITLE = getString(R.string.dashboard_menu_questionnaire1);

                        item_intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.questionnaire_url1)));
                        intMENU_IMAGE = R.drawable.top_questionnaire_btn;
                    }
                    break;

                case "アンケート2":
                    if (!TextUtils.isEmpty(getString(R.string.questionnaire_url2))) {
                        intMENU_TITLE_STRINGS = R.string.dashboard_menu_questionnaire2;
                        strMENU_TITLE = getString(R.string.dashboard_menu_questionnaire2);

                        item_intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.questionnaire_url2)));
                        intMENU_IMAGE = R.drawable.top_questionnaire_btn;
                    }
                    break;

                case "Webと同期":
                    if (isLogin()) {
                        intMENU_TITLE_STRINGS = R.string.label_web;
                        strMENU_TITLE = getString(R.string.label_web);

                        // The sync row stores this activity's own launching Intent, but
                        // openActivity recognises the label_web title and runs the sync task
                        // instead, so this Intent is not started from the drawer.
                        item_intent = getIntent();
                        intMENU_IMAGE = R.drawable.top_syncweb_btn;
                    }
                    break;

                case "講演メモ":

                    intMENU_TITLE_STRINGS = R.string.dashboard_menu_note;
                    strMENU_TITLE = getString(R.string.dashboard_menu_note);

                    item_intent = new Intent(this, NoteTabActivity.class);
                    item_intent.putExtra("intNOTE_TARGET", 2);
                    intMENU_IMAGE = R.drawable.top_note_btn;
                    break;

                case "講演取消": {
                    SubjectDao subjectDao = new SubjectDao(this);
                    // Shown only when sessions and subjects together have at least one entry
                    // counted by getWithdrawListCount(true); for example, 0 sessions plus 3
                    // subjects gives 3, and the row appears.
                    if (sessionDao.getWithdrawListCount(true) + subjectDao.getWithdrawListCount(true) > 0) {
                        intMENU_TITLE_STRINGS = R.string.dashboard_menu_withdraw;
                        strMENU_TITLE = getString(R.string.dashboard_menu_withdraw);

                        item_intent = new Intent(this, WithdrawListActivity.class);
                        intMENU_IMAGE = R.drawable.top_decline_btn;
                    }
                    break;
                }

                case "講演検索":
                    intMENU_TITLE_STRINGS = R.string.dashboard_menu_programsearch;
                    strMENU_TITLE = getString(R.string.dashboard_menu_programsearch);

                    item_intent = new Intent(this, SearchMenuActivity.class);
                    intMENU_IMAGE = R.drawable.top_search_btn;
                    break;

                case "出展者お知らせ":
                    if (AppSetting.appUseNewsExhibitor()) {
                        strMENU_TITLE = getString(R.string.dashboard_menu_boothnews);

                        item_intent = new Intent(this, GuidanceRefineActivity.class);
                        // The URL from AppSetting and an empty HTML file name are passed as
                        // extras, and the title is passed as its text rather than its resource id.
                        item_intent.putExtra("strSUB_MENU_URL", AppSetting.exhitbitorTwitterURL());
                        item_intent.putExtra("strSUB_MENU_HTMLFILE", "");
                        item_intent.putExtra("strSUB_MENU_TITLE_ID", getString(R.string.dashboard_menu_boothnews));

                        intMENU_TITLE_STRINGS = R.string.dashboard_menu_boothnews;
                        intMENU_IMAGE = R.drawable.top_news_btn;
                    }
                    break;

                case "総合案内":
                    strMENU_TITLE = getString(R.string.dashboard_menu_guidance);
                    item_intent = new Intent(this, GuidanceCategoryActivity.class);
                    item_intent.putExtra("intSUB_MENU_TITLE_ID", R.string.dashboard_menu_guidance);
                    item_intent.putExtra("intSUB_MENU_GASCREEN_ID", R.string.GuidanceCategoryActivity);

                    intMENU_TITLE_STRINGS = R.string.dashboard_menu_guidance;
                    intMENU_IMAGE = R.drawable.top_news_btn;
                    break;

                case "出展者ブックマーク":
                    intMENU_TITLE_STRINGS = R.string.dashboard_menu_exhibit_bookmark;
                    strMENU_TITLE = getString(R.string.dashboard_menu_exhibit_bookmark).replaceAll("\n", "");

                    intMENU_IMAGE = R.drawable.top_good_btn;
                    item_intent = new Intent(this, ExhibitorBookmarkListActivity.class);
                    break;

                case "展示会場":
                    intMENU_TITLE_STRINGS = R.string.dashboard_menu_exhibitor_map;
                    strMENU_TITLE = getString(R.string.dashboard_menu_exhibitor_map);

                    intMENU_IMAGE = R.drawable.top_map_btn;
                    item_intent = new Intent(this, BoothActivity.class);
                    break;

                case "出展者検索":
                    intMENU_TITLE_STRINGS = R.string.dashboard_menu_boothsearch;
                    strMENU_TITLE = getString(R.string.dashboard_menu_boothsearch);

                    item_intent = new Intent(this, SearchExhibitorActivity.class);
                    intMENU_IMAGE = R.drawable.top_search_btn;
                    break;

                case "出展者一覧・検索":
                    intMENU_TITLE_STRINGS = R.string.dashboard_menu_exhibitormenu;
                    strMENU_TITLE = getString(R.string.dashboard_menu_exhibitormenu).replaceAll("\n", "");

                    intMENU_IMAGE = R.drawable.top_exhibitormenu_btn;
                    item_intent = new Intent(this, ExhibitorCategoryActivity.class);
                    break;

                case "出展者一覧":
                    intMENU_TITLE_STRINGS = R.string.dashboard_menu_booth;
                    strMENU_TITLE = getString(R.string.dashboard_menu_booth);

                    intMENU_IMAGE = R.drawable.top_exhibitormenu_btn;
                    item_intent = new Intent(this, ExhibitorTabRefineActivity.class);
                    break;

                case "出展者メモ":
                    intMENU_TITLE_STRINGS = R.string.dashboard_menu_exhibitor_note;
                    strMENU_TITLE = getString(R.string.dashboard_menu_exhibitor_note);

                    item_intent = new Intent(this, ExhibitorNoteListActivity.class);
                    intMENU_IMAGE = R.drawable.top_note_btn;
                    break;

                case "アカウント設定":
                    intMENU_TITLE_STRINGS = R.string.dashboard_menu_settings;
                    strMENU_TITLE = getString(R.string.dashboard_menu_settings).replaceAll("\n", "");

                    item_intent = new Intent(this, SettingActivity.class);
                    intMENU_IMAGE = R.drawable.top_setting_btn;
                    break;

                case "マイスケジュール":
                    intMENU_TITLE_STRINGS = R.string.dashboard_menu_schedule;
                    strMENU_TITLE = getString(R.string.dashboard_menu_schedule);

                    item_intent = new Intent(this, ScheduleListActivity.class);
                    intMENU_IMAGE = R.drawable.top_schedulelist_btn;
                    break;

                case "ログイン":
                    // Shown only when login is enabled and the user is not yet logged in. The
                    // label depends on whether the participant feature is on, while the target
                    // activity is the same either way.
                    if (AppSetting.appUseLogin() && !isLogin()) {
                        if (AppSetting.appUseParticipant()) {
                            intMENU_TITLE_STRINGS = R.string.dashboard_menu_weblogin;
                            strMENU_TITLE = getString(R.string.dashboard_menu_weblogin);
                        } else {
                            intMENU_TITLE_STRINGS = R.string.label_login;
                            strMENU_TITLE = getString(R.string.label_login);
                        }

                        item_intent = new Intent(this, LoginActivity.class);
                        intMENU_IMAGE = R.drawable.top_loginweb_btn;
                    }
                    break;

                case "!開催情報":
                    // Keys starting with "!" get a title but icon 0 and keep the blank default
                    // Intent.
                    intMENU_TITLE_STRINGS = R.string.dashboard_menu_info;
                    strMENU_TITLE = getString(R.string.dashboard_menu_info);
                    intMENU_IMAGE = 0;
                    break;

                case "!イベント情報":
                    intMENU_TITLE_STRINGS = R.string.dashboard_sec_eventinfo;
                    strMENU_TITLE = getString(R.string.dashboard_sec_eventinfo);
                    intMENU_IMAGE = 0;
                    break;

                case "セッション会場":
                    intMENU_TITLE_STRINGS = R.string.eventinfo_programmap;
                    strMENU_TITLE = getString(R.string.eventinfo_programmap);

                    item_intent = new Intent(this, SessionBoothActivity.class);
                    intMENU_IMAGE = R.drawable.top_map_btn;
                    break;

                case "ポスター会場":
                    if (AppSetting.appUsePostermap()) {
                        intMENU_TITLE_STRINGS = R.string.eventinfo_postermap;
                        strMENU_TITLE = getString(R.string.eventinfo_postermap).replaceAll("\n", "");

                        item_intent = new Intent(this, PosterMapActivity.class);
                        intMENU_IMAGE = R.drawable.top_postersession_btn;
                    }
                    break;

                case "会場アクセス":
                    intMENU_TITLE_STRINGS = R.string.eventinfo_accessmap;
                    strMENU_TITLE = getString(R.string.eventinfo_accessmap);

                    item_intent = new Intent(this, AccessMapActivity.class);
                    intMENU_IMAGE = R.drawable.top_map_btn;
                    break;

                case "!マイメニュー":
                    intMENU_TITLE_STRINGS = R.string.dashboard_sec_mymenu;
                    strMENU_TITLE = getString(R.string.dashboard_sec_mymenu);
                    intMENU_IMAGE = 0;
                    break;

                case "!プログラム":
                    intMENU_TITLE_STRINGS = R.string.dashboard_sec_program;
                    strMENU_TITLE = getString(R.string.dashboard_sec_program);
                    intMENU_IMAGE = 0;
                    break;

                case "!展示会":
                    intMENU_TITLE_STRINGS = R.string.dashboard_sec_exhibitor;
                    strMENU_TITLE = getString(R.string.dashboard_sec_exhibitor);
                    intMENU_IMAGE = 0;
                    break;

                case "!その他":
                    intMENU_TITLE_STRINGS = R.string.dashboard_sec_others;
                    strMENU_TITLE = getString(R.string.dashboard_sec_others);
                    intMENU_IMAGE = 0;
                    break;
            }


            // This check runs after the switch for every key. For example, "GoToExternalWebsite-2"
            // splits on "-" into "GoToExternalWebsite" and "2", so index 2 selects the name, URL
            // and icon at position 2 of the arrays. A key with no "-" throws
            // ArrayIndexOutOfBoundsException, a non-numeric suffix throws NumberFormatException,
            // and an index past the arrays yields resource id 0, which getString rejects.
            if (topMenuItem.startsWith("GoToExternalWebsite")) {
                String[] param = topMenuItem.split("-", 0);
                int intN = Integer.parseInt(param[1]);

                intMENU_TITLE_STRINGS = externalwebsiteNames.getResourceId(intN, 0);
                strMENU_TITLE = getString(intMENU_TITLE_STRINGS);

                item_intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(externalwebsiteUrls.getResourceId(intN, 0))));
                intMENU_IMAGE = externalwebsiteIcons.getResourceId(intN, 0);
            }


            // Only titled entries are kept. The list row and the map entry are added together,
            // which keeps every drawer title resolvable in openActivity.
            if (!strMENU_TITLE.isEmpty()) {
                _menuTitleArray.add(new DrawerItem(strMENU_TITLE, intMENU_IMAGE, intMENU_TITLE_STRINGS));
                _itemMap.put(strMENU_TITLE, item_intent);
            }
        }

        // Recycling returns the TypedArrays to the resource system, so they must not be read after
        // this point.
        externalwebsiteNames.recycle();
        externalwebsiteUrls.recycle();
        externalwebsiteIcons.recycle();
    }

    /**
     * エントリーメニューを更新する。
     */
    protected void updateMenuList() {
        // Rebuilds the static list and then binds a fresh adapter to it; invalidateViews and
        // notifyDataSetChanged make the visible rows redraw with the new content.
        setMenuList();

        // set adapter.
        adapter = new DrawerAdapter(this, R.layout.custom_drawer_list_item, _menuTitleArray);
        mDrawerList.setAdapter(adapter);
        mDrawerList.invalidateViews();
        adapter.notifyDataSetChanged();
    }

    protected final boolean isLogin() {
        // A new ConfitAccountManager is asked on each call, so this activity holds no login state
        // of its own.
        return new ConfitAccountManager(this).isLogin();
    }

    protected void setUserSchedule(UserSchedules userSchedules) {
        // The value is only stored here; the drawer uses it on the next call to setMenuList or
        // updateMenuList.
        _userSchedules = userSchedules;

    }

    /**
     * 推薦メニューから推薦URLを生成する
     *
     * @return 推薦URL
     */
    protected String makeRecommendUrl() {
        // Joins the recommend message, the recommend URL and the hashtag with newlines, then
        // URL-encodes the whole text as UTF-8 into the text parameter of a tweet-intent address.
        // Every Java platform must support UTF-8, so the catch branch is not expected to run; if
        // it did, it would report the error and rethrow it unchecked.
        try {
            return "https://twitter.com/intent/tweet?text=" + URLEncoder.encode(
                    getString(R.string.msg_recommend) + "\n" +
                            getString(R.string.recommend_url) + "\n" +
                            AppSetting.twitterHashtag(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            CrashReport.notify(e);
            throw new RuntimeException(e);
        }
    }

    protected int countOfSubejectTime() {
        // The subject-time count is cached in preferences. With flag "1", which is also the
        // default when unset, the method queries SubjectDao, stores the count and sets the flag to
        // "0". Later calls parse the stored count, defaulting to "0" when it is missing. For
        // example, a first call that counts 12 stores "12", and the next call returns 12 without
        // touching the database while the flag stays "0".
        final String attr = GlobalPreferences.getInstance(this).getAttribute("subjecttime_update_flg", "1");
        int count;
        if (attr.equals("1")) {
            SubjectDao dao = new SubjectDao(this);
            count = dao.getSubjectTimeCount();

            GlobalPreferences.getInstance(this).setAttribute("subjecttime_update_flg", "0");
            GlobalPreferences.getInstance(this).setAttribute("subjecttime_count", String.valueOf(count));

        } else {
            count = StringUtils.parseInt(GlobalPreferences.getInstance(this).getAttribute("subjecttime_count", "0"));
        }

        return count;
    }

    protected void setToolbarIconColor(Menu menu, int menuId) {
        // menuId must name an item in menu that has an icon. The drawable is wrapped so that it
        // accepts a tint, tinted with base_color, and set back as the item's icon.
        Drawable drawable = menu.findItem(menuId).getIcon();
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.base_color));
        menu.findItem(menuId).setIcon(drawable);
    }

}
