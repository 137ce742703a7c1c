package com.taobao.steelorm.dao;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the steel ORM's data access object of one account's database, reached through the
 * app's content provider (authority "<package>.db"). An entity class is a table of its simple name,
 * each instance field of a plain type (text, numbers, boolean) a column.
 */
public class b {

    private final ContentResolver resolver;
    private final String authority;
    private final String account;

    public b(Context context, String account) {
        this.resolver = context.getContentResolver();
        this.authority = context.getPackageName() + ".db";
        this.account = account;
    }

    private Uri uri(String table) {
        return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority)
                .appendPath(account).appendPath(table).build();
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            Class<?> t = field.getType();
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic() && (t.isPrimitive()
                    || t == String.class || Number.class.isAssignableFrom(t) || t == Boolean.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private Uri table(Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(type.getSimpleName()).append(" (");
        List<Field> fields = columns(type);
        for (int i = 0; i < fields.size(); i++) {
            Class<?> t = fields.get(i).getType();
            boolean text = t == String.class;
            boolean real = t == float.class || t == double.class || t == Float.class || t == Double.class;
            sql.append(i == 0 ? "" : ", ").append(fields.get(i).getName()).append(text ? " TEXT" : real ? " REAL" : " INTEGER");
        }
        r(sql.append(')').toString());
        return uri(type.getSimpleName());
    }

    private static ContentValues values(Object bean) {
        ContentValues values = new ContentValues();
        for (Field field : columns(bean.getClass())) {
            try {
                Object value = field.get(bean);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else {
                    values.put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return values;
    }

    private static <T> T read(Class<T> type, Cursor cursor) throws Exception {
        T bean = type.getDeclaredConstructor().newInstance();
        for (Field field : columns(type)) {
            int column = cursor.getColumnIndex(field.getName());
            if (column < 0 || cursor.isNull(column)) {
                continue;
            }
            Class<?> t = field.getType();
            if (t == String.class) {
                field.set(bean, cursor.getString(column));
            } else if (t == int.class || t == Integer.class) {
                field.set(bean, cursor.getInt(column));
            } else if (t == long.class || t == Long.class) {
                field.set(bean, cursor.getLong(column));
            } else if (t == boolean.class || t == Boolean.class) {
                field.set(bean, cursor.getInt(column) != 0);
            } else if (t == double.class || t == Double.class) {
                field.set(bean, cursor.getDouble(column));
            } else if (t == float.class || t == Float.class) {
                field.set(bean, cursor.getFloat(column));
            }
        }
        return bean;
    }

    /** Rows matching the bean's values, all columns. */
    private static String[] match(Object bean, StringBuilder where) {
        List<String> args = new ArrayList<>();
        ContentValues values = values(bean);
        for (String key : values.keySet()) {
            if (values.getAsString(key) != null) {
                where.append(where.length() == 0 ? "" : " AND ").append(key).append("=?");
                args.add(values.getAsString(key));
            }
        }
        return args.toArray(new String[0]);
    }

    /** Runs the operations as one batch; the number of results. */
    public Integer a(ArrayList<ContentProviderOperation> operations) {
        try {
            return resolver.applyBatch(authority, operations).length;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Deletes the rows of these row ids from every table. */
    public Integer b(String[] ids) {
        int deleted = 0;
        Cursor tables = m("SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'android_%' AND name NOT LIKE 'sqlite_%'", null);
        if (tables != null) {
            while (tables.moveToNext()) {
                for (String id : ids) {
                    deleted += resolver.delete(uri(tables.getString(0)), "rowid=?", new String[]{id});
                }
            }
            tables.close();
        }
        return deleted;
    }

    public <T> Integer c(Class<T> type, String where, String[] args) {
        return resolver.delete(table(type), where, args);
    }

    public <T> Integer d(Class<T> type, T value, String where, String[] args) {
        return resolver.update(table(type), values(value), where, args);
    }

    public <T> Integer e(Class<T> type, Collection<T> beans, String where, String[] args) {
        int updated = 0;
        for (T bean : beans) {
            updated += d(type, bean, where, args);
        }
        return updated;
    }

    public a f() {
        return new a(uri(""));
    }

    public int g(Object bean) {
        StringBuilder where = new StringBuilder();
        String[] args = match(bean, where);
        return resolver.delete(table(bean.getClass()), where.toString(), args);
    }

    /** Saves the beans, replacing rows with the same key. */
    public <T> Integer i(List<T> list) {
        return q(list);
    }

    public <T> List<T> k(Class<T> type, String selection, String[] args, String orderBy, Integer limit) {
        Uri uri = table(type);
        if (limit != null) {
            uri = uri.buildUpon().appendQueryParameter("limit", String.valueOf(limit)).build();
        }
        List<T> list = new ArrayList<>();
        Cursor cursor = resolver.query(uri, null, selection, args, orderBy);
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                list.add(read(type, cursor));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    public <T> T l(Class<T> type, String selection, String[] args) {
        List<T> list = k(type, selection, args, null, 1);
        return list.isEmpty() ? null : list.get(0);
    }

    public Cursor m(String sql, String[] args) {
        return resolver.query(uri("_raw"), null, sql, args, null);
    }

    public <T> List<T> n(Class<T> type, String where, String[] args) {
        return k(type, where, args, null, null);
    }

    public <T> T o(Class<T> type, String selection, String[] args) {
        return l(type, selection, args);
    }

    public Integer p(Object bean) {
        return resolver.insert(table(bean.getClass()), values(bean)) == null ? 0 : 1;
    }

    public <T> Integer q(List<T> list) {
        int inserted = 0;
        for (T bean : list) {
            inserted += p(bean);
        }
        return inserted;
    }

    public void r(String sql) {
        Bundle extras = new Bundle();
        extras.putString("db", account);
        resolver.call(uri(""), "exec", sql, extras);
    }

    public <T> Integer s(Class<T> type, ContentValues values, String where, String[] args) {
        return resolver.update(table(type), values, where, args);
    }

    public Integer t(Object bean, String where, String[] args) {
        return resolver.update(table(bean.getClass()), values(bean), where, args);
    }
}
