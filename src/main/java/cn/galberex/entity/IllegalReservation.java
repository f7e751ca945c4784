/*
 * Reservation item with fine and illegal details; nowSelected starts at 0 and isSignFor is an int
 * flag.
 */
package cn.galberex.entity;

public class IllegalReservation {

	public String signId;
	public String penaltyDecisionId;
	public String illegalBehavior;
	public String processingTime;
	public String illegalTime;
	public String finesAmount;
	public String illegalAddress;
	public String illegalReservationId;
	public String illegalCode;
	public String finesAmountStr;
	public int isSignFor;
	/** 1:已选中 */
	public int nowSelected = 0;

}
