package api;

import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import java.util.HashMap;
import java.util.Map;

/** The onboarding requests: the seller types offered and the one chosen. */
public class AddressApi {

    public static final String API_SELLER_TYPES = "mtop.oblaren.merchant.onboard.sellerType.query";
    public static final String API_SUBMIT_SELLER_TYPE = "mtop.oblaren.merchant.onboard.sellerType.submit";

    public static void querySellerTypes(AbsMtopListener listener) {
        NetUtil.request(API_SELLER_TYPES, new HashMap<>(), listener);
    }

    public static void submitSellerType(String sellerType, AbsMtopListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("sellerType", sellerType);
        NetUtil.request(API_SUBMIT_SELLER_TYPE, params, listener);
    }
}
