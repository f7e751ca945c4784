/*
 * Serializable record of one car in an event with its owner, insurer, responsibility and vCode
 * details; isUper is an int flag.
 */
package cn.galberex.entity;

import java.io.Serializable;

public class EventInfoCars implements Serializable
{

	public String id;
	public String eventId;
	public String hphm;
	public String realName;
	public String insureID;
	public String insureName;
	public String phone;
	public String responsible;
	public String idNumber;
	public int frequency;
	public String vCode;
	public String vApplyTime;
	public int isUper;
}
