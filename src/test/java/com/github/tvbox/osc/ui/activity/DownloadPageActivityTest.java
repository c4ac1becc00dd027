package com.github.tvbox.osc.ui.activity;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.ListView;

import com.github.tvbox.osc.Backend;
import com.github.tvbox.osc.LocalHttp;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.Waits;
import com.hjq.bar.TitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadPageActivityTest {
    /**
     * Order matters: the permission request is compared to this array element by element.
     */
    private static final String[] STORAGE = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    @Rule
    public final Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalHttp http;

    @Before
    public void setUp() throws Exception {
        http = new LocalHttp();
    }

    @After
    public void tearDown() {
        http.stop();
    }

    /** "name status" of each row the list shows. */
    private static List<String> rows(DownloadPageActivity page) {
        // Reads items from the adapter by position, so the rows need not be laid out.
        ListView list = page.findViewById(R.id.list_view_downloads);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            DownloadItem item = (DownloadItem) list.getItemAtPosition(i);
            rows.add(item.getVideoName() + " " + item.getDownloadStatus());
        }
        return rows;
    }

    /** Name of the first row whose status is status, or null. */
    private static String named(DownloadPageActivity page, String status) {
        // The name is the text before the first space, so names are taken to contain none.
        return rows(page).stream().filter(r -> r.endsWith(" " + status)).map(r -> r.split(" ")[0]).findFirst().orElse(null);
    }

    private static void download(DownloadPageActivity page, String url) {
        ((EditText) page.findViewById(R.id.edit_text_video_url)).setText(url);
        page.findViewById(R.id.button_download).performClick();
    }

    private static boolean workerRunning() {
        // A worker is any thread whose stack has a DownloadPageActivity frame in a lambda of
        // startDownload; this is how tests wait for cancelled or duplicate workers to end.
        return Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream).anyMatch(f ->
                f.getClassName().equals(DownloadPageActivity.class.getName()) && f.getMethodName().startsWith("lambda$startDownload"));
    }

    private Intent withExtras(String url, String title) {
        // These are the extras the detail screen sends; with them, the page starts that download
        // by itself on setup.
        return new Intent(app, DownloadPageActivity.class).putExtra("url", url).putExtra("title", title).putExtra("activity", "MainActivity");
    }

    @Test
    public void myTabOpensDownloadsAndBackReturnsToMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tabMy).performClick();
        // Runs the posted tab switch so the my page's download entry is on screen.
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.xiazia).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DownloadPageActivity.class.getName(), started.getComponent().getClassName());
        // Opened from the my tab, the page gets no extras, so nothing downloads.
        assertNull(started.getExtras());

        DownloadPageActivity page = Robolectric.buildActivity(DownloadPageActivity.class, started).setup().get();
        ((TitleBar) page.findViewById(R.id.title_bar)).getLeftView().performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** Typed mp4: service notification, "正在下载" then "已下载", file body, list kept across a restart; extras and duplicates. */
    @Test
    public void mp4DownloadIsListedKeptAcrossRestartAndDuplicateTitleRefused() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        byte[] body = new byte[5000];
        // A fixed seed gives the same 5000 bytes on each run, and the byte-for-byte check below
        // compares against them.
        new java.util.Random(1).nextBytes(body);
        http.serve("/v.mp4", body).hold("/v.mp4");
        ActivityController<DownloadPageActivity> first = Robolectric.buildActivity(DownloadPageActivity.class).setup();
        DownloadPageActivity page = first.get();
        // An empty URL only brings a toast.
        download(page, "");
        assertEquals("请输入视频地址", ShadowToast.getTextOfLatestToast());

        download(page, http.url("/v.mp4"));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(http.url("/v.mp4"), service.getStringExtra("videoUrl"));
        // Robolectric does not run a started service, so it is built from the captured intent and
        // given start id 1.
        DownloadService running = Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1).get();
        Notification notification = shadowOf(running).getLastForegroundNotification();
        assertEquals("正在下载", notification.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull("a foreground notification needs a small icon", notification.getSmallIcon());

        // The body is held, so the row must show 正在下载 before open lets the download finish.
        Waits.until("row 正在下载", 5000, () -> named(page, "正在下载") != null);
        http.open("/v.mp4");
        Waits.until("row 已下载", 5000, () -> named(page, "已下载") != null);
        String name = named(page, "已下载");
        // The saved file is named as its row and holds exactly the served bytes.
        assertArrayEquals(body, Files.readAllBytes(new File(app.getCacheDir(), "jiujiu/" + name).toPath()));
        // Destroying the page makes the second page rebuild its list from storage.
        first.pause().stop().destroy();

        // Restart, opened with extras: the old row is back and the intent's download runs by itself.
        http.hold("/v.mp4");
        Intent film = withExtras(http.url("/v.mp4"), "film");
        ActivityController<DownloadPageActivity> second = Robolectric.buildActivity(DownloadPageActivity.class, film).setup();
        DownloadPageActivity again = second.get();
        assertTrue(rows(again).contains(name + " 已下载"));
        // With a title extra, the file is named after the title plus .mp4.
        Waits.until("film downloading", 5000, () -> rows(again).contains("film.mp4 正在下载"));
        // The toast is cleared so the one checked next can only come from newIntent.
        ShadowToast.reset();
        second.newIntent(film);
        // The same title is refused while its download is still running.
        assertEquals("已下载或正在下载！！！", ShadowToast.getTextOfLatestToast());
        http.open("/v.mp4");
        Waits.until("film downloaded", 5000, () -> rows(again).contains("film.mp4 已下载"));
        ShadowToast.reset();
        second.newIntent(film);
        // Once the download has finished, the same title is still refused.
        assertEquals("已下载或正在下载！！！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void m3u8SegmentsAreMergedInPlaylistOrder() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        // Two segments are relative and resolve against /hls/, and one is an absolute URL under
        // another path; their bodies are 4, 2 and 3 bytes long.
        http.serve("/hls/index.m3u8", "#EXTM3U\n#EXTINF:4,\nc.ts\n#EXTINF:4,\n" + http.url("/other/a.ts") + "\n#EXTINF:4,\nb.ts\n")
                .serve("/hls/c.ts", "CCCC").serve("/other/a.ts", "AA").serve("/hls/b.ts", "BBB");
        DownloadPageActivity page = Robolectric.buildActivity(DownloadPageActivity.class).setup().get();
        download(page, http.url("/hls/index.m3u8"));
        Waits.until("merged", 5000, () -> named(page, "已下载") != null);
        String name = named(page, "已下载");
        assertTrue(name.endsWith(".M3u8.ts"));
        // Playlist order c, a, b gives CCCC + AA + BBB = CCCCAABBB, following neither name order
        // nor size.
        assertEquals("CCCCAABBB", new String(Files.readAllBytes(new File(app.getCacheDir(), "jiujiu/" + name).toPath())));
        // The segment temp dir is empty after the merge.
        assertEquals(0, new File(app.getCacheDir(), "ts_temp").list().length);

        // The same title asked for twice while its playlist is still loading: one download runs.
        http.hold("/hls/index.m3u8");
        Intent twice = withExtras(http.url("/hls/index.m3u8"), "twice");
        ActivityController<DownloadPageActivity> again = Robolectric.buildActivity(DownloadPageActivity.class, twice).setup();
        // A second request for the same title arrives while the first still waits on the held
        // playlist.
        again.newIntent(twice);
        http.open("/hls/index.m3u8");
        Waits.until("twice merged", 5000, () -> rows(again.get()).contains("twice.M3u8.ts 已下载"));
        // Waiting for every worker to end lets a second download, had one started, finish and show
        // its row.
        Waits.until("workers end", 5000, () -> !workerRunning());
        // There is only one twice row, and the duplicate request got the refusal toast.
        assertEquals(1, rows(again.get()).stream().filter(r -> r.startsWith("twice")).count());
        assertEquals("已下载或正在下载！！！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storagePermissionIsAskedAndDownloadStartsOnceGranted() throws Exception {
        http.serve("/p.mp4", "MP4");
        // Storage permission is not granted, so setup asks for it with request code 1 instead of
        // starting the service.
        DownloadPageActivity page = Robolectric.buildActivity(DownloadPageActivity.class, withExtras(http.url("/p.mp4"), "perm")).setup().get();
        PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        assertNull(shadowOf(app).getNextStartedService());

        // With both permissions denied, a toast shows and still no service starts.
        page.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("没有存储权限，无法下载视频", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());

        shadowOf(app).grantPermissions(STORAGE);
        // Granting in the shadow first lets the page see the permission; the result then starts
        // the service for the URL from the extras.
        page.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(http.url("/p.mp4"), shadowOf(app).getNextStartedService().getStringExtra("videoUrl"));
        Waits.until("perm.mp4 downloaded", 5000, () -> rows(page).contains("perm.mp4 已下载"));
    }

    /** Tap on a finished row opens the player; "删除" deletes the pressed file, even after the list moved, and cancels a running download. */
    @Test
    public void tapOpensPlayerAndLongPressDeletesOrCancels() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        // done is served at once, slow is held from the start, and slow2 is held later, just
        // before its download.
        http.serve("/done.mp4", "DONE").serve("/slow.mp4", new byte[4000]).hold("/slow.mp4").serve("/slow2.mp4", new byte[4000]);
        DownloadPageActivity page = Robolectric.buildActivity(DownloadPageActivity.class).setup().get();
        ListView list = page.findViewById(R.id.list_view_downloads);
        download(page, http.url("/done.mp4"));
        Waits.until("done", 5000, () -> named(page, "已下载") != null);
        String done = named(page, "已下载");
        File doneFile = new File(app.getCacheDir(), "jiujiu/" + done);
        download(page, http.url("/slow.mp4"));
        Waits.until("slow listed", 5000, () -> named(page, "正在下载") != null);
        String slow = named(page, "正在下载");

        // Clicking the finished row opens the player with the file's absolute path.
        shadowOf(list).performItemClick(rows(page).indexOf(done + " 已下载"));
        Intent player = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(doneFile.getAbsolutePath(), player.getStringExtra("video_path"));

        AlertDialog dialog = longPress(list, rows(page).indexOf(done + " 已下载"));
        http.open("/slow.mp4"); // slow finishes while the dialog is up and moves below done
        Waits.until("slow downloaded", 5000, () -> rows(page).contains(slow + " 已下载"));
        // Even though the list changed after the dialog opened, confirming still deletes done's
        // row and file and leaves slow.
        confirm(dialog);
        assertEquals(Collections.singletonList(slow + " 已下载"), rows(page));
        assertFalse(doneFile.exists());

        http.hold("/slow2.mp4");
        download(page, http.url("/slow2.mp4"));
        Waits.until("slow2 listed", 5000, () -> named(page, "正在下载") != null);
        // Deleting a running download removes its row at once.
        confirm(longPress(list, rows(page).indexOf(named(page, "正在下载") + " 正在下载")));
        assertEquals(Collections.singletonList(slow + " 已下载"), rows(page));
        // Releasing the held body lets the cancelled worker run to its end, and its row must not
        // come back.
        http.open("/slow2.mp4");
        Waits.until("cancelled worker ends", 5000, () -> !workerRunning());
        assertEquals(Collections.singletonList(slow + " 已下载"), rows(page));

        // Deleting the last row leaves the list file empty.
        confirm(longPress(list, 0));
        assertTrue(rows(page).isEmpty());
        assertEquals("", new String(Files.readAllBytes(new File(app.getCacheDir(), "downloaded_video_list.txt").toPath())));
    }

    private static AlertDialog longPress(ListView list, int position) {
        // Calls the listener directly with no view, using the position as the id.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("删除", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        return dialog;
    }

    private static void confirm(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the looper so that work posted by the button runs before the caller checks.
        shadowOf(getMainLooper()).idle();
    }
}
