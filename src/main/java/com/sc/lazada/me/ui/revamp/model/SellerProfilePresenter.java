/*
 * Drives the seller-profile screen: it fetches and updates profile groups through
 * SellerProfileRepository and reports the results to the attached IProfileView. Network requests
 * are added to the presenter's compositeDisposable. Uploads run inside Coordinator.execute and
 * hand paths to mm.a.n, whose listener reports the outcome. Along the way each upload builds
 * SellerProfileEvent objects that share one SsuImageBean: one with status "init" before the call,
 * then another on failure or on a parsed success. The path helpers copy document URIs into the
 * cache directory and resolve other content or file URIs through the media DATA column or the URI
 * path.
 */
package com.sc.lazada.me.ui.revamp.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.image.api.IImageService;
import com.global.seller.center.middleware.core.presenter.BaseLifecyclePresenter;
import com.global.seller.center.middleware.kit.pool.Coordinator;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.net.mtop.fastjson.AbsCommonDataFastjsonMtopListener;
import com.global.seller.center.middleware.ui.base.AbsBaseCompatActivity;
import com.global.seller.center.onboarding.api.bean.SsuImageBean;
import com.global.seller.center.onboarding.OnboardingRes;
import com.global.seller.center.onboarding.OnboardingConstants;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.lm.a;
import com.microsoft.clarity.ph.d;
import com.sc.lazada.R;
import com.sc.lazada.me.ui.revamp.dto.ProfileData;
import com.sc.lazada.me.ui.revamp.ui.IProfileView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SellerProfilePresenter extends BaseLifecyclePresenter<IProfileView> {

    /**
     * Group identifiers in the form that queryProfileByGroup and updateProfile send as groupId.
     */
    public static final String GROUP_ID_SELLER_ACCOUNT_INFO = "1";
    public static final String GROUP_ID_BUSINESS_INFO = "2";
    public static final String GROUP_ID_BANK_ACCOUNT = "5";
    public static final String GROUP_ID_WAREHOUSE_ADDRESS = "7";
    public static final String GROUP_ID_CUSTOMER_CARE = "11";
    private SellerProfileRepository mRepository;
    private Context mContext;

    /**
     * The activity doubles as the Context used for content-resolver queries, cache files, strings
     * and toasts.
     */
    public SellerProfilePresenter(AbsBaseCompatActivity context) {
        super(context);
        mRepository = SellerProfileRepository.getInstance();
        this.mContext = context;
    }

    /**
     * Returns the DATA column of the first row, or null when the query gives no cursor or no rows.
     * Once a cursor is obtained, it is closed on every path.
     */
    public String getRealPathFromURI(Uri contentUri) {

        String filePath = null;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = mContext.getContentResolver().query(contentUri, filePathColumn, null, null, null);

        if(cursor != null){
            try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    filePath = cursor.getString(columnIndex);
                }
            } finally {
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * Copies the content behind uri into the app cache so that later code has a real file path.
     * The extension comes from the resolver's MIME type and falls back to "tmp" when MimeTypeMap
     * has none; for example image/jpeg gives cacheFile_<millis>.jpg. The path is set only after
     * the copy loop finishes, so an IOException leaves the result null. Both streams are closed in
     * finally.
     */
    private String copyFileToCacheAndGetPath(Uri uri) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        String filePath = null;
        try {
            ContentResolver resolver = mContext.getContentResolver();
            inputStream = resolver.openInputStream(uri);
            String mimeType = resolver.getType(uri);
            String fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if (fileExtension == null) {
                fileExtension = "tmp";
            }
            File cacheFile = new File(mContext.getCacheDir(), "cacheFile_" + System.currentTimeMillis() + "." + fileExtension);
            outputStream = new FileOutputStream(cacheFile);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            filePath = cacheFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return filePath;
    }
    /**
     * A null uri shows the upload_file_error_path toast and returns null. Otherwise the method
     * queries only the DATA column with the given selection. Any exception during the query is
     * logged and null is returned, and the cursor is closed either way.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if(uri == null){
            com.microsoft.clarity.rl.TipHelper.showToast(context, context.getString(R.string.upload_file_error_path));
            return null;
        }
        Cursor cursor = null;
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } catch (Exception e){
            Log.d("test", "getDataColumn: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Matches on the URI authority alone; getPath calls it only for content URIs.
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    /**
     * Document URIs are tested first because they are also content URIs and would otherwise take
     * the branch below. Other content URIs return their last path segment when they come from the
     * Google Photos authority, and otherwise use the DATA column. A file URI returns its path, and
     * any other scheme gives null.
     */
    public String getPath(Context context, Uri uri) {
        // Document URIs are copied into the cache directory and the copy is tracked
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String filePath = copyFileToCacheAndGetPath(uri);
            a.b().d(filePath);
            return filePath;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            if (isGooglePhotosUri(uri)) {
                return uri.getLastPathSegment();
            } else {
                return getDataColumn(context, uri, null, null);
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }


    /**
     * isCopy is not part of the request; it is carried back unchanged to whichever view callback
     * fires. A successful response with null data is reported as a failure with the
     * custom_return_data_empty string, while an error passes the server's retMsg, which may be
     * null.
     */
    public void queryProfileByGroup(String groupId, boolean isCopy) {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        mRepository.queryProfileByGroup(params, new AbsCommonDataFastjsonMtopListener<List<ProfileData>>() {
            @Override
            public void onSuccess(@Nullable String retCode, @Nullable String retMsg, @Nullable List<ProfileData> data) {
                if (data == null) {
                    view.obtainProfileInfoFailed(mContext.getString(R.string.custom_return_data_empty), isCopy);
                    return;
                }
                view.obtainProfileInfo(data, isCopy);
            }

            @Override
            public void onError(boolean systemError, @Nullable String retCode, @Nullable String retMsg, @Nullable JSONObject data) {
                view.obtainProfileInfoFailed(retMsg, isCopy);
            }
        }).addToComposite(compositeDisposable);
    }

    /**
     * Mutates the caller's profileMap by adding groupId, then sends the whole map as one JSON
     * string under the single "params" key. For example, {"name":"x"} with groupId "2" is sent as
     * a params object holding both name and groupId.
     */
    public void updateProfile(String groupId, Map<String, Object> profileMap) {
        Map<String, String> params = new HashMap<>();
        profileMap.put("groupId", groupId);
        params.put("params", JSON.toJSONString(profileMap));
        mRepository.upgradeProfile(params, new AbsCommonDataFastjsonMtopListener<Boolean>() {
            @Override
            public void onSuccess(@Nullable String retCode, @Nullable String retMsg, @Nullable Boolean result) {
                // A null result ends silently, so the view gets neither upgradeSuccess nor
                // upgradeFailed; false reports a failure with retMsg.
                if (result == null) {
                    return;
                }
                if (result) {
                    view.upgradeSuccess();
                } else {
                    view.upgradeFailed(retMsg);
                }
            }

            @Override
            public void onError(boolean systemError, @Nullable String retCode, @Nullable String retMsg, @Nullable JSONObject data) {
                view.upgradeFailed(retMsg);
            }
        }).addToComposite(compositeDisposable);
    }


    /**
     * Passes filePath to mm.a.n without compressing it, and a null path is sent as an empty
     * string. The event with status "init" is handed to EventBus.f().q before that call.
     */
    public void dealFile(String filePath, int ssuType) {
        Coordinator.execute(new Runnable() {
            @Override
            public void run() {
                // The same bean instance goes into the init event, the failure event and the
                // success event, and it is mutated between them, so a subscriber still holding an
                // earlier event sees later status changes.
                SsuImageBean uploadBean = new SsuImageBean();
                uploadBean.status = "init";

                com.microsoft.clarity.km.SellerProfileEvent event = new com.microsoft.clarity.km.SellerProfileEvent(4, ssuType);
                event.image = uploadBean;
                event.field = "checkName";
                event.page = OnboardingConstants.TYPE;
                EventBus.f().q(event);

                SystemClock.elapsedRealtime();
                com.microsoft.clarity.mm.a.n(mContext,filePath == null ? "" : filePath, new AbsMtopListener() {

                    @Override
                    public void onResponseError(String api, final String errMsg, org.json.JSONObject response) {
                        uploadBean.status = "fail";
                        com.microsoft.clarity.km.SellerProfileEvent event = new com.microsoft.clarity.km.SellerProfileEvent(4, ssuType);
                        event.image = uploadBean;
                        event.field = "checkName";
                        event.page = OnboardingConstants.TYPE;
                        EventBus.f().q(event);
                        ToastHelper.showToast(mContext, errMsg);
                    }

                    @Override
                    public void onResponseSuccess(String api, final String msg, org.json.JSONObject jsonObject) {
                        // A response without data or imageInfos returns without any event or
                        // toast, so the last event seen stays at status "init". On success, fields
                        // are copied from the parsed bean into uploadBean, and fileType is set to
                        // "File" only on this path.
                        if (jsonObject.isNull("data") || jsonObject.optJSONObject("data").isNull("imageInfos")) {
                            return;
                        }

                        SsuImageBean ssuImageBean = JSON.parseObject(jsonObject.optJSONObject("data").optJSONObject("imageInfos").toString(), SsuImageBean.class);
                        if (ssuImageBean != null) {
                            uploadBean.status = ssuImageBean.status;
                            uploadBean.downloadURL = ssuImageBean.downloadURL;
                            uploadBean.name = ssuImageBean.name;
                            uploadBean.imgURL = ssuImageBean.imgURL;
                            uploadBean.fileType = "File";

                            com.microsoft.clarity.km.SellerProfileEvent event = new com.microsoft.clarity.km.SellerProfileEvent(4, ssuType);
                            event.image = uploadBean;
                            event.field = "checkName";
                            event.page = OnboardingConstants.TYPE;
                            EventBus.f().q(event);
                            ToastHelper.showToast(mContext, mContext.getString(OnboardingRes.StringRes.global_onboarding_upload_succ));
                        }
                    }
                });
            }
        });
    }
    /**
     * Same flow as dealFile, with three differences. The image is first passed to
     * IImageService.compress, obtained through ARouter, with width 2000, height 2000 and quality
     * 80. AppMonitor alarms record success and failure. The success event carries the parsed
     * ssuImageBean rather than uploadBean.
     */
    public void dealPhotos(String filePath, int ssuType) {
        Coordinator.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject params = new JSONObject();
                params.put("imagePath", filePath);
                params.put("width", 2000);
                params.put("height", 2000);
                params.put("quality", 80);
                d result = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IImageService.class).compress(params);

                SsuImageBean uploadBean = new SsuImageBean();
                uploadBean.status = "init";

                com.microsoft.clarity.km.SellerProfileEvent event = new com.microsoft.clarity.km.SellerProfileEvent(4, ssuType);
                event.image = uploadBean;
                event.field = "checkName";
                event.page = OnboardingConstants.TYPE;
                EventBus.f().q(event);

                SystemClock.elapsedRealtime();
                // When compression returns null, the call receives an empty path.
                com.microsoft.clarity.mm.a.n(mContext,result == null ? "" : result.a_6, new AbsMtopListener() {

                    @Override
                    public void onResponseError(String api, final String errMsg, org.json.JSONObject response) {
                        uploadBean.status = "fail";
                        com.microsoft.clarity.km.SellerProfileEvent event = new com.microsoft.clarity.km.SellerProfileEvent(4, ssuType);
                        event.image = uploadBean;
                        event.field = "checkName";
                        event.page = OnboardingConstants.TYPE;
                        EventBus.f().q(event);
                        ToastHelper.showToast(mContext, errMsg);
                        AppMonitor.Alarm.commitFail("Page_add_document", "uploadImage", api, errMsg);
                    }

                    @Override
                    public void onResponseSuccess(String api, final String msg, org.json.JSONObject jsonObject) {
                        if (jsonObject.isNull("data") || jsonObject.optJSONObject("data").isNull("imageInfos")) {
                            return;
                        }

                        SsuImageBean ssuImageBean = JSON.parseObject(jsonObject.optJSONObject("data").optJSONObject("imageInfos").toString(), SsuImageBean.class);
                        if (ssuImageBean != null) {
                            uploadBean.status = ssuImageBean.status;
                            uploadBean.downloadURL = ssuImageBean.downloadURL;
                            uploadBean.name = ssuImageBean.name;
                            uploadBean.imgURL = ssuImageBean.imgURL;

                            com.microsoft.clarity.km.SellerProfileEvent event = new com.microsoft.clarity.km.SellerProfileEvent(4, ssuType);
                            event.image = ssuImageBean;
                            event.field = "checkName";
                            event.page = OnboardingConstants.TYPE;
                            EventBus.f().q(event);
                            ToastHelper.showToast(mContext, mContext.getString(OnboardingRes.StringRes.global_onboarding_upload_succ));
                            AppMonitor.Alarm.commitSuccess("Page_verifyIdBank", "uploadImage");
                        }else {
                            AppMonitor.Alarm.commitFail("Page_verifyIdBank", "uploadImage", api, msg);
                        }
                    }
                });
            }
        });
    }
}
