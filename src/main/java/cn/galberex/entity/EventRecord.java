/*
 * Full event record joining the event's own fields with lists of its cars, photos and deal steps;
 * several values appear both as codes and as name strings.
 */
package cn.galberex.entity;

import java.util.List;

public class EventRecord {

	public String mainID;
	public String eventId;
	public String eventType;
	public String eventTypeName;
	public String eventReason;
	public String eventReasonName;
	/**
	 * responsible_Party is an int code, while responsible further down holds a string.
	 */
	public int responsible_Party;
	public int rec_Type;
	public String phone;
	public String warn_Time;
	public String addr;
	public String content;
	public double coord_x;
	public double coord_y;
	public String create_Time;
	public String last_modify_Time;
	public int state;
	public int dealState;
	public String account_ID;
	public String hphm;
	public String responsible;
	public List<EventInfoCars> eventInfoCars;
	public List<EventInfoPhotos> eventInfoPhotos;
	public List<EventInfoDeals> eventInfoDeals;
	public int responsibleClear;
	public int loss_money;
	public String lossRemark;
	public String warnUserName;
	public String cityCode;
	public int isShare;
	
}
