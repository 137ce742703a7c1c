package com.microsoft.clarity.jk;

import appcontext.AppContextHolder;

import com.global.seller.center.middleware.storage.cache.lrucache.ExpireCacheItem;
import com.microsoft.clarity.ik.a.Store;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The disk level: one serialized file a key in the app's cache folder `name`_`version`; when the
 * folder outgrows `size` bytes the least recently written files go first.
 */
public class a<K, V> implements Store<K, V> {
    private final long size;
    private final String folder;

    public a(int size, String name, boolean flag, int version) {
        this.size = size;
        this.folder = name + "_" + version;
    }

    private File dir() {
        File dir = new File(AppContextHolder.getContext().getCacheDir(), folder);
        dir.mkdirs();
        return dir;
    }

    private File file(K key) {
        return new File(dir(), Integer.toHexString(String.valueOf(key).hashCode()));
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized V b(K key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return ((ExpireCacheItem<V>) in.readObject()).getValue();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public synchronized void d(K key, V value, int time) {
        if (value != null && !(value instanceof Serializable)) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(new ExpireCacheItem<>(value, time));
        } catch (Exception e) {
            return;
        }
        File[] files = dir().listFiles();
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; total > size && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
