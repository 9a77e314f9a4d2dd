/*
 * Stand-in for the Baidu location SDK (a device service): one location fix with its address.
 * locType 61 is a GPS fix, 62 means no fix.
 */
package com.baidu.location;

public class BDLocation {
    private int locType = 62;
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNumber;

    /**
     * Reads "lat,lng,province,city,district,street,streetNumber"; null or unreadable text
     * gives no fix.
     */
    static BDLocation fromSetting(String setting) {
        BDLocation location = new BDLocation();
        if (setting == null) {
            return location;
        }
        String[] parts = setting.split(",", -1);
        if (parts.length < 7) {
            return location;
        }
        try {
            location.latitude = Double.parseDouble(parts[0].trim());
            location.longitude = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            return location;
        }
        location.province = parts[2].trim();
        location.city = parts[3].trim();
        location.district = parts[4].trim();
        location.street = parts[5].trim();
        location.streetNumber = parts[6].trim();
        // Any readable setting is reported as a GPS fix; the SDK's BDLocation also reports other
        // types for a real result, such as 161 for a network fix.
        location.locType = 61;
        return location;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }
}
