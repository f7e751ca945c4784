/*
 * Holds a limitnum int and the list of InRangeRoadList entries.
 */
package cn.galberex.entity;

import java.util.List;

public class InRangeRoadInfo {
	
	public int limitnum;
	public List<InRangeRoadList> inRangeRoadList;

}
