/*
 * List row for an event; state, dealState, eventType and stateDetail each sit beside a name
 * string, and eventInfoCars holds the cars involved.
 */
package cn.galberex.entity;

import java.util.List;

public class EventList {

	public String id;
	public int eventType;
	public String phone;
	public String address;
	public int state;
	public String stateName;
	public int dealState;
	public String dealStateName;
	public int dealType;
	public String eventTypeName;
	public String warnTime;
	public int recType;
	public String warnUserName;
	public int stateDetail;
	public String stateDetailName;
	public String createTime;
	public String createTimeSrc;
	public List<EventInfoCars> eventInfoCars;
	
}
