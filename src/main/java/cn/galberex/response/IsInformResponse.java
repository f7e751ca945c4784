/*
 * Reply whose data has a reservation id, a state and an isInform flag that is false by default.
 */
package cn.galberex.response;

public class IsInformResponse extends BaseResponse {
    public IsInform data;

    public class IsInform {
        public String illegalReservationId;
        public String state;
        public boolean isInform = false;
    }
}
