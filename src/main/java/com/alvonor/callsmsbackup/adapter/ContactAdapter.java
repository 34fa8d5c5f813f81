/*
 * Binds ContactModel rows into item_contact_list and narrows them by search text. contactList
 * holds the list last given to the constructor or setList, and it is what a search scans.
 * filterList holds the rows on screen, and every adapter position indexes it. The Filter builds
 * its result off the main thread in performFiltering and swaps it into filterList in
 * publishResults, after which the whole list is redrawn.
 */
package com.alvonor.callsmsbackup.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.callsmsbackup.R;
import com.alvonor.callsmsbackup.databinding.ItemContactListBinding;
import com.alvonor.callsmsbackup.model.ContactModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact rows, one per number. setList swaps between all and favourite contacts; click positions
 * index getFilterList().
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> implements Filterable {
    Context context;
    List<ContactModel> contactList;
    /**
     * Starts as the same list object as contactList and stays so until a non-empty search replaces
     * it.
     */
    List<ContactModel> filterList;
    ContactClick contactClick;

    public interface ContactClick {
        void OnContactClick(int position);
    }

    public ContactAdapter(Context context, List<ContactModel> contactList, ContactClick contactClick) {
        this.context = context;
        this.contactList = contactList;
        this.filterList = contactList;
        this.contactClick = contactClick;
    }

    /**
     * Shows the given list unfiltered.
     */
    public void setList(List<ContactModel> contactList) {
        this.contactList = contactList;
        // Any active search result is dropped, so the full new list shows until the filter runs
        // again.
        this.filterList = contactList;
        notifyDataSetChanged();
    }

    public List<ContactModel> getFilterList() {
        return filterList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemContactListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_contact_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContactModel model = filterList.get(position);
        String name = model.getName();
        // First character upper-cased, e.g. "alice" gives "A"; a null or empty name gives "".
        holder.binding.txtInitialAlphabet.setText(TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase());
        holder.binding.txtName.setText(name);
        holder.binding.txtNumber.setText(model.getPhoneNumber());
        holder.binding.fav.setVisibility(model.isFav() ? View.VISIBLE : View.GONE);
        // The position is read at click time instead of capturing position, so it stays right
        // after moves. It can be RecyclerView.NO_POSITION (-1) while an update is pending.
        holder.itemView.setOnClickListener(v -> contactClick.OnContactClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    /**
     * Keeps the contacts whose name or number (without spaces) contains the text, ignoring case.
     * Empty text shows the whole current list.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ContactModel> result;
                // e.g. " Jo " becomes "jo"; a null constraint counts as empty.
                String text = constraint == null ? "" : constraint.toString().toLowerCase().trim();
                if (text.isEmpty()) {
                    // The same list object as contactList, not a copy.
                    result = contactList;
                } else {
                    result = new ArrayList<>();
                    for (ContactModel model : contactList) {
                        // String.valueOf turns a null name or number into "null" instead of
                        // throwing. The number check drops spaces from the text, so "98 76"
                        // matches a number containing "9876".
                        if (String.valueOf(model.getName()).toLowerCase().contains(text)
                                || String.valueOf(model.getNumber()).contains(text.replace(" ", ""))) {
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
                filterList = (List<ContactModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemContactListBinding binding;

        ViewHolder(ItemContactListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
