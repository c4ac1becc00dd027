package com.github.tvbox.osc.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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
        return new Holder(viewType == SENT ? MessageItemSentBinding.inflate(inflater, parent, false)
                : MessageItemReceivedBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Message message = messages.get(position);
        if (holder.binding instanceof MessageItemSentBinding) {
            MessageItemSentBinding b = (MessageItemSentBinding) holder.binding;
            b.textViewMessage.setText(message.content);
            b.namenc.setText(message.name);
            b.nameqz.setText(String.valueOf(message.qz));
        } else {
            MessageItemReceivedBinding b = (MessageItemReceivedBinding) holder.binding;
            b.textViewMessage.setText(message.content);
            b.namenc.setText(message.name);
            b.nameqz.setText(String.valueOf(message.qz));
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ViewBinding binding;

        Holder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
