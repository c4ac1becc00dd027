package com.github.tvbox.osc.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.databinding.MessageItemReceivedBinding;
import com.github.tvbox.osc.databinding.MessageItemSentBinding;

import java.util.List;

/**
 * Own messages use message_item_sent, the others message_item_received.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {
    private static final int SENT = 1;
    private static final int RECEIVED = 2;
    private final List<Message> messages;

    public MessageAdapter(List<Message> messages) {
        this.messages = messages;
    }

    @Override
    public int getItemViewType(int position) {
        return messages.get(position).isMine ? SENT : RECEIVED;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == SENT) {
            MessageItemSentBinding b = MessageItemSentBinding.inflate(inflater, parent, false);
            return new Holder(b.getRoot(), b.textViewMessage, b.namenc, b.nameqz);
        }
        MessageItemReceivedBinding b = MessageItemReceivedBinding.inflate(inflater, parent, false);
        return new Holder(b.getRoot(), b.textViewMessage, b.namenc, b.nameqz);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Message message = messages.get(position);
        holder.content.setText(message.content);
        holder.name.setText(message.name);
        holder.qz.setText(String.valueOf(message.qz));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView content;
        final TextView name;
        final TextView qz;

        Holder(View root, TextView content, TextView name, TextView qz) {
            super(root);
            this.content = content;
            this.name = name;
            this.qz = qz;
        }
    }
}
