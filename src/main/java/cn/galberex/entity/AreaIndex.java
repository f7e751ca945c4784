/*
 * Area crowding record with ratio, index, state and the time of that index.
 */
package cn.galberex.entity;

public class AreaIndex {
	
	public String areaId;
	public String areaName;
	public String crowdRatio;
	public String areaCrowedIndex;
	public String areaCrowedState;
	public String indexTime;
}
