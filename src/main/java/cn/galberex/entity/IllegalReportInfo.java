/*
 * Report detail with reporter name, phone and id card, address, info and its list of ReportPhoto
 * attachments.
 */
package cn.galberex.entity;

import java.util.List;

public class IllegalReportInfo {
	
	public String id;
	public String createTime;
	public String illegalTypeName;
	public int state;
	public String reportPeople;
	public String reportPeoplePhone;
	public String reportPeopleIDCard;
	public String address;
	public String illegalInfo;
	public List<ReportPhoto> reportPhotos;

}
