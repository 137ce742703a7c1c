/*
 * Declares an empty interface, so implementing it adds no methods.
 */
package com.global.seller.center.globalui.feedback;

public interface ScreenShotPermissionRequester {
}
