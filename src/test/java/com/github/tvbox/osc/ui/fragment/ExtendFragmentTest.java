/*
 * Runs the chat page inside MainActivity against the Backend rule's server. Messages are also
 * posted straight to the same chat endpoint, as another client would. Sign-in state is a stored
 * ReUserBean, and the HawkConfig statics QXAA and QZAA carry mute state and the user's own qz
 * value into the page. The page polls every 5 s of main-looper time and answers on background
 * threads. So each test advances the looper and then waits in wall-clock time with Waits.until.
 * The last test uses a LocalHttp server that can hold a response, to check that late answers never
 * start a second poll chain or crash.
 */
package com.github.tvbox.osc.ui.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.Backend;
import com.github.tvbox.osc.LocalHttp;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.Waits;
import com.github.tvbox.osc.beanry.ReUserBean;
import com.github.tvbox.osc.ui.activity.MainActivity;
import com.github.tvbox.osc.util.HawkConfig;
import com.github.tvbox.osc.util.MMkvUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat page (ExtendFragment) as MainActivity shows it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExtendFragmentTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        // These are statics and outlive a test, so both are cleared before and after each one;
        // tests set QZAA to 5 and QXAA to 1.
        HawkConfig.QXAA = 0;
        HawkConfig.QZAA = 0;
    }

    @After
    public void tearDown() {
        HawkConfig.QXAA = 0;
        HawkConfig.QZAA = 0;
    }

    @Test
    public void loadsSendsAndPolls() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(6, 6, BufferedImage.TYPE_INT_RGB), "png", png);
        LocalHttp http = new LocalHttp().serve("/avatar.png", png.toByteArray());
        // Appends an entry for sender 3 to the backend's config file, giving the name, the "4"
        // shown in the qz field and the avatar URL the page shows for that sender.
        Files.write(backend.config, ("\nuser.3=小红|4|" + http.url("/avatar.png") + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.APPEND);
        // Posted before any page opens, so it arrives with the first load.
        chat("sender_id", "3", "content", "早上好");
        signIn(8, "小红");
        // Opened as user 8, this page stays alive as a second client while the sign-in switches to
        // user 7.
        RecyclerView other = open().requireView().findViewById(R.id.recyclerViewMessages); // another client
        signIn(7, "小明");
        // The user's own qz value, expected as "5" on their own row.
        HawkConfig.QZAA = 5;
        View page = open().requireView();
        RecyclerView list = page.findViewById(R.id.recyclerViewMessages);
        Waits.until("messages loaded", 5000, () -> shown(list, 0) && shown(other, 0));
        assertRow(list, 0, false, "早上好", "小红", "4");
        ImageView avatar = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pictx);
        // The avatar loads asynchronously; a width of 6 proves it is the served 6x6 PNG.
        Waits.until("avatar loaded", 5000, () -> avatar.getDrawable() != null);
        assertEquals(6, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
        // The avatar is already loaded, so the server is no longer needed.
        http.stop();

        EditText edit = page.findViewById(R.id.editTextMessage);
        // Surrounding spaces are trimmed before sending, and the field clears right after the
        // click.
        edit.setText(" 你好 ");
        page.findViewById(R.id.buttonSend).performClick();
        assertEquals("", edit.getText().toString());
        // The own row appears locally, before the server answers.
        Waits.until("own message shown", 2000, () -> shown(list, 1));
        assertRow(list, 1, true, "你好", "小明", "5");
        // The server records id 2, empty pic, qx and qz of 0, and its own name for sender 7, not
        // the local name.
        Waits.until("message posted", 5000, () -> chat().contains(
                "{\"id\":2,\"content\":\"你好\",\"pic\":\"\",\"qx\":0,\"qz\":0,\"name\":\"用户7\",\"sender_id\":\"7\"}"));

        chat("sender_id", "9", "content", "晚上好");
        // 5 s of looper time triggers the next poll on both pages.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        Waits.until("next poll", 5000, () -> shows(list, 2, "晚上好") && shows(other, 2, "晚上好"));
        // Three rows, not four: the locally shown message matched the polled one by its server id.
        assertEquals("the sent message took the server's id: no double", 3, list.getAdapter().getItemCount());
        assertRow(list, 2, false, "晚上好", "用户9", "0");
        // Sender 9 has no config entry, so its avatar view keeps no drawable.
        assertNull("an unlisted sender keeps the placeholder",
                ((ImageView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.pictx)).getDrawable());
        assertEquals(3, other.getAdapter().getItemCount());
        // On the other client, user 7's message shows as received, under the server's name.
        assertRow(other, 1, false, "你好", "用户7", "0");
    }

    @Test
    public void muteAnswerSwitchesThePage() throws Exception {
        signIn(7, "小明");
        // QXAA starts at 1, so the input is disabled until a poll says otherwise.
        HawkConfig.QXAA = 1; // still muted from before
        View page = open().requireView();
        EditText edit = page.findViewById(R.id.editTextMessage);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(edit.isEnabled());

        // setMute(0, 1) leads to panel c, setMute(7, 1) to panel b, and no mute to panel a; only
        // panel a clears QXAA.
        backend.server.setMute(0, 1);
        poll(page, R.id.quanbujyc);
        assertEquals(1, HawkConfig.QXAA);
        edit.setText("你好");
        page.findViewById(R.id.buttonSend).performClick();
        // Sending is refused while muted, and the final "[]" confirms nothing reached the server.
        assertEquals("您已被管理员禁言，请联系管理员", ShadowToast.getTextOfLatestToast());

        backend.server.setMute(0, 0);
        backend.server.setMute(7, 1);
        poll(page, R.id.quanbujyb);
        assertEquals(1, HawkConfig.QXAA);

        backend.server.setMute(7, 0);
        poll(page, R.id.quanbujya);
        assertEquals(0, HawkConfig.QXAA);
        assertTrue(edit.isEnabled());
        assertEquals("[]", chat());
    }

    @Test
    public void refusesEmptyMessageAndGuest() {
        // No sign-in here: an empty send is refused first, then a non-empty one for the guest, and
        // no row is added.
        View page = open().requireView();
        page.findViewById(R.id.buttonSend).performClick();
        assertEquals("消息不能为空哦小乖乖", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.editTextMessage)).setText("你好");
        page.findViewById(R.id.buttonSend).performClick();
        assertEquals("请先登录才能发送消息", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.recyclerViewMessages)).getAdapter().getItemCount());
    }

    /** A poll answered after the page paused and came back, or after it closed: still one poll in five seconds, and no crash. */
    @Test
    public void pollAnsweredAfterPauseOrCloseKeepsOneChain() throws Exception {
        String chat = "/shouc/99ql.php";
        LocalHttp http = new LocalHttp().serve(chat, "[]");
        // Points the page's base URL at the local server so its poll responses can be held.
        HawkConfig.MMM_MMM = http.url("");
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // Exceptions on background threads are collected here, so a crash in a late callback fails
        // the last assertion.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            // The first load must be counted and its callback finished before a poll is held.
            Waits.until("first load", 5000, () -> http.hits(chat) == 1 && !answering());
            pollHeld(http, chat, 2);
            // Pause and resume happen while the poll's answer is still held.
            main.pause().resume();
            http.open(chat);
            Waits.until("poll answered", 5000, () -> !answering());
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
            Waits.until("next poll", 5000, () -> http.hits(chat) >= 3 && !answering());
            // The 300 ms wall-clock wait gives any extra poll time to arrive before the count is
            // checked.
            Thread.sleep(300);
            assertEquals("one poll chain", 3, http.hits(chat));

            pollHeld(http, chat, 4);
            // The activity is destroyed while the fourth poll is held; its answer arrives only
            // after that.
            main.pause().stop().destroy();
            http.open(chat);
            Waits.until("poll answered", 5000, () -> !answering());
            // 10 s of looper time would cover two more polls if any were still scheduled.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
            Thread.sleep(300);
            assertEquals("no poll once the page is gone", 4, http.hits(chat));
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            // Restores the default handler so later tests do not collect into this list.
            Thread.setDefaultUncaughtExceptionHandler(null);
            http.stop();
        }
    }

    /** Runs the clock to the next poll, whose answer the server holds back; waits until the page reads it. */
    private static void pollHeld(LocalHttp http, String chat, int hits) throws InterruptedException {
        // The server now delays the answer to this path until open() is called.
        http.hold(chat);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The poll is counted and a callback thread is blocked reading the held answer.
        Waits.until("poll held", 5000, () -> http.hits(chat) == hits && answering());
    }

    /** Whether a thread is inside one of the page's HTTP callbacks. */
    private static boolean answering() {
        // Scans every live thread's stack for a frame in one of ExtendFragment's nested or
        // anonymous classes, so it works only while the callbacks are such classes.
        return Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .anyMatch(f -> f.getClassName().startsWith(ExtendFragment.class.getName() + "$"));
    }

    /** Opens MainActivity; its chat tab must show the chat page. */
    private static ExtendFragment open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The chat page is found by the fragment tag "chat".
        ExtendFragment page = (ExtendFragment) activity.getSupportFragmentManager().findFragmentByTag("chat");
        assertTrue(page.isVisible());
        return page;
    }

    private static void signIn(int id, String name) {
        // Stores only an id and name, with no token.
        ReUserBean user = new ReUserBean();
        user.msg = new ReUserBean.MsgBean();
        user.msg.info = new ReUserBean.InfoBean();
        user.msg.info.id = id;
        user.msg.info.name = name;
        MMkvUtils.saveReUserBean(user);
    }

    /** Runs the clock to the next poll and waits for its mute answer to show only panel shown. */
    private static void poll(View page, int shown) throws InterruptedException {
        // After the looper reaches the next poll, waits for the expected panel, then checks it is
        // the only one of the three visible.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        Waits.until("mute answer", 5000, () -> page.findViewById(shown).getVisibility() == View.VISIBLE);
        for (int id : new int[]{R.id.quanbujya, R.id.quanbujyb, R.id.quanbujyc}) {
            assertEquals(id == shown ? View.VISIBLE : View.GONE, page.findViewById(id).getVisibility());
        }
    }

    /** Posts to the chat API as another client would; the answer as text. */
    private String chat(String... fields) {
        // fields holds name/value pairs in order; with none, the post is empty and the reply is
        // the current list, as "[]" shows.
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            body.add(fields[i], fields[i + 1]);
        }
        // Posts to the same endpoint the page polls, under the base URL the backend provides.
        Request request = new Request.Builder().url(HawkConfig.MMM_MMM + "/shouc/99ql.php").post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static boolean shown(RecyclerView list, int position) {
        // A holder exists only once the row is bound and laid out.
        return list.findViewHolderForAdapterPosition(position) != null;
    }

    private static boolean shows(RecyclerView list, int position, String content) {
        return shown(list, position) && content.equals(text(list.findViewHolderForAdapterPosition(position).itemView, R.id.textViewMessage));
    }

    /**
     * mine tells a sent row from a received one by whether the first child is the avatar view.
     */
    private static void assertRow(RecyclerView list, int position, boolean mine, String content, String name, String qz) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // message_item_sent has the avatar on the right, message_item_received on the left
        assertEquals(mine, ((ViewGroup) holder.itemView).getChildAt(0).getId() != R.id.pictx);
        assertEquals(content, text(holder.itemView, R.id.textViewMessage));
        assertEquals(name, text(holder.itemView, R.id.namenc));
        assertEquals(qz, text(holder.itemView, R.id.nameqz));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
