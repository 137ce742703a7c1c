/*
 * Copies search field definitions from the protocol SearchField type into a Parcelable holder so
 * they can travel through Android parcels, with fromList converting a whole list and the Parcel
 * constructor reading the five strings back in the order writeToParcel wrote them.
 */
package com.sc.lazada.order.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.sc.lazada.order.protocol.SearchField;

import java.util.ArrayList;
import java.util.List;

public class SearchFieldData implements Parcelable {

    public String defaultValue;
    public String name;
    public String title;
    public String suggestionURL;
    public String tag;

    public SearchFieldData(SearchField data) {
        this.defaultValue = data.getDefaultValue();
        // The field's protocol key is stored as name.
        this.name = data.getKey();
        this.title = data.getTitle();
        this.suggestionURL = data.getSuggestionUrl();
        this.tag = data.getTag();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This write order must match the read order in the Parcel constructor, since strings are
        // read back by position and swapping two would swap their values.
        out.writeString(defaultValue);
        out.writeString(name);
        out.writeString(title);
        out.writeString(suggestionURL);
        out.writeString(tag);
    }

    public SearchFieldData(Parcel in) {
        defaultValue = in.readString();
        name = in.readString();
        title = in.readString();
        suggestionURL = in.readString();
        tag = in.readString();
    }

    public static ArrayList<SearchFieldData> fromList(List<SearchField> data) {
        // Null or empty input yields null rather than an empty list, so callers must check for
        // null.
        if (data == null || data.isEmpty()) return null;

        ArrayList<SearchFieldData> ret = new ArrayList<SearchFieldData>(data.size());
        // Each input item becomes one entry, keeping the input order.
        for (SearchField item : data) {
            ret.add(new SearchFieldData(item));
        }
        return ret;
    }

    public static final Creator<SearchFieldData> CREATOR = new Creator<SearchFieldData>() {
        @Override
        public SearchFieldData createFromParcel(Parcel in) {
            return new SearchFieldData(in);
        }

        @Override
        public SearchFieldData[] newArray(int size) {
            return new SearchFieldData[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero reports that the parcel holds no special objects such as file descriptors.
        return 0;
    }
}
