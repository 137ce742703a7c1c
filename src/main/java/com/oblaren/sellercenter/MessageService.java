/*
 * Registers a message service under the route path /app/message. init runs the base class setup
 * first and then passes ICommonUICustomer.class and an anonymous com.microsoft.clarity.ox.b
 * subclass to com.microsoft.clarity.ox.f.a().c. That subclass creates UrlImageView instances that
 * load local images from a file path.
 */
package com.oblaren.sellercenter;

import android.content.Context;
import android.util.AttributeSet;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.global.seller.center.business.message.BaseMessageService;
import com.global.seller.center.foundation.router.service.im.IMessageService;
import com.zalnotra.msg.ui.open.ICommonUICustomer;
import com.zalnotra.msg.ui.view.viewwraper.UrlImageView;
import com.zalnotra.msg.ui.view.viewwraper.viewinterface.IUrlImageView;
import com.microsoft.clarity.ox.f;
import com.taobao.phenix.request.SchemeInfo;

@Route(path = "/app/message")
public class MessageService extends BaseMessageService implements IMessageService {
    @Override
    public void init(Context context) {
        super.init(context);
        f.a().c(ICommonUICustomer.class, new com.microsoft.clarity.ox.b() {
            @Override
            public IUrlImageView createImageView(Context context, AttributeSet attributeSet, int i) {
                return new UrlImageView(context, attributeSet, i) {
                    @Override
                    public void setLocalImageUrl(String fileUrl, final String path) {
                        // fileUrl is ignored; path is wrapped by SchemeInfo.wrapFile and handed to
                        // the view's image loader.
                        getmImageLoad().setImageUrl(SchemeInfo.wrapFile(path), null, false, true, null);
                    }
                };
            }
        });
    }
}
