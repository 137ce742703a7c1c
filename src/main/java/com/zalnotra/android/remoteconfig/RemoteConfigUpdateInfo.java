/*
 * Plain data holder with two public fields and no behavior.
 */
package com.zalnotra.android.remoteconfig;

public class RemoteConfigUpdateInfo {
  public String latestVersion;
  public boolean isFromCache;
}
