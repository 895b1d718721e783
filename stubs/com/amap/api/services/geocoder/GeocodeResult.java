// Stand-in for the AMap search SDK (not available here): the answer to a geocoding query (never made here).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
