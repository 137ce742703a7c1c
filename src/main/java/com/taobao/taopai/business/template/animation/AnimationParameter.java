/*
 * Describes one named, labelled animation parameter and the value rules of its type. Each Type
 * constant carries its own default and overrides both conversions: sanitize turns a value into a
 * string, falling back to a default when the value has the wrong type, and parseValue turns raw
 * input into a typed value. The one-argument sanitize uses the constant's own default.
 */
package com.taobao.taopai.business.template.animation;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

public class AnimationParameter {

    public final String name;
    public final Type type;
    public final Object defaultValue;
    public final String label;

    public AnimationParameter(String name, Type type, Object defaultValue, String label) {
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
        this.label = label;
    }

    @Keep
    public enum Type {
        String("") {
            @Override
            public String sanitize(Object value, Object defaultValue) {
                // A non-String value falls back to defaultValue, which must then be a String;
                // double quotes are escaped, so a"b becomes a\"b.
                return ((value instanceof String) ? (String) value : (String) defaultValue).replace("\"", "\\\"");
            }

            @Override
            public String parseValue(@Nullable Object value) {
                return value != null ? value.toString() : null;
            }
        },
        Color(0x0) {
            // Formats as # plus eight uppercase hex digits, with non-Integer input falling back to
            // defaultValue; for example 0xFF00FF00 gives #FF00FF00.
            @Override
            public String sanitize(Object value, Object defaultValue) {
                // fully qualified: the enum constant String hides java.lang.String here
                return java.lang.String.format("#%08X", (value instanceof Integer) ? (Integer)value : (Integer)defaultValue);
            }

            @Override
            public Integer parseValue(@Nullable Object value) {
                // null, an unparseable string and any type other than String or Integer all yield
                // 0; a string goes through Color.parseColor, so "#FF0000" gives 0xFFFF0000.
                if (value == null) {
                    return 0;
                }
                if (value instanceof String) {
                    try {
                        return android.graphics.Color.parseColor(((String) value));
                    } catch (Exception e) {
                        return 0;
                    }
                }
                if (value instanceof Integer) {
                    return (Integer)value;
                }
                return 0;
            }

        };

        /**
         * Default for the one-argument sanitize: an empty string for String, 0 for Color.
         */
        public final Object defaultValue;

        Type(Object defaultValue) {
            this.defaultValue = defaultValue;
        }


        public String sanitize(Object value) {
            return sanitize(value, defaultValue);
        }

        public abstract String sanitize(Object value, Object defaultValue);

        public abstract Object parseValue(@Nullable Object value);
    }

}
