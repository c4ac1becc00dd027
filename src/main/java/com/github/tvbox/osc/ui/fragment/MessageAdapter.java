/*
 * Binds a shared List<Message> to chat rows, choosing the sent or received layout from isMine.
 * Both layouts expose the same four views, so one Holder type serves both. Avatars go through a
 * 64-entry memory cache keyed by address; misses are fetched with one shared OkHttpClient, decoded
 * on OkHttp's thread and posted to the main thread, where the view's tag decides whether the
 * bitmap still belongs to that row.
 */
package com.github.tvbox.osc.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.databinding.MessageItemReceivedBinding;
import com.github.tvbox.osc.databinding.MessageItemSentBinding;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Own messages use message_item_sent, the others message_item_received. Avatars load off the main thread.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {
    private static final int SENT = 1;
    private static final int RECEIVED = 2;
    /**
     * Shared by every adapter instance, so connections and threads are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Held by reference; callers that change the list must notify the adapter.
     */
    private final List<Message> messages;
    /**
     * Counts entries, not bytes, since sizeOf is not overridden: at most 64 bitmaps stay cached.
     */
    private final LruCache<String, Bitmap> avatars = new LruCache<>(64);
    /**
     * Cache writes and view updates are posted here, so the LruCache and the ImageView are touched
     * only on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public MessageAdapter(List<Message> messages) {
        this.messages = messages;
    }

    @Override
    public int getItemViewType(int position) {
        // SENT and RECEIVED become the viewType handed to onCreateViewHolder.
        return messages.get(position).isMine ? SENT : RECEIVED;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == SENT) {
            MessageItemSentBinding b = MessageItemSentBinding.inflate(inflater, parent, false);
            return new Holder(b.getRoot(), b.textViewMessage, b.namenc, b.nameqz, b.pictx);
        }
        MessageItemReceivedBinding b = MessageItemReceivedBinding.inflate(inflater, parent, false);
        return new Holder(b.getRoot(), b.textViewMessage, b.namenc, b.nameqz, b.pictx);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Message message = messages.get(position);
        holder.content.setText(message.content);
        holder.name.setText(message.name);
        // qz is an int; String.valueOf keeps setText(int) from reading it as a string resource id.
        holder.qz.setText(String.valueOf(message.qz));
        showAvatar(holder.pic, message.pic);
    }

    /** An empty address leaves the placeholder; a loaded picture shows only if the row still shows that address. */
    private void showAvatar(ImageView view, String pic) {
        // The tag records the address this row wants now; a recycled row gets a new tag, so a late
        // response for its old address is dropped.
        view.setTag(pic);
        // Clears a recycled row's old avatar before any load starts.
        view.setImageDrawable(null);
        if (TextUtils.isEmpty(pic)) {
            return;
        }
        Bitmap cached = avatars.get(pic);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(pic).build();
        } catch (IllegalArgumentException e) {
            return; // not an http(s) address
        }
        // A failed request leaves the row blank and caches nothing, so the next bind of that
        // address tries again.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                Bitmap bitmap;
                // try-with-resources closes the body in every case, a failed status included.
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or bytes that do not decode give null, which is neither
                    // cached nor shown.
                    bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(body.byteStream()) : null;
                }
                if (bitmap != null) {
                    main.post(() -> {
                        // Cached even when the row has moved on, so a later bind of that address
                        // is served from memory.
                        avatars.put(pic, bitmap);
                        if (pic.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView content;
        final TextView name;
        final TextView qz;
        final ImageView pic;

        Holder(View root, TextView content, TextView name, TextView qz, ImageView pic) {
            super(root);
            this.content = content;
            this.name = name;
            this.qz = qz;
            this.pic = pic;
        }
    }
}
