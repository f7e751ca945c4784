/*
 * Serializable event report values: type, content, time, address, x and y coordinates, reporter,
 * hphm and city code.
 */
package cn.galberex.entity;

import java.io.Serializable;

public class EventPlams implements Serializable{

	public String eventType;
	public String content;
	public String warn_Time;
	public String addr;
	public double coord_x;
	public double coord_y;
	public int rec_Type;
	public String warnUserName;
	public String phone;
	public String hphm;
	public String cityCode;
	public String eventReason;
	public int responsibleClear;

}
