/*
 * Checks the news screens against the backend. The first test has the two list pages load their
 * rows, opens the detail screen from a row, and checks that the detail's load raises that item's
 * read count on the server. The second stores an SVG on the backend and feeds the detail a body
 * that points at it, expecting the text plus a single placeholder image. The third uses a bare
 * ServerSocket as the API to hold both list requests, closes the screen, answers late, and checks
 * that the app drops both connections.
 */
package cn.galberex.module.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.entity.NewsInfo;
import cn.galberex.http.MainHttpMethods;
import cn.galberex.module.suggest.SuggestActivityTest;

/** The newest and hottest lists, an item opens its detail, and the detail marks the news read. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    private static RecyclerView list(Fragment f) {
        // Waits for the adapter, then lays the list out at a fixed 1080 by 1920 so that view
        // holders exist for the first rows.
        RecyclerView list = f.getView().findViewById(R.id.news_fragment_recyclerView);
        JobRunner.waitFor(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static NewsInfo find(String id) {
        // Reads the news items through the API with fixed query arguments and returns the one
        // whose id matches, or null if none does. Each call is a fresh blocking request.
        for (NewsInfo n : new MainHttpMethods().getApiService().getNewsInfo("", "", "0", "", "0", "0").toBlocking().first().content) {
            if (n.id.equals(id)) {
                return n;
            }
        }
        return null;
    }

    @Test
    public void listsOpenDetailAndMarkRead() {
        SuggestActivityTest.signIn("13715000002");
        NewsActivity a = Robolectric.buildActivity(NewsActivity.class).setup().get();
        List<Fragment> pages = a.getSupportFragmentManager().getFragments();
        RecyclerView newest = list(pages.get(0));
        RecyclerView hottest = list(pages.get(1));
        assertEquals(5, newest.getAdapter().getItemCount());
        assertEquals(2, hottest.getAdapter().getItemCount());
        TextView title = newest.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_news_tvTitle);
        assertEquals("国庆假期出行交通提示", title.getText().toString());

        a.findViewById(R.id.news_rlHottest).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.news_rlHottestSelected).getVisibility());

        // The read count before opening is kept so that the wait below can require exactly one
        // more.
        int before = find("N601").readCount;
        newest.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        NewsDetailActivity d = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        TextView content = d.findViewById(R.id.newsDetail_tvContent);
        // The wait polls find, which makes a network request on every try, until the body is shown
        // and N601 has been counted once more.
        JobRunner.waitFor(() -> content.getText().length() > 0 && find("N601").readCount == before + 1);
        assertEquals("国庆假期出行交通提示", ((TextView) d.findViewById(R.id.newsDetail_tvNewsTitle)).getText().toString());
        assertEquals("国庆假期期间，预计高速公路及景区周边道路车流量较大，请合理安排出行时间。", content.getText().toString().trim());
    }

    /** A news body whose picture the phone can't decode (an SVG) shows its text with the placeholder picture. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void undecodablePictureShowsPlaceholder() throws Exception {
        // With GraphicsMode NATIVE, Robolectric decodes images with real graphics code. The
        // picture is first stored by a PUT under the backend's base url and must be accepted with
        // status 200.
        String picture = JobRunner.backend().url() + "jtbao/news/n602-map.svg";
        HttpURLConnection c = (HttpURLConnection) new URL(picture).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "image/svg+xml");
        try (OutputStream out = c.getOutputStream()) {
            out.write("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"40\" height=\"30\"/>".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        NewsInfo news = find("N602");
        // The body is wrapped in a paragraph and followed by an img tag that points at the
        // uploaded SVG. The edited item is passed directly in the intent, so no list screen is
        // involved.
        news.content = "<p>" + news.content + "</p><img src=\"" + picture + "\">";
        NewsDetailActivity d = Robolectric.buildActivity(NewsDetailActivity.class, new Intent().putExtra("NewsInfo", news)).setup().get();
        TextView content = d.findViewById(R.id.newsDetail_tvContent);
        JobRunner.waitFor(() -> content.getText().length() > 0);
        // Each image in the rendered text sits on an object replacement character, U+FFFC, which
        // is removed before the text is compared. The span count then shows that exactly one
        // image, the placeholder, was kept.
        assertEquals("9月21日至9月30日每晚22时至次日5时，东街部分路段实施养护施工。", content.getText().toString().replace("\uFFFC", "").trim());
        assertEquals(1, ((Spanned) content.getText()).getSpans(0, content.length(), ImageSpan.class).length);
    }

    /** Answers a held request with a failure reply whose empty message makes the page show its own text; keeps the connection open. */
    private static void replyFailure(Socket request) {
        // The body is 26 bytes of ASCII, so Content-Length is 26. Using the byte count rather than
        // the character count only matters if the body held non-ASCII text.
        byte[] body = "{\"state\":\"1\",\"message\":\"\"}".getBytes(StandardCharsets.UTF_8);
        try {
            OutputStream out = request.getOutputStream();
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json;charset=UTF-8\r\nContent-Length: " + body.length + "\r\n\r\n")
                    .getBytes(StandardCharsets.UTF_8));
            out.write(body);
            out.flush();
        } catch (IOException e) {
            // the app has already hung up
        }
    }

    /** Whether the app has closed its end of the connection (what it sent is read and dropped). */
    private static boolean hungUp(Socket request) {
        try {
            // A 20 ms read timeout turns each call into a short poll, which waitFor can simply
            // repeat.
            request.setSoTimeout(20);
            byte[] buf = new byte[4096];
            // read returns -1 once the app closes its side. Until then, the request bytes are
            // drained and dropped.
            while (request.getInputStream().read(buf) >= 0) {
                // the request itself
            }
            return true;
        } catch (SocketTimeoutException e) {
            return false;
        } catch (IOException e) {
            return true;
        }
    }

    /**
     * Leaving the news screen while both lists are still loading cancels their requests: the replies, which arrive
     * after the screen is gone, never reach the closed pages (getString on a detached page would throw).
     */
    @Test
    public void leavingWhileLoadingCancelsTheRequests() throws Exception {
        JobRunner.backend();
        // The backend's url is saved after backend() has set it, and restored in the finally block
        // so that later tests reach the backend again.
        String url = System.getProperty("app.api.url");
        // Port 0 takes a free local port. With no thread serving it, incoming requests wait in the
        // backlog until accepted.
        try (ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            System.setProperty("app.api.url", "http://127.0.0.1:" + server.getLocalPort() + "/");
            ActivityController<NewsActivity> screen = Robolectric.buildActivity(NewsActivity.class).setup();
            // accept gives up after 15 s, so the test fails instead of hanging if the screen does
            // not send both list requests.
            server.setSoTimeout(15000);
            // Both replies are the same, so it does not matter which accepted socket carries which
            // list's request.
            try (Socket newest = server.accept(); Socket hottest = server.accept()) {
                // Finishing and destroying the screen before answering makes every reply arrive
                // after its pages are gone.
                screen.get().finish();
                screen.pause().stop().destroy();
                replyFailure(newest);
                replyFailure(hottest);
                JobRunner.waitFor(() -> hungUp(newest) && hungUp(hottest));
            }
        } finally {
            System.setProperty("app.api.url", url);
        }
    }
}
