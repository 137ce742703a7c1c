/*
 * Holds one named capability of a plugin within a space: its page value and whether it is the
 * default. It crosses process boundaries as a Parcelable and maps to and from the stored
 * QAPCapabilityEntity through the nested Mapper. Both paths copy the same five fields.
 */
package com.taobao.qianniu.qap.plugin.packages;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.os.ParcelableCompat;
import androidx.core.os.ParcelableCompatCreatorCallbacks;

import com.taobao.qianniu.qap.data.EntityMapper;
import com.taobao.qianniu.qap.data.entitiy.QAPCapabilityEntity;

public class Capability implements Parcelable {

    private String spaceId;
    private String pluginId;
    private String name;
    private String pageValue;
    private boolean isDefault;

    /**
     * Built through ParcelableCompat so that createFromParcel receives a ClassLoader, which is
     * passed on to the parcel constructor.
     */
    public static final Creator<Capability> CREATOR = ParcelableCompat.newCreator(new ParcelableCompatCreatorCallbacks<Capability>() {
        @Override
        public Capability createFromParcel(Parcel in, ClassLoader loader) {
            return new Capability(in, loader);
        }

        @Override
        public Capability[] newArray(int size) {
            return new Capability[size];
        }
    });

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Field order here must match the Parcel constructor exactly. isDefault goes as an int, 1
        // for true and 0 for false.
        parcel.writeString(this.spaceId);
        parcel.writeString(this.pluginId);
        parcel.writeString(this.name);
        parcel.writeString(this.pageValue);
        parcel.writeInt(this.isDefault ? 1: 0);
    }

    public Capability() {
    }

    /**
     * Leaves pageValue null and isDefault false until the setters are called.
     */
    public Capability(String spaceId, String pluginId, String name) {
        super();
        this.spaceId = spaceId;
        this.pluginId = pluginId;
        this.name = name;
    }

    public Capability(Parcel in, ClassLoader loader) {
        this.spaceId = in.readString();
        this.pluginId = in.readString();
        this.name = in.readString();
        this.pageValue = in.readString();
        // Only exactly 1 reads back as true, mirroring the 1 or 0 written above.
        this.isDefault = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public String getName() {
        return name;
    }

    public String getPageValue() {
        return pageValue;
    }

    public String getPluginId() {
        return pluginId;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageValue(String pageValue) {
        this.pageValue = pageValue;
    }

    public void setPluginId(String pluginId) {
        this.pluginId = pluginId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    @Override
    public String toString() {
        return "Capability{" +
                "isDefault=" + isDefault +
                ", spaceId='" + spaceId + '\'' +
                ", pluginId='" + pluginId + '\'' +
                ", name='" + name + '\'' +
                ", pageValue='" + pageValue + '\'' +
                '}';
    }

    /**
     * Converts between the entity and this class: the entity's capability field carries name, and
     * isDefault is stored as 1 or 0. A null input gives a null result in either direction.
     */
    public static class Mapper implements EntityMapper<QAPCapabilityEntity, Capability> {

        @Override
        public Capability fromEntity(QAPCapabilityEntity entity) {
            Capability object = null;
            if (entity != null){
                object = new Capability();
                object.setSpaceId(entity.getSpaceId());
                object.setPluginId(entity.getPluginId());
                object.setName(entity.getCapability());
                object.setPageValue(entity.getPageValue());
                // Any stored value other than 1 is read as not default.
                object.setDefault(entity.getIsDefault() == 1);
            }

            return object;
        }

        @Override
        public QAPCapabilityEntity toEntity(Capability object) {
            QAPCapabilityEntity entity = null;
            if (object != null){
                entity = new QAPCapabilityEntity();
                entity.setSpaceId(object.getSpaceId());
                entity.setPluginId(object.getPluginId());
                entity.setCapability(object.getName());
                entity.setPageValue(object.getPageValue());
                entity.setIsDefault(object.isDefault() ? 1 : 0);
            }

            return entity;
        }
    }
}
