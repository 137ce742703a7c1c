/*
 * Renders one file-upload field of a profile form: a label with a red asterisk when mandatory, an
 * add area, a document thumbnail, the file name, a delete button and a progress bar. A non-empty
 * fieldValue is shown as an already uploaded file at construction. Later upload progress arrives
 * as msg 1 ProfileMsgEvents on EventBus, which the view receives only while attached to a window.
 * The upload id is written to the shared UIBean's result, and deleting clears it, so readers of
 * getUIBean see the current choice.
 */
package com.sc.lazada.me.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.global.seller.center.foundation.router.service.container.IContainerService;
import com.microsoft.clarity.a30.f;
import com.microsoft.clarity.c30.s;
import com.alibaba.android.arouter.launcher.ARouter;
import com.microsoft.clarity.pm.l;
import com.sc.lazada.R;
import com.sc.lazada.me.model.ProfileMsgEvent;
import com.sc.lazada.me.model.UIBean;
import com.sc.lazada.me.model.UploadFileBean;
import com.taobao.phenix.intf.Phenix;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UIFileView extends FrameLayout implements IUIView{
    private Context mContext;
    private UIBean mUIBean;
    private TextView mTvName;

    private View llyt_doc_add;
    private ImageView iv_doc;
    private TextView tv_file_name;
    private ImageView iv_doc_delete;
    private ProgressBar pbLoading;

    /**
     * Current file for this field, or null when there is none; openFileDetail and setEditable act
     * only while it is set.
     */
    private UploadFileBean mUploadFileBean;


    public UIFileView(@NonNull Context context,UIBean uiBean) {
        super(context);
        this.mContext = context;
        this.mUIBean = uiBean;
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.ui_file_view, this);
        mTvName = findViewById(R.id.tv_name);
        String title = mUIBean.fieldLabel;
        String htmlStr;
        // Mandatory is signalled only by the exact string "1"; any other value, including null,
        // shows the plain label.
        if ("1".equals(mUIBean.isMandatory)) {
            htmlStr = "<font color='#FF0000'>*</font>" + title;
        } else {
            htmlStr = title;
        }
        mTvName.setText(Html.fromHtml(htmlStr));
        llyt_doc_add = findViewById(R.id.llyt_doc_add);
        // Nothing here changes this view's state; the thumbnail changes only when a matching msg 1
        // event reaches onMessageEvent.
        llyt_doc_add.setOnClickListener((View v) -> {
            s addGuide = new s(mContext,mUIBean.fieldId,mUIBean.fieldLabel,"",null);
            addGuide.show();
        });
        iv_doc= findViewById(R.id.iv_doc);
        iv_doc.setOnClickListener((View v) -> {
            openFileDetail();
        });
        tv_file_name = findViewById(R.id.tv_file_name);
        tv_file_name.setOnClickListener((View v) -> {
            openFileDetail();
        });
        iv_doc_delete= findViewById(R.id.iv_doc_delete);
        // Delete resets every widget and sets result to "", so a mandatory field reads as unfilled
        // again. pbLoading is assigned further down, but this lambda runs only on a click, after
        // init has finished.
        iv_doc_delete.setOnClickListener((View v) -> {
            tv_file_name.setText("");
            iv_doc.setImageDrawable(null);
            iv_doc.setVisibility(View.GONE);
            iv_doc_delete.setVisibility(GONE);
            pbLoading.setVisibility(GONE);
            mUploadFileBean = null;
            mUIBean.result = "";
        });
        pbLoading = findViewById(R.id.pb_loading);
        // setUIValue uses tv_file_name, iv_doc, iv_doc_delete and pbLoading, so it must stay after
        // all four are looked up.
        setUIValue();
        LazProfileTipsView lazProfileTipsView = (LazProfileTipsView)findViewById(R.id.profile_tips_view);
        lazProfileTipsView.init(mUIBean);
    }

    private void openBrowser(String href) {
        if (TextUtils.isEmpty(href)) {
            return;
        }
        IContainerService containerService = ARouter.getInstance().navigation(IContainerService.class);
        containerService.gotoContainerPage(mContext, href, null);
    }

    private void openFileDetail() {
        // Acts only while a file is shown. A local path is preferred and previewed against the
        // thumbnail; otherwise a download URL opens in a container page, and with neither the tap
        // does nothing.
        if (iv_doc.getVisibility() == View.VISIBLE && mUploadFileBean != null) {
            if (!TextUtils.isEmpty(mUploadFileBean.localPath)) {
                new com.microsoft.clarity.jf.a.b(getContext())
                        .i(iv_doc, mUploadFileBean.localPath, new l())
                        .show();
            } else if (!TextUtils.isEmpty(mUploadFileBean.downloadURL)) {
                openBrowser(mUploadFileBean.downloadURL);
            }
        }
    }

    private void setUIValue() {
        // An empty fieldValue leaves every widget in its layout default. Otherwise the value
        // becomes the upload id of a new UploadFileBean with no local path, so taps open the
        // remote URL; result is left as the bean already held it.
        if(!TextUtils.isEmpty(mUIBean.fieldValue)) {
            mUploadFileBean = new UploadFileBean();
            mUploadFileBean.uploadId = mUIBean.fieldValue;
            if (mUIBean.props != null && !TextUtils.isEmpty(mUIBean.props.originalName)) {
                tv_file_name.setText(mUIBean.props.originalName);
            }
            iv_doc.setVisibility(View.VISIBLE);
            iv_doc_delete.setVisibility(VISIBLE);
            pbLoading.setVisibility(GONE);
            // An image URL wins as downloadURL: the generic file icon goes in first as a
            // placeholder, then a task is started with the URL and the thumbnail view.
            if (mUIBean.props != null && !TextUtils.isEmpty(mUIBean.props.imgURL)) {
                mUploadFileBean.downloadURL = mUIBean.props.imgURL;
                iv_doc.setImageResource(R.drawable.profile_file);
                f downloadTask = new f(mContext,mUIBean.props.imgURL,iv_doc);
                downloadTask.start();
            } else {
                mUploadFileBean.downloadURL = mUIBean.props != null ? mUIBean.props.fileURL : null;
                // 展示文件图标而非图片
                iv_doc.setImageResource(R.drawable.profile_file);
            }
        }
    }

    private void updateImageView(UploadFileBean bean) {
        if(bean == null) {
            return;
        }
        mUploadFileBean = bean;
        // Status 1 shows the local image with the progress bar running; 2 stops progress, shows
        // delete and the name, and copies uploadId into result; 3 hides everything and forgets the
        // file but leaves result unchanged.
        if (bean.status == 1) {
            iv_doc.setVisibility(View.VISIBLE);
            pbLoading.setVisibility(View.VISIBLE);
            Phenix.instance().load(bean.localPath).into(iv_doc);
        } else if (bean.status == 2) {
            iv_doc.setVisibility(View.VISIBLE);
            iv_doc_delete.setVisibility(VISIBLE);
            pbLoading.setVisibility(GONE);
            if (mUploadFileBean != null && !TextUtils.isEmpty(mUploadFileBean.name)) {
                tv_file_name.setText(mUploadFileBean.name);
            }
            if (mUploadFileBean != null && !TextUtils.isEmpty(mUploadFileBean.uploadId)) {
                mUIBean.result = mUploadFileBean.uploadId;
            }
        } else if (bean.status == 3) {
            iv_doc.setImageDrawable(null);
            iv_doc.setVisibility(View.GONE);
            iv_doc_delete.setVisibility(GONE);
            pbLoading.setVisibility(GONE);
            mUploadFileBean = null;
        }
    }
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach keeps a detached view from receiving
        // events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProfileMsgEvent event) {
        if (event.getMsg() == 1 && event.fieldId == mUIBean.fieldId) {
            updateImageView(event.uploadFileBean);
        }
    }

    @Override
    public void setEditable(boolean editable) {
        if (llyt_doc_add != null) {
            llyt_doc_add.setEnabled(editable);
        }
        // The delete button is toggled only when a file exists, so an empty field never shows one;
        // the add area is merely disabled, not hidden.
        if (iv_doc_delete != null && mUploadFileBean != null) {
            iv_doc_delete.setEnabled(editable);
            iv_doc_delete.setVisibility(editable ? VISIBLE : GONE);
        }
    }

    @Override
    public UIBean getUIBean() {
        return mUIBean;
    }
}
