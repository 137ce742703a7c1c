package com.microsoft.clarity.ik;

/**
 * A two-level cache: a memory store (a_6, entries kept a_7 ms) in front of a disk store (b, entries
 * kept b_4 ms). A store left null or given a time of 0 is not used.
 */
public abstract class a<K, V> {

    /** One level: b(key) reads, d(key, value, time) writes an entry kept that many ms. */
    public interface Store<K, V> {
        V b(K key);

        void d(K key, V value, int time);
    }

    public Store<K, V> a_6;
    public int a_7;
    public Store<K, V> b;
    public int b_4;

    public a(Store<K, V> memory, int memoryTime, Store<K, V> disk, int diskTime) {
        a_6 = memory;
        a_7 = memoryTime;
        b = disk;
        b_4 = diskTime;
    }

    /** The value of key: the memory store's, else the disk store's; null when neither holds it. */
    public V get(K key) {
        V value = a_6 != null ? a_6.b(key) : null;
        return value != null || b == null ? value : b.b(key);
    }

    /** Keeps value in both stores for expire ms (0 or less: for good). */
    public void put(K key, V value, long expire) {
        int time = (int) Math.min(expire, Integer.MAX_VALUE);
        if (a_6 != null) {
            a_6.d(key, value, time);
        }
        if (b != null) {
            b.d(key, value, time);
        }
    }

    public void remove(K key) {
        put(key, null, 0);
    }
}
