/*
 * List row for a fee application: car number, year, time, and state code and name.
 */
package cn.galberex.entity;

public class CheckFeeApplyForList {

	public String id;
	public String carNumber;
	public String year;
	public String time;
	public String state;
	public String stateName;
}
