/*
 * A base FrameLayout for rows of a product listing form. The constructor inflates the subclass
 * layout into itself, then runs initCommonView, initView and initData in that order. This runs
 * inside the superclass constructor, before subclass field initializers apply. Clicks on the edit
 * and add views go through onClick to the overridable handlers and then to an optional
 * ItemActionListener. The status methods switch between the status icon and the tip text and keep
 * statusPassed. Only the one-argument form reports to the StatusCallback, tagged with the
 * ITEM_CODE_* string from currentItemCode.
 */
package com.sc.lazada.addproduct.view.productlisting;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sc.lazada.addproduct.AddProductResources;

public abstract class BasePlItemView extends FrameLayout implements View.OnClickListener {
    // 标题
    protected TextView itemTitleTv;
    // 提示buju
    protected TextView itemTipTv;
    // 状态图标
    protected ImageView itemStatusImg;
    // 新增文本view
    protected TextView addActionTv;
    // 编辑按钮
    protected ImageView editBt;
    // 错误提示语
    protected View errorTipView;
    // 错误提示语
    private TextView errorTipTv;

    /**
     * Null until setItemActionListener is called; while null, add and edit clicks do nothing.
     */
    private ItemActionListener listener;

    /**
     * Notified only by setStatusVisible(boolean), never by the two-argument form.
     */
    private StatusCallback statusCallback;

    /**
     * 是否通过验证
     */
    protected boolean statusPassed = false;

    /**
     * Item codes a subclass returns from currentItemCode and that StatusCallback receives.
     * PlDeliveryItemView, for example, reports "deliveryStandard".
     */
    public static final String ITEM_CODE_NAME = "title";
    public static final String ITEM_CODE_DES = "description";
    public static final String ITEM_CODE_DES_EN = "enDescription";
    public static final String ITEM_CODE_NAME_DEFAULT = "product_default";
    public static final String ITEM_CODE_PHOTOS = "mainImage";
    public static final String ITEM_CODE_VIDEO = "newVideo";

    public static final String ITEM_CODE_WARRANTY = "warrantyType";
    public static final String ITEM_CODE_WARRANTY_POLICY = "warrantyPolicy";
    public static final String ITEM_CODE_WARRANTY_PERIOD = "warrantyPeriod";

    public static final String ITEM_CODE_HIGHLIGHTS = "shortDescription";
    public static final String ITEM_CODE_WIB = "packageContent";
    public static final String ITEM_CODE_CATEGORY = "categoryPath";
    public static final String ITEM_CODE_SPECIFICATIONS = "catProperty";
    // tip: sku 和 variants
    public static final String ITEM_CODE_SKU = "sku";
    public static final String ITEM_CODE_VARIANTS = "variants";
    public static final String ITEM_CODE_DELIVERY = "deliveryStandard";
    public static final String ITEM_CODE_DELIVERY_EXPRESS = "deliveryExpress";
    public static final String ITEM_CODE_DELIVERY_ECONOMY = "deliveryEconomy";
    public static final String ITEM_CODE_DELIVERY_SOF = "deliverySof";


    public BasePlItemView(@NonNull Context context) {
        this(context, null);
    }

    public BasePlItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePlItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the inflated layout to this view, so the findViewById lookups that follow can
        // find its children. This must come before initCommonView.
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true);
        initCommonView();
        // Subclasses assign their fields here, during the super constructor. A subclass field with
        // an initializer would overwrite such an assignment once the super constructor returns.
        initView();
        initData();
    }

    /***************************** base start ****************************/


    public abstract int getLayoutRes();

    // 默认必填
    public boolean isRequired() {
        return true;
    }

    public void initCommonView() {
        // Any lookup gives null when the subclass layout lacks that id. This is why the setters
        // below check for null before use.
        itemTitleTv = findViewById(AddProductResources.IdRes2.product_item_title);
        itemTipTv = findViewById(AddProductResources.IdRes2.product_item_tip);
        itemStatusImg = findViewById(AddProductResources.IdRes2.product_item_status_icon);
        addActionTv = findViewById(AddProductResources.IdRes2.product_listing_item_add);
        editBt = findViewById(AddProductResources.IdRes2.product_listing_item_edit);
        errorTipView = findViewById(AddProductResources.IdRes2.common_error_tip_view);
        errorTipTv = findViewById(AddProductResources.IdRes2.product_common_error_tip_text);

        if (editBt != null) {
            editBt.setOnClickListener(this);
        }

        if (addActionTv != null) {
            addActionTv.setOnClickListener(this);
        }
    }

    public abstract void initView();

    public abstract void initData();

    // 具体子类实现
    public abstract boolean isEmpty();

    // 具体子类实现
    public abstract String obtainValue();

    @Override
    public void onClick(View v) {
        // Matches by identity against the two views whose click listener was set in
        // initCommonView. Clicks from any other view are ignored.
        if (v == editBt) {
            handleEditAction(v);
        } else if (v == addActionTv) {
            handleAddAction(v);
        }
    }

    /**
     * The overridable default simply forwards to the listener, if one is set.
     */
    public void handleAddAction(View v) {
        if (listener != null) {
            listener.clickAdd();
        }
    }

    public void handleEditAction(View v) {
        if (listener != null) {
            listener.clickEdit();
        }
    }

    // 判断是否配置了分类而配出来子项
    public boolean isSubItemConfigByCategory() {
        // Defaults to false; PlDeliveryItemView returns true.
        return false;
    }

    public String currentItemCode() {
        return ITEM_CODE_NAME_DEFAULT;
    }


    /***************************** base end  ****************************/

    // Tip: clear all input edit focus
    public void clearChildsFocus() {
        // do nothing
    }

    /*********************** function start ***************************/



    public void setAddVisible(boolean visible) {
        if (addActionTv == null) {
            return;
        }
        addActionTv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEditVisible(boolean visible) {
        if (editBt == null) {
            return;
        }
        editBt.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setErrorTip(String text) {
        // When the text view is missing, the container is still hidden so no stale tip shows.
        if (errorTipView == null || errorTipTv == null) {
            if (errorTipView != null) {
                errorTipView.setVisibility(GONE);
            }
            return;
        }
        // Both null and "" hide the tip.
        if (TextUtils.isEmpty(text)) {
            errorTipView.setVisibility(View.GONE);
            return;
        }
        errorTipView.setVisibility(VISIBLE);
        errorTipTv.setText(text);
    }

    // true -> 展示状态图标，false -> 展示提示文本
    public void setStatusVisible(boolean visible) {
        // Does nothing when the layout has no status icon, not even the callback or the flag.
        if (itemStatusImg == null) {
            return;
        }
        itemStatusImg.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (itemTipTv != null) {
            itemTipTv.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
        if (statusCallback != null) {
            // The callback receives this row's code together with the visibility flag, e.g.
            // ("deliveryStandard", false).
            statusCallback.status(currentItemCode(), visible);
        }
        // Set to true whether the icon was shown or hidden, unlike the two-argument form, which
        // stores its status argument.
        statusPassed = true;
    }

    public void setStatusVisible(boolean visible, boolean status) {
        if (itemStatusImg == null) {
            return;
        }
        // Shows the icon or the tip, never both. The status argument only chooses the drawable and
        // the flag.
        itemStatusImg.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (itemTipTv != null) {
            itemTipTv.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
        if (!status) {
            setStatus(AddProductResources.DrawableRes2.product_listing_item_error);
        } else {
            setStatus(AddProductResources.DrawableRes2.product_listing_item_right);
            // 子项为成功，始终不展示提示
            errorTipView.setVisibility(GONE);
        }
        statusPassed = status;
    }

    public void setStatus(int resId) {
        // Assumes itemStatusImg exists; setStatusVisible(boolean, boolean) reaches it only after
        // its null check.
        itemStatusImg.setImageResource(resId);
    }

    public boolean isStatusPassed() {
        return statusPassed;
    }

    public void setItemActionListener(ItemActionListener action) {
        this.listener = action;
    }

    public void setStatusCallback(StatusCallback callback) {
        this.statusCallback = callback;
    }

    /**
     * Receives add and edit clicks through the default handleAddAction and handleEditAction.
     */
    public interface ItemActionListener {
        void clickAdd();

        void clickEdit();
    }

    public interface StatusCallback {
        void status(String code, boolean status);
    }
}
