/*
 * Detects a blank (single-color) WebView page. detectWhitePage takes a downscaled snapshot of the
 * target view on the calling thread and hands it to BackgroundTasks. There, analyzeBitmap counts
 * each RGB color and compares the share of the most frequent color with a threshold from config.
 * The outcome goes to a WhitePageCallback as a WhitePageStatus plus an error code. detectAndReport
 * uses applyStatus as that callback, which turns the status into a string code on the DetectTarget
 * and passes it to WhiteScreenReporter. White pages and failures may also upload the snapshot
 * through ScreenDetectUploadManager.
 */
package com.global.seller.center.container.h5.monitor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.global.seller.center.middleware.log.LogUtil;
import com.taobao.orange.OrangeConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import tasks.BackgroundTasks;

/**
 * description      WebView白屏检测
 */
public class WhiteScreenDetector {

    public static final String TAG = "WhiteScreenDetector";

    /**
     * 单颜色的比例上限
     * Upper limit percentage of single color
     */
    public static float whitePageThreshold = 0.9f;

    /**
     * 默认的至少6S
     */
    public static int minStayTime = 6000;

    //解析bmp失败
    private static final int PARSE_BMP_FAIL = 2;

    //获取bmp失败
    private static final int GET_SNAPSHOT_FAIL = 3;

    /**
     * When the enable_detect switch is off, this returns without ever calling the callback, so
     * callers get no result at all in that case.
     */
    public static void detectWhitePage(final DetectTarget target, final WhitePageCallback callback){
        if (!isDetectEnabled()){
            return;
        }
        if (target == null || target.view == null){
            callback.onResult(target, WhitePageStatus.STATUS_CHECK_ERROR, 0x01, "no target view");//HtmlViewIsNull
            return;
        }
        Bitmap bitmap = null;
        try {
            //只对正常H5进行检测
            if (target.isErrorPage){
                callback.onResult(target, WhitePageStatus.STATUS_ERROR_PAGE, 0, "");
                return;  //不检测错误页面
            }
            final long startTime = System.currentTimeMillis();
            LogUtil.debug(TAG, "开始白屏检测=" + startTime);
            //提供新老两种获取快照bitmap的方法
            final boolean enable = "true".equals(OrangeConfig.getInstance().getConfig("container_config", "use_new_snapshot", "false"));
            final Bitmap cacheBitmap = enable ? getDrawingCacheBitmap(target.view,true) : drawViewToBitmap(target.view, true);
            bitmap = cacheBitmap;
            // The snapshot is taken on the calling thread, and only the pixel counting runs in the
            // background. The callback is therefore called from the background task, not from the
            // caller's thread.
            BackgroundTasks.execute(() -> analyzeBitmap(cacheBitmap, startTime, callback, target), TAG);
        }catch (Exception e){
            LogUtil.error(TAG, "convert bitmap error =" + e.toString());
            callback.onResult(target, WhitePageStatus.STATUS_CHECK_ERROR, GET_SNAPSHOT_FAIL, e.getMessage());
            //上传Photo采样, 其它错误上报
            ScreenDetectUploadManager.getInstance().uploadIfSampled(bitmap, ScreenDetectUploadManager.UploadInfo.create(target.url, "3"));
            return;
        }
    }

    public static Bitmap drawViewToBitmap(View view, boolean isCacheActivity) {
        // RGB_565 uses two bytes per pixel instead of four, which halves the memory of the
        // full-size snapshot.
        Bitmap viewBmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);///use RGB_565 to reduce oom!!!!
        Canvas canvas = new Canvas(viewBmp);
        view.draw(canvas);
        if (isCacheActivity) {
            // Each side is divided by 10 with integer division, so 1080x2340 becomes 108x234:
            // 25272 pixels, about 1/100 of the original. The full-size bitmap is recycled once the
            // scaled copy exists.
            Bitmap destBitmap = Bitmap.createScaledBitmap(viewBmp, viewBmp.getWidth() / 10, viewBmp.getHeight() / 10, true);
            viewBmp.recycle();
            return destBitmap;
        }
        return viewBmp;
    }

    public static Bitmap getDrawingCacheBitmap(View mView, boolean isCacheActivity) {
        // The drawing cache is switched off again on both branches, so the view is left with
        // caching disabled after the snapshot.
        mView.setDrawingCacheEnabled(true);
        Bitmap viewBmp = mView.getDrawingCache(true);
        if (isCacheActivity) {
            Bitmap destBitmap = Bitmap.createScaledBitmap(viewBmp, viewBmp.getWidth() / 10, viewBmp.getHeight() / 10, true);
            viewBmp.recycle();
            mView.setDrawingCacheEnabled(false);
            return destBitmap;
        }
        mView.setDrawingCacheEnabled(false);
        return viewBmp;
    }
    public static boolean isDetectEnabled(){
        final String switcher = OrangeConfig.getInstance().getConfig("container_config","enable_detect","false");
        LogUtil.debug(TAG, "switcher is " + switcher);
        return "true".equals(switcher);
    }

    public static int getBitmapSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }

    public static int loadMinStayTime() {
        // Reads min_stay_time, default 6000, into the static field and returns it. A non-numeric
        // value makes parseInt throw to the caller.
        minStayTime = Integer.parseInt(OrangeConfig.getInstance().getConfig("container_config", "min_stay_time", "6000"));
        LogUtil.debug(TAG, "minStayTime is " + minStayTime);
        return minStayTime;
    }


    /**
     * 统计bitmap中每种颜色（忽略透明度）出现的像素数
     */
    public static Map<Integer, Integer> countColors(Bitmap bitmapCache) {
        //Android中的颜色值是int类型 占用了4个字节分别代表ARGB值，每个值占一个字节
        Map<Integer, Integer> colorMap = new HashMap<Integer, Integer>();
        if (bitmapCache != null) {
            int size = getBitmapSize(bitmapCache);
            int bitmapWidth = bitmapCache.getWidth();
            int bitmapHeight = bitmapCache.getHeight();
            LogUtil.debug(TAG, "bitmap width=" + bitmapWidth + "==height=" + bitmapHeight + "size=" + size);
            //用int数组存所有的颜色值
            int[] pixels = new int[bitmapWidth * bitmapHeight];
            bitmapCache.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
            int pixelsLen = pixels.length;
            for (int i = 0; i < pixelsLen; ++i) {
                int color = pixels[i];
                // Taking only the RGB bytes and rebuilding the color with Color.rgb sets alpha to
                // 0xFF. For example, 0x80FFFFFF and 0xFFFFFFFF are counted as the same white.
                int r = (color & 0x00ff0000) >> 16;
                int g = (color & 0x0000ff00) >> 8;
                int b = color & 0x000000ff;
                // 忽略透明度，只按RGB统计
                color = Color.rgb(r, g, b);
                Integer intgr = colorMap.get(color);
                if (intgr == null) {
                    colorMap.put(color, 1);
                } else {
                    colorMap.put(color, intgr + 1);
                }
            }
        }
        return colorMap;
    }

    /**
     * 设置WebView白屏比例阈值
     * Upper limit percentage of single color
     */
    public static float loadWhitePageThreshold() {
        // Read again on every analysis, so a config change takes effect on the next detection. A
        // value that fails to parse throws inside analyzeBitmap and is reported as PARSE_BMP_FAIL.
        whitePageThreshold = Float.parseFloat(OrangeConfig.getInstance().getConfig("container_config", "max_single_color_rate", "0.9"));
        LogUtil.debug(TAG, "mWhitePagePercent is " + whitePageThreshold);
        return whitePageThreshold;
    }

    public static void detectAndReport(DetectTarget target){
        // Connects detection to reporting: every result the detector returns is passed to
        // applyStatus and then to WhiteScreenReporter.
        detectWhitePage(target, (target1, whitePageStatus, errorCode, errorMsg) -> applyStatus(target1, whitePageStatus, errorCode, errorMsg));
    }

    public static void analyzeBitmap(Bitmap bitmap, long startTime, WhitePageCallback callback, DetectTarget target){
        Bitmap bitPhotoSample = null; //采样
        try {
            if (bitmap == null){
                return;
            }
            bitPhotoSample = bitmap;
            // The denominator is the scaled bitmap's pixel count, which equals the sum of all
            // counts in the color map.
            int bitmapSize = bitmap.getWidth() * bitmap.getHeight();
            LogUtil.debug(TAG, "图片获取完成=" + System.currentTimeMillis());
            //颜色分析逻辑
            Map<Integer, Integer> allColorsMap = countColors(bitmap);
            LogUtil.debug(TAG, "解析完成=" + (System.currentTimeMillis() - startTime));
            Iterator<Map.Entry<Integer, Integer>> iterator = allColorsMap.entrySet().iterator();
            int maxColorCount = 0;
            int maxColorValue = 0;
            //解析map获取出现次数最多的颜色
            while (iterator.hasNext()){
                Map.Entry<Integer, Integer> next = iterator.next();
                // The strict comparison keeps the first color seen when counts are tied. Which
                // color that is follows HashMap iteration order, but maxColorCount, the value the
                // decision uses, is the same either way.
                if (next.getValue() > maxColorCount) {
                    maxColorCount = next.getValue();
                    maxColorValue = next.getKey();
                }
            }
            // For example, 23000 of 25272 pixels in one color gives about 0.910. That is above the
            // default 0.9, so the page is STATUS_WHITE. Exactly 0.9 is not above it and counts as
            // normal. Any dominant color counts, not just white.
            float maxColorPercent = maxColorCount*1.0f/bitmapSize;
            float maxRate = loadWhitePageThreshold();
            if (maxColorPercent > maxRate){
                callback.onResult(target, WhitePageStatus.STATUS_WHITE, 0, "");
                //上传Photo采样
                ScreenDetectUploadManager.getInstance().uploadIfSampled(bitPhotoSample, ScreenDetectUploadManager.UploadInfo.create(target.url, "1"));
            }else {
                callback.onResult(target, WhitePageStatus.STATUS_NORMAL, 0, "");
            }
            LogUtil.debug(TAG, "最大颜色像素数目=" + maxColorCount + " 最大的颜色为=" + maxColorValue
                    + " 16进制=" + toHexColor(maxColorValue) + " 占比为=" + maxColorPercent);
        }catch (Exception e){
            // Any exception during analysis, including a bad threshold config, becomes
            // STATUS_CHECK_ERROR with PARSE_BMP_FAIL. bitPhotoSample is set before the analysis
            // starts, so the snapshot can still be sampled with screen type "4".
            callback.onResult(target, WhitePageStatus.STATUS_CHECK_ERROR, PARSE_BMP_FAIL, e.getMessage());
            LogUtil.debug(TAG, "isWhitePage getError=" + e);
            //上传Photo采样
            ScreenDetectUploadManager.getInstance().uploadIfSampled(bitPhotoSample, ScreenDetectUploadManager.UploadInfo.create(target.url, "4"));
        }
    }

    public static void applyStatus(DetectTarget target, WhitePageStatus status, int errorCode, String errorMsg){
        // Maps each status to the screen_status code that WhiteScreenReporter sends: "0" normal,
        // "1" white, "2" error page, "3" snapshot failure, "4" parse failure. STATUS_UNKNOWN
        // reports nothing.
        switch (status){
            case STATUS_ERROR_PAGE:
                target.status = "2";
                WhiteScreenReporter.reportResult(target);
                break;
            case STATUS_NORMAL:
                target.status = "0";
                WhiteScreenReporter.reportResult(target);
                break;
            case STATUS_CHECK_ERROR:
                target.describe = errorMsg;
                // Only these two error codes set a status. Any other code, such as the 0x01 used
                // for a missing view, leaves target.status as it was before reporting.
                if (errorCode == PARSE_BMP_FAIL){
                    target.status = "4";
                }else if (errorCode == GET_SNAPSHOT_FAIL){
                    target.status = "3";
                }
                WhiteScreenReporter.reportResult(target);
                break;
            case STATUS_WHITE:
                target.status = "1";
                WhiteScreenReporter.reportResult(target);
                break;
            default:
                break;
        }
    }

    /* 颜色值转化为16进制 */
    public static String toHexColor(int color) {
        StringBuffer color16 = new StringBuffer();
        String R = Integer.toHexString(Color.red(color));
        String G = Integer.toHexString(Color.green(color));
        String B = Integer.toHexString(Color.blue(color));

        // 判断获取到的R,G,B值的长度 如果长度等于1 给R,G,B值的前边添0
        R = R.length() == 1 ? "0" + R : R;
        // Pads each channel to two hex digits. For example, Color.rgb(255, 10, 0) gives "ff",
        // "a"→"0a", "0"→"00", which results in "#FF0A00".
        G = G.length() == 1 ? "0" + G : G;
        B = B.length() == 1 ? "0" + B : B;

        color16.append("#");
        color16.append(R.toUpperCase());
        color16.append(G.toUpperCase());
        color16.append(B.toUpperCase());
        return color16.toString();
    }

    public interface WhitePageCallback{
        /**
         * @param target 检测目标
         * @param status 页面的白屏状态
         * @param errorCode 失败的错误码
         * @param errorMsg 错误信息
         */
        void onResult(DetectTarget target, WhitePageStatus status, int errorCode, String errorMsg);
    }

    public enum WhitePageStatus{
        STATUS_UNKNOWN,
        STATUS_NORMAL,         //正常
        STATUS_WHITE,          //白屏
        STATUS_ERROR_PAGE,     //错误页面
        STATUS_CHECK_ERROR     //检测失败
    }

    public static class DetectTarget{
        public View view;        //检测页面对象
        public String url;       //检测页面url
        public boolean isErrorPage; //是否页面错误
        public String status;       //加载状态  白屏or正常
        /**
         * The detector's own methods do not set stayTime or errorCode; reportResult reads them as
         * they stand.
         */
        public String stayTime;      //页面停留的时间
        public String describe;      //出错描述
        public String errorCode;      //错误码

        public DetectTarget(View view, String url, boolean isErrorPage) {
            this.view = view;
            this.url = url;
            this.isErrorPage = isErrorPage;
        }
    }


}
