/*
 * One deal step of an event: type, state, money and an isNew flag.
 */
package cn.galberex.entity;

public class EventInfoDeals {

	public String id;
	public int dealType;
	public int state;
	public String money;
	public int isNew;
	public String remark;
}
