/*
 * Builds four static registries keyed by fixed long ids (widget-node builders, event handlers,
 * data parsers and ability builders) and hands them to n0_2 in two ways. init() fills a p_2.b_2
 * builder with the widget, event and parser registries, a monitor, the debug flag, an optional
 * orientation setting and a TUrlImageView-backed image loader, then passes the built result to
 * n0_2.G. After one successful run, init() returns at once. commonInitDXEngine instead copies all
 * four registries, including the abilities that init never hands to the builder, onto one n0_2
 * instance given by the caller. The static block fills the registries during class initialization,
 * before any enum method can run.
 */
package com.global.seller.center.chameleon.template;

import android.content.Context;
import android.widget.ImageView;

import com.global.seller.center.chameleon.ability.LazArrayItemEnumerateAbility;
import com.global.seller.center.chameleon.ability.LazArrayItemEnumerateHandlerAbility;
import com.global.seller.center.chameleon.ability.LazConditionAbility;
import com.global.seller.center.chameleon.ability.LazExecuteCodeAbility;
import com.global.seller.center.chameleon.ability.LazMtopAbility;
import com.global.seller.center.chameleon.ability.LazRunEventChainAbility;
import com.global.seller.center.chameleon.bridge.DXDataParserLazMutableData;
import com.global.seller.center.chameleon.bridge.DXDataParserLazMutableDataOfView;
import com.global.seller.center.chameleon.bridge.DXLazComponentRefreshEventHandler;
import com.global.seller.center.chameleon.bridge.DXLazFrameLayoutWidgetNode;
import com.global.seller.center.chameleon.bridge.DXLazSendEventEventHandler;
import com.global.seller.center.chameleon.bridge.DXLazWriteMutableDataEventHandler;
import com.global.seller.center.chameleon.bridge.DXLazWriteMutableDataOfViewEventHandler;
import com.global.seller.center.chameleon.event.DXLazDXEventHandlerEventHandler;
import com.global.seller.center.chameleon.event.DXLazHideDialogEventHandler;
import com.global.seller.center.chameleon.event.DXLazRouterEventHandler;
import com.global.seller.center.chameleon.event.DXLazRunEventHandlerEventHandler;
import com.global.seller.center.chameleon.event.DXLazShowDialogEventHandler;
import com.global.seller.center.chameleon.event.DXLazToastEventHandler;
import com.global.seller.center.chameleon.event.DXLazUTEventHandler;
import com.global.seller.center.chameleon.event.DXLazWritePersistenceDataEventHandler;
import com.global.seller.center.chameleon.log.CMLLogger;
import com.global.seller.center.chameleon.monitor.CMLAppMonitorImpl;
import com.global.seller.center.chameleon.monitor.CMLMonitor;
import com.global.seller.center.chameleon.orange.CMLSwitchOrangeManager;
import com.global.seller.center.chameleon.parser.DXDataParserKvtojson;
import com.global.seller.center.chameleon.parser.DXDataParserLazArrayConcat;
import com.global.seller.center.chameleon.parser.DXDataParserLazCall;
import com.global.seller.center.chameleon.parser.DXDataParserLazJsonConcat;
import com.global.seller.center.chameleon.parser.DXDataParserLazLocalizationWithTableName;
import com.global.seller.center.chameleon.parser.DXDataParserLazPersistenceData;
import com.global.seller.center.chameleon.parser.DXDataParserLazRunEventChainAndGetData;
import com.global.seller.center.chameleon.parser.DXDataParserLazRuntimeInfoGet;
import com.global.seller.center.chameleon.parser.DXDataParserLazStringReplace;
import com.global.seller.center.chameleon.parser.DXDataParserLazSubArray;
import com.global.seller.center.chameleon.parser.DXDataParserLazUrlcoder;
import com.global.seller.center.chameleon.parser.DXDataParserLzGetPlatformInfo;
import com.global.seller.center.chameleon.template.dinamic.CMLLazadaDinamic;
import com.global.seller.center.chameleon.view.DXTemplateRemoteWidgetNode;
import com.taobao.android.abilitykit.AKIBuilderAbility;
import com.taobao.android.dinamicx.IDXEventHandler;
import com.taobao.android.dinamicx.expression.parser.IDXDataParser;
import com.taobao.android.dinamicx.model.DXLongSparseArray;
import com.taobao.android.dinamicx.n0_2;
import com.taobao.android.dinamicx.p_2;
import com.taobao.android.dinamicx.widget.DXImageWidgetNode;
import com.taobao.android.dinamicx.widget.DXLazFlowLayoutWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;
import com.taobao.android.dinamicx.widget.IDXWebImageInterface;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import appcontext.AppContextHolder;

import java.lang.reflect.Field;

/**
 * A single enum constant gives one process-wide instance. The registries are public, static and
 * not final, so other code can read or add entries before calling init or commonInitDXEngine.
 */
public enum CMLDXGlobalInitializer {
    INSTANCE;

    /**
     * Each sparse array starts with a capacity hint of 64. commonInitDXEngine walks them by index
     * with keyAt and get.
     */
    public static DXLongSparseArray<IDXBuilderWidgetNode> dxGlobalWidgetNode = new DXLongSparseArray<>(64);   //组件

    public static DXLongSparseArray<IDXEventHandler> dxGlobalEventHandler = new DXLongSparseArray<>(64); //事件

    public static DXLongSparseArray<IDXDataParser> dxGlobalDataParser = new DXLongSparseArray<>(64);   //数据解析

    public static DXLongSparseArray<AKIBuilderAbility> dxGlobalAbility = new DXLongSparseArray<>(64);     //动态化Ability

    static {
        //注册组件
        dxGlobalWidgetNode.put(-8755910251510051682L, new DXLazFrameLayoutWidgetNode.Builder());
        // Each registry holds one shared object per key, so every instance passed to
        // commonInitDXEngine receives the same builder, handler, parser or ability object for a
        // given id.
        dxGlobalWidgetNode.put(-3658190843464113298L, new DXTemplateRemoteWidgetNode.Builder());
        dxGlobalWidgetNode.put(-3844285390260087734L, new DXLazFlowLayoutWidgetNode.DXLazFlowLayoutWidgetNodeBuilder());

        //注册事件
        dxGlobalEventHandler.put(18464915985813L, new DXLazUTEventHandler());
        dxGlobalEventHandler.put(-6117897360915637295L, new DXLazRouterEventHandler());
        dxGlobalEventHandler.put(4390587972157836122L, new DXLazToastEventHandler());
        dxGlobalEventHandler.put(8261939008919424479L, new DXLazSendEventEventHandler());
        dxGlobalEventHandler.put(-6909790774704673111L, new DXLazWriteMutableDataEventHandler());
        dxGlobalEventHandler.put(9217629305456045020L, new DXLazComponentRefreshEventHandler());
        dxGlobalEventHandler.put(2738321114560128872L, new DXLazWritePersistenceDataEventHandler());
        dxGlobalEventHandler.put(-5492021886682474241L, new DXLazWriteMutableDataOfViewEventHandler());

        dxGlobalEventHandler.put(-5458089687819007820L, new DXLazDXEventHandlerEventHandler());
        dxGlobalEventHandler.put(-4063566562907278258L, new DXLazRunEventHandlerEventHandler());
        dxGlobalEventHandler.put(-4228732354116670139L, new DXLazShowDialogEventHandler());
        dxGlobalEventHandler.put(-7294777239235610338L, new DXLazHideDialogEventHandler());

        //注册数据解析
        dxGlobalDataParser.put(4120143962847055238L, new DXDataParserKvtojson());
        dxGlobalDataParser.put(-4705324452982074757L, new DXDataParserLazSubArray());
        dxGlobalDataParser.put(-1757582103055523950L, new DXDataParserLazUrlcoder());
        dxGlobalDataParser.put(3152438889005233049L, new DXDataParserLazMutableData());
        dxGlobalDataParser.put(4892090651170576472L, new DXDataParserLazPersistenceData());
        dxGlobalDataParser.put(-5645783527199360280L, new DXDataParserLazRuntimeInfoGet());
        dxGlobalDataParser.put(963898395910418058L, new DXDataParserLazStringReplace());
        dxGlobalDataParser.put(8292766173307461615L, new DXDataParserLazMutableDataOfView());
        dxGlobalDataParser.put(5865560960135603372L, new DXDataParserLazArrayConcat());
        dxGlobalDataParser.put(-1184562577773214383L, new DXDataParserLazLocalizationWithTableName());
        dxGlobalDataParser.put(6936743844254693446L, new DXDataParserLazJsonConcat());
        dxGlobalDataParser.put(1301925714589091880L, new DXDataParserLazRunEventChainAndGetData());
        dxGlobalDataParser.put(801255593322914024L, new DXDataParserLzGetPlatformInfo());
        dxGlobalDataParser.put(5063111291036460234L, new DXDataParserLazCall());

        //注册动态化ability
        dxGlobalAbility.put(3873682571671072206L, new LazMtopAbility.Builder());
        // Ability entries are builders, and only commonInitDXEngine forwards them; init never
        // passes dxGlobalAbility to the p_2 builder.
        dxGlobalAbility.put(-5357695686802781103L, new LazRunEventChainAbility.Builder());
        dxGlobalAbility.put(9158803362249152387L, new LazExecuteCodeAbility.Builder());
        dxGlobalAbility.put(-7668027010967636262L, new LazConditionAbility.Builder());
        dxGlobalAbility.put(4948596614120104560L, new LazArrayItemEnumerateAbility.Builder());
        dxGlobalAbility.put(3050095114614599477L, new LazArrayItemEnumerateHandlerAbility.Builder());
    }

    /**
     * This is an instance field of the single enum constant, so it is created when INSTANCE is
     * constructed.
     */
    private CMLLogger logger = CMLLogger.get("CMLDXGlobalInitializer");

    /**
     * Volatile, so a finished init is visible to other threads. It is set only after the whole
     * setup succeeds, so a failed attempt leaves it false and a later init() call runs every step
     * again.
     */
    private volatile boolean initFinished = false;

    /**
     * Reads the static field named x on n0_2 by reflection, with setAccessible permitting
     * non-public access, and acts only when the value is a Boolean: true logs an error and reports
     * through CMLMonitor, false logs a debug line. Any other value, a missing field or an access
     * failure is caught and printed, so this check never stops init.
     */
    private synchronized void checkInvalidInit() {
        try {
            Class<n0_2> xxClass = n0_2.class;
            Field xxField = xxClass.getDeclaredField("x");
            if (xxField != null) {
                xxField.setAccessible(true);
                Object object = xxField.get(null);
                if (object instanceof Boolean) {
                    boolean invalid = (boolean) object;
                    if (invalid) {
                        logger.e("invalid DinamicXEngine initialize found");
                        CMLMonitor.reportChameleonInitInvalid();
                    } else {
                        logger.d("DinamicXEngine initialize valid");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes each registry entry's key and object to k0, h0, g0 and c0 for widget nodes, event
     * handlers, data parsers and abilities respectively. A null argument does nothing. The method
     * does not depend on init having run, and the size is re-read on each pass, so it copies
     * whatever the registries hold at call time.
     */
    public void commonInitDXEngine(n0_2 dxEngine) {
        if (dxEngine != null) {
            for (int i = 0; i < dxGlobalWidgetNode.size(); i++) {
                long key = dxGlobalWidgetNode.keyAt(i);
                dxEngine.k0(key, dxGlobalWidgetNode.get(key));
            }

            for (int i = 0; i < dxGlobalEventHandler.size(); i++) {
                long key = dxGlobalEventHandler.keyAt(i);
                dxEngine.h0(key, dxGlobalEventHandler.get(key));
            }

            for (int i = 0; i < dxGlobalDataParser.size(); i++) {
                long key = dxGlobalDataParser.keyAt(i);
                dxEngine.g0(key, dxGlobalDataParser.get(key));
            }

            for (int i = 0; i < dxGlobalAbility.size(); i++) {
                long key = dxGlobalAbility.keyAt(i);
                dxEngine.c0(key, dxGlobalAbility.get(key));
            }
        }
    }

    /**
     * Steps run in this order: the reflection check, CMLLazadaDinamic.initDinamic, filling the
     * builder, building it with s(), and handing the result to n0_2.G. initFinished is set only if
     * none of them throws.
     */
    public void init() {
        if (initFinished) {
            return;
        }

        // This only logs and reports; a bad result never aborts the rest of init.
        checkInvalidInit();

        // One debug value drives both initDinamic and builder.B, so the two always agree.
        boolean isDebug = AppContextHolder.isDebug();
        try {
            CMLLazadaDinamic.initDinamic(AppContextHolder.getContext(), isDebug);
            p_2.b_2 builder = new p_2.b_2();
            // 设置支持的组件
            builder.F(dxGlobalWidgetNode);
            // 设置异常监听
            builder.w(new CMLAppMonitorImpl());
            // 设置支持的event
            builder.E(dxGlobalEventHandler);
            // 注册自定义解析器
            builder.C(dxGlobalDataParser);
            // 是否debug
            builder.B(isDebug);
            // 是否强制竖屏
            if (CMLSwitchOrangeManager.INSTANCE.isEnableForcePortraitInit()){
                // K(1) is called only when CMLSwitchOrangeManager reports force-portrait init as
                // enabled; otherwise K is never called on this builder.
                builder.K(1);
            }
            // 注册三方图片库
            builder.M(new IDXWebImageInterface() {
                @Override
                public ImageView buildView(Context context) {
                    // Every image view built through this interface is a TUrlImageView, and
                    // setImage relies on that when it casts.
                    return new TUrlImageView(context);
                }

                @Override
                public void setImage(ImageView imageView, String url, final DXImageWidgetNode.c_2 dxImageRequest) {
                    // The cast assumes the view came from buildView above; any other ImageView
                    // type would throw ClassCastException.
                    TUrlImageView tView = (TUrlImageView) imageView;
                    // The URL is applied only when F() returns true; otherwise only the auto-size
                    // and success-listener settings below are updated on the view.
                    if (dxImageRequest.F()) {
                        tView.setImageUrl(url);
                    }
                    tView.setSkipAutoSize(dxImageRequest.x());
                    // 只有当设置了succListener，以下代码才会调用
                    if (dxImageRequest.j != null) {
                        tView.succListener(new IPhenixListener<SuccPhenixEvent>() {
                            @Override
                            public boolean onHappen(SuccPhenixEvent event) {
                                // Wraps the loaded drawable in a d_2 event and hands it to the
                                // request's j callback, which was captured when setImage was
                                // called.
                                DXImageWidgetNode.d_2 dxEvent = new DXImageWidgetNode.d_2();
                                dxEvent.a = event.getDrawable();
                                dxImageRequest.j.onHappen(dxEvent);
                                return false;
                            }
                        });
                    } else {
                        // Clearing the listener here keeps a listener from an earlier setImage
                        // call on the same view from firing for this request.
                        tView.succListener(null);
                    }
                }
            });
            // initFinished below is reached only if this call returns normally.
            n0_2.G(AppContextHolder.getContext(), builder.s());

            initFinished = true;
        } catch (Exception e) {
            // The failure is printed and reported with the exception text. Because initFinished
            // stays false, the next init() repeats the reflection check and initDinamic too.
            e.printStackTrace();
            CMLMonitor.reportChameleonInitException(e.toString());
        }
    }

}
