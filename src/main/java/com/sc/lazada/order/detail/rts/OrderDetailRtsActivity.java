/*
 * Shows an order's packages and items as checkable rows for one follow-up action, chosen by
 * nextAction: cancel, tracking-number update, delivered, delivery failed, or ready-to-ship by
 * default. The seller then submits that action. onCreate builds the views, creates the presenter
 * and calls loadPage, which filters orderDetail down to the items that support the action, builds
 * the single action button, renders the rows and sets the submit button state. Checkbox clicks,
 * description edits and the cancel-reason result all end in updateSubmitButton. A separate bottom
 * sheet collects photos in uploadedPhotoPaths; addPhoto, replacePhoto and removePhoto keep that
 * list and the sheet's thumbnail row in the same order.
 */
package com.sc.lazada.order.detail.rts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.foundation.plugin.QAPInstance;
import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPreviewActivity;
import com.global.seller.center.image.api.PhotoPicker;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.view.RoundImageView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sc.lazada.R;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.v30.j;
import com.microsoft.clarity.w30.a;
import com.sc.lazada.order.detail.AbsOrderDetailActivity;
import com.sc.lazada.order.detail.protocol.InfoGroup;
import com.sc.lazada.order.detail.protocol.ItemInfo;
import com.sc.lazada.order.detail.protocol.OrderDetailModel;
import com.sc.lazada.order.detail.protocol.OtherInfo;
import com.sc.lazada.order.widgets.ObservableScrollView;
import com.taobao.phenix.intf.Phenix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements OnClickListener so that one onClick serves the action button, the item and package
 * checkboxes and select-all, which it tells apart by tag type or view id.
 */
public class OrderDetailRtsActivity extends AbsOrderDetailActivity implements View.OnClickListener {
    /**
     * Request codes for the activities started for a result; onActivityResult dispatches on them,
     * so the three values must stay distinct.
     */
    public final static int REQUEST_PICK_PHOTO = 0x01;
    public final static int REQUEST_CANCEL_REASON = 0x65;
    public final static String LOG_TAG = "OrderDetailActivity";
    public final static int REQUEST_TAKE_PHOTO = 0xC8;

    /**
     * Key of the string list that handlePickedPhoto reads from the picker's result intent.
     */
    public final static String EXTRA_PHOTO_LIST = "k_photo_list";
    /**
     * Created lazily by addPhoto, so it is null before the first photo and again after onDestroy.
     * Its order must match the child order of picListLayout, because replacePhoto uses one index
     * for both.
     */
    public List<String> uploadedPhotoPaths;
    /**
     * The sheet views below are reassigned by initSheetViews every time a sheet is shown and stay
     * null until the first one; addPhoto checks them before touching the layout.
     */
    public View actionLayout;
    public LinearLayout picListLayout;
    public View picListParentLayout;
    public View uploadMoreButton;
    public TextView markAsDeliverButton;
    /**
     * Set from the cancel-reason result; isInputValid rejects a cancel action while this is empty.
     */
    public String cancelReasonId;
    public CheckBox selectAllCheckBox;
    /**
     * Filled during renderOrderDetail with one checkbox per unpackaged item and one per package.
     * updateSubmitButton counts it, and the selection getters and select-all iterate it.
     */
    public ArrayList<CheckBox> selectableCheckBoxes = new ArrayList<>();
    public EditText descriptionEditText;
    public String cancelReasonText;
    /**
     * Created in onCreate after initViews and before loadPage.
     */
    public OrderDetaiRtslPresenter presenter;
    // Largest visible area of the scroll view seen so far
    public Rect scrollViewRect = new Rect();
    /**
     * Scratch rectangle refilled with the scroll view's visible area on each scroll event.
     */
    public Rect visibleRect = new Rect();

    /**
     * Click handler passed in when the header info rows are rendered; each clickable view carries
     * its ItemInfo as its tag.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!(view.getTag() instanceof ItemInfo)) {
                return;
            }
            ItemInfo itemInfo = (ItemInfo) view.getTag();
            int clickType;
            // A second Integer tag picks the behaviour. When it is missing or not an Integer, the
            // default 100 opens the chat link. 101 copies itemInfo.value to the clipboard, and any
            // other value does nothing.
            if (view.getTag(j.a) instanceof Integer) {
                clickType = (Integer) view.getTag(j.a);
            } else {
                clickType = 100;
            }
            if (clickType == 100) {
                OtherInfo otherInfo = itemInfo.otherInfo;
                if (otherInfo == null || otherInfo.imChatLink == null) {
                    return;
                }
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // Restricting the VIEW intent to this app's own package keeps the link inside
                    // the app.
                    intent.setPackage(OrderDetailRtsActivity.this.getApplicationInfo().packageName);
                    String link = itemInfo.otherInfo.imChatLink;
                    // relative links are resolved against the native host
                    intent.setData(Uri.parse(link.startsWith("/") ? "http://native.m.shop.example" + link : link));
                    // CLEAR_TOP reuses an existing instance of the target screen in the task
                    // instead of stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    OrderDetailRtsActivity.this.startActivity(intent);
                    a.n();
                } catch (Exception x) {
                    x.printStackTrace();
                }
                Log.d(LOG_TAG, "onHeaderLInkClick, url: " + itemInfo.otherInfo.imChatLink);
            } else if (clickType == 101) {
                try {
                    ClipboardManager clipboard = (ClipboardManager) OrderDetailRtsActivity.this
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    // The copied text is itemInfo.value; the success toast appears only if setting
                    // the clip did not throw.
                    clipboard.setPrimaryClip(ClipData.newPlainText("Text", itemInfo.value));
                    Context context = OrderDetailRtsActivity.this;
                    Toast.makeText(context, context.getString(R.string.lazada_btn_copy_tips_success), Toast.LENGTH_LONG).show();
                    a.o();
                } catch (Exception x) {
                    x.printStackTrace();
                }
            }
        }
    };

    /**
     * Recomputes the submit button after every edit of the text it is attached to.
     */
    public TextWatcher descriptionTextWatcher = new TextWatcher() {
        @Override
        @SuppressLint("SetTextI18n")
        public void afterTextChanged(Editable editable) {
            updateSubmitButton();
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
    };

    /**
     * Clears the photo list when the sheet closes, so the next sheet starts with no thumbnails;
     * the list object itself is kept.
     */
    private void onSheetDismissed(DialogInterface dialogInterface) {
        if (uploadedPhotoPaths == null) {
            return;
        }
        uploadedPhotoPaths.clear();
    }

    /**
     * Dismisses only a sheet that is still showing, so repeated taps on close are harmless.
     */
    public static void dismissSheet(BottomSheetDialog sheet, View v) {
        if (sheet.isShowing())
            sheet.dismiss();
    }

    private void onUploadPhotoClick(View v) {
        showPhotoSourceDialog();
    }

    private void onUploadMoreClick(View v) {
        // The limit of 8 is checked only here; the first upload goes through onUploadPhotoClick,
        // which has no count check.
        if (uploadedPhotoPaths.size() >= 8) {
            com.microsoft.clarity.rl.TipHelper.showToast(v.getContext(), "Only 8 pictures can be uploaded at most");
            return;
        }
        showPhotoSourceDialog();

    }

    private void onTakePhotoClick(Dialog dialog, View v) {
        // The path returned for the camera request is handed to the presenter before the dialog
        // closes; the camera result returns through onActivityResult as REQUEST_TAKE_PHOTO.
        String tempPath = com.microsoft.clarity.v30.c.c(this, REQUEST_TAKE_PHOTO);
        presenter.takePhoto(tempPath);
        dialog.dismiss();
    }

    private void onPickPhotoClick(Dialog dialog, View v) {
        // Opens the picker for exactly one still image, with GIFs excluded and the size limits
        // given here; its result comes back as REQUEST_PICK_PHOTO and is handled in
        // handlePickedPhoto.
        PhotoPicker
                .from()
                .pickMode(1)
                .needCamera(false)
                .maxCount(1)
                .setExcludeGif(true)
                .sizeLimit(330, 5000, 330, 5000)
                .startForResult(this, REQUEST_PICK_PHOTO);
        dialog.dismiss();
    }

    private void onMarkDeliverClick(BottomSheetDialog dialog, OrderDetailModel.Actions action, List<String> images, View v) {
        // Sends the image list captured when the sheet was opened, not uploadedPhotoPaths,
        // together with the sheet so the presenter can act on it.
        presenter.confirmDeliveredWithFiles(dialog, action, images);
    }

    public List<String> getUploadedPhotos() {
        return uploadedPhotoPaths;
    }

    /**
     * Each call rebuilds the whole thumbnail row from the list instead of appending a single view,
     * so widths and margins always match the current count.
     */
    public void addPhoto(String path) {
        if (uploadedPhotoPaths == null) {
            uploadedPhotoPaths = new ArrayList<>();
        }
        uploadedPhotoPaths.add(path);
        // If no sheet has been shown yet, the path is only recorded and no views are touched.
        if (picListLayout == null || actionLayout == null || uploadMoreButton == null || picListParentLayout == null || markAsDeliverButton == null) {
            return;
        }
        picListLayout.removeAllViews();
        picListParentLayout.setVisibility(View.VISIBLE);
        actionLayout.setVisibility(View.INVISIBLE);
        uploadMoreButton.setVisibility(View.VISIBLE);
        markAsDeliverButton.setEnabled(true);
        markAsDeliverButton.setTextColor(Color.WHITE);
        // Width example with a measured width of 600 px and a margin of 60 px: one photo gets 600;
        // two get (600 - 60) / 2 = 270 each; three or more get (600 - 120) / 2.5 = 192, so about
        // two and a half fit across.
        int width = actionLayout.getMeasuredWidth();
        int margin = DisplayMetricsUtil.dpToPx(20);
        if (uploadedPhotoPaths.size() == 1) {
            width = width;
        } else if (uploadedPhotoPaths.size() == 2) {
            width = (width - margin) / 2;
        } else {
            width = (int) ((width - margin * 2) / 2.5);
        }
        for (int i = 0; i < uploadedPhotoPaths.size(); i++) {
            View item = LayoutInflater.from(this).inflate(R.layout.item_order_deliver_upload_img, null);
            // Every thumbnail takes the measured height of the action layout it replaces.
            LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(width, actionLayout.getMeasuredHeight());
            String itemPath = uploadedPhotoPaths.get(i);
            // The tag holds the path so that delete and preview read the current path;
            // replacePhoto rewrites this tag when the path changes.
            item.setTag(itemPath);
            RoundImageView img = item.findViewById(R.id.item_order_deliver_img);
            img.setRids(new float[]{DisplayMetricsUtil.dpToPx(6), DisplayMetricsUtil.dpToPx(6), DisplayMetricsUtil.dpToPx(6), DisplayMetricsUtil.dpToPx(6), DisplayMetricsUtil.dpToPx(6), DisplayMetricsUtil.dpToPx(6), DisplayMetricsUtil.dpToPx(6), DisplayMetricsUtil.dpToPx(6)});
            View removeButton = item.findViewById(R.id.item_order_deliver_close);
            removeButton.setOnClickListener(v -> onDeletePhotoClick(item, v));
            img.setOnClickListener(v -> onPhotoClick(item, v));
            Phenix.instance().load(uploadedPhotoPaths.get(i))
                    .placeholder(R.drawable.bg_order_deliver_loading)
                    .into(img);
            // Only thumbnails after the first get a left margin, so margins fall only between
            // images.
            if (i > 0) {
                lllp.leftMargin = margin;
            }
            picListLayout.addView(item, lllp);
        }
    }

    /**
     * The path is read from the item's tag at click time rather than captured, so a path swapped
     * in by replacePhoto is still removed correctly.
     */
    private void onDeletePhotoClick(View photoView, View v) {
        if (photoView == null) {
            return;
        }
        String path = (String) photoView.getTag();
        removePhoto(path, photoView);
    }

    private void onPhotoClick(View photoView, View view) {
        if (photoView == null) {
            return;
        }
        String path = (String) photoView.getTag();
        if (!TextUtils.isEmpty(path)) {
            previewPhoto(path);
        }
    }

    /**
     * Only the first path is used, since the picker is limited to one. A missing intent, missing
     * list, empty list or empty path is ignored without feedback.
     */
    public final void handlePickedPhoto(Intent data) {
        if (data == null) {
            return;
        }
        List<String> photoList = data.getStringArrayListExtra(EXTRA_PHOTO_LIST);
        if (photoList == null || photoList.isEmpty()) {
            return;
        }
        String photoPath = photoList.get(0);
        if (TextUtils.isEmpty(photoPath)) {
            return;
        }
        presenter.prepareFile(photoPath, false);
    }

    /**
     * On success, swaps in adjustedPath at the same index and updates both the tag and the image.
     * On failure, drops the path and the view at that index, then relays out. Both branches rely
     * on list index equal to child index.
     */
    public void replacePhoto(boolean success, String path, String adjustedPath) {
        if (uploadedPhotoPaths == null) {
            return;
        }
        // A path that is no longer in the list, for example one deleted in the meantime, is
        // ignored.
        if (!uploadedPhotoPaths.contains(path)) {
            return;
        }

        int index = uploadedPhotoPaths.indexOf(path);
        if (success) {
            uploadedPhotoPaths.remove(index);
            uploadedPhotoPaths.add(index, adjustedPath);
            if (index >= 0 && index < picListLayout.getChildCount()) {
                picListLayout.getChildAt(index).setTag(adjustedPath);
            }
            reloadPhotoAt(index, adjustedPath);
        } else {
            uploadedPhotoPaths.remove(path);
            picListLayout.removeViewAt(index);
            refreshPhotoLayout();
        }
    }

    /**
     * Removes the path by value and the view by identity, then recomputes the widths of the
     * remaining thumbnails.
     */
    public final void removePhoto(String path, View view) {
        if (TextUtils.isEmpty(path) || view == null) {
            return;
        }
        if (uploadedPhotoPaths == null || picListLayout == null) {
            return;
        }
        uploadedPhotoPaths.remove(path);
        picListLayout.removeView(view);
        refreshPhotoLayout();

    }

    /**
     * Uses the same width rule as addPhoto, based on the current child count. With no children
     * left, the sheet returns to its initial upload state and the mark-as-delivered button is
     * disabled.
     */
    public final void refreshPhotoLayout() {
        if (picListLayout == null) {
            return;
        }
        int childCount = picListLayout.getChildCount();
        int width;
        int margin = DisplayMetricsUtil.dpToPx(20);
        width = actionLayout.getMeasuredWidth();
        if (childCount == 1) {
            width = width;
        } else if (childCount == 2) {
            width = (width - margin) / 2;
        } else if (childCount >= 3) {
            width = (int) ((width - margin * 2) / 2.5);
        } else {
            picListParentLayout.setVisibility(View.INVISIBLE);
            actionLayout.setVisibility(View.VISIBLE);
            uploadMoreButton.setVisibility(View.GONE);
            markAsDeliverButton.setEnabled(false);
            return;
        }

        for (int i = 0; i < picListLayout.getChildCount(); i++) {
            LinearLayout.LayoutParams lllp = (LinearLayout.LayoutParams) picListLayout.getChildAt(i).getLayoutParams();
            // The new first child may have been second before a deletion, so its left margin is
            // cleared.
            if (i == 0) {
                lllp.leftMargin = 0;
            }
            lllp.width = width;
        }
    }

    /**
     * Builds a dialog at 90% of the screen width offering camera or gallery; each choice dismisses
     * it after starting its flow.
     */
    public final void showPhotoSourceDialog() {
        Dialog alertDialog = new Dialog(this, R.style.AlertDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.order_upload_img_dialog, null);
        alertDialog.setContentView(view);
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (DisplayMetricsUtil.getScreenWidth() * 0.9);
        window.setAttributes(lp);

        TextView camera = (TextView) view.findViewById(R.id.tv_camera);
        TextView photo = (TextView) view.findViewById(R.id.tv_photo);
        camera.setOnClickListener(v -> onTakePhotoClick(alertDialog, v));
        photo.setOnClickListener(v -> onPickPhotoClick(alertDialog, v));
        alertDialog.show();
    }

    public final void previewPhoto(String path) {
        Intent intent = PhotoPreviewActivity.createIntent(this, path, false, false, false);
        startActivity(intent);
    }

    /**
     * Reloads the image into the thumbnail at index. An index outside the row's range is ignored.
     */
    public final void reloadPhotoAt(int index, String path) {
        if (picListLayout == null) {
            return;
        }
        if (index >= 0 && index < picListLayout.getChildCount()) {
            RoundImageView img = picListLayout.getChildAt(index).findViewById(R.id.item_order_deliver_img);
            if (img != null) {
                Phenix.instance().load(path)
                        .placeholder(R.drawable.bg_order_deliver_loading)
                        .into(img);
            } else {
                uploadedPhotoPaths.remove(index);
            }
        }
    }

    /**
     * Replaces any existing actions with exactly one floating, highlighted sub-action whose action
     * string is nextAction. The label depends on nextAction; for example, "confirmDelivered" gets
     * the confirm label, and any value not listed, null included, gets the ready-to-ship label.
     */
    public final void buildActions() {
        if (orderDetail == null) {
            return;
        }
        orderDetail.actions = new OrderDetailModel.Actions();
        orderDetail.actions.subActions = new ArrayList<>(1);
        OrderDetailModel.Actions currentAction = new OrderDetailModel.Actions();
        if ("confirmCancel".equals(nextAction)) {
            currentAction.suspension = true;
            currentAction.highlight = true;
            currentAction.text = getString(R.string.lazada_order_cancel_button);
        } else if (TextUtils.equals(nextAction, "updateTrackingNumber")
                || TextUtils.equals(nextAction, "confirmUpdateTrackingNumber")
        ) {
            currentAction.suspension = true;
            currentAction.highlight = true;
            currentAction.text = getString(R.string.lazada_order_forward_next);
        } else if (TextUtils.equals(nextAction, "confirmDelivered")
                || TextUtils.equals(nextAction, "confirmDeliveryFailed")
        ) {
            currentAction.suspension = true;
            currentAction.highlight = true;
            currentAction.text = getString(R.string.lazada_order_rts_button_confirm);
        } else {
            currentAction.suspension = true;
            currentAction.highlight = true;
            currentAction.text = getString(R.string.lazada_order_forward_readytoship);
        }
        currentAction.action = nextAction;
        orderDetail.actions.subActions.add(currentAction);
    }

    /**
     * Sets up the title bar, floating action button, scroll tracking, select-all box and the
     * description field, whose edits re-run updateSubmitButton.
     */
    public final void initViews() {
        initTitleBar(true);
        floatingButton = findViewById(R.id.tv_order_action_suspension);
        ObservableScrollView scrollView = findViewById(R.id.order_detail_scroll_view);
        // Records the tallest visible area seen so far. The floating button is hidden while the
        // visible height is more than 100 px below that maximum: with a maximum of 1800, a height
        // of 1650 hides it, while 1750 hands the decision to updateFloatingButtonVisibility.
        scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                scrollView.getGlobalVisibleRect(visibleRect);
                if (scrollViewRect.height() < visibleRect.height()) {
                    scrollViewRect.set(visibleRect);
                }
                if (visibleRect.height() < scrollViewRect.height() - 100) {
                    if (floatingButton != null) {
                        floatingButton.setVisibility(View.INVISIBLE);
                    }
                } else {
                    updateFloatingButtonVisibility();
                }
            }
        });
        selectAllCheckBox = findViewById(R.id.order_rts_select_all);
        descriptionEditText = findViewById(R.id.order_discription_value);
        descriptionEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateSubmitButton();
            }
        });
    }

    /**
     * Treats both "confirmCancel" and "cancel" as a cancel; the predicates below each match their
     * own action strings.
     */
    public final boolean isCancelAction() {
        return "confirmCancel".equals(nextAction) || "cancel".equals(nextAction);
    }

    public final boolean isTrackingNumberAction() {
        return "confirmUpdateTrackingNumber".equals(nextAction) || "updateTrackingNumber".equals(nextAction);
    }

    public final boolean isDeliveredAction() {
        return "confirmDelivered".equals(nextAction);
    }

    public final boolean isDeliveryFailedAction() {
        return "confirmDeliveryFailed".equals(nextAction);
    }

    /**
     * Keeps only items whose supportCancel is set. Both loops run backwards so that removals never
     * shift indices still to be visited. A package is dropped when every item was removed, and so
     * is a package that started empty, since 0 removed equals 0 items.
     */
    public final void removeNonCancelableItems() {
        if (orderDetail == null) {
            return;
        }
        if (orderDetail.orderPackages == null) {
            return;
        }

        for (int i = orderDetail.orderPackages.size() - 1; i >= 0; i--) {
            OrderDetailModel.OrderPackage orderPackage = orderDetail.orderPackages.get(i);
            int count = orderPackage.items.size();
            int removedCount = 0;
            for (int k = count - 1; k >= 0; k--) {
                if (!orderPackage.items.get(k).supportCancel) {
                    orderPackage.items.remove(k);
                    removedCount++;
                }
            }
            if (removedCount == count) {
                orderDetail.orderPackages.remove(i);
            }
        }
    }

    /**
     * Same filtering pattern, keeping only items with supportUpdateTrackingNumber.
     */
    public final void removeNonTrackingItems() {
        if (orderDetail == null) {
            return;
        }
        if (orderDetail.orderPackages == null) {
            return;
        }

        for (int i = orderDetail.orderPackages.size() - 1; i >= 0; i--) {
            OrderDetailModel.OrderPackage orderPackage = orderDetail.orderPackages.get(i);
            int count = orderPackage.items.size();
            int removedCount = 0;
            for (int k = count - 1; k >= 0; k--) {
                if (!orderPackage.items.get(k).supportUpdateTrackingNumber) {
                    orderPackage.items.remove(k);
                    removedCount++;
                }
            }
            if (removedCount == count) {
                orderDetail.orderPackages.remove(i);
            }
        }
    }

    /**
     * Same filtering pattern, keeping only items with supportDelivered.
     */
    public final void removeNonDeliveredItems() {
        if (orderDetail == null) {
            return;
        }
        if (orderDetail.orderPackages == null) {
            return;
        }

        for (int i = orderDetail.orderPackages.size() - 1; i >= 0; i--) {
            OrderDetailModel.OrderPackage orderPackage = orderDetail.orderPackages.get(i);
            int count = orderPackage.items.size();
            int removedCount = 0;
            for (int k = count - 1; k >= 0; k--) {
                if (!orderPackage.items.get(k).supportDelivered) {
                    orderPackage.items.remove(k);
                    removedCount++;
                }
            }
            if (removedCount == count) {
                orderDetail.orderPackages.remove(i);
            }
        }
    }

    /**
     * Same filtering pattern, keeping only items with supportFailedDelivered.
     */
    public final void removeNonFailedDeliveryItems() {
        if (orderDetail == null) {
            return;
        }
        if (orderDetail.orderPackages == null) {
            return;
        }

        for (int i = orderDetail.orderPackages.size() - 1; i >= 0; i--) {
            OrderDetailModel.OrderPackage orderPackage = orderDetail.orderPackages.get(i);
            int count = orderPackage.items.size();
            int removedCount = 0;
            for (int k = count - 1; k >= 0; k--) {
                if (!orderPackage.items.get(k).supportFailedDelivered) {
                    orderPackage.items.remove(k);
                    removedCount++;
                }
            }
            if (removedCount == count) {
                orderDetail.orderPackages.remove(i);
            }
        }
    }

    /**
     * Same filtering pattern, keeping only items with supportRTS.
     */
    public final void removeNonRtsItems() {
        if (orderDetail == null) {
            return;
        }
        if (orderDetail.orderPackages == null) {
            return;
        }
        for (int i = orderDetail.orderPackages.size() - 1; i >= 0; i--) {
            OrderDetailModel.OrderPackage orderPackage = orderDetail.orderPackages.get(i);
            int count = orderPackage.items.size();
            int removedCount = 0;
            for (int k = count - 1; k >= 0; k--) {
                if (!orderPackage.items.get(k).supportRTS) {
                    orderPackage.items.remove(k);
                    removedCount++;
                }
            }
            if (removedCount == count) {
                orderDetail.orderPackages.remove(i);
            }
        }
    }

    /**
     * A checked package checkbox contributes the orderItemID of every item in its package, and a
     * checked item checkbox contributes its own. Order follows selectableCheckBoxes, and the
     * result is empty rather than null when nothing applies.
     */
    public List<String> getSelectedItemIds() {
        List<String> itemIds = new ArrayList<>();
        if (orderDetail == null) {
            return itemIds;
        }
        if (orderDetail.orderPackages == null) {
            return itemIds;
        }
        for (CheckBox cb : selectableCheckBoxes) {
            if (!cb.isChecked()) {
                continue;
            }
            if (cb.getTag() instanceof OrderDetailModel.OrderPackage) {
                OrderDetailModel.OrderPackage orderPackage = (OrderDetailModel.OrderPackage) cb.getTag();
                int count = orderPackage.items.size();
                for (int i = 0; i < count; i++) {
                    itemIds.add(String.valueOf(orderPackage.items.get(i).orderItemID));
                }
            }
            if (cb.getTag() instanceof OrderDetailModel.Item) {
                OrderDetailModel.Item item = (OrderDetailModel.Item) cb.getTag();
                itemIds.add(String.valueOf(item.orderItemID));
            }
        }
        return itemIds;
    }

    /**
     * Same walk as getSelectedItemIds, but collects the item objects; the list named itemIds holds
     * items, not ids.
     */
    public List<OrderDetailModel.Item> getSelectedItems() {
        List<OrderDetailModel.Item> itemIds = new ArrayList<>();
        if (orderDetail == null) {
            return itemIds;
        }
        if (orderDetail.orderPackages == null) {
            return itemIds;
        }
        for (CheckBox cb : selectableCheckBoxes) {
            if (!cb.isChecked()) {
                continue;
            }
            if (cb.getTag() instanceof OrderDetailModel.OrderPackage) {
                OrderDetailModel.OrderPackage orderPackage = (OrderDetailModel.OrderPackage) cb.getTag();
                int count = orderPackage.items.size();
                for (int i = 0; i < count; i++) {
                    itemIds.add(orderPackage.items.get(i));
                }
            }
            if (cb.getTag() instanceof OrderDetailModel.Item) {
                OrderDetailModel.Item item = (OrderDetailModel.Item) cb.getTag();
                itemIds.add(item);
            }
        }
        return itemIds;
    }

    /**
     * Each call inflates a new sheet and rebinds the activity's sheet fields to it. The standard
     * sheet container is made transparent so the layout's own background shows.
     */
    public void showMarkDeliverSheet(OrderDetailModel.Actions actions, List<String> imagePaths) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View root = getLayoutInflater().inflate(R.layout.dialog_order_bottom_deliver, null);
        initSheetViews(root, dialog, actions, imagePaths);
        dialog.setContentView(root);
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        dialog.show();
        dialog.setOnDismissListener((dialogInterface) -> onSheetDismissed(dialogInterface));
    }

    /**
     * Stores the sheet's views in fields for addPhoto and refreshPhotoLayout, then wires the
     * close, upload, upload-more and mark-as-delivered clicks.
     */
    public final void initSheetViews(View root, BottomSheetDialog sheet, OrderDetailModel.Actions actions, List<String> images) {
        if (root == null || sheet == null) {
            return;
        }
        ImageView closeDialog = root.findViewById(R.id.dialog_order_bottom_title_close);
        actionLayout = root.findViewById(R.id.dialog_order_bottom_action_layout);
        picListLayout = root.findViewById(R.id.dialog_order_bottom_pic_list_layout);
        picListParentLayout = root.findViewById(R.id.dialog_order_bottom_pic_list_parentlayout);
        uploadMoreButton = root.findViewById(R.id.dialog_order_bottom_button_upload_more);
        markAsDeliverButton = root.findViewById(R.id.dialog_order_bottom_button_mark_as_deliver);
        closeDialog.setOnClickListener(v -> dismissSheet(sheet, v));
        actionLayout.setOnClickListener(v -> onUploadPhotoClick(v));
        uploadMoreButton.setOnClickListener(v -> onUploadMoreClick(v));
        markAsDeliverButton.setOnClickListener(v -> onMarkDeliverClick(sheet, actions, images, v));
    }

    /**
     * Non-cancel actions are always valid. A cancel needs a reason id, and as a side effect the
     * description text, or "" when empty, overwrites cancelReasonText, including text from the
     * reason result. It runs on every submit-button refresh.
     */
    public boolean isInputValid() {
        if (!isCancelAction()) {
            return true;
        } else {
            if (TextUtils.isEmpty(cancelReasonId)) {
                return false;
            }
            cancelReasonText = TextUtils.isEmpty(descriptionEditText.getText()) ? "" : descriptionEditText.getText().toString();
            return true;
        }
    }

    /**
     * Reports the current nextAction with the page-disappear event.
     */
    @Override
    public Map<String, String> getPageDisappearArgs() {
        Map<String, String> args = new HashMap<>();
        args.put("action", nextAction);
        return args;
    }

    /**
     * Runs initData first, then filters orderDetail for the action before rendering, so only
     * eligible items become rows. In the default case nothing is filtered when isTaiwanSettingPage
     * is true. The button state is computed last, after the checkboxes exist.
     */
    public void loadPage() {
        initData();
        if (isCancelAction()) {
            removeNonCancelableItems();
        } else if (isTrackingNumberAction()) {
            removeNonTrackingItems();
        } else if (isDeliveredAction()) {
            removeNonDeliveredItems();
        } else if (isDeliveryFailedAction()) {
            removeNonFailedDeliveryItems();
        } else {
            if (!com.microsoft.clarity.bj.a.c().b().isTaiwanSettingPage()) {
                removeNonRtsItems();
            }
        }
        buildActions();
        renderOrderDetail();
        updateSubmitButton();
    }

    /**
     * Enables the buttons only when at least one selectable box is checked and the input is valid;
     * for example, a cancel with boxes checked but no reason stays disabled.
     */
    public final void updateSubmitButton() {
        int selectedCount = 0;
        for (CheckBox cb : selectableCheckBoxes) {
            if (cb.isChecked()) {
                selectedCount++;
            }
        }
        setButtonsEnabled(selectedCount >= 1 && isInputValid());
    }

    /**
     * Select-all ends up checked only if every selectable box is checked, and also when there are
     * no selectable boxes.
     */
    public final void updateSelectAll() {
        boolean selectAll = true;
        for (CheckBox cb : selectableCheckBoxes) {
            if (cb.isChecked() == false) {
                selectAll = false;
            }
        }
        selectAllCheckBox.setChecked(selectAll);
    }

    public void renderOrderDetail() {
        if (orderDetail == null) {
            return;
        }
        // For a cancel, the warning text is the "message" of the first entry under "infos" in the
        // raw resultJson. A parse error is printed and the warning stays hidden.
        if (isCancelAction()) {
            TextView warning = (TextView) findViewById(R.id.cancel_warning);
            try {
                JSONObject jsonObject = new JSONObject(resultJson);
                JSONArray infoGroups = jsonObject.optJSONArray("infos");
                if (infoGroups != null && infoGroups.length() > 0) {
                    JSONObject info = (JSONObject) infoGroups.get(0);
                    warning.setText(info.optString("message"));
                    warning.setVisibility(View.VISIBLE);
                }
            } catch (Exception x) {
                x.printStackTrace();
            }

            View reasonContainer = findViewById(R.id.order_reason_container);
            reasonContainer.setVisibility(View.VISIBLE);
            // The reason picker receives the currently chosen id and the raw order JSON; its
            // answer arrives as REQUEST_CANCEL_REASON.
            reasonContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Intent intent = new Intent(OrderDetailRtsActivity.this, OrderDetailCancelReasonListActivity.class);
                    intent.putExtra("cancel_seleted_reason_id", cancelReasonId);
                    intent.putExtra("order_result_json", resultJson);
                    startActivityForResult(intent, REQUEST_CANCEL_REASON);
                }
            });
            View descriptionContainer = findViewById(R.id.order_reason_description_container);
            descriptionContainer.setVisibility(View.VISIBLE);
        }

        LayoutInflater inflater = LayoutInflater.from(this);

        LinearLayout headerContainer = (LinearLayout) findViewById(R.id.order_detail_list_header_container);
        // Adds one view per info group, with a divider between groups but none after the last.
        if (orderDetail.infoGroups != null && orderDetail.infoGroups.size() > 0) {
            int groupCount = orderDetail.infoGroups.size();
            for (int groupIndex = 0; groupIndex < groupCount; ++groupIndex) {
                View infoGroupView = inflater.inflate(R.layout.lyt_order_detail_info_content_widget, headerContainer, false);
                headerContainer.addView(infoGroupView);
                InfoGroup infoGroup = orderDetail.infoGroups.get(groupIndex);

                TextView titleView = (TextView) infoGroupView.findViewById(R.id.order_detail_info_title);
                titleView.setText(infoGroup.title);

                LinearLayout descContainer = (LinearLayout) infoGroupView.findViewById(R.id.order_detail_info_desc_container);
                j.g(this, infoGroup.rows, descContainer, itemClickListener, true);

                if (groupCount > 1 && groupIndex < groupCount - 1) {
                    addDivider(headerContainer);
                }
            }
        }

        LinearLayout itemContainer = (LinearLayout) findViewById(R.id.order_detail_items_container);
        if (orderDetail.orderPackages != null && orderDetail.orderPackages.size() > 0) {
            int packageCount = orderDetail.orderPackages.size();
            // Select-all starts checked because every selectable box below is also set checked.
            selectAllCheckBox.setOnClickListener(this);
            selectAllCheckBox.setChecked(true);
            for (int index = 0; index < packageCount; ++index) {
                final OrderDetailModel.OrderPackage orderPackage = orderDetail.orderPackages.get(index);
                // Assumes items is non-null on every non-null package; a package with no items
                // adds no rows.
                if (orderPackage != null && orderPackage.items.size() > 0) {
                    int itemCount = orderPackage.items.size();
                    for (int itemIndex = 0; itemIndex < itemCount; ++itemIndex) {
                        View packageItemView = inflater.inflate(R.layout.lyt_order_detail_list_content_rts, itemContainer, false);
                        itemContainer.addView(packageItemView);

                        OrderDetailModel.Item orderItem = orderPackage.items.get(itemIndex);
                        j.c(packageItemView, orderItem.toCommonItem(), false);
                        CheckBox itemCheckBox = (CheckBox) packageItemView.findViewById(R.id.order_rts_item_check_box);
                        itemCheckBox.setOnClickListener(this);
                        itemCheckBox.setTag(orderItem);

                        //package layout
                        CheckBox checkBox = (CheckBox) packageItemView.findViewById(R.id.order_rts_check_box);
                        checkBox.setOnClickListener(this);
                        checkBox.setTag(orderPackage);

                        // Unpackaged items get their own selectable checkbox, one per row. In a
                        // real package the item checkbox is hidden, and only the package checkbox
                        // on the first row is selectable.
                        if ("no_package".equals(orderPackage.packageID)) {
                            checkBox.setVisibility(View.GONE);//是未打包的单独订单
                            selectableCheckBoxes.add(itemCheckBox);
                            itemCheckBox.setChecked(true);
                        } else {
                            itemCheckBox.setVisibility(View.INVISIBLE);
                        }

                        // Only the first row of a package shows the package header, info and
                        // checkbox; later rows hide the header container and the package checkbox.
                        if (itemIndex == 0) {
                            if (orderPackage.packageInfos != null) {
                                LinearLayout packageInfoContainer = (LinearLayout) packageItemView.findViewById(R.id.order_detail_package_info_container);
                                j.e(this, orderPackage.packageInfos, packageInfoContainer);
                                packageInfoContainer.setVisibility(View.VISIBLE);
                            }
                            TextView titleView = (TextView) packageItemView.findViewById(R.id.order_detail_info_header_desc);
                            titleView.setText(orderPackage.title);

                            if (!"no_package".equals(orderPackage.packageID)) {
                                selectableCheckBoxes.add(checkBox);
                                checkBox.setChecked(true);
                            }

                            if (!TextUtils.isEmpty(orderPackage.shippingDetailUrl)) {
                                TextView otherInfoView = (TextView) packageItemView.findViewById(R.id.order_detail_info_header_other_info);
                                otherInfoView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        QAPInstance.getInstance().openUrl(OrderDetailRtsActivity.this, orderPackage.shippingDetailUrl);
                                    }
                                });
                            }
                        } else {
                            packageItemView.findViewById(R.id.order_info_header_container).setVisibility(View.GONE);
                            checkBox.setVisibility(View.GONE);
                        }
                    }
                }

                // Spacers go between packages, none after the last one.
                if (packageCount > 1 && index < packageCount - 1) {
                    addShadowSpacer(itemContainer);
                }
            }
        }

        LinearLayout actionContainer = (LinearLayout) findViewById(R.id.order_detail_action_container);
        // Action buttons are built from orderDetail.actions, which buildActions filled, and the
        // progress indicator is hidden once rendering ends.
        addActionButtons(actionContainer);
        hideProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result is forwarded when it returns OK, with or without data. Other OK results
        // without data are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data != null) {
            switch (requestCode) {
                case REQUEST_CANCEL_REASON:
                    // Stores both id and text, shows the text, then re-checks the submit button,
                    // which now passes validation if items are selected.
                    cancelReasonId = data.getStringExtra("key_order_cancel_reason_id");
                    cancelReasonText = data.getStringExtra("key_order_cancel_reason_text");
                    TextView reason = (TextView) findViewById(R.id.order_reason_value);
                    reason.setVisibility(View.VISIBLE);
                    reason.setText(cancelReasonText);
                    updateSubmitButton();
                    break;
                case REQUEST_PICK_PHOTO:
                    handlePickedPhoto(data);
                    break;
                case REQUEST_TAKE_PHOTO:
                    presenter.onPhotoTaken();
                    break;
            }
        } else if (requestCode == REQUEST_TAKE_PHOTO) {
            presenter.onPhotoTaken();
        }
    }

    /**
     * The action button is recognised by its Actions tag; the checkboxes are recognised by view
     * id.
     */
    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof OrderDetailModel.Actions) {
            // When isTaiwanSettingPage is true, the action navigates to the mail-info page with
            // the selection instead of going to the presenter.
            if (com.microsoft.clarity.bj.a.c().b().isTaiwanSettingPage()) {
                List<OrderDetailModel.Item> itemSels = getSelectedItems();
                List<String> itemIdList = getSelectedItemIds();
                if (itemSels == null || itemSels.size() == 0) {
                    return;
                }
                // Joins the ids with a leading comma that substring(1) removes later: ids 11 and
                // 12 give ",11,12" and then "11,12". The list is non-empty here because both
                // selections come from the same checked boxes.
                String itemIdStr = "";
                for (int i = 0; i < itemIdList.size(); i++) {
                    itemIdStr += "," + itemIdList.get(i);
                }
                // Every selected item must share the first item's shipType; otherwise a toast is
                // shown and nothing is sent.
                String shipType = itemSels.get(0).shipType;
                for (int i = 0; i < itemSels.size(); i++) {
                    if (!itemSels.get(i).shipType.equals(shipType)) {
                        com.microsoft.clarity.rl.TipHelper.showToast(this, getString(R.string.lazada_order_please_select_same_shipment_type));
                        return;
                    }
                }
                Dragon.navigation(v.getContext(), NavUri.get()
                        .scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme())
                        .host(com.microsoft.clarity.aj.AppUriConfig.getHost())
                        .path("order/mail_info"))
                        .thenExtra()
                        .putString("shipType", shipType)
                        .putString("subOrderidList", itemIdStr.substring(1))
                        .putString("orderId", orderId)
                        .putString("order_original_data", JSON.toJSON(orderDetail).toString())
                        .start();
                // Closes this screen after starting the navigation.
                finish();
            } else {
                OrderDetailModel.Actions action = (OrderDetailModel.Actions) v.getTag();
                presenter.onActionClick(action);
            }
        } else if (v.getId() == R.id.order_rts_item_check_box) {
            updateSubmitButton();
            updateSelectAll();
        } else if (v.getId() == R.id.order_rts_check_box) {
            updateSubmitButton();
            updateSelectAll();
        } else if (v.getId() == R.id.order_rts_select_all) {
            // Copies select-all's new state into every selectable box, then refreshes the submit
            // button; updateSelectAll is not needed here.
            for (CheckBox cb : selectableCheckBoxes) {
                cb.setChecked(selectAllCheckBox.isChecked());
            }
            updateSubmitButton();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews looks up views, and the presenter must exist
        // before loadPage and any click uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyt_order_detail_main_rts);
        getWindow().setBackgroundDrawable(null);
        setStatusBarTranslucent();
        initViews();
        presenter = new OrderDetaiRtslPresenter(this);
        loadPage();
    }

    @Override
    public void onDestroy() {
        // Drops the photo list so that later callbacks see null and return early.
        if (uploadedPhotoPaths != null) {
            uploadedPhotoPaths.clear();
            uploadedPhotoPaths = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Adds a flag to the saved state on top of what the superclass stores.
        outState.putBoolean("pagefragment", true);
    }

    /**
     * Analytics page name; getUTPageArgs builds its value from this same name.
     */
    @Override
    public String getUTPageName() {
        return "Page_Rts";
    }

    @Override
    public String getUTSpm() {
        return a.g;
    }

    @Override
    public String getUTPageArgs() {
        return "Page_Rts" + "_Click_Cancel";
    }

    @Override
    public void setStatusBarTranslucent() {
        com.microsoft.clarity.vl.a.a(this, getResources().getColor(R.color.color_eef0f4));
    }
}
