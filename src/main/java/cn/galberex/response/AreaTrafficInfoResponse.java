/*
 * Reply with the common status fields and one AreaTrafficInfo content.
 */
package cn.galberex.response;

import cn.galberex.entity.AreaTrafficInfo;

public class AreaTrafficInfoResponse extends BaseResponse {
    public AreaTrafficInfo content;
}
