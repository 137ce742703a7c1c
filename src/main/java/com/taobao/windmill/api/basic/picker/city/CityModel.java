package com.taobao.windmill.api.basic.picker.city;

import java.io.Serializable;

/** A city of the city picker, handed back to the picker in the result intent ("city_info"). */
public class CityModel implements Serializable {
    private String cityName;
    private String cityId;
    private String nameSort;
    private String latitude;
    private String longitude;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getNameSort() {
        return nameSort;
    }

    public void setNameSort(String nameSort) {
        this.nameSort = nameSort;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
