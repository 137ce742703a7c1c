/*
 * Lets other processes read and change pop-layer state over Binder: each method takes its
 * arguments, passes them through a static call into another class and returns that result, so this
 * class keeps no state of its own. All shared state lives behind those calls, so requests from
 * several processes and binder threads reach the same objects at once. A few methods fix an
 * argument to 2 and one reorders its arguments. Only two methods do more than forward: one turns a
 * possibly null set into a list, and one makes an extra call before reading.
 */
package com.alibaba.poplayer.aidlManager;

import android.os.RemoteException;

import com.alibaba.poplayer.IPopAidlInterface;
import com.alibaba.poplayer.info.frequency.FrequencyManager;
import com.alibaba.poplayer.info.frequency.FrequencyStore;
import com.alibaba.poplayer.info.misc.PopMiscInfoFileHelper;
import com.alibaba.poplayer.info.pageControll.PopPageControlManager;
import com.alibaba.poplayer.layermanager.config.BizConfig;
import com.alibaba.poplayer.trigger.BaseConfigItem;
import com.alibaba.poplayer.trigger.Event;
import com.alibaba.poplayer.trigger.FutureEvent;
import com.microsoft.clarity.h5.d;
import com.microsoft.clarity.l5.c;
import com.microsoft.clarity.w5.b;
import com.microsoft.clarity.x5.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Binder implementation of IPopAidlInterface; each call is delegated to the matching manager.
 */
public class PopBinder extends IPopAidlInterface.Stub {

    /**
     * For a caller in another process the returned FrequencyInfo is written into a parcel and
     * rebuilt on the far side, so changes to that copy do not reach the store; a caller in the
     * same process may get the stub itself and skip that step.
     */
    @Override
    public FrequencyManager.FrequencyInfo getFrequencyInfo(BaseConfigItem baseConfigItem) throws RemoteException {
        return FrequencyStore.instance().getFrequencyInfo(baseConfigItem);
    }

    @Override
    public int checkConfigFrequencyInfo(BaseConfigItem baseConfigItem) throws RemoteException {
        // The int code is returned unchanged; the binder adds no meaning to its values, so callers
        // must read it as the frequency store defines it.
        return FrequencyStore.instance().checkConfigFrequencyInfo(baseConfigItem);
    }

    @Override
    public boolean updateConfigFrequencyInfo(BaseConfigItem baseConfigItem) throws RemoteException {
        return FrequencyStore.instance().updateConfigFrequencyInfo(baseConfigItem);
    }

    /**
     * The page-trigger methods below share one delegate, reached through the same static call each
     * time, so adds, removes, gets and clears all act on the same event lists.
     */
    @Override
    public void removePageTriggerFutureEvent(FutureEvent futureEvent) {
        com.microsoft.clarity.x5.c.a().removeFutureEvent(futureEvent);
    }

    @Override
    public void addPageTriggerFutureEvent(FutureEvent futureEvent) {
        com.microsoft.clarity.x5.c.a().addFutureEvent(futureEvent);
    }

    @Override
    public void addPageTriggerCurrentEvents(Event event) {
        com.microsoft.clarity.x5.c.a().addCurrentEvent(event);
    }

    @Override
    public List<FutureEvent> getPageTriggerFutureEvents() {
        // A remote caller receives the list unmarshalled into a new list, so adding to or removing
        // from it on the far side leaves the stored events as they were.
        return com.microsoft.clarity.x5.c.a().getFutureEvents();
    }

    @Override
    public void clearPageTriggerCurrentEvents() {
        com.microsoft.clarity.x5.c.a().clearCurrentEvents();
    }

    @Override
    public List<Event> getPageTriggerCurrentEvents() {
        return com.microsoft.clarity.x5.c.a().getCurrentEvents();
    }

    /**
     * The observe-config getters read flags and lists that can change between calls, so a caller
     * reading several of them, such as the set, version and dirty flag, gets values from separate
     * moments, not one snapshot.
     */
    @Override
    public List<String> getObserveCurrentConfigSet() throws RemoteException {
        return com.microsoft.clarity.v5.c.a().getCurrentConfigSet();
    }

    @Override
    public boolean isObserveUpdatingConfig() throws RemoteException {
        return com.microsoft.clarity.v5.c.a().isUpdatingConfig();
    }

    @Override
    public List<String> getObserveCurrentBlackList() throws RemoteException {
        return com.microsoft.clarity.v5.c.a().getCurrentBlackList();
    }

    @Override
    public List<BaseConfigItem> getPageObserveCurrentConfigItems() {
        return com.microsoft.clarity.v5.c.a().getCurrentConfigItems();
    }

    @Override
    public String getObserveCurConfigVersion() throws RemoteException {
        return com.microsoft.clarity.v5.c.a().getCurConfigVersion();
    }

    @Override
    public boolean isObserveDirty() throws RemoteException {
        return com.microsoft.clarity.v5.c.a().isDirty();
    }

    /**
     * All six arguments pass through in the same order; five are Strings, so a reordering in the
     * interface would still compile and silently swap values unless it is mirrored here.
     */
    @Override
    public void updateCurPageInfo(String curUri, String curFragmentName, String curKeyCode, String curActivityKeyCode, String preActivityKeyCode, boolean isCurActivityMainProcess) throws RemoteException {
        com.microsoft.clarity.t5.a.a().updateCurPageInfo(curUri, curFragmentName, curKeyCode, curActivityKeyCode, preActivityKeyCode, isCurActivityMainProcess);
    }

    @Override
    public void updateIsCurActivityMainProcess(boolean isCurActivityMainProcess) throws RemoteException {
        com.microsoft.clarity.t5.a.a().updateIsCurActivityMainProcess(isCurActivityMainProcess);
    }

    @Override
    public String getCurActivityKeyCode() {
        return com.microsoft.clarity.t5.a.a().getCurActivityKeyCode();
    }

    @Override
    public String getCurActivityInfo() {
        return com.microsoft.clarity.t5.a.a().getCurActivityInfo();
    }

    @Override
    public String getCurUri() {
        return com.microsoft.clarity.t5.a.a().getCurUri();
    }

    @Override
    public void updateIsPreActivityFinishing(boolean b) {
        com.microsoft.clarity.t5.a.a().updateIsPreActivityFinishing(b);
    }

    @Override
    public boolean isCurActivityMainProcess() throws RemoteException {
        return com.microsoft.clarity.t5.a.a().isCurActivityMainProcess();
    }

    @Override
    public String getCurKeyCode() {
        return com.microsoft.clarity.t5.a.a().getCurKeyCode();
    }

    /**
     * The config item, event, project string and version number go to the jump delegate unchanged;
     * no argument is checked for null or range here.
     */
    @Override
    public void startJump(BaseConfigItem configItem, Event popEvent, String jumpProject, int jumpForwardVersion) {
        com.microsoft.clarity.j5.a.a().startJump(configItem, popEvent, jumpProject, jumpForwardVersion);
    }

    @Override
    public void onJumpPageResume(String curUri) {
        com.microsoft.clarity.j5.a.a().onJumpPageResume(curUri);
    }

    @Override
    public void onJumpPagePause(String curUri) {
        com.microsoft.clarity.j5.a.a().onJumpPagePause(curUri);
    }

    /**
     * Only the URI is forwarded; what clearing the map keeps or drops is decided by the delegate.
     */
    @Override
    public void clearKeyCodeMap(String curUri) throws RemoteException {
        com.microsoft.clarity.t5.a.a().clearKeyCodeMap(curUri);
    }

    @Override
    public String getCurFragmentName() {
        return com.microsoft.clarity.t5.a.a().getCurFragmentName();
    }

    @Override
    public void updatePageFreq(BaseConfigItem configItem, Event popEvent) throws RemoteException {
        PopPageControlManager.instance().updatePageFreq(configItem, popEvent);
    }

    @Override
    public boolean checkPageFreq(BaseConfigItem configItem, Event popEvent) throws RemoteException {
        return PopPageControlManager.instance().checkPageFreq(configItem, popEvent);
    }

    @Override
    public void updateJumpInfo(String configId, String fromUri, String toUri) {
        com.microsoft.clarity.j5.a.a().updateJumpInfo(configId, fromUri, toUri);
    }

    /**
     * The middle argument is fixed to 2 here and in the other percent-info calls, so remote
     * callers cannot choose another value, while layerType still comes from the caller.
     */
    @Override
    public boolean getConfigPercentEnableFor(String configId, int layerType) throws RemoteException {
        return PopMiscInfoFileHelper.instance().getConfigPercentEnableFor(configId, 2, layerType);
    }

    @Override
    public void clearConfigPercentInfo() {
        PopMiscInfoFileHelper.instance().clearConfigPercentInfo();
    }

    /**
     * configIds is a raw List, so Binder can marshal it only if every element is a type a Parcel
     * can write; the enable flag applies to all ids in one call.
     */
    @Override
    public void putConfigPercentEnableFor(List configIds, boolean enable) throws RemoteException {
        PopMiscInfoFileHelper.instance().putConfigPercentEnableFor(configIds, 2, enable);
    }

    @Override
    public Map getPercentEnableInfo() throws RemoteException {
        return PopMiscInfoFileHelper.instance().getPercentEnableInfo(2);
    }

    @Override
    public void putIncrementalConfigs(List<BaseConfigItem> configItems) throws RemoteException {
        com.microsoft.clarity.i5.a.a().putIncrementalConfigs(configItems);
    }

    /**
     * The value passes to a static call without any range check, so zero or negative seconds reach
     * the callee as they are.
     */
    @Override
    public void setIncrementMaxEffectTime(long seconds) throws RemoteException {
        d.o(seconds);
    }

    @Override
    public long getIncrementMaxEffectTime() throws RemoteException {
        return d.e();
    }

    /**
     * The enable flag is set through a static call, not through a delegate object, so it is read
     * back only through isIncrementEnable below.
     */
    @Override
    public void updateIncrementEnable(boolean enable) throws RemoteException {
        d.p(enable);
    }

    @Override
    public boolean isIncrementEnable() throws RemoteException {
        return d.k();
    }

    /**
     * The incremental-config methods below all go through the same delegate, so config ids and
     * config items added from one process can be seen by get calls from another.
     */
    @Override
    public void addPageIncrementCurrentConfigId(String configId) throws RemoteException {
        com.microsoft.clarity.v5.a.a().addCurrentConfigId(configId);
    }

    @Override
    public boolean isIncrementInitedConfig() throws RemoteException {
        return com.microsoft.clarity.v5.a.a().isInitedConfig();
    }

    @Override
    public void removePageIncrementCurrentConfigId(String configId) throws RemoteException {
        com.microsoft.clarity.v5.a.a().removeCurrentConfigId(configId);
    }

    @Override
    public void clearPageIncrementCurrentConfigIds() throws RemoteException {
        com.microsoft.clarity.v5.a.a().clearCurrentConfigIds();
    }

    @Override
    public void addPageIncrementCurrentConfigItem(BaseConfigItem configItem) throws RemoteException {
        com.microsoft.clarity.v5.a.a().addCurrentConfigItem(configItem);
    }

    @Override
    public List<BaseConfigItem> getPageIncrementCurrentConfigItems() {
        return com.microsoft.clarity.v5.a.a().getCurrentConfigItems();
    }

    @Override
    public boolean isIncrementUpdatingConfig() throws RemoteException {
        return com.microsoft.clarity.v5.a.a().isUpdatingConfig();
    }

    @Override
    public void removePageIncrementCurrentConfigItem(BaseConfigItem configItem) throws RemoteException {
        com.microsoft.clarity.v5.a.a().removeCurrentConfigItem(configItem);
    }

    @Override
    public void clearPageIncrementCurrentConfigItems() throws RemoteException {
        com.microsoft.clarity.v5.a.a().clearCurrentConfigItems();
    }

    @Override
    public List<String> getIncrementCurrentConfigSet() throws RemoteException {
        return com.microsoft.clarity.v5.a.a().getCurrentConfigSet();
    }

    @Override
    public boolean isIncrementDirty() throws RemoteException {
        return com.microsoft.clarity.v5.a.a().isDirty();
    }

    /**
     * Each of the three setters below is its own Binder transaction, so a caller setting several
     * flags in a row cannot make the change atomic; another process may read the flags between
     * calls.
     */
    @Override
    public void setIsPageIncrementUpdateTaskUpdating(boolean isUpdateTaskUpdating) throws RemoteException {
        com.microsoft.clarity.v5.a.a().setIsUpdateTaskUpdating(isUpdateTaskUpdating);
    }

    @Override
    public void setIsPageIncrementInitConfigTaskUpdating(boolean isInitTaskUpdating) throws RemoteException {
        com.microsoft.clarity.v5.a.a().setIsInitConfigTaskUpdating(isInitTaskUpdating);
    }

    @Override
    public void setIsPageIncrementDirty(boolean isDirty) throws RemoteException {
        com.microsoft.clarity.v5.a.a().setIsDirty(isDirty);
    }

    /**
     * The JSON string is stored as given; no parsing or validation happens in this method.
     */
    @Override
    public void setMockParamData(String jsonData) {
        c.d().putMockParamData(jsonData);
    }

    @Override
    public String getMockParamData() {
        return c.d().getMockParamData();
    }

    @Override
    public String getMockConfig() throws RemoteException {
        return c.d().getMockConfig();
    }

    @Override
    public boolean isMocking() throws RemoteException {
        return c.d().isMocking();
    }

    @Override
    public boolean isPersistentMocking() throws RemoteException {
        return c.d().isPersistentMocking();
    }

    @Override
    public boolean isConstraintMocking() throws RemoteException {
        return c.d().isConstraintMocking();
    }

    @Override
    public boolean isConstraintMockingDone() throws RemoteException {
        return c.d().isConstraintMockingDone();
    }

    @Override
    public boolean isConstraintMockingForceCheck() throws RemoteException {
        return c.d().isConstraintMockingForceCheck();
    }

    /**
     * The set is copied into an ArrayList so it can be returned as a List, and a null set becomes
     * an empty list, so callers never receive null. The order follows the set's iteration order;
     * for example, a set holding two ids returns a list of those same two ids.
     */
    @Override
    public List<String> getMockCheckedIndexIDs() throws RemoteException {
        Set<String> data = c.d().getMockCheckedIndexIDs(2);
        if (data != null) {
            return new ArrayList<>(data);
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * The fixed 2 matches the one used by getMockCheckedIndexIDs, so an id added here is found by
     * that read.
     */
    @Override
    public void addMockCheckedIndexID(String indexID) throws RemoteException {
        c.d().addMockCheckedIndexID(2, indexID);
    }

    @Override
    public String getPersistentMockData() {
        return c.d().getPersistentMockData();
    }

    @Override
    public long getTimeTravelSec() {
        return c.d().getTimeTravelSec();
    }

    @Override
    public long getPersistentTimeTravelSec() {
        return c.d().getPersistentTimeTravelSec();
    }

    @Override
    public void putPersistentTimeTravelSec(long seconds) {
        c.d().putPersistentTimeTravelSec(seconds);
    }

    /**
     * The delegate takes the flags first and the seconds last, so persistent and seconds swap
     * places here; keep this mapping if either signature changes.
     */
    @Override
    public void setMockTimeTravelSec(boolean enable, long seconds, boolean persistent) {
        c.d().setMockTimeTravelSec(enable, persistent, seconds);
    }

    @Override
    public void putConfigMockData(String data) {
        c.d().putConfigMockData(data);
    }

    /**
     * All six mock settings go through in one call and in the declared order, unlike
     * setMockTimeTravelSec, which reorders its arguments.
     */
    @Override
    public void setMock(boolean isMocking, String data, boolean isPersistentMocking, boolean isMockingForceCheck, long timeTravelSecond, String mockParam) {
        c.d().setMock(isMocking, data, isPersistentMocking, isMockingForceCheck, timeTravelSecond, mockParam);
    }

    @Override
    public void clearMockCheckInfo() {
        c.d().clearMockCheckInfo();
    }

    /**
     * The layer id is forwarded unchanged, and whatever the delegate returns for an unknown id,
     * including null, goes back to the caller.
     */
    @Override
    public BizConfig getLMBizConfig(String layerId) {
        return com.microsoft.clarity.o5.a.a().getLMBizConfig(layerId);
    }

    @Override
    public boolean isLMConfigUpdating() {
        return com.microsoft.clarity.o5.a.a().isLMConfigUpdating();
    }

    /**
     * useDirty is passed through untouched; the binder does not read or change it.
     */
    @Override
    public void putFrequencyInfos(List<BaseConfigItem> configItems, boolean useDirty) throws RemoteException {
        FrequencyStore.instance().putFrequencyInfos(configItems, useDirty);
    }

    @Override
    public void clearAllFrequencyInfo() throws RemoteException {
        FrequencyStore.instance().clearAll();
    }

    @Override
    public List<String> getDirectlyBlackList() {
        return a.a().getDirectlyBlackList();
    }

    /**
     * The chained call runs on every request and its result is dropped, and only then is the
     * config map read, so any side effect it has happens before the map is built. The map is raw,
     * so its keys and values must be types a Parcel can write.
     */
    @Override
    public Map getAllCurrentConfigMap() throws RemoteException {
        b.P().l().C();
        return a.a().getAllCurConfigMap();
    }

    @Override
    public int getPopCountsFor(String configId, int layerType) {
        return com.microsoft.clarity.m5.a.b().getPopCountsFor(configId, layerType);
    }

    /**
     * The count returned is the delegate's own result; the binder neither checks nor caps it, so
     * overflow handling lies with the delegate.
     */
    @Override
    public int increasePopCounts(String configId) throws RemoteException {
        return com.microsoft.clarity.m5.a.b().increasePopCountsFor(configId);
    }

    @Override
    public void clearPopCounts() {
        com.microsoft.clarity.m5.a.b().clearPopCounts();
    }

    @Override
    public void finishPop(String configId) {
        com.microsoft.clarity.m5.a.b().finishPop(configId);
    }

    /**
     * The counts map is built from the items the caller passes in; an empty list is forwarded as
     * is.
     */
    @Override
    public Map getPopCountsInfo(List<BaseConfigItem> configItems) {
        return com.microsoft.clarity.m5.a.b().getPopCountsInfo(configItems);
    }

    @Override
    public String getPreFragmentName(String fragmentName) throws RemoteException {
        return com.microsoft.clarity.t5.a.a().getPreFragmentName(fragmentName);
    }

    @Override
    public boolean isPreActivityFinishing() {
        return com.microsoft.clarity.t5.a.a().isPreActivityFinishing();
    }

    /**
     * This returns the same call as getMockConfig, so both methods always give the same string.
     */
    @Override
    public String getMockConfigJson() {
        return c.d().getMockConfig();
    }

    /**
     * The raw map holds all pop-count data and crosses Binder as a copy for remote callers.
     */
    @Override
    public Map getAllPopCountData() {
        return com.microsoft.clarity.m5.a.b().getAllData();
    }

    /**
     * Like getAllPopCountData, this returns a raw map that is copied for remote callers, here
     * filled with all mock data.
     */
    @Override
    public Map getAllMockData() {
        return c.d().getAllData();
    }
}
