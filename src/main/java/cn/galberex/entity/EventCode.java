/*
 * Pairs a code with a phone number string.
 */
package cn.galberex.entity;

public class EventCode {
	
	public String code;
	public String phone;

}
