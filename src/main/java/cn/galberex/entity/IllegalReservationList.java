/*
 * Reservation list row; unlike the similar record rows, state here is a string.
 */
package cn.galberex.entity;

public class IllegalReservationList {

	public String id;
	public String applyTime;
	public String carNumber;
	public String applyTime1;
	public String applyTime2;
	public String state;
}
