/*
 * Review record row with apply times, car number, an int state and its name.
 */
package cn.galberex.entity;

public class IllegalReviewRecord {
	
	public String id;
	public String applyTime;
	public String carNumber;
	public String applyTime1;
	public String applyTime2;
	public int state;
	public String stateName;

}
