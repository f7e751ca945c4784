/*
 * Reply carrying one reservation's details in data, using a nested type defined here. Every field
 * is a string except state, which is an int, so times and codes arrive already formatted as text.
 */
package cn.galberex.response;

public class IllegalReservationDetailResponse extends BaseResponse {
    public IllegalReservationDetail data;

    public class IllegalReservationDetail{
        public String id;
        public String accountId;
        public String carNumber;
        public String engineNumber;
        public String phone;
        public String serialNumber;
        public String getCode;
        public String pushTime;
        public String lastModifyTime;
        public String reservationTime;
        public String applyTime;
        public String reservationReason;
        public String reservationReasonCode;
        public String applyReason;
        public String applyReasonCode;
        public String queryCode;
        public int state;
    }
}
