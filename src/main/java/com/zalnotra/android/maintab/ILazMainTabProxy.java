/*
 * Declares the contract between a main-tab screen and the activity hosting it: navigation bar
 * visibility, page tracking properties, host arguments and current tab name, plus forwarding of
 * new intents, key presses and activity results. LazMainTabFragment implements it by delegating
 * several of these calls to a host activity that also implements it.
 */
package com.zalnotra.android.maintab;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zalnotra.android.base.LazActivity;

import java.util.Map;

public interface ILazMainTabProxy {

  /**
   * 显示底部导航栏
   */
  void showNavigation();

  /**
   * 隐藏底部导航栏
   */
  void hideNavigation();

  /**
   * 重新定义PageProperties
   */
  void updatePageProperties(Map<String, String> pageProperties);

  /**
   * 获取所在activity的arguments
   *
   * @return activity arguments
   */
  Bundle getActivityArguments();

  String getCurrentTabName();

  void onNewIntent(Intent intent);

  boolean isCurrentInHomeApp();

  boolean onKeyDown(int keyCode, KeyEvent event);

  void onActivityResult(int requestCode, int resultCode, Intent data);

  void enableHomeTabClick(boolean enabled);

  LazActivity getLazActivity();
}
