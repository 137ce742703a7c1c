/*
 * Builds and manages the SKU variation section of a product listing form. bindData takes property
 * members and an option map keyed by property label, picks an anchor property (the last member
 * without an image), and adds one PlSkuVariationItemView row per option combination, or a single
 * row when there are no combinations. The other methods walk those rows: obtainResult and
 * obtainSkuViewMap collect the per-SKU item views and data, while setSkuData, thumbnails, bulk
 * price and stock, and sub-attribute updates push values back into them. While attached to a
 * window the view receives an event that validates every SKU and sets the error status and tip.
 */
package com.sc.lazada.addproduct.view;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.h10.a;
import com.microsoft.clarity.l00.k0;
import com.microsoft.clarity.l10.e;
import com.sc.lazada.addproduct.R;
import com.sc.lazada.addproduct.bean.PackageEntity;
import com.sc.lazada.addproduct.bean.PropertyMember;
import com.sc.lazada.addproduct.bean.PropertyOptions;
import com.sc.lazada.addproduct.bean.SkuData;
import com.sc.lazada.addproduct.bean.SkuItem;
import com.sc.lazada.addproduct.bean.SpecialPrice;
import com.sc.lazada.addproduct.bean.revamp.PlSkuData;
import com.sc.lazada.addproduct.bean.revamp.ProductPropertyMember;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingCategoryProperty;
import com.sc.lazada.addproduct.mvvm.SkuPropertyViewModel;
import com.sc.lazada.addproduct.revamppage.bean.PlPropertyOptions;
import com.sc.lazada.addproduct.revamppage.view.PlSkuItemView;
import com.sc.lazada.addproduct.view.productlisting.BasePlItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlSkuVariationLayout extends BasePlItemView {

    private SkuPropertyViewModel mPropViewModel;
    private LinearLayout mVwContainer;
    private TextView     mTvManageAll;
    //<propertyLabel,options>
    private Map<String,List<PlPropertyOptions>> mPropOitionMap;
    /**
     * Sub-properties handed to every row, to the bulk-edit dialog and to the sub-attribute check
     * in onMessageEvent.
     */
    private List<ProductPropertyMember> mSubPropMembers;
    //批量管理的布局
    private ViewGroup      manageAllLayout;
    private TextView       variantsNumTv;
    private ImageView      editVariantsBt;

    public PlSkuVariationLayout(Context context) {
        this(context, null);
    }

    public PlSkuVariationLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlSkuVariationLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Fills in only option names that are blank, copying the member's name; non-empty names are
     * kept. The option objects are changed in place, so the lists held in mPropOitionMap see the
     * change as well.
     */
    private void addMemberNameToEveryOptions(List<PlPropertyOptions> options,ProductPropertyMember member){
        if (options != null && member != null){
            for (int i = 0; i < options.size(); i++) {
                PlPropertyOptions plPropertyOptions = options.get(i);
                if (plPropertyOptions != null){
                    if (TextUtils.isEmpty(plPropertyOptions.name)){
                        plPropertyOptions.name = member.name;
                    }
                }
            }
        }
    }

    public void bindViewModel(SkuPropertyViewModel viewModel) {
        mPropViewModel = viewModel;
    }
    @Override
    public String currentItemCode() {
        return "sku";
    }

    @Override
    public String obtainValue() {
        return null;
    }

    @Override
    public boolean isSubItemConfigByCategory() {
        return true;
    }
    @Override
    public void initData() {
    }

    /**
     * Only hides the status area when a reset is asked for; the rows themselves are left as they
     * are.
     */
    public void setNewSelectCategory(boolean needReset){
        if (needReset) {
            setStatusVisible(false);
        }
    }
    @Override
    public void initView() {
        mVwContainer = findViewById(R.id.product_listing_sku_list_view);
        mTvManageAll = findViewById(R.id.product_listing_sku_edit_all_action);
        manageAllLayout = findViewById(R.id.product_listing_sku_edit_all_layout);
        variantsNumTv = findViewById(R.id.sku_item_variants_num_tv);

        // The dialog gets updateStockAndPrice as its callback along with the current sub-members,
        // so it must be opened after bindData has set mSubPropMembers.
        mTvManageAll.setOnClickListener(v -> {
            UTTrackUtil.commitCustomEvent("Page_lightAddProduct","manage_all_expose");
            e managerDialog = new e(getContext());
            managerDialog.r(this::updateStockAndPrice);
            managerDialog.z(this.mSubPropMembers);
            managerDialog.show();
        });
    }

    /**
     * Null members or a null option map hides the whole view and leaves it empty. With one member,
     * an anchor yields a single row driven by its options, and no anchor yields one row per
     * combination. With several members, the anchor's options become the titles and the remaining
     * members are combined into rows. If no member qualifies as an anchor, nothing is added, yet
     * the view is still shown. An empty member list gives one bare row.
     */
    public void bindData(List<ProductPropertyMember> members, Map<String,List<PlPropertyOptions>> optionMap,List<ProductPropertyMember> subMembers){
        mVwContainer.removeAllViews();

        if (members == null || optionMap == null) {
            setVisibility(GONE);
            return;
        }
        mPropOitionMap = optionMap;
        mSubPropMembers = subMembers;
        // The count is taken from the raw map before any rows are built, so it reflects every
        // option list, including ones whose member is absent.
        handleVariantsNum(optionMap);
        int membersSize = members.size();
        if (membersSize == 1) {
            ProductPropertyMember anchorProperty = findAnchorProperty(members);
            mVwContainer.removeAllViews();

            if (anchorProperty != null) {
                //生成对应维度的UI
                List<PlPropertyOptions> propertyOptions = mPropOitionMap.get(anchorProperty.label);
                bindItemViews(null,anchorProperty.label, propertyOptions, subMembers);
            } else {
                List<List<PlPropertyOptions>> descartes = descartePropOptions(members, optionMap, null);
                bindItemViews(descartes,null, null, subMembers);
            }
        } else if (membersSize > 1) {
            ProductPropertyMember anchorProperty = findAnchorProperty(members);
            if (anchorProperty != null) {
                mVwContainer.removeAllViews();
                List<List<PlPropertyOptions>> descartes = descartePropOptions(members, optionMap, anchorProperty.label);
                //获取锚点各个维度的值
                List<PlPropertyOptions> anchorOptions = mPropOitionMap.get(anchorProperty.label);
                addMemberNameToEveryOptions(anchorOptions,anchorProperty);
                bindItemViews(descartes,anchorProperty.label, anchorOptions, subMembers);
            }
        } else {
            bindItemViews(null,null, null, subMembers);
        }
        setVisibility(VISIBLE);
        setStatusVisible(false);
    }

    /**
     * A null combination list adds exactly one row; otherwise each combination gets its own row,
     * in list order. Titles reach a row only when propName is non-empty.
     */
    private void bindItemViews(List<List<PlPropertyOptions>> descartes,String propName,List<PlPropertyOptions> titles,List<ProductPropertyMember> subMembers) {
        if (descartes == null) {
            PlSkuVariationItemView propertyItemView = new PlSkuVariationItemView(getContext());
            mVwContainer.addView(propertyItemView);
            if (!TextUtils.isEmpty(propName)){
                propertyItemView.bindData(mPropViewModel,null,propName,titles,subMembers);
            }else {
                propertyItemView.bindData(mPropViewModel,null,null,null,subMembers);
            }
        } else  {
            for (int i = 0; i < descartes.size(); i++) {
                List<PlPropertyOptions> itemRow = descartes.get(i);
                PlSkuVariationItemView propertyItemView = new PlSkuVariationItemView(getContext());
                mVwContainer.addView(propertyItemView);
                if (!TextUtils.isEmpty(propName)){
                    propertyItemView.bindData(mPropViewModel,itemRow,propName,titles,subMembers);
                }else {
                    propertyItemView.bindData(mPropViewModel,itemRow,null,null,subMembers);
                }
            }

        }
        // 多于一行时才显示批量管理
        int visibility = (null != descartes && descartes.size() > 1 ? VISIBLE : GONE);
        mTvManageAll.setVisibility(visibility);
        manageAllLayout.setVisibility(visibility);
    }

    /**
     * Members whose label matches excludeProperty are skipped. With a null excludeProperty, that
     * means any member whose label is null. Members with no entry in the map are skipped too. The
     * collected lists, starting at index 0 with an empty working list, go to k0.a, which fills the
     * result list.
     */
    private List<List<PlPropertyOptions>> descartePropOptions(List<ProductPropertyMember> members,Map<String,List<PlPropertyOptions>> map, String excludeProperty) {
        List<List<PlPropertyOptions>> optionList = new ArrayList<>();
        List<List<PlPropertyOptions>> options = new ArrayList<>();
        for (ProductPropertyMember member : members) {
            if (TextUtils.equals(member.label, excludeProperty)) {
                continue;
            }
            List<PlPropertyOptions> memberOptions = map.get(member.label);
            if (memberOptions != null) {
                optionList.add(memberOptions);
                addMemberNameToEveryOptions(memberOptions,member);
            }
        }
        k0.a(optionList,options,0,new ArrayList<>());
        return options;
    }

    /**
     * Scans from the end, so the last member without an image wins. For example, in
     * [Color(hasImage), Size, Material] the anchor is Material. If every member has an image, the
     * result is null.
     */
    private ProductPropertyMember findAnchorProperty(List<ProductPropertyMember> members) {
        for (int i = members.size() - 1; i >= 0; i--) {
            ProductPropertyMember member = members.get(i);
            if (!member.hasImage) {
                return member;
            }
        }
        return null;
    }

    /**
     * Same backward scan as findAnchorProperty, but it looks members up by option name; names with
     * no entry in the map are passed over.
     */
    private PropertyMember findAnchorPropertyOption(List<PropertyOptions> titles, Map<String, PropertyMember> memberMapOptions) {
        for (int i = titles.size() -1; i >= 0; i--) {
            PropertyOptions anchorOption = titles.get(i);
            PropertyMember titleMember = memberMapOptions.get(anchorOption.name);
            if (titleMember != null && !titleMember.hasImage) {
                return titleMember;
            }
        }
        return null;
    }

    /**
     * Adds up the sizes of the option lists rather than multiplying them. For example, Color [Red,
     * Blue] and Size [S, M, L] give 5, not 6. Null lists count as 0.
     */
    private void handleVariantsNum(Map<String,List<PlPropertyOptions>> optionMap) {
        if (optionMap == null) {
            variantsNumTv.setText(String.format(getContext().getString(R.string.product_listing_sku_change_variants_title), "0"));
            return;
        }
        int variantsNum = 0;
        for (String key : optionMap.keySet()) {
            List<PlPropertyOptions> options = optionMap.get(key);
            if (options != null) {
                variantsNum += options.size();
            }
        }
        variantsNumTv.setText(String.format(getContext().getString(R.string.product_listing_sku_change_variants_title), "" + variantsNum));
    }

    /**
     * Removes, from every item's props, each entry whose name equals the anchor's name, using the
     * iterator so that removal is allowed during iteration.
     */
    private void removeAnchorSkuItem(List<SkuItem> skuItems, PropertyMember anchorProperty) {
        for (SkuItem skuItem : skuItems) {
            Iterator<PropertyOptions> iterator = skuItem.props.iterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals(iterator.next().name, anchorProperty.name)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Every row keeps its place; a row with null data gives an empty list, so an outer index
     * matches the child index, and updateSkuDataList pairs by that index.
     */
    public List<List<SkuData>> getSkuDataList() {
        List<List<SkuData>> dataList = new ArrayList<>();
        for (int i = 0; i < mVwContainer.getChildCount(); i++) {
            List<SkuData> quantityList = ((SkuVariationItemView) mVwContainer.getChildAt(i)).getDataList();
            if (quantityList == null || quantityList.isEmpty()) {
                quantityList = new ArrayList<>();
            }
            dataList.add(quantityList);
        }
        return dataList;
    }

    /**
     * Only children that are SkuVariationEditItemView are read, and null items are dropped, so the
     * output may be shorter than the child count.
     */
    public List<SkuItem> getSkuItemList() throws Exception {
        List<SkuItem> skuEntityList = new ArrayList<>();
        for (int i = 0; i < mVwContainer.getChildCount(); i++) {
            if (mVwContainer.getChildAt(i) instanceof SkuVariationEditItemView) {
                SkuItem skuItem = ((SkuVariationEditItemView) mVwContainer.getChildAt(i)).getSkuItem();
                if(skuItem != null){
                    skuEntityList.add(skuItem);
                }
            }
        }
        return skuEntityList;
    }

    /**
     * Returns true at the first price that parses to a non-zero value. Unparsable or null prices
     * are skipped silently, so an all-unparsable list gives false.
     */
    public boolean hasNoZeroPriceSku(){
        List<PlSkuData> skuData = obtainResult();
        if (skuData == null || skuData.isEmpty()){
            return false;
        }
        for (int i = 0; i < skuData.size(); i++) {
            PlSkuData skuItem = skuData.get(i);
            try {
                double price = Double.parseDouble(skuItem.price);
                if (price != 0){
                    return true;
                }
            }catch (Exception e){

            }
        }
        return false;
    }

    @Override
    public boolean isEmpty() {
        List<PlSkuData> skuData = obtainResult();
        if (GONE == getVisibility()) {
            return false;
        }
        if (skuData == null || skuData.isEmpty()) {
            return false;
        }
        boolean allEmpty = true;
        for (int i = 0; i < skuData.size(); i++) {
            PlSkuData skuItem = skuData.get(i);
            if (TextUtils.isEmpty(skuItem.price) || skuItem.quantity == 0){
                allEmpty = false;
                break;
            }
        }
        return !allEmpty;
    }

    /**
     * Returns true at the first row that is not saveable; an empty container gives false.
     */
    public boolean isRequiredButNoSelected() {
        for (int i = 0; i < mVwContainer.getChildCount(); i++) {
            if (!((PlSkuVariationItemView)mVwContainer.getChildAt(i)).isSaveable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches each SKU's key against the sku_value_key tags collected by obtainSkuViewMap. Entries
     * with a blank key, or with no matching view, are skipped, so the rows must already be bound
     * before restoring.
     */
    public void setSkuData(List<PlSkuData> skuDatas){
        if (skuDatas == null || skuDatas.isEmpty()) {
            return; // 无需还原
        }
        Map<String, PlSkuItemView> skuViewMap = obtainSkuViewMap();
        if (skuViewMap == null || skuViewMap.isEmpty()) {
            return;
        }
        for (int i = 0; i < skuDatas.size(); i++) {
            PlSkuData skuData = skuDatas.get(i);
            if (TextUtils.isEmpty(skuData.obtainSkuKey())) {
                continue;
            }
            PlSkuItemView skuItemView = skuViewMap.get(skuData.obtainSkuKey());
            if (skuItemView == null) {
                continue;
            }
            skuItemView.setSkuData(skuData);
        }
    }

    /**
     * The same watcher instance is attached to every current row. Rows added later by bindData do
     * not get it.
     */
    public void setTextWatcher(TextWatcher watcher) {
        for (int i =0; i < mVwContainer.getChildCount(); i++) {
            ((PlSkuVariationItemView) mVwContainer.getChildAt(i)).setTextWatcher(watcher);
        }
    }

    /**
     * Every row whose thumbnail key equals the value name is updated, so duplicate keys update
     * more than one row. An empty name does nothing.
     */
    public void setThumbnailPath(String attrValueName,String imagePath){
        if (TextUtils.isEmpty(attrValueName)) {
            return ;
        }
        int childCount = mVwContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            PlSkuVariationItemView plSkuVariationItemView = (PlSkuVariationItemView) mVwContainer.getChildAt(i);
            String valueKey = plSkuVariationItemView.getThumbnailKey();
            if (TextUtils.equals(attrValueName,valueKey)) {
                plSkuVariationItemView.setThumbnailPath(imagePath);
            }
        }
    }
    public void setThumbnailUrl(String attrValueName,String imageUrl){
        if (TextUtils.isEmpty(attrValueName)) {
            return ;
        }
        int childCount = mVwContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            PlSkuVariationItemView plSkuVariationItemView = (PlSkuVariationItemView) mVwContainer.getChildAt(i);
            String valueKey = plSkuVariationItemView.getThumbnailKey();
            if (TextUtils.equals(attrValueName,valueKey)) {
                plSkuVariationItemView.setThumbnailUrl(imageUrl);
            }
        }
    }

    /**
     * Pairs rows and lists by position; rows beyond the end of the list keep their current data.
     */
    public void updateSkuDataList(List<List<SkuData>> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        for (int i = 0; i < mVwContainer.getChildCount(); i++) {
            SkuVariationItemView skuItemView = (SkuVariationItemView) mVwContainer.getChildAt(i);
            if (i < dataList.size()) {
                skuItemView.updateSkuDataList(dataList.get(i));
            }
        }
    }

    /**
     * A package entity is built only when at least one of width, height, length or weight is set.
     * Price and stock are applied to every row as given, even when null.
     */
    public void updateStockAndPrice(SkuData data) {
        if(data == null){
            return;
        }
        UTTrackUtil.commitCustomEvent("Page_lightAddProduct","manage_all_save_click");
        PackageEntity packageEntity = null;
        if (data.width != null || data.height != null || data.length != null || data.weight != null) {
            packageEntity = new PackageEntity(data.width,data.height,data.length,data.weight);
        }
        for (int i = 0; i < mVwContainer.getChildCount(); i++) {
            PlSkuVariationItemView variationItemView = (PlSkuVariationItemView) mVwContainer.getChildAt(i);
            variationItemView.setAllPrice(data.price);
            variationItemView.setAllStock(data.stock);
            if (packageEntity != null) {
                variationItemView.setAllPackageInfo(packageEntity);
            }
        }
    }

    /**
     * Resets the state read by bindData, the dialog and validation, so later calls see an empty,
     * hidden section.
     */
    public void clearView() {
        setVisibility(GONE);
        mVwContainer.removeAllViews();
        mPropOitionMap = null;
        mSubPropMembers = null;
    }

    /**
     * Flattens the SKU item views of all rows in row order. Rows that return no views add nothing.
     */
    public List<PlSkuItemView> obtainAllSkuView(){
        List<PlSkuItemView> result = new ArrayList<>();
        if(mVwContainer != null && mVwContainer.getChildCount() > 0){
            List<PlSkuVariationItemView> items = new ArrayList<>();
            for(int i = 0; i < mVwContainer.getChildCount(); i++){
                items.add((PlSkuVariationItemView) mVwContainer.getChildAt(i));
            }
            if(items.isEmpty()) return result;
            for(int i = 0; i < items.size(); i++){
                List<PlSkuItemView> ss = items.get(i).obtainSkuItemViews();
                if(ss.isEmpty()) continue;
                result.addAll(ss);
            }
        }
        return result;
    }

    /**
     * Output order follows obtainAllSkuView, one data object per SKU view.
     */
    public List<PlSkuData> obtainResult(){
        List<PlSkuData> result = new ArrayList<>();
        List<PlSkuItemView> skuViews = obtainAllSkuView();
        if(skuViews.isEmpty()) return result;
        for(int i = 0; i < skuViews.size(); i++){
            result.add(skuViews.get(i).getSkuData());
        }
        return result;
    }

    /**
     * Keys come from each view's sku_value_key tag; views with an empty key are left out. A
     * duplicate key keeps the view found last.
     */
    public Map<String, PlSkuItemView> obtainSkuViewMap(){
        Map<String, PlSkuItemView> result = new HashMap<>();
        if(mVwContainer != null && mVwContainer.getChildCount() > 0){
            List<PlSkuVariationItemView> items = new ArrayList<>();
            for(int i = 0; i < mVwContainer.getChildCount(); i++){
                items.add((PlSkuVariationItemView) mVwContainer.getChildAt(i));
            }
            if(items.isEmpty()) return result;
            for(int i = 0; i < items.size(); i++){
                List<PlSkuItemView> ss = items.get(i).obtainSkuItemViews();
                if(ss.isEmpty()) continue;
                for(int j = 0; j < ss.size(); j++){
                    PlSkuItemView s = ss.get(j);
                    String valueKey = (String) s.getTag(R.id.sku_value_key);
                    if(TextUtils.isEmpty(valueKey)) continue;
                    result.put(valueKey,s);
                }
            }
        }
        return result;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is guarded by a check, so attaching more than once does not register twice;
        // detaching mirrors it.
        if(!EventBus.f().o(this)){
            EventBus.f().v(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(EventBus.f().o(this)){
            EventBus.f().A(this);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_pl_sku;
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so it can touch views directly. With no
     * SKUs it returns without changing the status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(a dateEvent) {
        List<PlSkuData> skuDataList = obtainResult();
        if(skuDataList == null || skuDataList.isEmpty()) return;

        String message = "";
        boolean result = true;
        //检查价格和库存是否有效
        for (int i = 0; i < skuDataList.size(); i++) {
            PlSkuData skuItem = skuDataList.get(i);
            if (TextUtils.isEmpty(skuItem.price) || skuItem.quantity == 0){
                result =  false;
                message = getContext().getString(R.string.product_listing_special_price_not_zero);
                break;
            }
        }

        boolean result2 = true;
        //检测专属优惠是否有效
        for (int i = 0; i < skuDataList.size(); i++) {
            PlSkuData skuItem = skuDataList.get(i);
            if (skuItem.special_price != null) {
                SpecialPrice specialPrice = skuItem.special_price;
                if (specialPrice == null || specialPrice.start == 0 || specialPrice.end == 0) {
                    result2 = false;
                    message = getContext().getString(R.string.product_listing_special_time_complete);
                    break;
                }else if (specialPrice.start >= specialPrice.end){
                    result2 = false;
                    message = getContext().getString(R.string.product_listing_special_time_current);
                    break;
                }
            }
            if (skuItem.special_price != null) {
                SpecialPrice specialPrice = skuItem.special_price;
                if (specialPrice == null || TextUtils.isEmpty(specialPrice.value)) {
                    result2 = false;
                    message = getContext().getString(R.string.product_listing_special_price_complete);
                    break;
                }
            }else {
                continue;
            }
            if (!skuItem.specialPriceRangeCheck){
                result2 = false;
                message = getContext().getString(R.string.product_listing_special_price_special_check);
                break;
            }
            //判断专属价是否小于原价和专属价是否大于0
            double specialPrice;
            double itemPrice;
            try {
                specialPrice = Double.parseDouble(skuItem.special_price.value);
                itemPrice = Double.parseDouble(skuItem.price);
            }catch (Exception e){
                continue;
            }
            try {
                // Example: special price "90" against price "100" passes. "100" against "100"
                // fails as not lower, and "0" against "100" fails as zero.
                if (specialPrice >= itemPrice) {
                    result2 = false;
                    message = getContext().getString(R.string.product_listing_special_price_current);
                    break;
                }else if (specialPrice == 0 || itemPrice == 0){
                    result2 = false;
                    message = getContext().getString(R.string.product_listing_special_price_not_zero);
                    break;
                }
            }catch (Exception e){
                result2 = false;
            }
        }

        boolean result3 = true;
        //检测subAttr是否为空
        if(com.microsoft.clarity.i10.a.a(mSubPropMembers)){
            List<ProductPropertyMember> subMembers = com.microsoft.clarity.i10.a.b(mSubPropMembers);
            for(int i = 0 ; i < subMembers.size(); i++){
                ProductPropertyMember member = subMembers.get(i);
                for (int j = 0; j < skuDataList.size(); j++) {
                    PlSkuData skuData = skuDataList.get(j);
                    if (null == skuData.skuSubAttrMap || skuData.skuSubAttrMap.isEmpty() || !skuData.skuSubAttrMap.containsKey(member.name) || TextUtils.isEmpty(skuData.skuSubAttrMap.get(member.name))) {
                        result3 = false;
                        message= getContext().getString(R.string.product_listing_sub_attr_error_tip);
                        break;
                    }
                }
            }
        }

        // The message holds the text of the last group that failed. The non-short-circuit &
        // combines all three results into one status.
        setStatusVisible(true,result & result2 & result3);
        if (!TextUtils.isEmpty(message)) setErrorTip(message);
    }

    /**
     * Copies the given members' values into the sub-attribute map of every SKU whose SellerSku
     * equals sellerSkuId. Special-price members and the SellerSku and shop_sku fields are skipped.
     * The map is created when it is missing, and existing keys are overwritten.
     */
    public void updateSubProperties(ProductListingCategoryProperty property){
        if(property == null) return;
        if(property.member == null || property.member.isEmpty()) return;
        if(TextUtils.isEmpty(property.sellerSkuId)) return;

        List<PlSkuData> skuDatas = obtainResult();
        if(skuDatas == null || skuDatas.isEmpty()) return;

        for(int i = 0; i < skuDatas.size(); i++){
            PlSkuData skuData = skuDatas.get(i);
            if(!TextUtils.equals(skuData.SellerSku,property.sellerSkuId)) continue;
            if(skuData.skuSubAttrMap == null){
                skuData.skuSubAttrMap = new HashMap<>();
            }

            for(int j = 0; j < property.member.size(); j++){
                ProductPropertyMember p = property.member.get(j);
                if(p.uiType.equals("SpecialPrice")) continue;
                if(TextUtils.equals("SellerSku",p.name)) continue;
                if(TextUtils.equals("shop_sku",p.name)) continue;
                skuData.skuSubAttrMap.put(p.name,p.value);
            }
        }
    }
}
