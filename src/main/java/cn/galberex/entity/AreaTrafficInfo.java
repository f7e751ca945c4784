/*
 * Groups per-area index records, the current area state and the list of areas.
 */
package cn.galberex.entity;

import java.util.List;

public class AreaTrafficInfo {

	public List<AreaIndex> areaIndexList;
	public NowAreaState nowAreaState;
	public List<Area> areaList;
}
