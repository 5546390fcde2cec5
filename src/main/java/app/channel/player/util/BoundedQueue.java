package app.channel.player.util;

import java.io.Serializable;
import java.util.ArrayDeque;

/** A queue that drops its oldest element when it is full. */
public class BoundedQueue<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    private final int capacity;
    private final ArrayDeque<T> items = new ArrayDeque<>();

    public BoundedQueue(int capacity) {
        this.capacity = capacity;
    }

    public void offer(T item) {
        if (items.size() == capacity) {
            items.poll();
        }
        items.offer(item);
    }

    public Object[] toArray() {
        return items.toArray();
    }
}
