/*
 * Report list row; state and isRealName are int values.
 */
package cn.galberex.entity;

public class IllegalReportList {
	
	public String id;
	public String createTime;
	public String illegalTypeName;
	public int state;
	public int isRealName;
	public String address;
	public String illegalInfo;

}
