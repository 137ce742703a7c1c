/*
 * Declares one method that supplies a display name as a CharSequence.
 */
package com.global.seller.center.globalui.widget;

public interface NameProvider {
    public CharSequence getName();
}
