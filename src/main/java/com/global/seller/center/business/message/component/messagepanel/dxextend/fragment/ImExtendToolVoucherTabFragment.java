package com.global.seller.center.business.message.component.messagepanel.dxextend.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.global.seller.center.business.message.R;
import com.global.seller.center.business.message.component.messagepanel.dxextend.ExtendItemSelectedListener;

public class ImExtendToolVoucherTabFragment extends ImExtendToolDxTabFragment {
    public static final String TAB_COLLECTABLE = "collectable";
    public static final String TAB_CODE = "code";

    @Override
    public void initView(View view) {
        super.initView(view);
        // Both tabs share one listener, so a pick on either page reaches the same receiver.
        ImExtendToolBaseFragment collectableFragment = createFragment(TAB_COLLECTABLE);
        collectableFragment.setSelectable(true);
        collectableFragment.setItemSelectedListener(itemSelectedListener);
        ImExtendToolBaseFragment codeFragment = createFragment(TAB_CODE);
        codeFragment.setSelectable(true);
        codeFragment.setItemSelectedListener(itemSelectedListener);
        // Add order must match the title array below: collectable first, then code.
        fragments.add(collectableFragment);
        fragments.add(codeFragment);
        tabHelper.setSmoothChangePage(true);
        tabHelper.setViewPager(viewPager, new String[]{getResources().getString(R.string.lazada_im_function_voucher_collectable_title),
                getResources().getString(R.string.lazada_im_function_voucher_code_title)}, getActivity(), fragments);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ExtendItemSelectedListener listener = ImExtendToolVoucherTabFragment.this.itemSelectedListener;
                if (listener != null) {
                    listener.onSelected();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Overridable factory. The type string becomes the voucher fragment's voucherType.
     */
    public ImExtendToolBaseFragment createFragment(String type) {
        return IMExtendToolVoucherFragment.newInstance(type);
    }
}
