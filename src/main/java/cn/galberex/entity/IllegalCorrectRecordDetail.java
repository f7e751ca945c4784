/*
 * Correction record detail with audit data and the list of its IllegalCorrectRecordDetailList
 * items.
 */
package cn.galberex.entity;

import java.util.List;

public class IllegalCorrectRecordDetail {
	
	public String id;
	public String applyTime;
	public String auditTime;
	public int applyPeople;
	public String auditRemark;
	public String state;
	public String carNumberType;
	public List<IllegalCorrectRecordDetailList> list;

}
