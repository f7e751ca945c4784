// Stand-in for AMap search's WalkRouteResult: only a listener parameter type here (the stand-in plans driving routes only).
package com.amap.api.services.route;

public class WalkRouteResult extends RouteResult {
}
