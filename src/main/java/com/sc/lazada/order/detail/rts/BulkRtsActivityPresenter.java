/*
 * Drives a bulk ready-to-ship screen: it sends RTS action requests, tracks which packages still
 * lack an invoice number, assembles per-package order details from order-detail responses, and
 * prints the documents returned by the print API. Each network call goes through orderApi, shows
 * loading before the request and hides it in the success and error callbacks, then reports to the
 * IView; every subscription is added to compositeDisposable. Order details are cached by order id
 * string and assembled packages by Package, so repeated loads skip the network. currentAction is
 * set by a load-action response and reused by requestRtsAction, so a follow-up request carries
 * whatever action the last load returned.
 */
package com.sc.lazada.order.detail.rts;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import com.global.seller.center.foundation.plugin.module.ModuleCommonPrint;
import com.global.seller.center.globalui.base.AbsBaseCompatActivity;
import com.global.seller.center.globalui.presenter.BaseLoadingPresenter;
import com.global.seller.center.middleware.net.download.DownloadManager;
import com.global.seller.center.middleware.net.exception.ApiException;
import io.reactivex.Single;
import com.microsoft.clarity.net.ApiObserver;
import com.microsoft.clarity.orderapi.OrderApi;
import com.microsoft.clarity.ed0.ApiPluginResult;
import com.microsoft.clarity.resources.AppResources;
import com.sc.lazada.order.detail.protocol.OrderDetailModel;
import com.sc.lazada.order.detail.protocol.OrderDetailModel.Item;
import com.sc.lazada.order.detail.protocol.OrderDetailModel.OrderPackage;
import com.sc.lazada.order.detail.protocol.PrintDataResult;
import com.sc.lazada.order.protocol.Package;
import com.sc.lazada.order.protocol.req.OrderDetailReq;
import com.sc.lazada.order.protocol.req.PrintReq;
import com.sc.lazada.order.protocol.req.RTSActionReq;
import com.sc.lazada.order.protocol.resp.PrintResponse;
import com.sc.lazada.order.protocol.resp.RTSActionResponse;

import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：批量出货活动Presenter
 */
public class BulkRtsActivityPresenter extends BaseLoadingPresenter<BulkRtsActivityPresenter.IView> {

    /**
     * 已选的Package
     */
    public final List<Package> selectedPackages = new ArrayList<>();
    /**
     * 本次操作类型
     */
    public String currentAction;
    /**
     * 还无发票号的Package
     */
    public final ArraySet<String> pendingInvoicePackageIds = new ArraySet<>();

    // Cache
    public final ArrayMap<String, OrderDetailModel> orderDetailCache = new ArrayMap<>();
    /**
     * Keyed by the Package object itself, so a hit depends on Package's equals and hashCode;
     * filled only through notifyOrderPackage.
     */
    public final ArrayMap<Package, OrderPackage> orderPackageCache = new ArrayMap<>();

    public OrderApi orderApi;
    public DownloadManager downloadManager;


    /**
     * Both collaborators are taken from their shared instances here and may be replaced
     * afterwards, since the fields are public.
     */
    public BulkRtsActivityPresenter(AbsBaseCompatActivity activity) {
        super(activity);
        this.orderApi = OrderApi.getInstance();
        this.downloadManager = DownloadManager.getInstance();
    }

    /**
     * 更新待获取发票号的queue
     *
     * @return true if all invoiced
     */
    public boolean updatePendingInvoices(Package pack) {
        // Example: pending is {A, B}; B arrives with an invoice number, so B is removed, pending
        // is {A}, and the method returns false. Then A arrives with one, pending becomes empty,
        // and it returns true. A package without a number is added (the set ignores duplicates)
        // and always gives false.
        if (TextUtils.isEmpty(pack.invoiceNumber)) {
            this.pendingInvoicePackageIds.add(pack.packageId);
            return false;
        } else {
            this.pendingInvoicePackageIds.remove(pack.packageId);
            return this.pendingInvoicePackageIds.isEmpty();
        }
    }

    /**
     * Stores the next action and, for the invoice step, rebuilds the pending set before telling
     * the view whether every package already has an invoice number.
     */
    public void handleLoadActionResponse(RTSActionResponse data) {
        currentAction = data.nextAction;
        // Only the "invoiceNumber" action rebuilds the set; for any other action the set keeps its
        // earlier contents, and those still decide the isAllWithInvoice flag sent below.
        if ("invoiceNumber".equals(currentAction)) {
            // We only handle 'invoiceNumber' case
            this.pendingInvoicePackageIds.clear();
            final ArrayList<Package> packages = data.packages;
            // A null package list leaves the set empty, so the view is told that all packages are
            // invoiced.
            if (packages != null) {
                for (Package pack : packages) {
                    if (TextUtils.isEmpty(pack.invoiceNumber)) {
                        this.pendingInvoicePackageIds.add(pack.packageId);
                    }
                }
            }
        }
        view.onLoadActionSuccess(data.nextAction, data.ended, data.packages, this.pendingInvoicePackageIds.isEmpty());
    }

    /**
     * Reached both on a cache hit in loadOrderPackage and after a network load through
     * handleOrderDetailLoaded; caching before notifying lets the next load for the same package
     * return at once.
     */
    public final void notifyOrderPackage(Package pack, OrderDetailModel orderDetailModel) {
        OrderPackage orderPackage = buildOrderPackage(pack, orderDetailModel);
        orderPackageCache.put(pack, orderPackage);
        view.onGetOrderPackageSuccess(pack, orderPackage);
    }

    /**
     * Requests print data for the given orders. It then either downloads the returned PDFs or uses
     * the returned HTML documents, and passes them to ModuleCommonPrint. Loading stays visible
     * until the print callback or the request error hides it.
     */
    public Disposable printDocuments(
		    final Activity activity,
		    final String printType,
		    final String op,
		    final long[] orderIds) {

        PrintReq req = new PrintReq(op, printType);
        req.origin = "print";
        req.addAllOrder(orderIds);
        showLoading();
        return orderApi.print(req)
		        .flatMap(new Function<PrintResponse, SingleSource<PrintDataResult>>() {
			        @Override
			        public SingleSource<PrintDataResult> apply(PrintResponse printResponse) throws Exception {
				        // PDFs take precedence: HTML documents are used only when no PDF URL is
				        // returned.
				        if (printResponse.pdfs != null && printResponse.pdfs.length > 0) {
					        // 下载文件
					        File dir = new File(activity.getExternalCacheDir(), "print");
					        List<Single<File>> fs = new ArrayList<>();
					        for (int i = 0; i < printResponse.pdfs.length; i++) {
						        // The index keeps names distinct within one response, and the
						        // timestamp varies them across calls.
						        File temp = new File(dir, "temp-" + i + "-" + System.currentTimeMillis() + ".pdf");
						        // Each download is subscribed on the io scheduler, so the
						        // downloads can run concurrently under the zip below.
						        fs.add(getDownloadManager(BulkRtsActivityPresenter.this)
								        .download(printResponse.pdfs[i], temp.getAbsolutePath(), null)
								        .subscribeOn(io.reactivex.schedulers.Schedulers.io()));
					        }
					        // zip waits for every download and keeps the order of pdfs in the
					        // resulting array; if any single download fails, the whole stream
					        // fails and ends in onError.
					        return Single.zip(fs, new Function<Object[], PrintDataResult>() {
						        @Override
						        public PrintDataResult apply(Object[] objects) throws Exception {
							        File[] files = new File[objects.length];
							        for (int i = 0; i < objects.length; i++) {
								        if (!(objects[i] instanceof File)) {
									        throw new IllegalArgumentException("I need file, but return "
											        + objects[i].getClass());
								        } else {
									        files[i] = (File) objects[i];
								        }
							        }
							        return new PrintDataResult(files);
						        }
					        }).observeOn(com.microsoft.clarity.gn0.a.c());
				        } else if (printResponse.documents != null && printResponse.documents.length > 0) {
					        return Single.just(new PrintDataResult(printResponse.documents));
				        } else {
					        // An exception thrown inside flatMap becomes an error of the stream,
					        // so this case ends in the observer's onError like a failed request.
					        throw new ApiException(false, "UNKNOWN", "print failed!");
				        }
			        }
		        })
		        .subscribeWith(new ApiObserver<PrintDataResult>() {
			        @Override
			        public void onSuccess(PrintDataResult data) {
				        // A new print module is created for each successful result, and its
				        // callback is set before any print call so failures can be reported.
				        ModuleCommonPrint modulePrint = new ModuleCommonPrint(activity);
				        modulePrint.setPrintCallback(new ModuleCommonPrint.PrintCallback() {
					        @Override
					        public void onFail(ApiPluginResult pluginResult) {
						        hideLoading();
						        if (pluginResult != null) {
							        showPrintFailure(BulkRtsActivityPresenter.this, pluginResult.getErrorMsg());
						        } else {
							        showPrintResourceError(BulkRtsActivityPresenter.this, AppResources.string.order_error_print);
						        }
					        }

					        @Override
					        public void onSuccess(ApiPluginResult pluginResult) {
						        hideLoading();
					        }
				        });
				        // Each downloaded file is printed as its own job named by its zero-based
				        // index, e.g. "Order-Document-0", "Order-Document-1".
				        if (data.isFile) {
					        for (int i = 0; i < data.files.length; i++) {
						        File file = data.files[i];
						        Uri uri = Uri.fromFile(file);
						        String fileName = "Order-Document-" + i;
						        modulePrint.printFile(uri, fileName, null);
					        }
				        } else {
					        // All HTML documents are joined into one string, each wrapped in a
					        // full-height div, and printed as a single job named "Document".
					        StringBuilder html = new StringBuilder();
					        for (int i = 0; i < data.htmls.length; i++) {
						        html.append("<div style=\"height: 100%;\">")
								        .append(data.htmls[i])
								        .append("</div>");
					        }
					        modulePrint.printHtml(html.toString(), "Document", null);
				        }
			        }

			        @Override
			        public void onError(boolean networkError, @Nullable String errorCode, @Nullable String errorMsg, @Nullable Object data) {
				        hideLoading();
				        showPrintError(BulkRtsActivityPresenter.this, errorMsg);
			        }
		        })
		        .addToComposite(compositeDisposable);

    }

    /**
     * Sends one RTS request built from the orders and packages. isLoadAction decides whether a
     * success is handled as a load (handleLoadActionResponse) or reported through
     * onDoActionSuccess.
     */
    public final Disposable doRtsAction(
		    String shippingProvider,
		    final String action,
		    long[] orderIds,
		    List<Package> packages,
		    final boolean isLoadAction) {

        showLoading();
        RTSActionReq req = new RTSActionReq(action, shippingProvider);
        req.addAllOrder(orderIds);
        req.addAllPackage(packages);
        Single<RTSActionResponse> observable = null;
        // "readyToShip" and "confirmRts" have their own endpoints; any other action, including a
        // null currentAction, goes to rtsAction.
        if ("readyToShip".equals(action)) {
            observable = orderApi.readyToShip(req);
        } else if ("confirmRts".equals(action)) {
            observable = orderApi.confirmRts(req);
        } else {
            observable = orderApi.rtsAction(req);
        }

        return observable.subscribeWith(new ApiObserver<RTSActionResponse>() {
            @Override
            public void onSuccess(RTSActionResponse data) {
                hideLoading();
                if (isLoadAction) {
                    handleLoadActionResponse(data);
                } else {
                    ((IView) getDoActionView(BulkRtsActivityPresenter.this)).onDoActionSuccess(data);
                }

            }

            @Override
            public void onError(
				    boolean networkError,
				    @Nullable String errorCode,
				    @Nullable String errorMsg,
				    @Nullable Object data) {
                hideLoading();
                // Every failure shows a toast. Only load requests also notify the view, passing
                // back the action that was requested.
                showRtsError(BulkRtsActivityPresenter.this, errorMsg);
                if (isLoadAction) {
                    ((IView) getLoadActionView(BulkRtsActivityPresenter.this))
						    .onLoadActionError(action, errorCode, errorMsg);
                }
            }
        }).addToComposite(compositeDisposable);
    }

    /**
     * Returns the package whose id matches exactly, or else the first "no_package" entry, or null.
     * packageId and orderPackages must be non-null, because equals is called on packageId and the
     * list is iterated directly.
     */
    public final OrderPackage findOrderPackage(OrderDetailModel orderDetailModel, String packageId) {
        for (OrderPackage orderPackage : orderDetailModel.orderPackages) {
            if (packageId.equals(orderPackage.packageID)) {
                return orderPackage;
            }
        }
        // 找不到的情况下，尝试以no package的形式匹配
        for (OrderPackage orderPackage : orderDetailModel.orderPackages) {
            if ("no_package".equals(orderPackage.packageID)) {
                return orderPackage;
            }
        }
        return null;
    }

    /**
     * Builds a copy of the matching detail package that holds only the items listed in pack, in
     * pack's order. It returns an empty OrderPackage when the detail has no packages, when pack
     * lists no items, or when no package matches.
     */
    @NonNull
    public final OrderPackage buildOrderPackage(@NonNull Package pack, @Nullable OrderDetailModel orderDetailModel) {
        if (orderDetailModel == null || orderDetailModel.orderPackages == null || orderDetailModel.orderPackages.isEmpty()) {
            return new OrderPackage();
        }
        if (pack.items == null || pack.items.length == 0) {
            return new OrderPackage();
        }
        OrderPackage originPackage;
        // A package without an id is matched to the first detail package.
        if (TextUtils.isEmpty(pack.packageId)) {
            // no package
            originPackage = orderDetailModel.orderPackages.get(0);
        } else {
            // do match
            originPackage = findOrderPackage(orderDetailModel, pack.packageId);
        }

        if (originPackage == null) {
            return new OrderPackage();
        }

        // The packageID and items reassigned below are set on the new object, not on the cached
        // detail package it was built from.
        OrderPackage orderPackage = new OrderPackage(originPackage);
        // 替换packageId，因为满足条件的包裹可能别名不一定和网络返回的一致
        orderPackage.packageID = pack.packageId;
        List<Item> originItems = originPackage.items;
        // When the detail package has no items, the copy is returned without filtering.
        List<Item> newItems = originItems != null && !originItems.isEmpty() ? new ArrayList<Item>() : null;
        if (newItems == null) {
            return orderPackage;
        }

        // Items are pooled by orderItemID; if an id repeats, the later item wins.
        Map<Long, Item> pool = new HashMap<>();
        for (Item item : originItems) {
            pool.put(item.orderItemID, item);
        }

        // Example: detail items 11, 12, 13 and pack.items [13, 99, 11] give [13, 11], since 99 has
        // no match. Because items are removed from the pool, a repeated id in pack.items adds its
        // item only once.
        for (Long itemId : pack.items) {
            Item item = pool.remove(itemId);
            if (item != null) {
                newItems.add(item);
            }
            // Stops early once every detail item has been used, because no later id could match.
            if (pool.isEmpty()) {
                break;
            }
        }
        orderPackage.items = newItems;

        return orderPackage;
    }

    /**
     * 加载包裹信息
     */
    public Disposable loadOrderPackage(final Package pack, String orderStatus) {
        // Checks two cache levels in turn: the assembled package, then the order detail. It
        // returns null when served from cache, since no request was made.
        OrderPackage orderPackage = orderPackageCache.get(pack);
        if (orderPackage != null) {
            // 已缓存
            view.onGetOrderPackageSuccess(pack, orderPackage);
            return null;
        }

        final String orderIdStr;
        // A positive numeric order id is used when present, otherwise orderNr. The same string
        // keys orderDetailCache and is sent in the request.
        if (pack.orderId != null && pack.orderId > 0) {
            orderIdStr = pack.orderId.toString();
        } else {
            orderIdStr = pack.orderNr;
        }

        final OrderDetailModel orderDetailModel = orderDetailCache.get(orderIdStr);
        if (orderDetailModel != null) {
            notifyOrderPackage(pack, orderDetailModel);
            return null;
        }

        // 加载订单详情
        OrderDetailReq req = new OrderDetailReq(orderIdStr);
        req.orderStatus = orderStatus;
        showLoading();
        return orderApi.getOrderDetail(req)
		        .subscribeWith(new ApiObserver<OrderDetailModel>() {
			        @Override
			        public void onSuccess(OrderDetailModel data) {
				        hideLoading();
				        // The detail is cached before notifying, so other packages of the same
				        // order skip the network.
				        getOrderDetailCache(BulkRtsActivityPresenter.this).put(orderIdStr, data);
				        handleOrderDetailLoaded(BulkRtsActivityPresenter.this, pack, data);
			        }

			        @Override
			        public void onError(
					        boolean networkError,
					        @Nullable String errorCode,
					        @Nullable String errorMsg,
					        @Nullable Object data) {
				        hideLoading();
				        showOrderError(BulkRtsActivityPresenter.this, errorMsg);
			        }
		        }).addToComposite(compositeDisposable);
    }

    /**
     * 加载打印服务商
     */
    public Disposable loadPrintActions(String orderStatus, long[] orderId) {
        if (orderId == null || orderId.length == 0) {
            return null;
        }
        // Only the first order id is used to look up print operations. It shares orderDetailCache
        // with loadOrderPackage, so a detail loaded by either path serves both.
        final String orderIdStr = String.valueOf(orderId[0]);

        OrderDetailModel orderDetailModel = orderDetailCache.get(orderIdStr);
        if (orderDetailModel != null) {
            view.onGetPrintActionsSuccess(orderDetailModel.printOperations);
            return null;
        }
        // 加载订单详情
        OrderDetailReq req = new OrderDetailReq(orderIdStr);
        req.orderStatus = orderStatus;
        showLoading();
        return orderApi.getOrderDetail(req)
		        .subscribeWith(new ApiObserver<OrderDetailModel>() {
			        @Override
			        public void onSuccess(OrderDetailModel data) {
				        hideLoading();
				        getOrderDetailCache(BulkRtsActivityPresenter.this).put(orderIdStr, data);
				        ((IView) getPrintActionsView(BulkRtsActivityPresenter.this))
						        .onGetPrintActionsSuccess(data.printOperations);
			        }

			        @Override
			        public void onError(
					        boolean networkError,
					        @Nullable String errorCode,
					        @Nullable String errorMsg,
					        @Nullable Object data) {
				        hideLoading();
				        showPrintActionsError(BulkRtsActivityPresenter.this, errorMsg);
			        }
		        }).addToComposite(compositeDisposable);
    }

    /**
     * Runs as a load action, so the response goes through handleLoadActionResponse. The returned
     * Disposable is not kept here, but the subscription is still held in compositeDisposable.
     */
    public void requestInvoiceAction(
		    String shippingProvider,
		    String action,
		    long[] itemIds,
		    List<Package> packages) {
        doRtsAction(
                shippingProvider,
                action,
                itemIds,
                packages,
                true
        );
    }

    /**
     * Sends the action set by the last load response for the packages currently held in
     * selectedPackages.
     */
    public void requestRtsAction(String shippingProvider, long[] itemIds) {
        doRtsAction(shippingProvider, currentAction, itemIds, selectedPackages, false);
    }

    public List<Package> getSelectedPackages() {
        return selectedPackages;
    }

    public String getCurrentAction() {
        return currentAction;
    }

    /**
     * These static helpers take the presenter as an argument so the anonymous observers can reach
     * its fields and toast methods. Each error helper shows the given text as a toast.
     */
    public static ArrayMap<String, OrderDetailModel> getOrderDetailCache(BulkRtsActivityPresenter presenter) {
        return presenter.orderDetailCache;
    }

    public static Object getLoadActionView(BulkRtsActivityPresenter presenter) {
        return presenter.view;
    }

    public static Object getDoActionView(BulkRtsActivityPresenter presenter) {
        return presenter.view;
    }

    public static Object getPrintActionsView(BulkRtsActivityPresenter presenter) {
        return presenter.view;
    }

    public static DownloadManager getDownloadManager(BulkRtsActivityPresenter presenter) {
        return presenter.downloadManager;
    }

    public static void showRtsError(BulkRtsActivityPresenter presenter, CharSequence status) {
        presenter.showToastText(status);
    }

    public static void showPrintError(BulkRtsActivityPresenter presenter, CharSequence status) {
        presenter.showToastText(status);
    }

    public static void showOrderError(BulkRtsActivityPresenter presenter, CharSequence status) {
        presenter.showToastText(status);
    }

    public static void showPrintActionsError(BulkRtsActivityPresenter presenter, CharSequence status) {
        presenter.showToastText(status);
    }

    public static void handleOrderDetailLoaded(BulkRtsActivityPresenter presenter, Package pack, OrderDetailModel orderDetailModel) {
        presenter.notifyOrderPackage(pack, orderDetailModel);
    }

    public static void showPrintFailure(BulkRtsActivityPresenter presenter, CharSequence status) {
        presenter.showToastText(status);
    }

    /**
     * Unlike the other helpers, this one takes a string resource id, used when the print plugin
     * reports failure without a result.
     */
    public static void showPrintResourceError(BulkRtsActivityPresenter presenter, @StringRes int status) {
        presenter.showToastRes(status);
    }

    /**
     * Callbacks to the screen. doRtsAction routes load-action and do-action outcomes to separate
     * methods according to its isLoadAction flag.
     */
    public interface IView {
        /**
         * 请求物流操作成功回调
         *
         * @param nextAction       下一步操作码
         * @param isEnd            是否已结束
         * @param packages         后续操作所需要的包裹信息
         * @param isAllWithInvoice 是否所有获取到了发票号码，否则需要进一步输入或扫描
         */
        void onLoadActionSuccess(
				String nextAction,
				boolean isEnd,
				List<Package> packages,
				boolean isAllWithInvoice);

        /**
         * 请求物流操作失败回调
         */
        void onLoadActionError(String nextAction, String errorCode, String errorMsg);

        /**
         * 确认物流操作成功回调
         */
        void onDoActionSuccess(RTSActionResponse response);

        /**
         * 加载包裹信息成功回调
         *
         * @param SimplePackage 外部传入的包裹信息
         * @param orderPackage  本地组装的完整包裹信息
         */
        void onGetOrderPackageSuccess(Package SimplePackage, OrderPackage orderPackage);

        /**
         * 加载打印服务商成功回调
         */
        void onGetPrintActionsSuccess(OrderDetailModel.PrintOperations printOperations);
    }
}
