/*
 * Full-screen image viewer for one chat image message, started through start() with the message as
 * a Serializable extra. It builds an ImageDetailFragment from the image content's URLs and size
 * and adds a save action that closes the screen after a successful save. When the fragment reports
 * a resolved big-image URL, that URL is stored in the message's localData and the message is
 * pushed back through BaseMessageService. Popup enter and exit animations are applied in start,
 * finish and on the back key.
 */
package com.global.seller.center.business.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.global.seller.center.business.message.MessageResources;
import com.zalnotra.msg.ui.component.messageflow.message.image.ImageContent;
import com.zalnotra.msg.ui.fragment.ImageDetailFragment;
import com.zalnotra.msg.ui.util.ImageSaveUtil;
import com.microsoft.clarity.la.a;
import com.microsoft.clarity.yd0.TextAction;
import com.taobao.message.common.inter.service.BaseMessageService;
import com.taobao.message.common.inter.service.model.CallContext;
import com.taobao.message.common.inter.service.model.pdo.MessageDO;
import com.taobao.message.platform.ServiceBus;
import com.taobao.message.uicommon.listener.EventListener;
import com.taobao.message.uicommon.model.Event;
import com.taobao.message.uicommon.model.MessageVO;
import com.taobao.qui.component.titlebar.CoTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageDetailActivity extends MessageBaseActivity implements EventListener {

    public ImageDetailFragment imageFragment;
    public CoTitleBar titleBar;
    public MessageVO<ImageContent> messageVO;

    /**
     * context must be an Activity, because the animation call casts it.
     */
    public static void start(Context context, MessageVO<ImageContent> message) {
        Intent mIntent = new Intent(context, ImageDetailActivity.class);
        mIntent.putExtra("message", message);
        context.startActivity(mIntent);
        ((Activity) context).overridePendingTransition(MessageResources.AnimRes.popup_enter, MessageResources.AnimRes.popup_exit);
    }


    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the popup exit animation replaces the default one.
        overridePendingTransition(0, MessageResources.AnimRes.popup_exit);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MessageResources.LayoutRes.activity_image_detail);
        setStatusBarTranslucent();

        titleBar = (CoTitleBar) findViewById(MessageResources.IdRes.title_bar);

        messageVO = (MessageVO<ImageContent>) getIntent().getSerializableExtra("message");
        // Without the extra, neither the fragment nor the save action is created, and only the
        // title bar shows.
        if (messageVO != null) {
            ImageContent c = messageVO.content;

            imageFragment = ImageDetailFragment.newInstance(c.ossUrl, c.imageBigUrl, c.localUrl, c.webImgUrl, c.width, c.height);
            imageFragment.setEventListener(this);
            getSupportFragmentManager().beginTransaction().add(MessageResources.IdRes.container, imageFragment).commitAllowingStateLoss();

            titleBar.addRightAction(new TextAction(getString(MessageResources.StringRes.lazada_im_save), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On error nothing happens and the screen stays open.
                    ImageSaveUtil.getInstance().saveImage(imageFragment.getImage(), new ImageSaveUtil.ImageSaveListener() {
                        @Override
                        public void onSuccess() {
                            finish();
                        }

                        @Override
                        public void onError() {

                        }
                    });

                }
            }));
        }


    }

    @Override
    public boolean onEvent(Event<?> event) {
        if ("osskey2imageevent".equals(event.name)) {//保证大图片url更新
            String realUrl = (String) event.object;
            // messageVO is non-null here, since the fragment that raises events exists only when
            // it is. tag is cast to MessageDO, and a null tag skips the update.
            MessageDO messageDO = (MessageDO) messageVO.tag;
            if (messageDO != null && !TextUtils.isEmpty(realUrl)) {
                List<MessageDO> updateMessages = new ArrayList<>();
                // localData is created on demand so the put below always has a map.
                if (messageDO.localData == null) {
                    messageDO.localData = new HashMap<>();
                }
                // Example: an event carrying a URL puts it under realBigImageUrl, replacing any
                // earlier value for that key.
                messageDO.localData.put("realBigImageUrl", realUrl);
                updateMessages.add(messageDO);

                // The call context and the service lookup both use the same a.a() value.
                CallContext context = CallContext.obtain(a.a());
                ServiceBus.getInstance().get(BaseMessageService.class, a.a())
                        .updateMessageList(updateMessages, null, context);
            }
        }

        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The superclass handles the key first; for back, the popup exit animation is then
        // applied.
        boolean flag = super.onKeyDown(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            overridePendingTransition(0, MessageResources.AnimRes.popup_exit);
        }
        return flag;
    }
}
