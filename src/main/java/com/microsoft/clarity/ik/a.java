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
}
