/*
 * Reports how long the steps of a product listing flow take to AppMonitor, under group
 * "product_listing" and event "product_publish_time", with the dimensions publish_type and
 * render_mode. Callers fill a Statistic with durations keyed by the *_TIME constants and pass it
 * to commitStatistic, which forwards to commitMetrics. The first commitMetrics call registers the
 * dimension and measure schema through registerMeasures, guarded by the shared REGISTERED_FLAG.
 * Every call then commits one record with the given dimension values and measures.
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

/**
 * Product performance analysis
 */
public class PlProductPerformance {
    public static final String PUBLISH_TYPE_DIMENSION = "publish_type";

    public static final String RENDER_MODE_DIMENSION = "render_mode";

    /**
     * Each measure registered below takes this value as its second and third arguments and
     * MAX_MEASURE_VALUE as its fourth. MAX_MEASURE_VALUE is 30 * 60 * 1000 = 1,800,000, which
     * matches its 30Min note when values are in milliseconds.
     */
    public static final double MIN_MEASURE_VALUE = 0;

    /**
     * 30Min
     */
    public static final double MAX_MEASURE_VALUE = 30 * 60 * 1000;

    /**
     * Values for the publish_type dimension. MODE_VALUE_0 is both Statistic's default and the
     * constant value registered for that dimension.
     */
    public static final String MODE_VALUE_0 = "0";

    public static final String MODE_VALUE_1 = "1";
    public static final String MODE_VALUE_2 = "2";

    /**
     * Values for the render_mode dimension. STATE_VALUE_0 is both Statistic's default and the
     * registered constant value.
     */
    public static final String STATE_VALUE_0 = "0";

    public static final String STATE_VALUE_1 = "1";
    public static final String STATE_VALUE_2 = "2";

    /**
     * Commodity name takes time to publish
     */
    public static final String NAME_TIME = "name_time";

    /**
     * The time when the commodity category is released
     */
    public static final String CATEGORY_TIME = "category_time";

    /**
     * Time to release pictures
     */
    public static final String IMAGE_TIME = "image_time";

    /**
     * Release video time
     */
    public static final String VIDEO_TIME = "video_time";

    /**
     * Commodity property publishing time
     */
    public static final String CATEGORY_PROPERTY_TIME = "category_property_time";

    /**
     * Highlighted items released in the commodity
     */
    public static final String HIGH_LIGHTS_TIME = "high_lights_time";

    /**
     * Commodity describes the release time
     */
    public static final String DESCRIPTION_TIME = "description_time";

    /**
     * Item contents The time to release
     */
    public static final String WHAT_IN_BOX_TIME = "what_in_box_time";

    /**
     * The time to release item sales attributes
     */
    public static final String SKU_PROPERTY_TIME = "sku_property_time";

    /**
     * Release SKU variations of the commodity
     */
    public static final String SKU_VARIATION_TIME = "sku_variation_time";

    /**
     * The time when the commodity packaging Weight info
     */
    public static final String PACKAGE_INFO_TIME = "package_info_time";

    /**
     * Commodity Release guarantee information time
     */
    public static final String WARRANTY_TYPE_TIME = "warranty_type_time";

    /**
     * Total time to publish the product
     */
    public static final String PUBLISH_TIME = "publish_time";

    /**
     * Total time taken by the page to render
     */
    public static final String RENDER_TIME = "render_time";

    /**
     * registerMeasures and commitMetrics both pass these two constants, so a record is committed
     * under the same group and event it was registered with.
     */
    public static final String PRODUCT_LISTING_GROUP = "product_listing";

    public static final String PRODUCT_PUBLISH_TIME_EVENT = "product_publish_time";

    /**
     * Public and process-wide. Once it is true, commitMetrics never registers again, and
     * registerMeasures also sets it, so a direct call counts as done.
     */
    public static final AtomicBoolean REGISTERED_FLAG = new AtomicBoolean(false);

    /**
     * 上报数据指标
     * 
     * @param _publishType
     * @param _renderMode
     * @param measures
     */
    public static void commitMetrics(String _publishType, String _renderMode,
        Map<String, Double> measures) {
        // A null dimension value or a null map makes the whole call a no-op, before any
        // registration.
        if (null == _publishType || null == _renderMode || null == measures) {
            return;
        }
        // getAndSet returns the old value and stores true in one atomic step, so only the first
        // caller runs registerMeasures.
        if (!REGISTERED_FLAG.getAndSet(true)) {
            registerMeasures();
        }
        DimensionValueSet dimensionValueSet = DimensionValueSet.create();
        dimensionValueSet.setValue(PUBLISH_TYPE_DIMENSION, _publishType);
        dimensionValueSet.setValue(RENDER_MODE_DIMENSION, _renderMode);
        MeasureValueSet valueSet = MeasureValueSet.create();
        // An empty map still leads to a commit, with no measure values set.
        if (!measures.isEmpty()) {
            Set<String> keys = measures.keySet();
            for (String key : keys) {
                // Each key is copied unchanged as a measure name. registerMeasures declares only
                // the fourteen *_TIME constants as measures.
                valueSet.setValue(key, measures.get(key));
            }
        }
        AppMonitor.Stat.commit(PRODUCT_LISTING_GROUP, PRODUCT_PUBLISH_TIME_EVENT,
            dimensionValueSet, valueSet);
    }

    public static void registerMeasures() {
        // Both dimensions get "0" through setConstantValue, the same values Statistic uses by
        // default.
        DimensionSet dimensionSet = DimensionSet.create();
        Dimension publish_type = new Dimension(PUBLISH_TYPE_DIMENSION);
        publish_type.setConstantValue(MODE_VALUE_0);
        dimensionSet.addDimension(publish_type);

        Dimension render_mode = new Dimension(RENDER_MODE_DIMENSION);
        render_mode.setConstantValue(STATE_VALUE_0);
        dimensionSet.addDimension(render_mode);

        // Registers fourteen measures, one for each *_TIME constant, all with the same
        // MIN_MEASURE_VALUE and MAX_MEASURE_VALUE arguments.
        MeasureSet measureSet = MeasureSet.create();
        Measure nameTime =
            new Measure(NAME_TIME, MIN_MEASURE_VALUE, MIN_MEASURE_VALUE, MAX_MEASURE_VALUE);
        measureSet.addMeasure(nameTime);
        Measure categoryTime =
            new Measure(CATEGORY_TIME, MIN_MEASURE_VALUE, MIN_MEASURE_VALUE, MAX_MEASURE_VALUE);
        measureSet.addMeasure(categoryTime);
        Measure imageTime =
            new Measure(IMAGE_TIME, MIN_MEASURE_VALUE, MIN_MEASURE_VALUE, MAX_MEASURE_VALUE);
        measureSet.addMeasure(imageTime);
        Measure videoTime =
            new Measure(VIDEO_TIME, MIN_MEASURE_VALUE, MIN_MEASURE_VALUE, MAX_MEASURE_VALUE);
        measureSet.addMeasure(videoTime);
        Measure categoryPropertyTime =
            new Measure(CATEGORY_PROPERTY_TIME, MIN_MEASURE_VALUE, MIN_MEASURE_VALUE,
                MAX_MEASURE_VALUE);
        measureSet.addMeasure(categoryPropertyTime);
        Measure hightLights =
            new Measure(HIGH_LIGHTS_TIME, MIN_MEASURE_VALUE, MIN_MEASURE_VALUE, MAX_MEASURE_VALUE);
        measureSet.addMeasure(hightLights);
        Measure descriptionTime =
            new Measure(DESCRIPTION_TIME, MIN_MEASURE_VALUE, MIN_MEASURE_VALUE, MAX_MEASURE_VALUE);
        measureSet.addMeasure(descriptionTime);
        Measure whatInBox =
            new Measure(WHAT_IN_BOX_TIME, MIN_MEASURE_VALUE, MIN_MEASURE_VALUE, MAX_MEASURE_VALUE);
        measureSet.addMeasure(whatInBox);
        Measure skuPropertyTime =
            new Measure(SKU_PROPERTY_TIME, MIN_MEASURE_VALUE, MIN_MEASURE_VALUE, MAX_MEASURE_VALUE);
        measureSet.addMeasure(skuPropertyTime);
        Measure skuVariationTime =
            new Measure(SKU_VARIATION_TIME, MIN_MEASURE_VALUE, MIN_MEASURE_VALUE, MAX_MEASURE_VALUE);
        measureSet.addMeasure(skuVariationTime);
        Measure packageInfoTime =
            new Measure(PACKAGE_INFO_TIME, MIN_MEASURE_VALUE, MIN_MEASURE_VALUE, MAX_MEASURE_VALUE);
        measureSet.addMeasure(packageInfoTime);
        Measure warrantyTypeTime =
            new Measure(WARRANTY_TYPE_TIME, MIN_MEASURE_VALUE, MIN_MEASURE_VALUE, MAX_MEASURE_VALUE);
        measureSet.addMeasure(warrantyTypeTime);
        Measure publishTime =
            new Measure(PUBLISH_TIME, MIN_MEASURE_VALUE, MIN_MEASURE_VALUE, MAX_MEASURE_VALUE);
        measureSet.addMeasure(publishTime);
        Measure renderTime =
            new Measure(RENDER_TIME, MIN_MEASURE_VALUE, MIN_MEASURE_VALUE, MAX_MEASURE_VALUE);
        measureSet.addMeasure(renderTime);
        AppMonitor.register(PRODUCT_LISTING_GROUP, PRODUCT_PUBLISH_TIME_EVENT, measureSet,
            dimensionSet);
        // Marks registration as done, so a direct call keeps commitMetrics from registering a
        // second time.
        REGISTERED_FLAG.set(true);
    }

    public static void commitStatistic(Statistic statistic) {
        // statistic must not be null, because its fields are read before the null checks in
        // commitMetrics run.
        commitMetrics(statistic.publishType, statistic.renderMode, statistic.stepTime);
    }

    /**
     * Holds one flow's dimension values and step durations. commitStatistic sends only
     * publishType, renderMode and stepTime; showTimeStamp and renderTimeStamp are not sent.
     */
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
         * stepTime starts as an empty map, so a fresh Statistic commits with no measures rather
         * than being dropped by the null check.
         */
        public Statistic() {
            stepTime = new HashMap<>();
        }

        /**
         * Tests the key rather than the value, so a step counts as finished once anything has been
         * put for it, even null.
         */
        public boolean isStepFinish(String step) {
            return stepTime.containsKey(step);
        }

        /**
         * Putting the same key again replaces the earlier duration.
         */
        public void stepTime(String key, Double value) {
            stepTime.put(key, value);
        }
    }
}
