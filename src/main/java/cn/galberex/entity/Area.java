/*
 * Holds one area's id, name, and crowding index and state, all as strings.
 */
package cn.galberex.entity;

public class Area {

	public String areaId;
	public String areaCrowedIndex;
	public String areaCrowedState;
	public String areaName;
}
