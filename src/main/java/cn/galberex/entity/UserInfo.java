package cn.galberex.entity;

/**
 * The "userInfo" part of setAccountInfo. Each call sets one field; the others stay null, so Gson
 * leaves them out and the server keeps their old values.
 */
public class UserInfo {

    public String icon;
    public String account_name;
    /**
     * This is Integer rather than int, so an unset gender stays null and is left out instead of
     * being sent as 0.
     */
    public Integer gender;

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
