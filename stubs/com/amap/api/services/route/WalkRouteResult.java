/*
 * Stand-in for AMap's com.amap.api.services.route.WalkRouteResult (a map server, not rebuilt here): a route result; only driving routes are searched here.
 */
package com.amap.api.services.route;

public class WalkRouteResult {
}
