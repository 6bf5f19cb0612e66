/*
 * Bounded key-value cache that evicts the least recently used key. A HashMap holds the values, and
 * a LinkedList records the keys from oldest at the head to newest at the tail.
 */
package com.belrozo.videobox.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.LinkedList;

public final class LruCache<Key, Value> {
    @NonNull
    private LinkedList<Key> mKeyOrder = new LinkedList<>();
    @NonNull
    private HashMap<Key, Value> mMap = new HashMap<>();
    private int mMaxSize = 0;

    public LruCache(int maxSize) {
        this.mMaxSize = maxSize;
    }

    public final void clear() {
        this.mKeyOrder.clear();
        this.mMap.clear();
    }

    public final void remove(Key key) {
        this.mKeyOrder.remove(key);
        this.mMap.remove(key);
    }

    /**
     * Removing the key and then re-adding it keeps it in the list only once, at the newest end.
     * Past mMaxSize the head is dropped from both structures: with mMaxSize 2 and keys a, b,
     * putting c evicts a.
     */
    private void put(Key key, Value value) {
        this.mKeyOrder.remove(key);
        this.mMap.put(key, value);
        this.mKeyOrder.add(key);
        if (this.mKeyOrder.size() > this.mMaxSize) {
            Key removeFirst = this.mKeyOrder.removeFirst();
            if (removeFirst != null) {
                this.mMap.remove(removeFirst);
            }
        }
    }

    @Nullable
    private Value get(Key key) {
        Value value = this.mMap.get(key);
        // A null value, whether stored or absent, leaves the key's position unchanged. Each list
        // remove is a linear scan.
        if (value != null) {
            this.mKeyOrder.remove(key);
            this.mKeyOrder.add(key);
        }
        return value;
    }
}
