/*
 * Merges the ViewPager and ViewPager2 transformer contracts, whose transformPage signatures match,
 * so one class serves both pagers.
 */
package com.global.seller.center.globalui.pagetransformer;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

public interface PageTransformer extends ViewPager.PageTransformer, ViewPager2.PageTransformer {

}
