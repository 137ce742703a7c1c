/*
 * Base template parameters holding a raw JsonObject and a content string; subclasses append their
 * own fields after these two in the Parcel.
 */
package com.zalnotra.msg.ui.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.microsoft.clarity.yj.a;
import com.google.gson.JsonObject;

public class TemplateParam implements Parcelable {
    public JsonObject jsonObject;

    public String content;

    @Override
    public int describeContents() {
        return 0;
    }

    public TemplateParam() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The JsonObject travels as its JSON text, and a null object is written as a null string
        // so the reader can tell the two apart.
        dest.writeString(this.jsonObject == null ? null : this.jsonObject.toString());
        dest.writeString(this.content);
    }

    public TemplateParam(Parcel in) {
        String json = in.readString();
        // Only a non-null string is turned back into a JsonObject, so a null jsonObject stays null.
        if (json != null) this.jsonObject = a.a().n(json, JsonObject.class);
        this.content = in.readString();
    }

    public static final Parcelable.Creator<TemplateParam> CREATOR = new Parcelable.Creator<TemplateParam>() {
        @Override
        public TemplateParam createFromParcel(Parcel source) {
            return new TemplateParam(source);
        }

        @Override
        public TemplateParam[] newArray(int size) {
            return new TemplateParam[size];
        }
    };
}
