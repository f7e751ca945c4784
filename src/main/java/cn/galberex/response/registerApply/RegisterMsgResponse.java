/*
 * Reply whose data describes a registration application: its state and reason as strings, the
 * phone, unit name, administrant fields, a warrant time and three picture strings, all kept as
 * text.
 */
package cn.galberex.response.registerApply;

import cn.galberex.response.BaseResponse;

public class RegisterMsgResponse extends BaseResponse {
    public RegisterMsg data;

    public static class RegisterMsg {
        public String state;
        public String reason;
        public String phone;
        public String shtydmzh;
        public String unitName;
        public String administrant;
        public String administrantNo;
        public String warrantTime;
        public String warrantPic;
        public String identityPic;
        public String shtydmzPic;
    }
}
