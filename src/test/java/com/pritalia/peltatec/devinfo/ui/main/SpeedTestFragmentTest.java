/*
 * Runs the speed test screen end to end under Robolectric against a JDK HttpServer on a free
 * loopback port. startServer creates and starts the server before each test and puts its base URL
 * in the speedtest.url system property. stopServer clears that property and stops the server after
 * each test. The first test registers handlers for the configuration, the server list, two
 * download images, the upload endpoint and a catch-all, then opens the screen with openSpeedTest,
 * runs it with runTest and reads the result views. The second test registers no handlers, so the
 * JDK server answers every request with 404 and the run must end on the failure toast.
 */
package com.pritalia.peltatec.devinfo.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.peltatec.pixelcraft.deviceinfo.R;
import com.pritalia.peltatec.devinfo.widget.DashboardView;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The speed test against a server on this machine, reached from the tools screen. */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestFragmentTest {
    private HttpServer server;
    /**
     * The server's handler thread writes this in upload and the test thread reads it, hence
     * atomic. It adds up across every upload request of a test, so each size= reply carries the
     * running total, not that request's bytes.
     */
    private final AtomicLong uploaded = new AtomicLong();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, read back later through getAddress; a backlog
        // of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        // Set before either test opens the screen; the property is process-wide, so stopServer
        // clears it again.
        System.setProperty("speedtest.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty("speedtest.url");
        // A delay of 0 stops at once instead of waiting for open exchanges to finish.
        server.stop(0);
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The byte count, not the character count, goes out as Content-Length. An empty body would
        // give 0, which this API takes as chunked rather than empty.
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** 400 kB in 16 kB pieces, 2 ms apart, as a link would deliver them. */
    private static void download(HttpExchange exchange) throws IOException {
        // 25 × 16384 = 409600 bytes are declared up front, so the loop must write exactly that
        // many for the fixed-length stream to close without error.
        exchange.sendResponseHeaders(200, 25 * 16384);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int i = 0; i < 25; i++) {
                out.write(new byte[16384]);
                // Each piece is flushed before the 2 ms pause so it leaves at once, spreading the
                // download over 25 pauses, at least 50 ms, instead of one burst.
                out.flush();
                sleep(2);
            }
        }
    }

    private void upload(HttpExchange exchange) throws IOException {
        byte[] buffer = new byte[65536];
        try (InputStream in = exchange.getRequestBody()) {
            // read gives -1 at the end of the body and ends the loop; after each other read,
            // sleep(1) in the update clause holds intake back by about a millisecond.
            for (int n; (n = in.read(buffer)) >= 0; sleep(1)) {
                uploaded.addAndGet(n);
            }
        }
        // The reply goes out only after the body has been read to its end and its stream closed.
        answer(exchange, "size=" + uploaded.get());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is set again rather than thrown, so the handler carries on and
            // the flag stays visible to the thread's owner.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Hosts ToolsFragment in a bare AppCompatActivity, finds a view showing the speed_test string,
     * climbs from it to the first clickable ancestor and clicks that. The main looper is idled
     * after each step so posted work runs. Returns the window's decor view so later lookups reach
     * whatever the click put on screen.
     */
    private View openSpeedTest() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ToolsFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, activity.getString(R.string.speed_test), View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches case-insensitively by containment; at least one match must
        // exist or get(0) throws, and the first one is taken.
        View entry = found.get(0);
        while (!entry.isClickable()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return root;
    }

    /**
     * Clicks start, then polls up to 600 times 50 ms apart, about 30 seconds, idling the main
     * looper each round so results posted from worker threads reach the views. Start being enabled
     * again marks the end of the run, and the assert fails if it never is.
     */
    private static void runTest(View root) throws InterruptedException {
        View start = root.findViewById(R.id.start_test);
        start.performClick();
        for (int i = 0; i < 600 && !start.isEnabled(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the test ends", start.isEnabled());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static double number(String text) {
        // Takes the first number with digits on both sides of a point, e.g. 12.34 from "Down
        // 12.34". A whole number such as 12 does not match, and the assert fails with the text as
        // its message.
        Matcher m = Pattern.compile("(\\d+\\.\\d+)").matcher(text);
        assertTrue(text, m.find());
        return Double.parseDouble(m.group(1));
    }

    @Test
    public void measuresTheNearestServer() throws Exception {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The client sits at 64.13, -21.9. Of the two servers listed next, Reykjavik is a few
        // hundredths of a degree away and New York is far off, so a nearest-server choice must
        // give the Reykjavik and Near Net values asserted below.
        server.createContext("/speedtest-config.php", e -> answer(e, "<settings><client ip=\"203.0.113.7\" lat=\"64.13\""
                + " lon=\"-21.9\" isp=\"Example ISP\" country=\"IS\"/></settings>"));
        server.createContext("/speedtest-servers-static.php", e -> answer(e, "<settings><servers>"
                + "<server url=\"" + base + "/far/upload.php\" lat=\"40.7\" lon=\"-74.0\" name=\"New York\""
                + " country=\"United States\" cc=\"US\" sponsor=\"Far Net\" host=\"127.0.0.1:1\"/>"
                + "<server url=\"" + base + "/speedtest/upload.php\" lat=\"64.15\" lon=\"-21.95\" name=\"Reykjavik\""
                + " country=\"Iceland\" cc=\"IS\" sponsor=\"Near Net\" host=\"127.0.0.1:" + server.getAddress().getPort() + "\"/>"
                + "</servers></settings>"));
        // HttpServer picks the longest matching context path, so this root context catches every
        // path without a more specific one, including anything under /far/, and answers ok.
        server.createContext("/", e -> answer(e, "ok"));
        // Both image sizes are served by the same 400 kB stream.
        server.createContext("/speedtest/random3000x3000.jpg", SpeedTestFragmentTest::download);
        server.createContext("/speedtest/random4000x4000.jpg", SpeedTestFragmentTest::download);
        server.createContext("/speedtest/upload.php", this::upload);

        View root = openSpeedTest();
        runTest(root);

        assertEquals("Server: Reykjavik, Iceland", text(root, R.id.location));
        assertEquals("Provider: Near Net", text(root, R.id.provider));
        // Ping and jitter must each show exactly two decimals followed by ms.
        assertTrue(text(root, R.id.latency), text(root, R.id.latency).matches("Ping: \\d+\\.\\d\\d ms"));
        assertTrue(text(root, R.id.jitter), text(root, R.id.jitter).matches("Jitter: \\d+\\.\\d\\d ms"));
        // the gauge shows the best download rate
        double download = number(text(root, R.id.download_speed));
        assertTrue(text(root, R.id.download_speed), download > 0);
        // Zero tolerance: the gauge must hold the very value parsed from the text, so the text
        // must show the gauge's number in full.
        assertEquals(download, ((DashboardView) root.findViewById(R.id.download)).getSpeed(), 0.0);
        // the upload reached the server
        assertTrue(uploaded.get() > 0);
        double upload = number(text(root, R.id.upload_speed));
        assertTrue(text(root, R.id.upload_speed), upload > 0);
    }

    @Test
    public void withoutTheConfigurationTheTestStopsWithItsMessage() throws Exception {
        View root = openSpeedTest();
        runTest(root);
        assertEquals(root.getContext().getString(R.string.speed_test_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(root, R.id.location));
    }
}
