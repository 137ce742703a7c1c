/*
 * A node in a tree of status tabs. It is read from JSON with children under
 * childSimpleTabCountVOList, built in code through the constructors, and passed between components
 * as a Parcelable. Each tab shows either a string resource or its raw tabName, optionally followed
 * by a count, and updateCount walks the tree assigning counts looked up by tabName.
 */
package com.global.seller.center.products.data.beans;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

@Keep
public class TabItem implements Parcelable {

    @TabName
    public String tabName;

    @SerializedName("childSimpleTabCountVOList")
    public ArrayList<TabItem> childTabs;

    /**
     * Marks a tab whose count is unknown, so getNameWithCount shows the name alone.
     */
    public static final int COUNT_NULL = -1;

    public int count;

    public boolean parent;

    /**
     * transient keeps Gson from reading or writing both resource ids, but writeToParcel still
     * carries them.
     */
    public transient @DrawableRes int iconResId = 0;

    public transient @StringRes int nameResId = 0;

    public boolean hasParentData() {
        return false;
    }

    /**
     * Gson uses this constructor; count starts at 0 here instead of COUNT_NULL, so a tab parsed
     * without a count shows "(0)".
     */
    public TabItem() {
    }

    /**
     * Creates a parent tab with no icon; the three-argument form creates a child tab with an icon.
     */
    public TabItem(String name, @StringRes int nameResId) {
        this(true, name, 0, nameResId);
    }

    public TabItem(String name, @DrawableRes int iconResId, @StringRes int nameResId) {
        this(false, name, iconResId, nameResId);
    }

    public TabItem(boolean parent, String name, @DrawableRes int iconResId, @StringRes int nameResId) {
        this.count = COUNT_NULL;
        this.parent = parent;
        this.tabName = name;
        this.iconResId = iconResId;
        this.nameResId = nameResId;
    }

    /**
     * Fields must be read in the same order that writeToParcel writes them.
     */
    public TabItem(Parcel in) {
        childTabs = in.createTypedArrayList(CREATOR);
        count = in.readInt();
        parent = in.readByte() != 0;
        tabName = in.readString();
        iconResId = in.readInt();
        nameResId = in.readInt();
    }

    public static final Creator<TabItem> CREATOR = new Creator<TabItem>() {
        @Override
        public TabItem createFromParcel(Parcel in) {
            return new TabItem(in);
        }

        @Override
        public TabItem[] newArray(int size) {
            return new TabItem[size];
        }
    };

    public void addChildTab(TabItem tabItem) {
        if(childTabs == null) {
            childTabs = new ArrayList<>();
        }
        childTabs.add(tabItem);
    }


    public String getName(Context context) {
        if(context == null)
            return null;
        // A non-zero nameResId takes priority over tabName; a null context returns null.
        return nameResId != 0 ? context.getString(nameResId) : tabName;
    }

    public String getNameWithCount(Context context) {
        String name = getName(context);
        if(count == COUNT_NULL) {
            return name;
        } else {
            // For example, a tab named Online with count 12 gives "Online (12)".
            return String.format(Locale.getDefault(), "%s (%d)", name, count);
        }
    }

    /**
     * A negative or out-of-range index, or a missing child list, returns this tab instead of
     * failing.
     */
    public TabItem getTab(int index) {
        if(index < 0 || childTabs == null || index >= childTabs.size())
            return this;
        return childTabs.get(index);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(childTabs);
        dest.writeInt(count);
        dest.writeByte((byte) (parent ? 1 : 0));
        dest.writeString(tabName);
        dest.writeInt(iconResId);
        dest.writeInt(nameResId);
    }


    /**
     * Sets this tab's count from the map entry keyed by its tabName, then recurses into every
     * child. Returns true if any node in the subtree found an entry, and leaves tabs without an
     * entry unchanged. A null or empty map returns false at once.
     */
    public boolean updateCount(@Nullable Map<String, Integer> countMap) {
        Integer tabCount;
        boolean updated = false;
        if(countMap == null || countMap.isEmpty()) {
            return false;
        }
        tabCount = countMap.get(this.tabName);
        if(tabCount != null) {
            this.count = tabCount;
            updated = true;
        }
        if(childTabs != null && childTabs.size() > 0) {
            for (TabItem childTab : childTabs) {
                updated |= childTab.updateCount(countMap);
            }
        }
        return updated;
    }
}
