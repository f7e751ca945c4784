/*
 * Reply carrying one InRangeRoadInfo object as its content field.
 */
package cn.galberex.response;

import cn.galberex.entity.InRangeRoadInfo;

public class GetInRangeRoadInfoResponse extends BaseResponse {
    public InRangeRoadInfo content;
}
