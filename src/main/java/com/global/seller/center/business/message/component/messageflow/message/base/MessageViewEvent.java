package com.global.seller.center.business.message.component.messageflow.message.base;

/*
    IM气泡事件
 */
public interface MessageViewEvent {
    /**
     *  点击卖家头像事件
     * @return true拦截，false不拦截，走默认逻辑
     */
    boolean onSellerAvatarClick();

    /**
     * 点击买家头像事件
     * @return true拦截，false不拦截，走默认逻辑
     */
    boolean onBuyerAvatarClick();
}
