/*
 * Contract for anything that can supply a display title as a CharSequence.
 */
package com.global.seller.center.business.ads.view.model;

public interface TitleProvider {
    CharSequence getTitle();
}
