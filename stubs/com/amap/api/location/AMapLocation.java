// Stand-in for AMap location SDK (com.amap.api:location) class AMapLocation; the real jar needs
// Android-only native libraries. Stand-in written from the app's calls; the setters are what the
// stand-in client (and a test that sets a fix) fill it with.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** The real SDK's code for "no fix: no Wi-Fi list, no cell info and GPS unavailable". */
    static final int ERROR_CODE_FAILURE_LOCATION = 13;

    private int errorCode;
    private String errorInfo = "success";
    /**
     * Location detail, location type and ad code are fixed at empty or 0 in this stub, whereas the
     * real SDK fills them in from each fix.
     */
    private final String locationDetail = "";
    private final int locationType = 0;
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";
    private String streetNum = "";
    private final String adCode = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public void setStreetNum(String streetNum) {
        this.streetNum = streetNum;
    }

    public String getAdCode() {
        return adCode;
    }
}
