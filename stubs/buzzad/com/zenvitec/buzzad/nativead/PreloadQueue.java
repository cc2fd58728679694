package com.zenvitec.buzzad.nativead;

import java.util.Iterator;
import java.util.LinkedList;

/** Stand-in for the BuzzAd SDK (not served by any registry): a first-in first-out queue of preloaded ads that tells its listener of each add and removal. */
public class PreloadQueue<T> {
    private final LinkedList<T> items = new LinkedList<>();
    private final Listener listener;

    public PreloadQueue(Listener listener) {
        this.listener = listener;
    }

    public void add(T item) {
        synchronized (items) {
            items.add(item);
        }
        listener.onAdded();
    }

    /** The oldest item, or null when empty. */
    public T dequeue() {
        T item;
        synchronized (items) {
            item = items.poll();
        }
        if (item != null) {
            listener.onRemoved();
        }
        return item;
    }

    public int size() {
        synchronized (items) {
            return items.size();
        }
    }

    public void removeMatching(Matcher<T> matcher) {
        boolean removed = false;
        synchronized (items) {
            for (Iterator<T> it = items.iterator(); it.hasNext(); ) {
                if (matcher.matches(it.next())) {
                    it.remove();
                    removed = true;
                }
            }
        }
        if (removed) {
            listener.onRemoved();
        }
    }

    public interface Listener {
        void onAdded();

        void onRemoved();
    }

    public interface Matcher<T> {
        boolean matches(T item);
    }
}
