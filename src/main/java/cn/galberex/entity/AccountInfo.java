/*
 * Account profile holder; gender appears both as an int code and as a display name.
 */
package cn.galberex.entity;

public class AccountInfo {

	public String account_name;
	public String real_Name;
	public String id_Number;
	public String email;
	public int gender;
	public String icon;
	public String genderName;
	public String iconURL;
	
}
