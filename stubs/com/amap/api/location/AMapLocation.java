// Stands in for AMap's old location SDK (com.amap.api.location.AMapLocation): an Android Location plus
// the place names found for it.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final String country;
    private final String province;
    private final String city;
    private final String address;

    AMapLocation(Location location, String country, String province, String city, String address) {
        super(location);
        this.country = country;
        this.province = province;
        this.city = city;
        this.address = address;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}
