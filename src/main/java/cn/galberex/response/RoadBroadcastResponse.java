/*
 * Reply holding a list of RoadBroadcast entries in content, alongside the BaseResponse fields.
 */
package cn.galberex.response;

import cn.galberex.entity.RoadBroadcast;

import java.util.List;

public class RoadBroadcastResponse extends BaseResponse {
    public List<RoadBroadcast> content;
}
