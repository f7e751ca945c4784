/*
 * Reply whose data object holds only an illegalReservationId string.
 */
package cn.galberex.response;

public class IllegalApplyResponse extends BaseResponse {
    public IllegalApply data;

    public class IllegalApply {
        public String illegalReservationId;
    }
}
