/*
 * Downloads a file through VersionUpdateActivity from a local JDK HttpServer. It then checks the
 * saved bytes, the message and progress texts, the progress bar, the result code and the install
 * intent. The server starts once per class on a free loopback port. Each test builds the url extra
 * from that port, starts the activity and drains the main looper until the activity finishes by
 * itself. bar() reads progress by recording the rounded rectangles the view draws, rather than
 * reading the view's state.
 */
package com.pridatec.mclibrary.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.TextView;

import com.pridatec.mclibrary.R;
import com.pridatec.tiyu.TestServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VersionUpdateActivityTest {

    /**
     * serve() fills this with i cast to byte, so the values repeat every 256 bytes. Because the
     * pattern changes from byte to byte, a truncated or shifted copy fails the array comparison.
     */
    private static final byte[] FILE = new byte[20000];
    private static HttpServer server;

    /** /app.apk with its length, /stream.bin without it (chunked), anything else 404. */
    @BeforeClass
    public static void serve() throws Exception {
        for (int i = 0; i < FILE.length; i++) FILE[i] = (byte) i;
        // Port 0 lets the system choose a free port, which intent() reads back from
        // server.getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            boolean known = path.equals("/app.apk"), found = known || path.equals("/stream.bin");
            // For the JDK server, a length of 0 means a chunked body with no Content-Length and -1
            // means no body. So /app.apk sends 20000 bytes with its length, /stream.bin streams
            // the same bytes, and any other path gets a 404 with no body.
            exchange.sendResponseHeaders(found ? 200 : 404, known ? FILE.length : found ? 0 : -1);
            if (found) exchange.getResponseBody().write(FILE);
            exchange.close();
        });
        server.start();
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    private static Intent intent(String path) {
        return new Intent(RuntimeEnvironment.getApplication(), VersionUpdateActivity.class)
                .putExtra("url", path.isEmpty() ? "" : "http://127.0.0.1:" + server.getAddress().getPort() + path);
    }

    private static VersionUpdateActivity download(Intent intent) throws InterruptedException {
        VersionUpdateActivity activity = Robolectric.buildActivity(VersionUpdateActivity.class, intent).setup().get();
        // The activity is expected to finish on its own once the download succeeds or fails.
        // TestServer.await throws after 5 seconds if it never does.
        TestServer.await(activity::isFinishing);
        return activity;
    }

    private static String text(VersionUpdateActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** How far the bar is drawn over its track (0..1). */
    private static float bar(VersionUpdateActivity a) {
        List<Float> right = new ArrayList<>();
        // Drawing into a Canvas that only records rounded rectangles collects the right edge of
        // each one. The first is taken as the track and the second as the filled part.
        a.findViewById(R.id.jindu).draw(new Canvas() {
            @Override
            public void drawRoundRect(float l, float t, float r, float b, float rx, float ry, Paint paint) {
                right.add(r);
            }
        });
        // Fewer than two rectangles means no fill was drawn, which reads as 0. Otherwise, for
        // example, a track ending at 300 and a fill ending at 150 give 0.5, assuming both start at
        // the same left edge.
        return right.size() < 2 ? 0 : right.get(1) / right.get(0);
    }

    @Test
    public void downloadsApkIntoDefaultFolderAndHandsItToInstaller() throws Exception {
        VersionUpdateActivity activity = download(intent("/app.apk").putExtra("type", "apk"));

        // With type apk and no path or fileName extras, the test expects the file in
        // files/download/apk, named after the url's last path segment.
        File saved = new File(activity.getFilesDir(), "download/apk/app.apk");
        assertArrayEquals(FILE, Files.readAllBytes(saved.toPath()));
        assertEquals("正在下载中，请稍后", text(activity, R.id.tv_msg));
        assertEquals("100%", text(activity, R.id.baifenbi));
        assertEquals(1f, bar(activity), 0.01f);
        // 1002 is the result code expected after a successful download, in both tests. The failure
        // case expects 0, meaning no result was set.
        assertEquals(1002, shadowOf(activity).getResultCode());
        // The install intent is expected to be a VIEW with the APK mime type and a content URI
        // from the app's file provider authority.
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.pridatec.tiyu.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void givenPathClearedAndUsedNoInstallerSizeShownWhenLengthUnknown() throws Exception {
        // A stale file in the target folder checks that a given path is emptied before the new
        // file is written into it.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "mine");
        File stale = new File(dir, "old.txt");
        dir.mkdirs();
        stale.createNewFile();

        VersionUpdateActivity activity = download(intent("/stream.bin").putExtra("msg", "更新中")
                .putExtra("path", dir.getPath()).putExtra("fileName", "new.bin"));

        assertArrayEquals(FILE, Files.readAllBytes(new File(dir, "new.bin").toPath()));
        assertFalse(stale.exists());
        assertEquals("更新中", text(activity, R.id.tv_msg));
        // With no length the percentage cannot be computed, so the size is shown instead: 20000 /
        // 1024 = 19.53 KB. The bar stays empty.
        assertEquals("19.53KB", text(activity, R.id.baifenbi));
        assertEquals(0f, bar(activity), 0f);
        assertEquals(1002, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failedOrEmptyUrlToastsAndCloses() throws Exception {
        // The 404 path makes the download fail. The activity is expected to toast, finish without
        // a result and start nothing.
        VersionUpdateActivity failed = download(intent("/missing.apk").putExtra("type", "apk"));
        assertEquals("文件下载失败,请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf(failed).getResultCode());
        assertNull(shadowOf(failed).getNextStartedActivity());

        // An empty url is expected to be refused with a toast, and the activity still finishes so
        // that download() returns.
        download(intent(""));
        assertTrue(ShadowToast.showedToast("文件下载地址不可为空"));
    }
}
