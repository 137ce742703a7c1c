package com.global.seller.center.home.widgets.sellerVoice;

import java.util.List;

/**
 * The seller voice card's view.
 */
public interface ISellerVoiceContract {

    interface IView {
        void updateView(List<SellerVoiceEntity> data);
    }
}
