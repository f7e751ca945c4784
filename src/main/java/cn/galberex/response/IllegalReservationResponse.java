/*
 * Reply with an illegalReservationState string beside a list of IllegalReservation data.
 */
package cn.galberex.response;

import cn.galberex.entity.IllegalReservation;

import java.util.List;

public class IllegalReservationResponse extends BaseResponse{
    public String illegalReservationState;
    public List<IllegalReservation> data;
}
