/*
 * Checks that opening the query screen reports a function code to the backend and that its page
 * start and end reach the TCAgent log. A local HTTP hop is put in front of the backend by pointing
 * the app.api.url system property at it. The hop forwards each request path to the backend, copies
 * the reply back and records it as "path -> body". The test waits for the first recorded call and
 * pauses the screen to produce the page end. It then restores the property and stops the hop in
 * finally, before asserting on the first call and on the log lines.
 */
package cn.galberex.module.base;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import cn.galberex.JobRunner;
import cn.galberex.module.query.QueryActivity;
import cn.galberex.utils.Global;

/** A screen reports its function code through addFunAccess, and its page start and end to the analytics stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FunAccessTest {

    @Test
    public void screenReportsItsFunctionAndPageStartEnd() throws Exception {
        String backend = JobRunner.backend().url();
        // a recording hop in front of the backend: the backend keeps the count but the app's API never reads it back
        final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
        // Port 0 lets the system pick a free port, read back later through getAddress; backlog 0
        // means the default.
        HttpServer hop = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        hop.createContext("/", ex -> {
            String uri = ex.getRequestURI().toString();
            // substring(1) drops the URI's leading slash, so the path and query are appended
            // straight onto the backend base URL.
            HttpURLConnection c = (HttpURLConnection) new URL(backend + uri.substring(1)).openConnection();
            ByteArrayOutputStream read = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                // getInputStream throws on an error status, so a failing backend call ends the
                // handler with an exception instead of adding an entry.
                for (int b = in.read(); b != -1; b = in.read()) {
                    read.write(b);
                }
            }
            byte[] body = read.toByteArray();
            calls.add(uri + " -> " + new String(body, "UTF-8"));
            // The status and exact body length are passed through unchanged, so the app sees the
            // backend's reply as is.
            ex.sendResponseHeaders(c.getResponseCode(), body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        hop.start();
        // From here on, app requests go through the hop; the trailing slash matches the form the
        // forwarded path is appended to.
        System.setProperty("app.api.url", "http://127.0.0.1:" + hop.getAddress().getPort() + "/");
        try {
            // A key is set directly, without signing in; the assertion below expects exactly this
            // key in the query string.
            Global.setSessionKey(RuntimeEnvironment.getApplication(), "j15-key");
            ActivityController<QueryActivity> screen = Robolectric.buildActivity(QueryActivity.class).setup();
            JobRunner.waitFor(() -> !calls.isEmpty());
            // Pausing produces the page-end report; the idle runs anything the pause posted to the
            // main looper.
            screen.pause();
            shadowOf(getMainLooper()).idle();
        } finally {
            // Restored even if the wait fails, so later tests in the same JVM reach the backend
            // directly.
            System.setProperty("app.api.url", backend);
            hop.stop(0);
        }
        // Only the first recorded call is checked, and its query must start with this exact key,
        // funCode and sysType.
        assertTrue(calls.toString(), calls.get(0).startsWith("/JTbao/service/addFunAccess.htm?sessionKey=j15-key&funCode=1700&sysType=1"));
        List<String> pages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TCAgent")) {
            pages.add(item.msg);
        }
        assertTrue(pages.toString(), pages.contains("onPageStart 交通解读首页") && pages.contains("onPageEnd 交通解读首页"));
    }
}
