/*
 * Reply whose data field lists ParkingApplyForList entries as an ArrayList.
 */
package cn.galberex.response;

import cn.galberex.entity.ParkingApplyForList;

import java.util.ArrayList;

public class ParkingApplyForListResponse extends BaseResponse {
    public ArrayList<ParkingApplyForList> data;
}
