// Stand-in for Groupie's GroupieAdapter: a RecyclerView adapter over a list of Items; each item's
// getLayout() is its view type and is inflated for it, then the item binds itself to the holder.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GroupieAdapter extends RecyclerView.Adapter<GroupieViewHolder> {
    private final List<Item<?>> items = new ArrayList<>();

    public void add(Item<?> item) {
        add(items.size(), item);
    }

    public void add(int index, Item<?> item) {
        items.add(index, item);
        notifyItemInserted(index);
    }

    public void clear() {
        int count = items.size();
        items.clear();
        notifyItemRangeRemoved(0, count);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayout();
    }

    @Override
    public GroupieViewHolder onCreateViewHolder(ViewGroup parent, int layout) {
        return new GroupieViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBindViewHolder(GroupieViewHolder holder, int position) {
        ((Item) items.get(position)).bind(holder, position);
    }
}
