/*
 * Robolectric tests of the drawer's web-sync row against ConfitStubServer. For each test, that
 * HTTP server is started fresh on a free port with a temporary materials folder. startServer
 * points the app at the server through the server_url preference and logs in as user1. web() talks
 * to the server directly with the same account header, so a test can seed server flags before
 * syncing and read them back afterwards. sync taps the row and waits until its progress dialog
 * closes.
 */
package jp.qualevel.procguide.jsdr2023;

import static jp.qualevel.procguide.db.ConfitDatabaseOpenHelper.DbType.UserDb;
import static jp.qualevel.procguide.jsdr2023.CommonLeftMenuActivityTest.app;
import static jp.qualevel.procguide.jsdr2023.CommonLeftMenuActivityTest.insert;
import static jp.qualevel.procguide.jsdr2023.CommonLeftMenuActivityTest.login;
import static jp.qualevel.procguide.jsdr2023.CommonLeftMenuActivityTest.tap;
import static jp.qualevel.procguide.jsdr2023.CommonLeftMenuActivityTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import jp.qualevel.procguide.dao.StatusDao;
import jp.qualevel.procguide.dao.SubjectStatusDao;
import jp.qualevel.procguide.stubs.ConfitStubServer;
import jp.qualevel.procguide.util.GlobalPreferences;

@RunWith(RobolectricTestRunner.class)
public class WebSyncTest {

    private Path materials;
    private ConfitStubServer server;

    @Before
    public void startServer() throws Exception {
        materials = Files.createTempDirectory("materials");
        // Port 0 lets the system pick a free port, and getPort reports the one chosen.
        server = new ConfitStubServer(0, materials);
        GlobalPreferences.getInstance(app()).setAttribute("server_url", "http://127.0.0.1:" + server.getPort());
        login();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String web(String path, String body) throws Exception {
        // With a body, setDoOutput makes this a POST that posts flags. Without a body it is a GET
        // that only reads them. A non-2xx answer makes getInputStream throw.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + path).openConnection();
        connection.setRequestProperty("X-Confit-Account", "user1");
        if (body != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private void sync(TopMenuActivity activity) throws Exception {
        tap(activity, title(R.string.label_web));
        // The tap is expected to show a progress dialog. If no dialog is shown, getLatestDialog
        // gives null and the loop fails.
        Dialog progress = ShadowDialog.getLatestDialog();
        // The loop waits at most 100 × 50 ms, which is 5 s of real time, for the background sync.
        // Idling the main looper each time lets the work it posts back, including closing the
        // dialog, run.
        for (int i = 0; i < 100 && progress.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(progress.isShowing());
    }

    @Test
    public void withoutNetworkTheSyncRowOnlyShowsAToast() throws Exception {
        TopMenuActivity activity = Robolectric.setupActivity(TopMenuActivity.class);
        // With no active network, the tap shows only a toast and no dialog. The server's subject
        // schedules stay {}, so the local T1 flag was never sent.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        insert(UserDb, "subject_status", "code", "T1", "schedule_flg", 1);
        tap(activity, title(R.string.label_web));
        assertEquals(app().getString(R.string.msg_not_connected), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("{}", web("/subject/schedule", null));
    }

    @Test
    public void syncSendsFlagsBringsTheWebsBackAndCachesMaterialsOnce() throws Exception {
        // The app has T1 (schedule and bookmark), T2 (schedule), S1 and E1, and the server already
        // has T3's schedule and E2's bookmark. After the sync, the schedules are the union T1, T2,
        // T3. The subject bookmarks list T2 and T3 as 0, so every code the app knows is sent, with
        // 0 where the flag is unset. E1 and E2 reach both sides.
        Files.writeString(materials.resolve("T1"), "slides of T1");
        Files.writeString(materials.resolve("T3"), "slides of T3");
        insert(UserDb, "subject_status", "code", "T1", "schedule_flg", 1, "bookmark_flg", 1);
        insert(UserDb, "subject_status", "code", "T2", "schedule_flg", 1);
        insert(UserDb, "session_status", "code", "S1", "schedule_flg", 1);
        insert(UserDb, "exhibitor_status", "code", "E1", "bookmark_flg", 1);
        web("/subject/schedule", "{\"T3\":1}");
        web("/exhibitor/bookmark", "{\"E2\":1}");
        TopMenuActivity activity = Robolectric.setupActivity(TopMenuActivity.class);
        ListAdapter menu = activity.mDrawerList.getAdapter();

        sync(activity);
        // The sync rebuilds the menu, so the drawer now shows a new adapter.
        assertNotSame(menu, activity.mDrawerList.getAdapter());
        assertEquals("{\"T1\":1,\"T2\":1,\"T3\":1}", web("/subject/schedule", null));
        assertEquals("{\"T1\":1,\"T2\":0,\"T3\":0}", web("/subject/bookmark", null));
        assertEquals("{\"S1\":1}", web("/session/schedule", null));
        assertEquals("{\"E1\":1,\"E2\":1}", web("/exhibitor/bookmark", null));
        assertEquals(3, new SubjectStatusDao(app(), UserDb).scheduleList().size());
        assertEquals("{\"E1\":1,\"E2\":1}", new StatusDao(app(), UserDb, "exhibitor_status").flags("bookmark_flg").toString());
        // calendar.ics holds the server's calendar, which includes T3, a talk scheduled only on
        // the server.
        assertTrue(Files.readString(new File(app().getFilesDir(), "calendar.ics").toPath()).contains("SUMMARY:T3"));
        File cache = new File(app().getCacheDir(), "materials");
        assertEquals("slides of T3", Files.readString(new File(cache, "T3").toPath()));
        // T2 has no file on the server, so no cache file is made for it.
        assertFalse(new File(cache, "T2").exists());

        // T1 is already cached, so the second sync keeps the old slides and does not fetch the
        // changed file.
        Files.writeString(materials.resolve("T1"), "new slides of T1");
        sync(activity);
        assertEquals("slides of T1", Files.readString(new File(cache, "T1").toPath()));
    }
}
