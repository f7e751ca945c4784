/*
 * Reply carrying one ParkingApplyForDetail in its data field.
 */
package cn.galberex.response;

import cn.galberex.entity.ParkingApplyForDetail;

public class ParkingApplyForDetailResponse extends BaseResponse {
    public ParkingApplyForDetail data;
}
