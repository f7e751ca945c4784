/*
 * One item of a correction record: car, phone, illegal address and time, and correction type code
 * and name.
 */
package cn.galberex.entity;

public class IllegalCorrectRecordDetailList {
	
	public String id;
	public String carNumber;
	public String phone;
	public String illegalAddress;
	public String illegalTimeStr;
	public String illegalTime;
	public int illegalCorrectionType;
	public String illegalCorrectionTypeName;

}
