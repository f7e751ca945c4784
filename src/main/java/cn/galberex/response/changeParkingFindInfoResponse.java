package cn.galberex.response;

import cn.galberex.entity.changeParkingFindInfo;

/**
 * Int state like getParkingFindInfoResponse (0 ok, 4 session invalid, 5 time error).
 */
public class changeParkingFindInfoResponse {
    /**
     * state is an int with the same meanings as for the other parking-find replies.
     */
    public int state;
    public changeParkingFindInfo content;
}
