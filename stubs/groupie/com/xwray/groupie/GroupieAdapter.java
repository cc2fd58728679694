/* Stand-in for Groupie (com.xwray.groupie, not served here): a small working RecyclerView adapter of items and sections. */
package com.xwray.groupie;

public class GroupieAdapter extends GroupAdapter<GroupieViewHolder> {
}
