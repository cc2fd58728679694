/* Stand-in for Groupie (com.xwray.groupie, not served here): a small working RecyclerView adapter of items and sections. */
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A group of groups; its adapters redraw when its content changes. */
public class Section implements Group {
    private final List<Group> children = new ArrayList<>();
    final List<GroupAdapter<?>> adapters = new ArrayList<>();

    public Section() {}

    public Section(Collection<? extends Group> children) {
        this.children.addAll(children);
    }

    public void add(Group group) {
        children.add(group);
        changed();
    }

    public void addAll(Collection<? extends Group> groups) {
        children.addAll(groups);
        changed();
    }

    public void update(Collection<? extends Group> groups) {
        children.clear();
        children.addAll(groups);
        changed();
    }

    public void remove(Group group) {
        children.remove(group);
        changed();
    }

    public void clear() {
        children.clear();
        changed();
    }

    public int getGroupCount() {
        return children.size();
    }

    public Group getGroup(int position) {
        return children.get(position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group child : children) count += child.getItemCount();
        return count;
    }

    @Override
    public Item getItem(int position) {
        for (Group child : children) {
            int size = child.getItemCount();
            if (position < size) return child.getItem(position);
            position -= size;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + getItemCount() + " items");
    }

    /**
     * Every change redraws the whole list of each adapter the section was added to, whereas
     * Groupie notifies its observers of only the changed item range.
     */
    private void changed() {
        for (GroupAdapter<?> adapter : adapters) adapter.notifyDataSetChanged();
    }
}
