package cn.galberex.response;

import cn.galberex.entity.addParkingFindInfo;

/**
 * Int state like getParkingFindInfoResponse (0 ok, 4 session invalid, 5 time error).
 */
public class addParkingFindInfoResponse {
    /**
     * Compare state with ints; Constants.SUCCESS is a String and does not apply here.
     */
    public int state;
    public addParkingFindInfo content;
}
