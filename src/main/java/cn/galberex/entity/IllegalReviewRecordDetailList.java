/*
 * One reviewed item: car number with type code and name, person details, illegal address and time,
 * and correction type.
 */
package cn.galberex.entity;

public class IllegalReviewRecordDetailList {
	
	public String id;
	public String carNumber;
	public String carNumberType;
	public String carNumberTypeName;
	public String name;
	public String idNumber;
	public String phone;
	public String illegalAddress;
	public String illegalTimeStr;
	public String illegalTime;
	public int illegalCorrectionType;
	public String illegalCorrectionTypeName;

}
