/*
 * Runs database operations through dao off the caller's thread: every method but getDatabase wraps
 * one dao call in a Runnable on the shared EXECUTOR and hands its result to an optional listener.
 * EXECUTOR is static, with one worker and an unbounded queue. Tasks from all DBProvider instances,
 * whatever their account, therefore run one at a time in submission order, and a query submitted
 * after a write runs only after that write's dao call returns. Listeners run on the worker thread
 * and get null (or 0 from deleteObject) when dao is null.
 */
package com.global.seller.center.middleware.storage.db;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.microsoft.clarity.qk.e;
import com.taobao.steelorm.dao.a;
import com.taobao.steelorm.dao.b;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DBProvider {

    // 单线程执行所有数据库操作
    public static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(1, 1,
            20, TimeUnit.SECONDS,
            new LinkedBlockingDeque<Runnable>(),
            new e("DBProvider", 10, 4),
            new RejectedExecutionHandler() {
                @Override
                public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                    Log.d("DBProvider", "reject  task -- " + executor);
                }
            });

    /**
     * Public and non-final, so it can be replaced or set to null; each task reads it when it runs,
     * not when it is queued.
     */
    public b dao;

    /**
     * Builds a new dao for the given account, while every instance still shares the one EXECUTOR.
     */
    public DBProvider(Context context, String account) {
        this.dao = new b(context, account);
    }

    public interface OnResultListener {
        void onResult();
    }

    public interface OnListResultListener<T> {
        void onResult(List<T> list);
    }

    public interface OnObjectResultListener<T> {
        void onResult(T t);
    }

    /**
     * If the dao call throws, the exception escapes the task, the worker thread dies and the pool
     * replaces it, and callback is not called; the same holds for every queued method below.
     */
    public void applyBatch(final ArrayList<ContentProviderOperation> operations, final OnObjectResultListener<Integer> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Integer result = null;
                if (dao != null) {
                    result = dao.a(operations);
                }

                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }

    public void deleteByIds(final String[] ids, final OnObjectResultListener<Integer> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Integer objResult = null;
                if (dao != null) {
                    objResult = dao.b(ids);
                }

                if (callback != null) {
                    callback.onResult(objResult);
                }
            }
        });
    }

    public <T> void deleteWhere(final Class<T> clazz, final String whereClause, final String[] whereArgs, final OnObjectResultListener<Integer> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Integer objResult = null;
                if (dao != null) {
                    objResult = dao.c(clazz, whereClause, whereArgs);
                }

                if (callback != null) {
                    callback.onResult(objResult);
                }
            }
        });
    }

    public <T> void updateWhere(final Class<T> clazz, final T value, final String whereClause, final String[] whereArgs, final OnObjectResultListener<Integer> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Integer objResult = null;
                if (dao != null) {
                    objResult = dao.d(clazz, value, whereClause, whereArgs);
                }

                if (callback != null) {
                    callback.onResult(objResult);
                }
            }
        });
    }

    /**
     * beans, whereClause and whereArgs go to dao.e together in one task, so the whole collection
     * is a single entry in the queue rather than one per bean.
     */
    public <T> void updateAll(final Class<T> clazz, final Collection<T> beans, final String whereClause, final String[] whereArgs, final OnObjectResultListener<Integer> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Integer objResult = null;
                if (dao != null) {
                    objResult = dao.e(clazz, beans, whereClause, whereArgs);
                }

                if (callback != null) {
                    callback.onResult(objResult);
                }
            }
        });
    }

    /**
     * Runs on the caller's thread without going through EXECUTOR, so its use is not ordered
     * against queued tasks.
     */
    public a getDatabase() {
        if (dao == null) {
            return null;
        } else {
            return dao.f();
        }
    }

    public void deleteObject(final Object bean, final OnObjectResultListener<Integer> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Starts at 0 and is boxed for the callback, so a null dao reports 0 here where
                // the other Integer methods report null.
                int result = 0;
                if (dao != null) {
                    result = dao.g(bean);
                }

                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }

    /**
     * list is captured by reference, not copied, so changes the caller makes before the task runs
     * are seen by dao.i; the same holds for arrays, beans and ContentValues passed to the other
     * methods.
     */
    public <T> void saveList(final List<T> list, final OnObjectResultListener<Integer> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Integer objResult = null;
                if (dao != null) {
                    objResult = dao.i(list);
                }

                if (callback != null) {
                    callback.onResult(objResult);
                }
            }
        });
    }

    public <T> void queryList(final Class<T> clazz, final String selection, final String[] selectionArgs, final String orderBy, final OnListResultListener<T> listener) {
        // Passes a null limit through to dao.k and otherwise behaves exactly like queryListLimit.
        queryListLimit(clazz, selection, selectionArgs, orderBy, null, listener);
    }

    public <T> void queryListLimit(final Class<T> clazz, final String selection, final String[] selectionArgs, final String orderBy, final Integer limit, final OnListResultListener<T> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                List<T> list = null;
                if (dao != null) {
                    list = dao.k(clazz, selection, selectionArgs, orderBy, limit);
                }

                if (callback != null) {
                    callback.onResult(list);
                }
            }
        });
    }

    public <T> void queryFirst(final Class<T> clazz, final String selection, final String[] selectionArgs, final OnObjectResultListener<T> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                T objResult = null;
                if (dao != null) {
                    objResult = dao.l(clazz, selection, selectionArgs);
                }

                if (callback != null) {
                    callback.onResult(objResult);
                }
            }
        });
    }

    /**
     * The Cursor from dao.m goes to the callback on the worker thread, and nothing in this class
     * closes it.
     */
    public void queryCursor(final String sql, final String[] selectionArgs, final OnObjectResultListener<Cursor> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = null;
                if (dao != null) {
                    cursor = dao.m(sql, selectionArgs);
                }

                if (callback != null) {
                    callback.onResult(cursor);
                }
            }
        });
    }

    public <T> void queryListWhere(final Class<T> clazz, final String whereClause, final String[] whereArgs, final OnListResultListener<T> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                List<T> list = null;
                if (dao != null) {
                    list = dao.n(clazz, whereClause, whereArgs);
                }

                if (callback != null) {
                    callback.onResult(list);
                }
            }
        });
    }

    public <T> void querySingle(final Class<T> clazz, final String selection, final String[] selectionArgs, final OnObjectResultListener<T> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                T obj = null;
                if (dao != null) {
                    obj = dao.o(clazz, selection, selectionArgs);
                }

                if (callback != null) {
                    callback.onResult(obj);
                }
            }
        });
    }

    public void insert(final Object bean, final OnObjectResultListener<Integer> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Integer result = null;
                if (dao != null) {
                    result = dao.p(bean);
                }

                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }

    public <T> void insertList(final List<T> list, final OnObjectResultListener<Integer> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Integer result = null;
                if (dao != null) {
                    result = dao.q(list);
                }

                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }

    /**
     * There is no result to report, so the callback only signals that dao.r has returned, or that
     * the task ran with a null dao.
     */
    public void execSql(final String sql, final OnResultListener callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                if (dao != null) {
                    dao.r(sql);
                }

                if (callback != null) {
                    callback.onResult();
                }
            }
        });
    }

    public <T> void updateValues(final Class<T> clazz, final ContentValues values, final String whereClause, final String[] whereArgs, final OnObjectResultListener<Integer> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Integer result = null;
                if (dao != null) {
                    result = dao.s(clazz, values, whereClause, whereArgs);
                }

                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }

    public void updateObject(final Object bean, final String whereClause, final String[] whereArgs, final OnObjectResultListener<Integer> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Integer result = null;
                if (dao != null) {
                    result = dao.t(bean, whereClause, whereArgs);
                }

                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }
}
