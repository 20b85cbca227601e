// Stand-in for Groupie's GroupieViewHolder: the RecyclerView holder an Item binds; items read views from itemView.
package com.xwray.groupie;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
    public GroupieViewHolder(View itemView) {
        super(itemView);
    }
}
