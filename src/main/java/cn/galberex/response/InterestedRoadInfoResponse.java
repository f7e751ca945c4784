/*
 * Reply whose content is a list of InterestedRoadInfo entries.
 */
package cn.galberex.response;

import cn.galberex.entity.InterestedRoadInfo;

import java.util.List;

public class InterestedRoadInfoResponse extends BaseResponse{
    public List<InterestedRoadInfo> content;
}
