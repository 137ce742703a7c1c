/*
 * Builds and sends the remote API calls behind the live-streaming anchor screens: adding products
 * and vouchers, presenter login and logout, creating, editing, starting and ending a live, and the
 * related queries. Each static method creates a Request for a named API, adds its parameters and
 * sends it. Results and failures reach the caller only through the passed NetworkListener. Every
 * call except recordProductClick and queryForrestPage is marked session-sensitive. List arguments
 * become comma-separated id strings. createLive and editLive share the banner-to-features JSON,
 * the room-type choice and the code-level mapping in resolveCodeLevel.
 */
package com.zalnotra.live.anchor.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnotra.live.anchor.model.ProductItem;
import com.zalnotra.live.anchor.model.PromotionItem;
import com.zalnotra.live.anchor.model.VoucherItem;
import com.zalnotra.live.anchor.view.imageselector.IImageSelectorResultView;
import com.microsoft.clarity.fv.a;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class LiveNetService {

  public interface ERROR_CODE {
    String FAIL_BIZ_REACH_FIX_RESOURCE_LIMIT = "FAIL_BIZ_REACH_FIX_RESOURCE_LIMIT";
  }

  /**
   * Joins the auctionId of every product into one comma-separated string, so ids 11, 12 and 13
   * give "11,12,13". products must hold at least one item, because get(0) throws on an empty list.
   * String.valueOf is needed here: if auctionId were an int, new StringBuilder(int) would treat it
   * as a capacity and lose the first id.
   */
  public static void addProducts(String liveUuid, boolean needSendMsg,
      List<ProductItem> products, Request.NetworkListener listener) {
    StringBuilder builder = new StringBuilder(String.valueOf(products.get(0).auctionId));
    for (int i = 1, size = products.size(); i < size; i++) {
      builder.append(',').append(products.get(i).auctionId);
    }

    Request.create("mtop.lazada.live.product.add")
        .withSessionSensitive()
        .addParam("liveUuid", liveUuid)
        .addParam("productIds", builder.toString())
        .addParam("needSendMsg", needSendMsg)
        .send(listener);
  }

  /**
   * 记录商品点击
   */
  public static void recordProductClick(String liveUuid, long hostId, long productId, Request.NetworkListener listener) {
    // Unlike most calls here, this one is not marked session-sensitive. It sends hostId and
    // productId as plain numbers.
    Request.create("mtop.lazada.live.stat.productClick.add")
        .addParam("liveUuid", liveUuid)
        .addParam("hostId", hostId)
        .addParam("productId", productId)
        .send(listener);
  }

  /**
   * Joins voucherId values the same way addProducts joins auctionId values, and has the same
   * non-empty precondition. The "" + prefix turns the first id into a String, so the String
   * constructor is used rather than a capacity constructor.
   */
  public static void addVouchers(String liveUuid, boolean autoFixed,
      List<VoucherItem> products, Request.NetworkListener listener) {
    StringBuilder builder = new StringBuilder("" + products.get(0).voucherId);
    for (int i = 1, size = products.size(); i < size; i++) {
      builder.append(',').append(products.get(i).voucherId);
    }

    // The resource type is fixed to VOUCHER, and the joined ids go under itemIds rather than
    // productIds.
    Request.create("mtop.lazada.live.interactive.fix.add")
        .withSessionSensitive()
        .addParam("liveUuid", liveUuid)
        .addParam("resourceType", "VOUCHER")
        .addParam("itemIds", builder.toString())
        .addParam("autoFixed", autoFixed)
        .send(listener);
  }

  /**
   * Sets both session flags and sends the given id as majorAccountUserId.
   */
  public static void choosePresenter(String userId, Request.NetworkListener listener) {
    Request.create("mtop.lazada.live.seller.presenter.choose")
        .withSessionSensitive()
        .withLocalSession()
        .addParam("majorAccountUserId", userId)
        .send(listener);
  }

  public static void login(Request.NetworkListener listener) {
    Request.create("mtop.lazada.live.seller.login")
        .withSessionSensitive().withLocalSession().send(listener);
  }

  public static void logout(Request.NetworkListener listener) {
    Request.create("mtop.lazada.live.seller.presenter.logout")
        .withSessionSensitive()
        .withLocalSession()
        .send(listener);
  }

  /**
   * Sends the creation request. Products, the appointment time and the banner features are each
   * added only when present. codeLevel carries the value mapped by resolveCodeLevel, while
   * pushMode carries the raw inputCodeLevel.
   */
  public static void createLive(String title, String coverImg, String coverImg169, String coverImg58,
      IImageSelectorResultView.SelectedImage banner, boolean landScape, String location, String intro, long appointmentTs, ArrayList<ProductItem> selectedProducts,
      int inputCodeLevel, boolean isSpecialRoom, Request.NetworkListener listener) {
    // productInfo stays null when selectedProducts is null or empty, so the itemIds parameter is
    // left out below.
    String productInfo = null;
    if (selectedProducts != null && !selectedProducts.isEmpty()) {
      StringBuilder builder = new StringBuilder(String.valueOf(selectedProducts.get(0).auctionId));
      for (int i = 1, size = selectedProducts.size(); i < size; i++) {
        ProductItem item = selectedProducts.get(i);
        builder.append(',').append(item.auctionId);
      }
      productInfo = builder.toString();
    }
    String ipPic = null;
    // The banner is serialized to a JSON string first and then stored as a string value. The
    // result is {"ip_banner":"<escaped banner json>"}, not a nested object. A banner with an empty
    // imageUrl is treated as no banner.
    if (banner != null && !TextUtils.isEmpty(banner.imageUrl)) {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("ip_banner", JSON.toJSONString(banner));
      ipPic = JSON.toJSONString(jsonObject);
    }
    // Chooses roomType from two inputs. With no banner it is 0. With a banner it is 2.
    // isSpecialRoom overrides both with 101, so a special room with a banner still sends 101.
    int roomType = TextUtils.isEmpty(ipPic) ? 0 : 2;
    roomType = isSpecialRoom ? 101 : roomType;

    Request.create("mtop.lazada.live.create")
        .withSessionSensitive()
        .addParam("title", title)
        .addParam("coverImg", coverImg)
        .addParam("coverImg169", coverImg169)
        .addParam("coverImg58", coverImg58)
        .addParam("landScape", landScape)
        .addParam("bizCode", "LAZADA")
        .addParam("location", location)
        .addParam("codeLevel", resolveCodeLevel(inputCodeLevel))
        .addParam("intro", intro)
        .addParamIf("appointmentTime", appointmentTs, appointmentTs > 0)
        .addParamIf("itemIds", productInfo, !TextUtils.isEmpty(productInfo))
        .addParam("pushMode", inputCodeLevel)
        .addParam("roomType", roomType)
        .addParamIf("features", ipPic, !TextUtils.isEmpty(ipPic))
        .send(listener);
  }

  /**
   * Input 2 maps to 3. Any other input is ignored and replaced by Integer.parseInt of a.b(), which
   * throws NumberFormatException if that string is not numeric. For example, 2 gives 3, and 1 or 0
   * both give the parsed value.
   */
  public static int resolveCodeLevel(int inputCodeLevel) {
    int ret = 0;
    if (inputCodeLevel == 2) {
      ret = 3;
    } else {
      ret = Integer.parseInt(a.b());
    }
    return ret;
  }

  public static void deleteLive(String liveUuid, Request.NetworkListener listener) {
    Request.create("mtop.lazada.live.delete")
        .withSessionSensitive()
        .addParam("liveUuid", liveUuid)
        .send(listener);
  }

  public static void destroyLive(String liveUuid, String bizCode, Request.NetworkListener listener) {
    Request.create("mtop.lazada.live.destroy")
        .withSessionSensitive()
        .addParam("liveUuid", liveUuid)
        .addParam("bizCode", bizCode)
        .send(listener);
  }

  /**
   * Mirrors createLive but never sends itemIds, and roomType can only be 0 or 2 because there is
   * no special-room override.
   */
  public static void editLive(String liveUuid, String title, String coverImg, String coverImg169, String coverImg58,
      IImageSelectorResultView.SelectedImage banner, boolean landScape, String location, String intro, long appointmentTime, int inputCodeLevel,
      Request.NetworkListener listener) {
    String ipPic = null;
    if (banner != null && !TextUtils.isEmpty(banner.imageUrl)) {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("ip_banner", JSON.toJSONString(banner));
      ipPic = JSON.toJSONString(jsonObject);
    }
    int roomType = TextUtils.isEmpty(ipPic) ? 0 : 2;

    Request.create("mtop.lazada.live.edit")
        .withSessionSensitive()
        .addParam("liveUuid", liveUuid)
        .addParam("title", title)
        .addParam("coverImg", coverImg)
        .addParam("coverImg169", coverImg169)
        .addParam("coverImg58", coverImg58)
        .addParam("landScape", landScape)
        .addParam("bizCode", "LAZADA")
        .addParam("location", location)
        .addParam("codeLevel", resolveCodeLevel(inputCodeLevel))
        .addParam("intro", intro)
        .addParamIf("appointmentTime", appointmentTime, appointmentTime > 0)
        .addParam("pushMode", inputCodeLevel)
        .addParam("roomType", roomType)
        .addParamIf("features", ipPic, !TextUtils.isEmpty(ipPic))
        .send(listener);
  }

  public static void queryLatestLive(Request.NetworkListener listener) {
    Request.create("mtop.lazada.live.query.latest")
        .withSessionSensitive()
        .send(listener);
  }

  public static void queryMyLives(int pageNum, int pageSize, Request.NetworkListener listener) {
    // roomStatus is always -2. Only the paging values vary between calls.
    Request.create("mtop.lazada.live.query.mylist")
        .addParam("roomStatus", -2)
        .addParam("pageNum", pageNum)
        .addParam("pageSize", pageSize)
        .withSessionSensitive()
        .send(listener);
  }

  public static void queryProducts(long categoryId, int currentPage, int pageSize, String liveUuid,
      @Nullable String keyword, Request.NetworkListener listener) {
    // keyword is always added, even when null. liveUuid is added only when non-empty.
    Request.create("mtop.lazada.live.queryproduct")
        .withSessionSensitive()
        .addParam("categoryId", categoryId)
        .addParam("currentPage", currentPage)
        .addParam("pageSize", pageSize)
        .addParam("keyword", keyword)
        .addParamIf("liveUuid", liveUuid, !TextUtils.isEmpty(liveUuid))
        .send(listener);
  }

  public static void queryVouchers(String liveUuid, Request.NetworkListener listener) {
    // With an empty or null liveUuid the request carries no parameters at all.
    Request.create("mtop.lazada.live.voucher.query")
        .withSessionSensitive()
        .addParamIf("liveUuid", liveUuid, !TextUtils.isEmpty(liveUuid))
        .send(listener);
  }

  public static void queryFixedProducts(String liveUuid, Request.NetworkListener listener) {
    // onlyFixed is always sent as false.
    Request.create("mtop.lazada.live.interactive.fix.query")
        .withSessionSensitive()
        .addParam("liveUuid", liveUuid)
        .addParam("onlyFixed", false)
        .send(listener);
  }

  public static void queryChatMessages(String liveUuid, Request.NetworkListener listener) {
    Request.create("mtop.lazada.live.interactive.chatmsg.lastest.query")
        .withSessionSensitive()
        .addParam("liveUuid", liveUuid)
        .send(listener);
  }

  public static void queryEndingPage(String liveUuid, Request.NetworkListener listener) {
    Request.create("mtop.lazada.live.endingpage.query")
        .withSessionSensitive()
        .addParam("liveUuid", liveUuid)
        .send(listener);
  }

  public static void queryStatRecord(String liveUuid, Request.NetworkListener listener) {
    Request.create("mtop.lazada.live.stat.record.query")
        .withSessionSensitive()
        .addParam("liveUuid", liveUuid)
        .send(listener);
  }

  public static void queryForrestPage(long hostId, Request.NetworkListener listener) {
    Request.create("mtop.lazada.live.forrestpage.query")
        .addParam("hostId", hostId)
        .send(listener);
  }

  public static void queryLive(String liveUuid, int action, Request.NetworkListener listener) {
    // This is the only call that uses API version 1.1 instead of the default 1.0 from
    // Request.create.
    Request.createWithVersion("mtop.lazada.live.query", "1.1")
        .withSessionSensitive()
        .addParam("liveUuid", liveUuid)
        .addParam("action", action)
        .send(listener);
  }

  /**
   * The remindMe flag is sent under the parameter name subscribe.
   */
  public static void remindMe(String liveUuid, boolean remindMe, Request.NetworkListener listener) {
    Request.create("mtop.lazada.live.remindme")
        .withSessionSensitive()
        .addParam("liveUuid", liveUuid)
        .addParam("subscribe", remindMe)
        .send(listener);
  }

  public static void keepAlive(String liveUuid, boolean isLiving, Request.NetworkListener listener) {
    Request.create("mtop.lazada.live.keepalive")
        .withSessionSensitive()
        .addParam("liveUuid", liveUuid)
        .addParam("isLiving", isLiving)
        .send(listener);
  }

  public static void startLive(String liveUuid, String bizCode, Request.NetworkListener listener) {
    Request.create("mtop.lazada.live.start")
        .withSessionSensitive()
        .addParam("liveUuid", liveUuid)
        .addParam("bizCode", bizCode)
        .send(listener);
  }

  /**
   * Both the resource type and key come from promotionItem, so it must not be null. The boolean is
   * sent as the string FIXED or UNFIXED.
   */
  public static void updateFixStatus(String liveUuid, PromotionItem promotionItem, boolean fixed,
      Request.NetworkListener listener) {
    Request.create("mtop.lazada.live.interactive.fix.status.update")
        .withSessionSensitive()
        .addParam("liveUuid", liveUuid)
        .addParam("resourceType", promotionItem.type)
        .addParam("resourceKey", promotionItem.resourceKey)
        .addParam("fixStatus", fixed ? "FIXED" : "UNFIXED")
        .send(listener);
  }
}
