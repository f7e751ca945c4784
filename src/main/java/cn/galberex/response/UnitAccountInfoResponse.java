/*
 * Reply whose data holds a unit account's details: an int state with a check remark, the unit's
 * name, credit code, address and phone, the representative and account manager with their phones,
 * and image source strings for the business license and the front and back representative
 * pictures.
 */
package cn.galberex.response;

public class UnitAccountInfoResponse extends BaseResponse {
    public UnitAccountInfo data;

    public static class UnitAccountInfo {
        public int state;
        public String checkRemark;
        public String unitName;
        public String socialCreditCode;
        public String unitAddress;
        public String unitTel;
        public String unitRepresentative;
        public String unitRepresentativePhone;
        public String accountManager;
        public String accountManagerPhone;
        public String businessLicenseSrc;
        public String representativeFrontSrc;
        public String representativeBackSrc;
    }
}
