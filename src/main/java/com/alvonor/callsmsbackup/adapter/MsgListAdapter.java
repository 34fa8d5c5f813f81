/*
 * Shows one conversation's MsgModel list as chat rows. getItemViewType picks the sender or
 * receiver code from each message's type, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder fills it, formatting the time with AppConstants.formatter1. The list is kept by
 * reference with no update method here, so whoever changes it must notify the adapter.
 */
package com.alvonor.callsmsbackup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.callsmsbackup.R;
import com.alvonor.callsmsbackup.databinding.ItemMsgReceiverListBinding;
import com.alvonor.callsmsbackup.databinding.ItemMsgSenderListBinding;
import com.alvonor.callsmsbackup.model.MsgModel;
import com.alvonor.callsmsbackup.utils.AppConstants;

import java.util.List;

/**
 * One conversation: "sent" messages use the sender row, all others the receiver row.
 */
public class MsgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only these two codes are produced; onCreateViewHolder treats anything but TYPE_SENDER as a
     * receiver.
     */
    private static final int TYPE_SENDER = 1, TYPE_RECEIVER = 2;
    Context context;
    List<MsgModel> msgList;

    public MsgListAdapter(Context context, List<MsgModel> msgList) {
        this.context = context;
        this.msgList = msgList;
    }

    @Override
    public int getItemViewType(int position) {
        // "sent".equals is null-safe and case-sensitive: null, "Sent" or any other value gives a
        // receiver row.
        return "sent".equals(msgList.get(position).getMsgType()) ? TYPE_SENDER : TYPE_RECEIVER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_SENDER) {
            ItemMsgSenderListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_msg_sender_list, parent, false);
            return new SenderHolder(binding);
        }
        ItemMsgReceiverListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_msg_receiver_list, parent, false);
        return new ReceiverHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MsgModel model = msgList.get(position);
        // Formatted once, used by whichever row is bound.
        String time = AppConstants.formatter1.format(model.getDateTime());
        // Dispatches on the holder class, which matches the view type because onCreateViewHolder
        // built the holder from that type.
        if (holder instanceof SenderHolder) {
            ItemMsgSenderListBinding binding = ((SenderHolder) holder).binding;
            binding.txtSenderMsg.setText(model.getMsg());
            binding.txtSenderTime.setText(time);
        } else {
            ItemMsgReceiverListBinding binding = ((ReceiverHolder) holder).binding;
            // Only receiver rows show a name.
            binding.txtReceiverName.setText(model.getName());
            binding.txtReceiverMsg.setText(model.getMsg());
            binding.txtReceiverTime.setText(time);
        }
    }

    @Override
    public int getItemCount() {
        return msgList.size();
    }

    /**
     * Keeps the sender row binding so each bind skips view lookups.
     */
    static class SenderHolder extends RecyclerView.ViewHolder {
        ItemMsgSenderListBinding binding;

        SenderHolder(ItemMsgSenderListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ReceiverHolder extends RecyclerView.ViewHolder {
        ItemMsgReceiverListBinding binding;

        ReceiverHolder(ItemMsgReceiverListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
