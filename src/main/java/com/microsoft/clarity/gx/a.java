package com.microsoft.clarity.gx;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.zalnotra.msg.ui.data.model.BannerParam;
import com.zalnotra.msg.ui.data.model.Notification;
import com.zalnotra.msg.ui.data.model.OrderCardParam;
import com.zalnotra.msg.ui.data.model.ProductCardParam;
import com.zalnotra.msg.ui.data.model.Template;
import com.zalnotra.msg.ui.data.model.TemplateParam;

import java.io.IOException;

/**
 * Reads a notification's content, sent as a JSON object or as a string holding one: its
 * templateParams are read as the parameter class of its templateName, and keep their JSON.
 */
public class a extends TypeAdapter<Notification.Content> {
    private static final Gson GSON = new Gson();

    @Override
    public void write(JsonWriter out, Notification.Content value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        JsonObject object = new JsonObject();
        object.addProperty("protocol", value.protocol);
        object.addProperty("templateName", value.templateName);
        if (value.templateParams != null) {
            object.add("templateParams", value.templateParams.jsonObject != null
                    ? GSON.toJsonTree(value.templateParams.jsonObject) : GSON.toJsonTree(value.templateParams));
        }
        GSON.toJson(object, out);
    }

    @Override
    public Notification.Content read(JsonReader in) throws IOException {
        JsonElement element = object(JsonParser.parseReader(in));
        if (element == null) {
            return null;
        }
        JsonObject object = element.getAsJsonObject();
        Notification.Content content = new Notification.Content();
        content.protocol = string(object.get("protocol"));
        content.templateName = string(object.get("templateName"));
        JsonElement params = object(object.get("templateParams"));
        if (params != null) {
            content.templateParams = GSON.fromJson(params, paramClass(content.templateName));
            content.templateParams.jsonObject = GSON.fromJson(params, JsonObject.class);
        }
        return content;
    }

    private static Class<? extends TemplateParam> paramClass(String templateName) {
        if (Template.BANNER.equals(templateName)) {
            return BannerParam.class;
        } else if (Template.ORDER_CARD.equals(templateName)) {
            return OrderCardParam.class;
        } else if (Template.PRODUCT_CARD.equals(templateName)) {
            return ProductCardParam.class;
        }
        return TemplateParam.class;
    }

    /** The object itself, or the object a string holds; null for null or an empty string. */
    private static JsonElement object(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            String text = element.getAsString();
            return text.isEmpty() ? null : JsonParser.parseString(text);
        }
        return element;
    }

    private static String string(JsonElement element) {
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
