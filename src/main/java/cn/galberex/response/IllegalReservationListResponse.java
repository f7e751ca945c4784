/*
 * Reply whose data field holds a list of IllegalReservationList entries.
 */
package cn.galberex.response;

import cn.galberex.entity.IllegalReservationList;

import java.util.List;

public class IllegalReservationListResponse extends BaseResponse {
    public List<IllegalReservationList> data;
}
