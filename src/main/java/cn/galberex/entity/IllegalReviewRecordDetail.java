/*
 * Review detail with applicant name, id number and phone, audit data and its
 * IllegalReviewRecordDetailList items.
 */
package cn.galberex.entity;

import java.util.List;

public class IllegalReviewRecordDetail {
	
	public String id;
	public String applyTime;
	public String auditTime;
	public String name;
	public String idNumber;
	public String phone;
	public int applyPeople;
	public String auditRemark;
	public String state;
	public String carNumberType;
	public List<IllegalReviewRecordDetailList> list;

}
