/*
 * List row for a construction application: owner unit, year, time and state.
 */
package cn.galberex.entity;

public class ConstructionApplyForList {
	
	public String id;
	public String ownerUnit;
	public String year;
	public String time;
	public String state;
	public String stateName;
}
