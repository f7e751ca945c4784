// Stand-in for AMap search's DriveRouteResult: the driving paths found between the query's two points.
package com.amap.api.services.route;

import java.util.List;

public class DriveRouteResult extends RouteResult {
    private final RouteSearch.DriveRouteQuery driveQuery;
    private final List<DrivePath> paths;

    public DriveRouteResult(RouteSearch.DriveRouteQuery driveQuery, List<DrivePath> paths) {
        this.driveQuery = driveQuery;
        this.paths = paths;
        setStartPos(driveQuery.getFromAndTo().getFrom());
        setTargetPos(driveQuery.getFromAndTo().getTo());
    }

    public List<DrivePath> getPaths() {
        return paths;
    }
}
