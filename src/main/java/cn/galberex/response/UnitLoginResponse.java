/*
 * Reply of a unit login, whose data carries id, credit code, unit name and two int flags.
 */
package cn.galberex.response;

public class UnitLoginResponse extends BaseResponse {
    public UnitLogin data;

    public static class UnitLogin {
        public String id;
        public String socialCreditCode;
        public String unitName;
        public int isResetPassword;
        public int isReadExplain;
    }
}
