package menu;

import android.content.Context;

import com.global.seller.center.middleware.ui.setting.SettingsMenu;
import com.sc.lazada.R;
import com.sc.lazada.share.facebook.FacebookMgr;

/** The settings entry of the Facebook page to publish to: it shows the chosen page and chooses one. */
public class FacebookMenuBuilder {

    public static SettingsMenu build(Context context, int flag) {
        FacebookMgr mgr = FacebookMgr.getInstance();
        return new SettingsMenu.Builder().setType(1)
                .setTitle(context.getString(R.string.share_facebook_page))
                .setSubtitle(mgr.getChoosedPage() != null ? mgr.getChoosedPage().name : null)
                .setAction(() -> mgr.choosePublishPage(context, flag))
                .build();
    }
}
