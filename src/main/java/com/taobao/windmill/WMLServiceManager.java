/*
 * Keeps a process-wide registry that maps a service type to an implementation class and lazily
 * creates one shared instance per type. registerService fills implClasses. getService checks
 * instances first and only builds from implClasses when nothing is cached. dispatchActivityResult
 * passes activity results to the instances already cached.
 */
package com.taobao.windmill;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.HashMap;

public class WMLServiceManager {
    public static final String TAG = "ServiceManager";

    /**
     * Maps a service type to its implementation class; registering the same type again replaces
     * the earlier entry.
     */
    public static HashMap<Class<?>, Class<?>> implClasses = new HashMap<>();
    /**
     * Maps a service type to its single cached instance; only getService adds entries.
     */
    public static HashMap<Class<?>, Object> instances = new HashMap<>();

    public interface IWMLActivityResult {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Only instances already created through getService are reached, and any that do not implement
     * IWMLActivityResult are skipped.
     */
    public static void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        if (instances != null && !instances.isEmpty()) {
            for (Class cls : instances.keySet()) {
                Object service = instances.get(cls);
                if (service != null && (service instanceof IWMLActivityResult)) {
                    ((IWMLActivityResult) service).onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }


    /**
     * Returns null for a null type, for an unregistered type, or when the implementation cannot be
     * instantiated. Once an instance is cached it wins, so re-registering the type afterwards
     * changes nothing.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public static <T> T getService(Class<T> serviceClass) {
        if (serviceClass == null) {
            return null;
        }

        T service = (T) instances.get(serviceClass);
        if (service != null) {
            return service;
        }

        // create new instance
        Class implClass = implClasses.get(serviceClass);
        if (implClass == null) {
            implClass = implClasses.get(serviceClass);
            if (implClass == null) {
                Log.e(TAG, serviceClass + " service not registered.");
                return null;
            }
        }
        try {
            // Needs an accessible no-argument constructor; the object is cached before returning
            // so later calls reuse it.
            T newInstance = (T) implClass.newInstance();
            instances.put(serviceClass, newInstance);
            return newInstance;
        } catch (InstantiationException e) {
            Log.e(TAG, "getService failed.", e);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "getService failed.", e);
        }

        return null;
    }

    /**
     * 注册服务
     *
     * @param serviceClass 服务接口
     * @param implClass    服务实现类
     * @param <T>          服务类型
     * @return 注册结果
     */
    public static <T> boolean registerService(Class<T> serviceClass, Class<? extends T> implClass) {
        if (serviceClass == null || implClass == null) {
            Log.e(TAG, "register failed, name or service is null.");
            return false;
        }

        implClasses.put(serviceClass, implClass);
        return true;
    }
}
