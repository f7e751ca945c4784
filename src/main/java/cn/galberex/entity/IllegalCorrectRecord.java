/*
 * Correction record row: apply times, car number and an int state.
 */
package cn.galberex.entity;

public class IllegalCorrectRecord {
	
	public String id;
	public String applyTime;
	public String carNumber;
	public String applyTime1;
	public String applyTime2;
	public int state;

}
