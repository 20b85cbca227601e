// Stand-in for Groupie's Item: one row of a GroupieAdapter, with its layout (also its view type) and its bind step.
package com.xwray.groupie;

public abstract class Item<VH extends GroupieViewHolder> {
    public abstract void bind(VH viewHolder, int position);

    public abstract int getLayout();
}
