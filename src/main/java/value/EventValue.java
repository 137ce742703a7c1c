package value;

import com.alibaba.fastjson.JSONArray;

/**
 * One named argument of an event: a text, a number or an array.
 */
public class EventValue {

    private final Object value;

    private EventValue(Object value) {
        this.value = value;
    }

    public static EventValue ofString(String value) {
        return new EventValue(value);
    }

    public static EventValue ofInt(int value) {
        return new EventValue(value);
    }

    public static EventValue ofArray(JSONArray value) {
        return new EventValue(value);
    }

    public Object getValue() {
        return value;
    }
}
