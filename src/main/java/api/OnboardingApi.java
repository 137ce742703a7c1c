package api;

import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import java.util.HashMap;
import java.util.Map;

/** The national digital-ID verification's request: the sign-in settings for a seller type and the page it returns to. */
public class OnboardingApi {

    public static final String API_SINGPASS_CONFIG = "mtop.oblaren.merchant.onboard.singpass.config";

    public static void requestConfig(String sellerType, String redirectUri, AbsMtopListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("sellerType", sellerType);
        params.put("redirectUri", redirectUri);
        NetUtil.request(API_SINGPASS_CONFIG, params, listener);
    }
}
