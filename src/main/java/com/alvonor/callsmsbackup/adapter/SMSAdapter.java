/*
 * Binds SMSModel rows into item_sms_list and narrows them by a search over name and address.
 * smsList is set once by the constructor, and it is what a search scans. filterList holds the rows
 * on screen, and every adapter position and click position indexes it. The Filter computes its
 * matches off the main thread in performFiltering and replaces filterList in publishResults, then
 * redraws the list.
 */
package com.alvonor.callsmsbackup.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.callsmsbackup.R;
import com.alvonor.callsmsbackup.databinding.ItemSmsListBinding;
import com.alvonor.callsmsbackup.model.SMSModel;
import com.alvonor.callsmsbackup.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per sender with its latest message. Click positions index getFilterList().
 */
public class SMSAdapter extends RecyclerView.Adapter<SMSAdapter.ViewHolder> implements Filterable {
    Context context;
    List<SMSModel> smsList;
    List<SMSModel> filterList;
    SMSClick smsClick;

    public interface SMSClick {
        void OnSMSClick(int position);
    }

    public SMSAdapter(Context context, List<SMSModel> smsList, SMSClick smsClick) {
        this.context = context;
        this.smsList = smsList;
        // Both point at the same list until a non-empty search builds a new one.
        this.filterList = smsList;
        this.smsClick = smsClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSmsListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_sms_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SMSModel model = filterList.get(position);
        String name = model.getName();
        // First letter upper-cased, e.g. "bob" gives "B"; a null or empty name gives "".
        holder.binding.txtInitialLetter.setText(TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase());
        holder.binding.txtName.setText(name);
        holder.binding.txtMsg.setText(model.getMessage());
        // getDate goes through the same formatter1 the message rows use.
        holder.binding.txtDate.setText(AppConstants.formatter1.format(model.getDate()));
        // Reads the position when clicked, so it follows moves; it is RecyclerView.NO_POSITION
        // (-1) if an update is pending.
        holder.itemView.setOnClickListener(v -> smsClick.OnSMSClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    public List<SMSModel> getFilterList() {
        return filterList;
    }

    /**
     * Keeps the senders whose name or address contains the text, ignoring case. Empty text shows
     * all.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<SMSModel> result;
                // Null counts as empty; surrounding spaces are trimmed, e.g. " Ann " becomes
                // "ann".
                String text = constraint == null ? "" : constraint.toString().toLowerCase().trim();
                if (text.isEmpty()) {
                    // The same list object as smsList, not a copy.
                    result = smsList;
                } else {
                    result = new ArrayList<>();
                    for (SMSModel model : smsList) {
                        // Both sides are lowercased, so "ann" matches "Anna". Unlike the contact
                        // filter, spaces stay in the text for the address check, and
                        // String.valueOf turns a null field into "null".
                        if (String.valueOf(model.getName()).toLowerCase().contains(text)
                                || String.valueOf(model.getAddress()).toLowerCase().contains(text)) {
                            result.add(model);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread with the list built in performFiltering.
                filterList = (List<SMSModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemSmsListBinding binding;

        ViewHolder(ItemSmsListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
