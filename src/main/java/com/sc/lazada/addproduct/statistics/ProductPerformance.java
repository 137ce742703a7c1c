/*
 * Reports product publish step durations to AppMonitor under group "lazada_product" and event
 * "product_publish", with the dimensions publish_type and render_mode. Callers record durations in
 * a Statistic keyed by the ten *_TIME constants and send it with commitStatistic, which forwards
 * to commitMetrics. On its first call, commitMetrics registers the schema through
 * registerMeasures, using REGISTERED_FLAG, and every call then commits one record.
 */
package com.sc.lazada.addproduct.statistics;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.Dimension;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.Measure;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class ProductPerformance {

    public static final String PUBLISH_TYPE_DIMENSION = "publish_type";

    public static final String RENDER_MODE_DIMENSION = "render_mode";

    /**
     * Together with MAX_MEASURE_VALUE, 30 * 60 * 1000 = 1,800,000, it is passed to all ten
     * registered measures.
     */
    public static final double MIN_MEASURE_VALUE = 0;

    /**
     * 30Min
     */
    public static final double MAX_MEASURE_VALUE = 30 * 60 * 1000;

    /**
     * Values for publish_type. MODE_VALUE_0 is the default in Statistic and the constant
     * registered for the dimension.
     */
    public static final String MODE_VALUE_0 = "0";

    public static final String MODE_VALUE_1 = "1";

    /**
     * Values for render_mode. STATE_VALUE_0 is the default in Statistic and the registered
     * constant.
     */
    public static final String STATE_VALUE_0 = "0";

    public static final String STATE_VALUE_1 = "1";

    public static final String STATE_VALUE_2 = "2";

    /**
     * 商品 图片 发布耗时
     */
    public static final String IMAGE_TIME = "image_time";

    /**
     * 商品 标题 发布耗时
     */
    public static final String NAME_TIME = "name_time";

    /**
     * 商品 类目 发布耗时
     */
    public static final String CATEGORY_TIME = "category_time";

    /**
     * 商品 属性 发布耗时
     */
    public static final String CATEGORY_PROPERTY_TIME = "category_property_time";

    /**
     * 商品 销售属性 发布耗时
     */
    public static final String SKU_PROPERTY_TIME = "sku_property_time";

    /**
     * 商品 销售属性变种 发布耗时
     */
    public static final String SKU_VARIATION_TIME = "sku_variation_time";

    /**
     * 商品 包裹重量信息 发布耗时
     */
    public static final String PACKAGE_INFO_TIME = "package_info_time";

    /**
     * 商品 保修信息 发布耗时
     */
    public static final String WARRANTY_TYPE_TIME = "warranty_type_time";

    /**
     * 商品 全部信息 发布耗时
     */
    public static final String PUBLISH_TIME = "publish_time";

    /**
     * 商品 页面 渲染耗时
     */
    public static final String RENDER_TIME = "render_time";

    /**
     * registerMeasures and commitMetrics both use this group and event, so a change here affects
     * both together.
     */
    public static final String LAZADA_PRODUCT_GROUP = "lazada_product";

    public static final String PRODUCT_PUBLISH_EVENT = "product_publish";

    /**
     * Process-wide, and set only by commitMetrics, just before it calls registerMeasures.
     */
    public static final AtomicBoolean REGISTERED_FLAG = new AtomicBoolean(false);

    /**
     * 上报数据指标
     *
     * @param _publishType
     * @param _renderMode
     * @param measures
     */
    public static void commitMetrics(String _publishType, String _renderMode, Map<String, Double> measures) {
        // Null inputs return at once, without registering or committing.
        if (null == _publishType || null == _renderMode || null == measures) {
            return;
        }
        // The atomic getAndSet lets only the first caller register; later callers go straight to
        // committing.
        if (!REGISTERED_FLAG.getAndSet(true)) {
            registerMeasures();
        }
        DimensionValueSet dimensionValueSet = DimensionValueSet.create();
        dimensionValueSet.setValue(PUBLISH_TYPE_DIMENSION, _publishType);
        dimensionValueSet.setValue(RENDER_MODE_DIMENSION, _renderMode);
        MeasureValueSet valueSet = MeasureValueSet.create();
        // An empty map still commits a record, with no measure values.
        if (!measures.isEmpty()) {
            Set<String> keys = measures.keySet();
            for (String key : keys) {
                valueSet.setValue(key, measures.get(key));
            }
        }
        AppMonitor.Stat.commit(LAZADA_PRODUCT_GROUP, PRODUCT_PUBLISH_EVENT, dimensionValueSet, valueSet);
    }

    public static void registerMeasures() {
        DimensionSet dimensionSet = DimensionSet.create();
        Dimension publish_type = new Dimension(PUBLISH_TYPE_DIMENSION);
        publish_type.setConstantValue(MODE_VALUE_0);
        dimensionSet.addDimension(publish_type);

        Dimension render_mode = new Dimension(RENDER_MODE_DIMENSION);
        render_mode.setConstantValue(STATE_VALUE_0);
        dimensionSet.addDimension(render_mode);

        // Registers ten measures, one for each *_TIME constant above, each with the same
        // MIN_MEASURE_VALUE and MAX_MEASURE_VALUE arguments.
        MeasureSet measureSet = MeasureSet.create();
        Measure image_time =
                new Measure(IMAGE_TIME, MIN_MEASURE_VALUE, MIN_MEASURE_VALUE, MAX_MEASURE_VALUE);
        measureSet.addMeasure(image_time);
        Measure name_time = new Measure(NAME_TIME, MIN_MEASURE_VALUE, MIN_MEASURE_VALUE, MAX_MEASURE_VALUE);
        measureSet.addMeasure(name_time);

        Measure category_time =
                new Measure(CATEGORY_TIME, MIN_MEASURE_VALUE, MIN_MEASURE_VALUE, MAX_MEASURE_VALUE);
        measureSet.addMeasure(category_time);

        Measure category_property_time = new Measure(CATEGORY_PROPERTY_TIME, MIN_MEASURE_VALUE, MIN_MEASURE_VALUE,
                MAX_MEASURE_VALUE);
        measureSet.addMeasure(category_property_time);

        Measure sku_property_time =
                new Measure(SKU_PROPERTY_TIME, MIN_MEASURE_VALUE, MIN_MEASURE_VALUE, MAX_MEASURE_VALUE);
        measureSet.addMeasure(sku_property_time);

        Measure sku_variation_time = new Measure(SKU_VARIATION_TIME, MIN_MEASURE_VALUE, MIN_MEASURE_VALUE,
                MAX_MEASURE_VALUE);
        measureSet.addMeasure(sku_variation_time);

        Measure packageInfoTime = new Measure(PACKAGE_INFO_TIME, MIN_MEASURE_VALUE, MIN_MEASURE_VALUE,
                MAX_MEASURE_VALUE);
        measureSet.addMeasure(packageInfoTime);

        Measure warrantyTypeTime = new Measure(WARRANTY_TYPE_TIME, MIN_MEASURE_VALUE, MIN_MEASURE_VALUE,
                MAX_MEASURE_VALUE);
        measureSet.addMeasure(warrantyTypeTime);

        Measure publishTime =
                new Measure(PUBLISH_TIME, MIN_MEASURE_VALUE, MIN_MEASURE_VALUE, MAX_MEASURE_VALUE);
        measureSet.addMeasure(publishTime);

        Measure renderTime = new Measure(RENDER_TIME, MIN_MEASURE_VALUE, MIN_MEASURE_VALUE, MAX_MEASURE_VALUE);
        measureSet.addMeasure(renderTime);
        // This method does not set REGISTERED_FLAG, so calling it directly does not stop
        // commitMetrics from registering on its first call.
        AppMonitor.register(LAZADA_PRODUCT_GROUP, PRODUCT_PUBLISH_EVENT, measureSet, dimensionSet);
    }

    public static void commitStatistic(Statistic statistic) {
        // A null statistic throws here, because its fields are read before commitMetrics checks
        // for null.
        commitMetrics(statistic.publishType, statistic.renderMode, statistic.stepTime);
    }

    public static class Statistic implements Serializable {

        public String publishType = MODE_VALUE_0;

        public String renderMode = STATE_VALUE_0;

        public long showTimeStamp;

        public long renderTimeStamp;

        /**
         * 打点
         */
        public Map<String, Double> stepTime;

        /**
         * Starting with an empty map means a new Statistic commits with no measures instead of
         * being ignored.
         */
        public Statistic() {
            stepTime = new HashMap<>();
        }

        /**
         * Checks only the key, so a step recorded with a null value counts as finished.
         */
        public boolean isStepFinish(String step) {
            return stepTime.containsKey(step);
        }

        /**
         * Recording a step again overwrites its earlier duration.
         */
        public void stepTime(String key, Double value) {
            stepTime.put(key, value);
        }

    }

}
