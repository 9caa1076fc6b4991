// Stands in for the AMap SDK (com.amap.api.location.AMapLocationClientOption): only the type of a
// field; the map takes its fixes from Android's LocationManager instead.
package com.amap.api.location;

public class AMapLocationClientOption {
}
