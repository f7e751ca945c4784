/*
 * Holds account details with session_Key, and gender as both an int and a genderName string.
 */
package cn.galberex.entity;

public class LoginContent {
    public String account_name;
    public String iconURL;
    public String city_Code;
    public String session_Key;
    public int gender;
    public String genderName;
    public String phone;
}
