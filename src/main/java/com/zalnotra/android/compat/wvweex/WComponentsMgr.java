/*
 * Collects classes in three registries held by a singleton: Weex modules, Weex components and WV
 * plugins. Most add methods go through addComp, which reads the key and bundle name from the
 * class's WxWvComponent annotation. A second addWVPlugin overload takes these values as arguments
 * instead. The getters return the live lists, and the clean methods empty all or some of them.
 */
package com.zalnotra.android.compat.wvweex;

import android.text.TextUtils;

import com.zalnotra.android.utils.LLog;

import java.util.ArrayList;
import java.util.List;

public class WComponentsMgr {
	private final static String TAG = "WComponentsMgr";
	/**
	 * Duplicates are not checked, so registering a class twice adds two entries, kept in insertion
	 * order.
	 */
	private ArrayList<WxWvCompInfo> lstWeexModules = new ArrayList<WxWvCompInfo>();
	private ArrayList<WxWvCompInfo> lstWeexComponents = new ArrayList<WxWvCompInfo>();
	private ArrayList<WxWvCompInfo> lstWVPlugin = new ArrayList<WxWvCompInfo>();
	public static final class SINGLE_HOLDER {
		public static final WComponentsMgr sInstance = new WComponentsMgr();

		private SINGLE_HOLDER() {}
	}

	public static WComponentsMgr instance() {
		return SINGLE_HOLDER.sInstance;
	}

	/**
	 * A null class is ignored without a log, and a class without the annotation is logged and
	 * skipped. Any throw during the lookup is logged, so callers never see an exception.
	 */
	private void addComp(List<WxWvCompInfo> lst, Class comp) {
		try {
			if (comp != null) {
				WxWvComponent annotation = (WxWvComponent)comp.getAnnotation(WxWvComponent.class);
				if (annotation != null) {
					WxWvCompInfo info = new WxWvCompInfo(comp, annotation.key(), annotation.bundleName());
					lst.add(info);
				} else {
					LLog.e(TAG, "module doesn't have WxWvComponent, comp:" + comp.getName());
				}
			}

		} catch (Throwable ex) {
			LLog.e(TAG, " add comp failed:", ex);
		}
	}


	public void addWeexModule(Class compCls) {
		addComp(lstWeexModules, compCls);
	}

	public void addWeexComponent(Class compCls) {
		addComp(lstWeexComponents, compCls);
	}



	public void addWVPlugin(Class compCls) {
		addComp(lstWVPlugin, compCls);
	}

	/**
	 * Unlike the annotation path, this overload rejects an empty key, an empty bundle name or a
	 * null class, and only logs the rejection.
	 */
	public void addWVPlugin(String key, String bundleName, Class comp) {
		if (TextUtils.isEmpty(key) || TextUtils.isEmpty(bundleName) || comp == null) {
			LLog.e(TAG,"add wv plugin failed, key:" + key + " bundleName:" + bundleName + " comp:" + comp);
			return;
		}

		WxWvCompInfo info = new WxWvCompInfo(comp, key, bundleName);
		lstWVPlugin.add(info);
	}

	/**
	 * Returns the internal list itself, so a caller's edits and later clean calls change what the
	 * caller holds.
	 */
	public List<WxWvCompInfo> getWeexModules() {
		return lstWeexModules;
	}

	public List<WxWvCompInfo> getWVPlugin() {
		return lstWVPlugin;
	}

	public void clean() {
		lstWeexModules.clear();
		lstWeexComponents.clear();
		lstWVPlugin.clear();
	}

	/**
	 * Leaves WV plugins in place. cleanWinVane empties only those, and clean empties all three
	 * lists.
	 */
	public void cleanWeex() {
		lstWeexModules.clear();
		lstWeexComponents.clear();
	}

	public void cleanWinVane() {
		lstWVPlugin.clear();
	}

	public List<WxWvCompInfo> getWeexComponents() {
		return lstWeexComponents;
	}
}
