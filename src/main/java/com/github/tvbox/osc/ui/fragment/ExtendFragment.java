/*
 * Runs a chat screen that shows messages from a server endpoint, lets a logged-in user post new
 * ones, and reflects a mute state returned by a second endpoint. onCreateView builds the list,
 * loads all messages once, and starts a polling loop on a main-thread Handler. Each poll response
 * schedules the next poll while the fragment is resumed, then asks the mute endpoint about the
 * current user. Network callbacks run on OkHttp threads and pass every change to messageList back
 * through the Handler, so the list and adapter are only touched on the main thread. A sent message
 * is first added locally with id -1, and later gets its server id from either the send reply or a
 * poll that returns it.
 */
package com.github.tvbox.osc.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.beanry.ReUserBean;
import com.github.tvbox.osc.databinding.ExtendBinding;
import com.github.tvbox.osc.util.HawkConfig;
import com.github.tvbox.osc.util.MMkvUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 扩展页面
public class ExtendFragment extends Fragment {
    private static final String TAG = "13226500";
    private ReUserBean userData; // 用户数据
    private RecyclerView recyclerView;
    private EditText editTextMessage;
    private FrameLayout buttonSend;
    private LinearLayout quanbujya;
    private LinearLayout quanbujyb;
    private LinearLayout quanbujyc;
    /**
     * Backing list shared by the adapter and all network callbacks; entries with id -1 are local
     * sends that have not yet been given a server id.
     */
    private List<Message> messageList;
    private MessageAdapter messageAdapter;
    private OkHttpClient client;
    /**
     * Created in onCreateView without a Looper argument, so it is bound to the main thread's
     * Looper; UI updates and list changes from OkHttp callbacks are posted through it.
     */
    private Handler handler;
    /**
     * Kept as one instance so that removeCallbacks in startPolling and stopPolling can find and
     * cancel the queued poll.
     */
    private Runnable pollingRunnable;
    /**
     * Delay in milliseconds counted from when the next poll is scheduled, which happens after each
     * poll response or failure, so the requests do not run at a fixed rate.
     */
    private static final long POLLING_INTERVAL = 5000; // 5秒轮询一次
    private static final int MAX_RETRIES = 3; // 最大重试次数
    private LinearLayoutManager layoutManager;
    private ExtendBinding binding;

    // 添加一个标志位来跟踪用户是否在底部
    private boolean isAtBottom = true;

    /**
     * User data is loaded before the view is built so that the initial load and the polls can mark
     * the user's own messages via userData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载用户数据
        loadUserData();
        // 使用 DataBinding 设置视图
        binding = ExtendBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // 初始化视图
        // 使用 findViewById 获取 RecyclerView
        recyclerView = root.findViewById(R.id.recyclerViewMessages);
        // 使用 findViewById 获取 editTextMessage
        editTextMessage = root.findViewById(R.id.editTextMessage);
        quanbujya = root.findViewById(R.id.quanbujya);
        quanbujyb = root.findViewById(R.id.quanbujyb);
        quanbujyc = root.findViewById(R.id.quanbujyc);
        // 使用 findViewById 获取 buttonSend
        buttonSend = root.findViewById(R.id.buttonSend);
        // 初始化消息列表和适配器
        messageList = new ArrayList<>();
        messageAdapter = new MessageAdapter(messageList);
        layoutManager = new LinearLayoutManager(requireContext());
        // 设置布局管理器
        layoutManager.setStackFromEnd(true); // 关键：让数据从底部向上排列
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(messageAdapter);

        // 监听 RecyclerView 的滚动状态
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Evaluated only once scrolling stops. With an empty list both sides are -1, so
                // isAtBottom is true. Poll results auto-scroll only while this is true, so reading
                // older messages is not interrupted.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 当滚动状态为 IDLE 时，检查是否滚动到底部
                    isAtBottom = (layoutManager.findLastCompletelyVisibleItemPosition() == messageList.size() - 1);
                }
            }
        });

        // 初始化 OkHttpClient 和 Handler
        client = new OkHttpClient();
        handler = new Handler();

        // 发送按钮点击事件
        buttonSend.setOnClickListener(v -> {
            // The mute flag is checked before the emptiness check, so a muted user gets the mute
            // toast even for empty input.
            String content = editTextMessage.getText().toString().trim();
            // 检查用户是否被全部禁言
            if (HawkConfig.QXAA == 1) {
                Toast.makeText(requireContext(), "您已被管理员禁言，请联系管理员", Toast.LENGTH_SHORT).show();
                return; // 阻止发送消息
            }
            if (content.isEmpty()) {
                Toast.makeText(requireContext(), "消息不能为空哦小乖乖", Toast.LENGTH_SHORT).show();
                return;
            }
            // userData is reloaded on every send, so a login done after the view was created is
            // picked up; without a user id the message is neither shown nor sent.
            if (!content.isEmpty()) {
                // 加载用户数据
                loadUserData();
                // 检查 userData 是否已初始化
                if (userData == null || userData.msg == null || userData.msg.info == null || userData.msg.info.id == null) {
                    Toast.makeText(requireContext(), "请先登录才能发送消息", Toast.LENGTH_SHORT).show();
                    return;
                }
                String senderName = userData.msg.info.name;
                int avatarResId = HawkConfig.QZAA;
                // 添加到本地消息列表（isMine 设置为 true）
                Message newMessage = new Message(-1, content, HawkConfig.PICTX, avatarResId, HawkConfig.QZAA, senderName, true);
                // The local entry is added before the request so it appears at once; sendMessage
                // later writes the server id into it.
                addMessageIfNotExists(newMessage);
                // 清空输入框
                editTextMessage.setText("");
                // 发送消息到服务器
                sendMessage(content);
                // 滚动到最后一条消息
                scrollToLastMessage();
            }
        });

        // 初始化消息列表
        loadAllMessages();

        // 初始化轮询任务
        pollingRunnable = () -> pollForNewMessages();

        // 启动轮询
        startPolling();
        // 延迟检查禁言状态
        handler.postDelayed(() -> {
            // Reads HawkConfig.QXAA as it stands two seconds after creation. The field is static,
            // so its value may come from an earlier mute check; the first poll of this view is not
            // due until five seconds. This only disables the input; re-enabling happens in
            // handleMuteStatus.
            if (HawkConfig.QXAA == 1) {
                // 更新 UI
                editTextMessage.setEnabled(false);
            }
        }, 2000);
        return root;
    }

    /**
     * Replaces userData with the stored login. A null result or a missing id means the rest of the
     * code treats the user as logged out.
     */
    private void loadUserData() {
        // 从本地加载用户数据
        userData = MMkvUtils.loadReUserBean("");
    }

    /**
     * Posts sender_id and content as a form. The reply is expected to be a JSON object whose id is
     * copied into the matching local entry on the main thread.
     */
    private void sendMessage(String content) {
        // 检查 userData 是否已初始化
        if (userData == null || userData.msg == null || userData.msg.info == null || userData.msg.info.id == null) {
            return;
        }
        // 创建 FormBody 并添加参数
        FormBody body = new FormBody.Builder()
                .add("sender_id", String.valueOf(userData.msg.info.id))
                .add("content", content)
                .build();
        // 创建请求
        Request request = new Request.Builder()
                .url(HawkConfig.MMM_MMM + "/shouc/99ql.php") // 使用 HawkConfig.MMM_MMM
                .post(body)
                .build();
        // 发送请求
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 请求失败
                Log.e(TAG, "发送消息失败: " + e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // 请求成功，解析响应
                    try {
                        // string() reads the whole body and closes it, so the success path needs
                        // no separate close.
                        String responseBody = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseBody);
                        // 获取消息 ID
                        if (jsonObject.has("id")) {
                            // If the reply has no id, the local entry keeps -1 until a poll
                            // returns the same message and addMessageIfNotExists assigns the id.
                            int newMessageId = jsonObject.getInt("id");
                            // 更新本地消息的 ID（在主线程，列表只在主线程改动）
                            handler.post(() -> {
                                synchronized (messageList) {
                                    for (Message message : messageList) {
                                        // Entries are matched by text, since the request carries
                                        // no client-side key. The break makes sure only the first
                                        // unconfirmed entry with equal content takes the id. If a
                                        // poll already confirmed the message, no -1 entry remains
                                        // and nothing changes.
                                        if (message.id == -1 && message.content.equals(content)) {
                                            message.id = newMessageId; // 更新服务器生成的 ID
                                            break;
                                        }
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "解析发送消息响应失败: " + e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    // 请求失败
                    Log.e(TAG, "发送消息响应失败，状态码: " + response.code());
                    // On an error status the body is never read, so it is closed here explicitly.
                    response.close();
                }
            }
        });
    }

    /**
     * Posts an empty form, which the same endpoint answers with a JSON array of messages. It runs
     * once, from onCreateView, and appends the whole batch without the id check that polls use.
     */
    private void loadAllMessages() {
        // 创建 FormBody（不携带 last_id）
        FormBody body = new FormBody.Builder().build();
        // 创建请求
        Request request = new Request.Builder()
                .url(HawkConfig.MMM_MMM + "/shouc/99ql.php") // 使用 HawkConfig.MMM_MMM
                .post(body)
                .build();

        // 发送请求
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 请求失败
                Log.e(TAG, "初始加载消息失败: " + e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // 请求成功，解析响应
                    try {
                        String responseBody = response.body().string();
                        // A reply that is not a JSON array throws JSONException. The exception is
                        // logged, and the list stays as it was until polls fill it.
                        JSONArray jsonArray = new JSONArray(responseBody); // 返回的是 JsonArray
                        List<Message> newMessages = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject messageObject = jsonArray.getJSONObject(i);
                            // pic and name use optString, so a missing field becomes an empty
                            // string. A missing id, content, qx or qz, or a missing sender_id
                            // while logged in, throws and drops the whole batch.
                            int id = messageObject.getInt("id");
                            String content = messageObject.getString("content");
                            String pic = messageObject.optString("pic");
                            int qx = messageObject.getInt("qx");
                            int qz = messageObject.getInt("qz");
                            String name = messageObject.optString("name");
                            // 判断消息是否是自己发送的
                            boolean isMine = false;
                            // When no user is logged in, every message is treated as someone
                            // else's.
                            if (userData != null && userData.msg != null && userData.msg.info != null && userData.msg.info.id != null) {
                                isMine = messageObject.getInt("sender_id") == userData.msg.info.id;
                            }
                            newMessages.add(new Message(id, content, pic, qx, qz, name, isMine));
                        }
                        // The parsed batch is handed to the main thread before addAll and the
                        // adapter refresh, keeping all list changes on one thread.
                        handler.post(() -> {
                            // 更新消息列表（在主线程，列表只在主线程改动）
                            messageList.addAll(newMessages);
                            // 更新 RecyclerView
                            messageAdapter.notifyDataSetChanged();
                            // 滚动到最后一条消息
                            scrollToLastMessage();
                        });
                    } catch (JSONException e) {
                        Log.e(TAG, "解析初始加载消息响应失败: " + e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    // 请求失败
                    Log.e(TAG, "初始加载消息响应失败，状态码: " + response.code());
                    response.close();
                }
            }
        });
    }

    /**
     * removeCallbacks runs first so that at most one poll is ever queued, even though
     * onCreateView, onResume and every poll callback call this. For example, onCreateView followed
     * by onResume leaves one poll due five seconds after onResume.
     */
    private void startPolling() {
        // 避免重复排队的轮询任务
        handler.removeCallbacks(pollingRunnable);
        handler.postDelayed(pollingRunnable, POLLING_INTERVAL);
    }

    /**
     * Only cancels a queued poll. A request already in flight still completes, and its callbacks
     * reschedule only if isResumed() is true.
     */
    private void stopPolling() {
        handler.removeCallbacks(pollingRunnable);
    }

    /**
     * Confirms an existing entry or appends a new one. Example: a local "hi" has id -1, and a poll
     * returns id 57 "hi" marked as mine. The local entry takes id 57 and nothing is appended. If
     * the send reply had already set 57, the id comparison matches instead.
     */
    private void addMessageIfNotExists(Message message) {
        boolean exists = false;
        // 遍历消息列表，检查是否已存在相同 ID 的消息；尚无 ID 的新消息总会添加，
        // 服务器返回的自己的消息顶替内容相同、尚无 ID 的本地消息
        for (Message msg : messageList) {
            // An incoming id of -1 never matches, so locally created messages are always appended.
            // Messages from other users match only by id.
            if (message.id != -1 && (msg.id == message.id || msg.id == -1 && message.isMine && msg.content.equals(message.content))) {
                msg.id = message.id;
                exists = true;
                break;
            }
        }
        // The adapter refresh is posted rather than called directly. The poll path also calls
        // notifyDataSetChanged itself afterwards.
        if (!exists) {
            // 如果不存在，则添加到消息列表
            messageList.add(message);
            // 更新 RecyclerView
            handler.post(() -> {
                messageAdapter.notifyDataSetChanged();
            });
        }
    }

    private void scrollToLastMessage() {
        // Posting runs the scroll after adapter updates queued earlier on the same Handler. The
        // size is checked when the scroll runs, so an empty list is skipped.
        handler.post(() -> {
            if (messageList.size() > 0) {
                recyclerView.scrollToPosition(messageList.size() - 1);
            }
        });
    }

    @Override
    public void onResume() {
        // Reloads the login so that polls from here on see any login change made while paused,
        // then schedules the next poll.
        super.onResume();
        // 重新加载用户数据
        userData = MMkvUtils.loadReUserBean("");
        Log.d(TAG, "User data loaded: " + (userData != null && userData.msg != null && userData.msg.info != null ? userData.msg.info.id : "null"));
        // 重新启动轮询
        startPolling();
    }

    @Override
    public void onPause() {
        // Stopping here, together with the isResumed checks in the poll callbacks, means no new
        // poll is scheduled while the fragment is not in front.
        super.onPause();
        // 停止轮询
        stopPolling();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 停止轮询
        stopPolling();
    }

    /**
     * Fetches the full message list again with the same empty form as the initial load and merges
     * it through addMessageIfNotExists, so ids already shown are skipped. Afterwards it schedules
     * the next poll and, for a logged-in user, queries the mute endpoint.
     */
    private void pollForNewMessages() {
        // 创建 FormBody（不携带 last_id）
        FormBody body = new FormBody.Builder().build();
        // 创建请求
        Request request = new Request.Builder()
                .url(HawkConfig.MMM_MMM + "/shouc/99ql.php")
                .post(body)
                .build();

        // 发送请求
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 请求失败
                Log.e(TAG, "轮询新消息失败: " + e.getMessage());
                // 页面仍在前台时重新启动轮询
                handler.post(() -> {
                    // On a network failure the next poll is still scheduled, but no mute check is
                    // made.
                    if (isResumed()) startPolling();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        String responseBody = response.body().string();
                        JSONArray jsonArray = new JSONArray(responseBody);
                        List<Message> newMessages = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject messageObject = jsonArray.getJSONObject(i);
                            // getString also returns numbers as text, so parseInt accepts the id
                            // whether the server sends it as a number or a string. Text that is
                            // not an integer throws NumberFormatException, which is caught below
                            // along with JSON errors.
                            int id = Integer.parseInt(messageObject.getString("id")); // 转换为 int 类型
                            String content = messageObject.getString("content");
                            String pic = messageObject.optString("pic");
                            int qx = messageObject.getInt("qx");
                            int qz = messageObject.getInt("qz");
                            String name = messageObject.optString("name");
                            int senderId = Integer.parseInt(messageObject.getString("sender_id")); // 转换为 int 类型
                            // 判断消息是否是自己发送的
                            boolean isMine = false;
                            if (userData != null && userData.msg != null && userData.msg.info != null && userData.msg.info.id != null) {
                                isMine = (senderId == userData.msg.info.id);
                            }
                            newMessages.add(new Message(id, content, pic, qx, qz, name, isMine));
                        }
                        // The merge, the refresh and the optional scroll run together on the main
                        // thread, in order after any earlier posts from sends.
                        handler.post(() -> {
                            // 更新消息列表（在主线程，列表只在主线程改动）
                            synchronized (messageList) {
                                for (Message message : newMessages) {
                                    addMessageIfNotExists(message); // 检查后再添加
                                }
                            }
                            // 更新 RecyclerView
                            messageAdapter.notifyDataSetChanged();
                            // 仅在用户滚动到底部时自动滚动到最后一条消息
                            if (isAtBottom) {
                                scrollToLastMessage();
                            }
                        });
                    } catch (JSONException | NumberFormatException e) {
                        Log.e(TAG, "解析轮询新消息响应失败: " + e.getMessage());
                    }
                }
                // On an error status this releases the unread body; on success string() has
                // already closed it.
                response.close();
                // 无论成功还是失败，页面仍在前台时都重新启动轮询（在主线程，与 onPause/onResume 不交错）
                handler.post(() -> {
                    // Posted so that the isResumed check and startPolling run on the main thread,
                    // in order with onPause and onResume, whether or not this poll succeeded.
                    if (isResumed()) startPolling();
                });
                // 检查是否被全部禁言
                if (userData != null && userData.msg != null && userData.msg.info != null && userData.msg.info.id != null) {
                    // The mute query follows every poll response, successful or not, but only
                    // while a user id is known.
                    int userId = userData.msg.info.id; // 使用 userData 的用户 ID
                    FormBody muteBody = new FormBody.Builder()
                            .add("action", "check_mute") // 确保参数为 check_mute
                            .add("user_id", String.valueOf(userId)) // 使用 userData 的用户 ID
                            .build();
                    Request muteRequest = new Request.Builder()
                            .url(HawkConfig.MMM_MMM + "/shouc/jingyan.php")
                            .post(muteBody)
                            .build();
                    // 添加调试信息
                    Log.d("1223560", "查询禁言状态请求 URL: " + muteRequest.url());
                    Log.d("1223560", "查询禁言状态请求参数: action=check_mute, user_id=" + userId);
                    // 发送请求
                    client.newCall(muteRequest).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Log.e("1223560", "查询禁言状态失败: " + e.getMessage());
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            if (response.isSuccessful()) {
                                try {
                                    String responseBody = response.body().string();
                                    // 尝试解析为数组
                                    try {
                                        // Two reply shapes are accepted. One is a JSON array of
                                        // records, searched for the record whose sender_id equals
                                        // this user. The other, tried only if the array parse
                                        // fails, is an object with status "success" and a qx
                                        // field.
                                        JSONArray muteArray = new JSONArray(responseBody);
                                        for (int i = 0; i < muteArray.length(); i++) {
                                            JSONObject muteObject = muteArray.getJSONObject(i);
                                            int senderId = Integer.parseInt(muteObject.getString("sender_id")); // 获取发送者 ID
                                            // The first record for this user that has qx decides
                                            // the state. Records for this user without qx are
                                            // logged, and the search continues.
                                            if (senderId == userId) { // 检查是否是当前用户的禁言记录
                                                if (muteObject.has("qx")) { // 检查是否包含 qx 字段
                                                    int muteStatus = muteObject.getInt("qx");
                                                    handleMuteStatus(muteStatus); // 处理禁言状态（更新 UI 和 qx）
                                                    Log.d("1223560", "用户禁言状态a: " + muteStatus);
                                                    // Leaving onResponse here skips the close below,
                                                    // which has no effect on the body because string()
                                                    // has already closed it.
                                                    return; // 处理完当前用户的禁言记录后退出
                                                } else {
                                                    Log.e("1223560", "查询禁言状态响应中缺少 qx 字段: " + muteObject.toString());
                                                }
                                            }
                                        }
                                    } catch (JSONException e) {
                                        // 如果解析为数组失败，尝试解析为对象
                                        try {
                                            JSONObject jsonObject = new JSONObject(responseBody);
                                            // Any status other than "success" only logs the
                                            // optional message field and leaves the current mute
                                            // state unchanged.
                                            if (jsonObject.has("status") && jsonObject.getString("status").equals("success")) {
                                                // 检查是否包含 qx 字段
                                                if (jsonObject.has("qx")) {
                                                    int qx = jsonObject.getInt("qx");
                                                    Log.d("1223560", "用户禁言状态 qx: " + qx);
                                                    handleMuteStatus(qx); // 处理禁言状态（更新 UI 和 qx）
                                                } else {
                                                    Log.e("1223560", "查询禁言状态响应中缺少 qx 字段: " + responseBody);
                                                }
                                            } else {
                                                String message = jsonObject.optString("message"); // 获取错误信息
                                                Log.e("1223560", "查询禁言状态失败: " + message);
                                            }
                                        } catch (JSONException ex) {
                                            Log.e("1223560", "查询禁言状态响应格式错误: " + responseBody);
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any other failure while reading or parsing, including a
                                    // non-numeric sender_id, is logged here and leaves the mute
                                    // state as it was.
                                    Log.e("12235601", "解析禁言状态响应失败: " + e.getMessage());
                                }
                            }
                            response.close();
                        }
                    });
                }
            }
        });
    }

    // 处理禁言状态（更新 UI 和 qx）
    private void handleMuteStatus(int muteStatus) {
        // 更新 UI
        handler.post(() -> {
            // Called from an OkHttp thread, so the work is posted to the main thread. Values 1 and
            // 2 both set HawkConfig.QXAA to 1, which blocks the send button, and differ only in
            // which of quanbujyb and quanbujyc is shown. Any other value clears the flag and shows
            // quanbujya.
            if (muteStatus == 1) {
                // 被完全禁言
                quanbujyb.setVisibility(View.GONE); // 隐藏 quanbujyb
                // Neither muted branch disables editTextMessage; only the delayed check in
                // onCreateView does that, and sending is blocked by the flag alone.
                HawkConfig.QXAA = 1; // 更新 qx
                quanbujya.setVisibility(View.GONE); // 隐藏 quanbujya
                quanbujyc.setVisibility(View.VISIBLE); // 显示 quanbujyc
            } else if (muteStatus == 2) {
                // 用户被单独禁言
                quanbujyb.setVisibility(View.VISIBLE); // 显示 quanbujyb
                HawkConfig.QXAA = 1; // 更新 qx
                quanbujya.setVisibility(View.GONE); // 隐藏 quanbujya
                quanbujyc.setVisibility(View.GONE); // 隐藏 quanbujyc
            } else {
                // 用户未被禁言
                quanbujyb.setVisibility(View.GONE); // 隐藏 quanbujyb
                HawkConfig.QXAA = 0; // 更新 qx
                quanbujya.setVisibility(View.VISIBLE); // 显示 quanbujya
                // Re-enables input that the delayed check in onCreateView may have disabled.
                editTextMessage.setEnabled(true); // 启用输入框
                quanbujyc.setVisibility(View.GONE); // 隐藏 quanbujyc
            }
            Log.d("1223560", "用户禁言状态 qx: " + muteStatus);
        });

    }
}
