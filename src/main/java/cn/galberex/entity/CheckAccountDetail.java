/*
 * Detail record for a check application; car number type and state each appear as a raw value and
 * as a display name.
 */
package cn.galberex.entity;

public class CheckAccountDetail {

	public String id;
	public String name;
	public String idCard;
	public String phone;
	public String carNumberType;
	public String carNumber;
	public String illegalTimeStr;
	public String illegalTime;
	public String createTime;
	public String checkRemark;
	public String state;
	public String carNumberTypeStr;
	public String stateName;
	public String disposeCount;
}
