// Stands in for the AMap SDK (com.amap.api.services.route.BusRouteResult): only named by the
// search listener; the stand-in plans riding routes alone.
package com.amap.api.services.route;

public class BusRouteResult {
}
