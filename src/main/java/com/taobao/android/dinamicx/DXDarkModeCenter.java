/*
 * Static helpers for dark-mode decisions. Each method delegates to the optional darkModeInterface
 * when it is set and otherwise falls back to platform behavior. Both public static fields can be
 * changed by any caller at any time, and every later call sees the change.
 */
package com.taobao.android.dinamicx;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;

import androidx.annotation.ColorInt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DXDarkModeCenter {

   public static IDXDarkModeInterface darkModeInterface;
   /**
    * Only isForceDarkEnabled reports this flag; disableForceDark and isDarkMode do not read it.
    */
   public static boolean darkModeEnabled = false;

   @Retention(RetentionPolicy.SOURCE)
   public @interface DXDrawType {
   }

   public static final int DARK_MODE_DEFAULT = 0;
   public static final int DARK_MODE_FORCED = 1;
   public static final int DARK_MODE_AUTO = 2;

   public static void disableForceDark(View view) {
      if (hasDarkModeInterface()) {
         darkModeInterface.disableForceDark(view);
      } else {
         // setForceDarkAllowed exists from API 29, so older devices skip the call.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.setForceDarkAllowed(false);
         }
      }
   }

   public static boolean isDarkMode() {
      Context context = DXContextHolder.getContext();
      // Without a context the answer is false, even when an interface is installed.
      if (context == null) {
         return false;
      }

      if (hasDarkModeInterface()) {
         return darkModeInterface.isDark(DXContextHolder.getContext());
      }
      // The fallback reads the night bits of the current configuration's uiMode.
      return (DXContextHolder.getContext().getResources().getConfiguration().uiMode &
              Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
   }

   @ColorInt
   public static int getDarkModeColor(int lightColor, @ColorInt int darkColor) {
      if (darkModeInterface != null) {
         return darkModeInterface.switchDarkModeColor(lightColor, darkColor);
      }
      // Without an interface the dark color is returned whatever lightColor is.
      return darkColor;
   }

   public static boolean hasDarkModeInterface() {
      return darkModeInterface != null;
   }

   public static boolean isForceDarkEnabled() {
      return darkModeEnabled;
   }
}
