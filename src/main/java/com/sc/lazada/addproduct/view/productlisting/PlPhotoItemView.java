/*
 * Shows the listing form's main-image section. With no images it shows an empty layout with upload
 * and take-photo buttons. Once images exist it shows a horizontal list with a count and an
 * add-more button. Images come in two ways: setData fills the list from saved remote URLs, and
 * setImageList adds local paths and starts an upload for each through the view model. Later calls
 * patch each image by its local path, for example updateImageUrl once an upload finishes. Button
 * and item taps go to a caller-supplied PhotoItemActionListener, deletes are handled here, and
 * initView must run first because most methods use the adapter it creates without a null check.
 */
package com.sc.lazada.addproduct.view.productlisting;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.microsoft.clarity.gf.ToastHelper;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.adapter.PlPhotoItemAdapter;
import com.sc.lazada.addproduct.bean.ImageBean;
import com.sc.lazada.addproduct.bean.PlImageBean;
import com.sc.lazada.addproduct.bean.revamp.property.ProductListingSpuProperty;
import com.sc.lazada.addproduct.mvvm.ProductViewModel;

import java.util.ArrayList;
import java.util.List;

public class PlPhotoItemView extends BasePlItemView
        implements AbsListAdapter.OnDeleteItemListener<ImageBean>, AbsListAdapter.OnClickItemListener<ImageBean> {

    private View noPhotoView;

    private View havePhotoLayout;

    private View uploadBt;

    private View takePhotoBt;

    private RecyclerView photoLv;

    private PlPhotoItemAdapter photoAdapter;

    private TextView imageSelectedNumTv;

    private TextView addMoreBt;

    /**
     * Receives button and item taps; while it is null those taps are dropped.
     */
    private PhotoItemActionListener listener;

    /**
     * Used only by setImageList to start uploads; when it is unset, new images are still added but
     * no upload begins.
     */
    private ProductViewModel productListViewModel;

    /**
     * Callbacks the hosting screen implements to pick, capture and view images, none of which this
     * view does itself.
     */
    public interface PhotoItemActionListener {

        public void takePhoto();

        public void uploadPhoto();

        public void addMore();

        public void clickPhotoItem(ImageBean imageBean);
    }

    public PlPhotoItemView(@NonNull Context context) {
        super(context);
    }

    public PlPhotoItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlPhotoItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getLayoutRes() {
        return AddProductResources.LayoutRes2.item_pl_photo;
    }

    /**
     * Starts with the status, edit and add controls hidden and the empty layout shown; it needs
     * the views found in initView, so it runs after them.
     */
    private void initItem() {
        setStatusVisible(false);
        setEditVisible(false);
        setAddVisible(false);
        showEmptyView();
    }

    @Override
    public void initData() {
    }

    @Override
    public String currentItemCode() {
        return "mainImage";
    }

    @Override
    public void initView() {
        noPhotoView = findViewById(AddProductResources.IdRes2.product_photo_list_no_photo_layout);
        havePhotoLayout = findViewById(AddProductResources.IdRes2.product_photo_list_have_photo_layout);
        uploadBt = findViewById(AddProductResources.IdRes2.product_photo_upload);
        takePhotoBt = findViewById(AddProductResources.IdRes2.product_photo_take_photo);
        photoLv = findViewById(AddProductResources.IdRes2.product_photo_list);
        imageSelectedNumTv = findViewById(AddProductResources.IdRes2.product_photo_selected_num);
        addMoreBt = findViewById(AddProductResources.IdRes2.product_photo_add_more);

        // Images scroll sideways in one row, and the adapter reports taps and deletes back to this
        // view through the two listener interfaces it implements.
        photoLv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        photoAdapter = new PlPhotoItemAdapter(getContext());
        photoAdapter.setDeleteItemListener(this);
        photoAdapter.setOnClickItemListener(this);
        photoLv.setAdapter(photoAdapter);
        initItem();
        // All three buttons route to onClick below.
        uploadBt.setOnClickListener(this);
        takePhotoBt.setOnClickListener(this);
        addMoreBt.setOnClickListener(this);
    }

    /**
     * Called after a removal: an empty adapter flips back to the empty layout, otherwise only the
     * status is refreshed, and the count text is rewritten either way.
     */
    private void refreshItemView() {
        if (photoAdapter.isEmpty()) {
            showEmptyView();
        } else {
            setStatusVisible(true, true);
        }
        setImageAddedNum();
    }

    private void setImageAddedNum() {
        int num = photoAdapter.getItemCount();
        // The image count fills the placeholder in the localized format string, so with three
        // images the string receives 3.
        imageSelectedNumTv.setText(String.format(getContext().getString(AddProductResources.StringRes2.product_listing_photo_selected_num), num));
    }

    private void showEmptyView() {
        havePhotoLayout.setVisibility(View.GONE);
        noPhotoView.setVisibility(View.VISIBLE);
        setStatusVisible(false);

    }

    private void showHavePhotoView() {
        havePhotoLayout.setVisibility(View.VISIBLE);
        noPhotoView.setVisibility(View.GONE);
        setStatusVisible(true, true);
    }

    public List<ImageBean> obtainImageList() {
        return photoAdapter.getPhotos();
    }

    /**
     * Adds one image without switching layouts or updating the count text, unlike setImageList.
     */
    public void addImageItem(String localPath) {
        ImageBean imageBean = new ImageBean(1, localPath);
        photoAdapter.addPhoto(imageBean);
        setStatusVisible(true, true);
    }

    /**
     * Images are keyed by local path, so the path passed must match the one used when the image
     * was added or last updated.
     */
    public void removeImageItem(String localPath) {

        photoAdapter.removeByLocalPath(localPath);
        refreshItemView();
    }

    public void updateImagePath(String oldPath, String newPath) {
        photoAdapter.setLocalPath(oldPath, newPath);
    }

    /**
     * Records the public URL once an upload finishes, matched by local path; allPhotoHasUpdated
     * reads this field.
     */
    public void updateImageUrl(String localPath, String publicUrl) {
        photoAdapter.setUrlPath(localPath, publicUrl);
    }

    public void updateImageLocalPath(String oldPath, String newPath) {
        photoAdapter.setLocalPath(oldPath, newPath);
        setStatusVisible(true, true);
    }

    public void updateMainImg(ImageBean imgBean) {
        photoAdapter.setMainPhoto(imgBean);
        setStatusVisible(true, true);
    }

    public ImageBean getPhotoItem(String localPath) {
        return photoAdapter.findByLocalPath(localPath);
    }

    public void setActionListener(PhotoItemActionListener listener) {
        this.listener = listener;
    }

    public void setProductListViewModel(ProductViewModel productListViewModel) {
        this.productListViewModel = productListViewModel;
    }

    @Override
    public void onClick(View v) {
        // super runs first so the base class can handle its own controls before this view's three
        // buttons are checked.
        super.onClick(v);
        if (v == uploadBt) {
            if (listener != null) {
                listener.uploadPhoto();
            }
        } else if (v == takePhotoBt) {
            if (listener != null) {
                listener.takePhoto();
            }
        } else if (v == addMoreBt) {
            if (listener != null) {
                listener.addMore();
            }
        }
    }

    @Override
    public boolean isEmpty() {
        // Before initView creates the adapter, the item counts as empty.
        if (photoAdapter == null) {
            return true;
        }
        return obtainImgNum() > 0 ? false : true;
    }

    public int obtainImgNum() {
        if (photoAdapter == null) {
            return 0;
        }
        List<ImageBean> data = photoAdapter.getPhotos();
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    @Override
    public String obtainValue() {
        List<ImageBean> data = photoAdapter.getPhotos();
        // Serializes the list as a JSON array with fastjson; a null list yields the empty string.
        return data == null ? "" : JSON.toJSONString(data);
    }

    public boolean hasExceededMaxNum(int maxNum) {
        // Uses >=, so with maxNum 9, nine images already return true, meaning no more may be
        // added.
        return obtainImgNum() >= maxNum;
    }

    /**
     * True only when every non-null image has a non-empty urlPath; a null or empty list also
     * returns true, and null entries are skipped.
     */
    public boolean allPhotoHasUpdated() {

        List<ImageBean> data = obtainImageList();
        if (data == null) {
            return true;
        }
        for (int i = 0; i < data.size(); i++) {
            ImageBean imageBean = data.get(i);
            if (imageBean != null && TextUtils.isEmpty(imageBean.urlPath)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 用于回显
     */
    public void setData(ProductListingSpuProperty productSpuValidAttribute) {
        // Replaces the list with the saved images; a null property, or a null or empty
        // mainImageUrls, leaves the current list and layout as they are.
        if (productSpuValidAttribute != null) {
            List<PlImageBean> mainImageUrls = productSpuValidAttribute.mainImageUrls;
            if (mainImageUrls != null && !mainImageUrls.isEmpty()) {
                List<ImageBean> dataImage = new ArrayList<>();
                for (int i = 0; i < productSpuValidAttribute.mainImageUrls.size(); i++) {
                    // Both paths get the remote URL, so these images count as already uploaded and
                    // can be found by that URL through the local-path lookups; index 0 becomes the
                    // main photo.
                    ImageBean imageBean = new ImageBean(1);
                    imageBean.localPath = productSpuValidAttribute.mainImageUrls.get(i).url;
                    imageBean.urlPath = productSpuValidAttribute.mainImageUrls.get(i).url;
                    if (i == 0) {
                        imageBean.mainPhoto = true;
                    }
                    dataImage.add(imageBean);
                }
                photoAdapter.setData(dataImage);
                showHavePhotoView();
                setImageAddedNum();
            }
        }
    }

    public void setImageList(List<String> paths) {
        // Each new path is added and uploaded, and a path already in the list is skipped with a
        // duplicate toast. The first image added to an empty list becomes the main photo, so
        // adding A then B to a fresh list makes only A main.
        for (String localPath : paths) {
            if (!photoAdapter.containsLocalPath(localPath)) {
                boolean isMainPhoto = photoAdapter.isEmpty();
                ImageBean imageBean = new ImageBean(1, localPath, isMainPhoto);
                photoAdapter.addPhoto(imageBean);
                if (productListViewModel != null) {
                    productListViewModel.uploadImage(localPath, false);
                }
            } else {
                ToastHelper.showToast(getContext(), AddProductResources.StringRes2.lazada_light_publish_duplicate_image);
            }
        }
        // Runs even when every path was a duplicate or the list was empty, so the photo layout
        // shows afterwards regardless.
        showHavePhotoView();
        setImageAddedNum();
    }

    @Override
    public void clickItem(int position, ImageBean imgBean) {
        if (listener != null) {
            listener.clickPhotoItem(imgBean);
        }
    }

    /**
     * Removes the image, then redraws the empty state and the count.
     */
    @Override
    public boolean deleteItem(int position, ImageBean imgBean) {
        photoAdapter.removePhoto(imgBean);
        refreshItemView();
        return true;
    }
}
