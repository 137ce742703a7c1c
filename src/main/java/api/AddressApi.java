package api;

import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The onboarding requests: the seller types offered and the one chosen, the address form and the
 * address sent with it, and what a step's success page shows.
 */
public class AddressApi {

    public static final String API_SELLER_TYPES = "mtop.oblaren.merchant.onboard.sellerType.query";
    public static final String API_SUBMIT_SELLER_TYPE = "mtop.oblaren.merchant.onboard.sellerType.submit";

    public static final String API_ADDRESS_INIT = "mtop.oblaren.merchant.onboard.address.init";
    public static final String API_ADDRESS_ADD = "mtop.oblaren.merchant.onboard.address.submit";
    public static final String API_SUCCESS_RESULT = "mtop.oblaren.merchant.onboard.mission.success.result";

    public static void initAddress(AbsMtopListener listener) {
        NetUtil.request(API_ADDRESS_INIT, new HashMap<>(), listener);
    }

    /** Sends the form's fields, a JSON object of name to value. */
    public static void addAddress(String address, AbsMtopListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("address", address);
        NetUtil.request(API_ADDRESS_ADD, params, listener);
    }

    public static void querySuccessResult(String todoType, AbsMtopListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("type", todoType);
        NetUtil.request(API_SUCCESS_RESULT, params, listener);
    }

    public static void querySellerTypes(AbsMtopListener listener) {
        NetUtil.request(API_SELLER_TYPES, new HashMap<>(), listener);
    }

    public static void submitSellerType(String sellerType, AbsMtopListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("sellerType", sellerType);
        NetUtil.request(API_SUBMIT_SELLER_TYPE, params, listener);
    }
}
