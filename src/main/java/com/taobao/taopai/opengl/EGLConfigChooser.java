/*
 * Picks an EGL config by scoring each config the display reports against an ordered list of rules.
 * Each require and prefer method appends one rule and returns the chooser so calls chain, and the
 * order of those calls sets rule priority. chooseConfig drops any config that a rule rejects,
 * sorts the rest by their scores rule by rule, logs their attributes and returns the best one. The
 * configCount array is scratch space shared by the config count and every attribute query.
 */
package com.taobao.taopai.opengl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;

import com.microsoft.clarity.lg0.MediaLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class EGLConfigChooser {

    /**
     * A score of Integer.MIN_VALUE rejects the config; otherwise a higher score ranks it earlier.
     */
    public interface Rule {
        int score(EGLDisplay display, EGLConfig config);
    }

    public static final String TAG = "EGLConfigChooser";
    public final ArrayList<Rule> rules = new ArrayList<>();
    public final int[] configCount = new int[1];

    public EGLConfig chooseConfig(EGLDisplay display) throws Exception {
        // At most 128 configs are examined, because eglGetConfigs returns no more than the array
        // holds.
        EGLConfig[] configs = new EGLConfig[128];
        if (!EGL14.eglGetConfigs(display, configs, 0,
                configs.length, configCount, 0)) {
            throw new EGLException();
        }
        // The count is read now because each rule's attribute query overwrites configCount[0].
        int configCount = this.configCount[0];
        ArrayList<int[]> availableConfigs = new ArrayList<>();
        int ruleCount = rules.size();
        dash:
        for (int i = 0; i < configCount; ++i) {
            // scores per rule, followed by the config index
            int[] scores = new int[ruleCount + 1];
            scores[ruleCount] = i;
            for (int j = 0; j < ruleCount; ++j) {
                Rule rule = rules.get(j);
                int score = rule.score(display, configs[i]);
                if (Integer.MIN_VALUE == score) {
                    MediaLog.verbose(TAG, "config " + i + " rejected because of rule " + j);
                    continue dash;
                }
                scores[j] = score;
            }
            availableConfigs.add(scores);
        }
        if (availableConfigs.isEmpty()) {
            throw new Exception("no matching config found");
        }

        // Sorts in descending order on the rule scores only, skipping the trailing index, so the
        // first rule decides unless there is a tie. Collections.sort is stable, so configs with
        // equal scores keep the order that eglGetConfigs gave.
        Collections.sort(availableConfigs, new Comparator<int[]>() {
            @Override
            public int compare(int[] o1, int[] o2) {
                for (int i = 0; i < o1.length - 1; ++i) {
                    int a = o1[i];
                    int b = o2[i];
                    if (a != b) {
                        return b - a;
                    }
                }
                return 0;
            }
        });

        MediaLog.info(TAG, "available config count: " + availableConfigs.size());
        for (int[] scores : availableConfigs) {
            int configIndex = scores[scores.length - 1];
            MediaLog.verbose(TAG, "config " + configIndex);
            logConfigAttributes(display, configs[configIndex]);
        }

        // After sorting, the best config's original index sits in the last slot of its score
        // array.
        int chosenConfig = availableConfigs.get(0)[ruleCount];
        MediaLog.info(TAG, "using config " + chosenConfig);
        return configs[chosenConfig];
    }

    public final void logConfigAttributes(EGLDisplay display, EGLConfig config) {
        for (int i = 0; i < ATTRIBUTES.length; ++i) {
            int value = getConfigAttrib(display, config, ATTRIBUTES[i], 0);
            MediaLog.verbose(TAG, "config attrib " + ATTRIBUTE_NAMES[i] + "=" + value);
        }
    }

    /**
     * Parallel to ATTRIBUTES: logConfigAttributes reads both arrays at the same index, so any
     * entry must be added or removed in both, in the same position.
     */
    public static final String[] ATTRIBUTE_NAMES = {
        "NATIVE_VISUAL_TYPE",
        "CONFIG_ID",
        "CONFIG_CAVEAT",
        "SAMPLES",
        "BUFFER_SIZE",
        "COLOR_BUFFER_TYPE",
        "RED_SIZE",
        "GREEN_SIZE",
        "BLUE_SIZE",
        "RECORDABLE_ANDROID",
    };
    public static final int ATTRIBUTES[] = {
            EGL14.EGL_NATIVE_VISUAL_TYPE,
            EGL14.EGL_CONFIG_ID,
            EGL14.EGL_CONFIG_CAVEAT,
            EGL14.EGL_SAMPLES,
            EGL14.EGL_BUFFER_SIZE,
            EGL14.EGL_COLOR_BUFFER_TYPE,
            EGL14.EGL_RED_SIZE,
            EGL14.EGL_GREEN_SIZE,
            EGL14.EGL_BLUE_SIZE,
            12610,
    };

    /**
     * A failed query is logged and yields defaultValue, so rules score the config as if it had
     * that value.
     */
    public final int getConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int defaultValue) {
        if (!EGL14.eglGetConfigAttrib(display, config, attribute, configCount, 0)) {
            MediaLog.error(TAG, "failed to get config attribute: " + config + ": error=" + EGL14.eglGetError());
            return defaultValue;
        } else {
            return configCount[0];
        }
    }

    /**
     * Rejects values below threshold and scores the rest as threshold minus value, which favors
     * the closest value. Example: threshold 8 gives 0 for 8, -2 for 10, and rejects 5.
     */
    public EGLConfigChooser requireAtLeast(int attribute, int threshold, int defaultValue) {
        rules.add(new Rule() {
            @Override
            public int score(EGLDisplay display, EGLConfig config) {
                int value = getConfigAttrib(display, config,attribute, defaultValue);
                if (value < threshold) {
                    MediaLog.verbose(TAG, "attr=%d threshold=%d actual=%d", attribute, threshold, value);
                    return Integer.MIN_VALUE;
                }
                return threshold - value;
            }
        });
        return this;
    }

    /**
     * Never rejects: a match scores 1 and anything else scores 0, so this only ranks matching
     * configs first.
     */
    public EGLConfigChooser requireEqual(int attribute, int expectedValue, int defaultValue) {
        rules.add(new Rule() {
            @Override
            public int score(EGLDisplay display, EGLConfig config) {
                int value = getConfigAttrib(display, config,attribute, defaultValue);
                if (value == expectedValue) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        return this;
    }

    /**
     * Scores 1 only when every bit of mask is set in the value; like requireEqual, it never
     * rejects.
     */
    public EGLConfigChooser requireMask(int attribute, int mask, int defaultValue) {
        rules.add(new Rule() {
            @Override
            public int score(EGLDisplay display, EGLConfig config) {
                int value = getConfigAttrib(display, config,attribute, defaultValue);
                return (value & mask) == mask ? 1 : 0;
            }
        });
        return this;
    }

    /**
     * Negating the value makes smaller values rank higher, so 0 scores 0 and beats 4, which scores
     * -4. A failed query counts as 0.
     */
    public EGLConfigChooser preferMinimum(int attribute) {
        rules.add(new Rule() {
            @Override
            public int score(EGLDisplay display, EGLConfig config) {
                return -getConfigAttrib(display, config, attribute, 0);
            }
        });
        return this;
    }
}
