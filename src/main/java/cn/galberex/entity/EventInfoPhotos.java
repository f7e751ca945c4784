/*
 * Event photo with sort order, eType and big and small source paths.
 */
package cn.galberex.entity;

public class EventInfoPhotos {

	public String id;
	public String src;
	public int sort;
	public int eType;
	public String eventId;
	public String srcBig;
	public String srcSmall;
}
