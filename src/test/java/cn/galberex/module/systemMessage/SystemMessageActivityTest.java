/*
 * Robolectric tests of the inbox screen, driven by fake pushes. Each test first builds and tears
 * down LoginActivity and waits until Global holds a push client id. Only then does `push` hand
 * JSON payloads to PushManager. The tests check SystemMessageActivity's RecyclerView and the
 * no-message view against the message list that Global keeps as JSON, which `stored` parses back.
 * Rows are read only after `laidOut` has measured and laid out the list, because view holders
 * exist only for laid-out positions.
 */
package cn.galberex.module.systemMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.galberex.JobRunner;
import cn.galberex.R;
import cn.galberex.module.dealAccident.CautionDetailActivity;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.response.TuiSongListResponse;
import cn.galberex.utils.Global;

/** The inbox lists the pushed messages, follows the push broadcast, deletes by the swipe menu and opens an item. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageActivityTest {

    /**
     * The Robolectric application. Global reads its saved values and PushManager delivers pushes
     * against this context.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private void push(String json) {
        // Sends the JSON as UTF-8 bytes, the form the push payload takes on arrival.
        PushManager.getInstance().deliverMessage(app, json.getBytes(StandardCharsets.UTF_8));
        // The condition is already true, so the wait ends at its first check.
        JobRunner.waitFor(() -> true);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Sets a fixed 1080x1920 size with EXACTLY specs, so the list has room to bind the rows
        // these tests inspect.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // After a data change, findViewHolderForAdapterPosition can give stale or null holders
        // until the list is laid out again. Each step that changes the list is therefore followed
        // by this call.
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private TuiSongListResponse stored() {
        // Parses the current saved JSON on every call, so each assertion sees the state left by
        // the latest action.
        return new Gson().fromJson(Global.getTuiSongListResponse(app), TuiSongListResponse.class);
    }

    @Test
    public void inboxListsRefreshesDeletesAndOpensMessages() {
        JobRunner.backend();
        // the login screen registers the push service, as the app does
        Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("LOGIN_GO_WHERE", 11)).setup().pause().stop().destroy();
        // Pushing before a client id is stored is not done here; the wait blocks until
        // registration has written one.
        JobRunner.waitFor(() -> !Global.getClientId(app).isEmpty());
        // Message type "3" with event E1371502. The later click on this row must open that event.
        push("{\"mt\":\"3\",\"content\":{\"message\":\"事故已受理\",\"eventId\":\"E1371502\",\"time\":\"10:00\"}}");

        SystemMessageActivity a = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        RecyclerView list = laidOut(a.findViewById(R.id.systemMessage_recycler_view));
        assertEquals(View.GONE, a.findViewById(R.id.systemMessage_no).getVisibility());
        // One push gives one row, and the no-message view is hidden.
        assertEquals(1, list.getAdapter().getItemCount());

        // A type "4" message arrives while the inbox is open. The list must grow without reopening
        // the screen.
        push("{\"mt\":\"4\",\"content\":{\"message\":\"举报已处理\",\"eventId\":\"R1371502\",\"time\":\"11:00\"}}");
        laidOut(list);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 0 holds the newer "4" message, so new messages are placed first.
        ViewGroup first = (ViewGroup) list.findViewHolderForAdapterPosition(0).itemView;
        // Type "4" shows as "违法举报" in the type field.
        assertEquals("违法举报", ((TextView) first.findViewById(R.id.TV_SystemMessage_Type)).getText().toString());
        assertEquals("举报已处理", ((TextView) first.findViewById(R.id.TV_SystemMessage_Note)).getText().toString());
        // The tag is shown for a message not yet opened. It is hidden again after the click below.
        assertEquals(View.VISIBLE, first.findViewById(R.id.RL_SystemMessage_Type_tag).getVisibility());

        // the row's delete button (the swipe menu item after the content)
        first.getChildAt(1).performClick();
        laidOut(list);
        // The delete removed the "4" message from both the adapter and the saved list, leaving
        // only the "3" message.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, stored().TuiSongResponseList.size());
        assertEquals("3", stored().TuiSongResponseList.get(0).mt);

        // Opening the remaining row starts CautionDetailActivity with the row's eventId as the
        // "EventId" extra. It also marks the saved message as seen.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(CautionDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("E1371502", opened.getStringExtra("EventId"));
        assertTrue(stored().TuiSongResponseList.get(0).content.seen);
        laidOut(list);
        // After another layout, the seen message's row hides its tag.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.RL_SystemMessage_Type_tag).getVisibility());

        // The holder is fetched again after the layout, since the earlier `first` view may have
        // been rebound.
        first = (ViewGroup) list.findViewHolderForAdapterPosition(0).itemView;
        first.getChildAt(1).performClick();
        // Deleting the last message brings back the no-message view.
        assertEquals(View.VISIBLE, a.findViewById(R.id.systemMessage_no).getVisibility());
    }

    /**
     * Here the inbox opens empty, showing the no-message view, before any push arrives.
     */
    @Test
    public void messagePushedWhileTheEmptyInboxIsOpenIsShown() {
        JobRunner.backend();
        Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("LOGIN_GO_WHERE", 11)).setup().pause().stop().destroy();
        JobRunner.waitFor(() -> !Global.getClientId(app).isEmpty());
        SystemMessageActivity a = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.systemMessage_no).getVisibility());

        push("{\"mt\":\"3\",\"content\":{\"message\":\"事故已受理\",\"eventId\":\"E1371503\",\"time\":\"10:00\"}}");
        RecyclerView list = a.findViewById(R.id.systemMessage_recycler_view);
        // No `laidOut` call is made here: only the adapter count and the visibility of the two
        // views are checked.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, a.findViewById(R.id.systemMessage_no).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
