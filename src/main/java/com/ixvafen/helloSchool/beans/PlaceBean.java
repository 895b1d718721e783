/*
 * Holds a LatLonPoint, null by default, and four strings that start as empty strings.
 */
package com.ixvafen.helloSchool.beans;

import com.amap.api.services.core.LatLonPoint;

public class PlaceBean {
    public LatLonPoint latLonPoint;
    public String place="";
    public String placeDetail="";
    public String lat="";
    public String lon="";
}
