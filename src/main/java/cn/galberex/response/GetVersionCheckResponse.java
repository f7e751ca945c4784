/*
 * Reply carrying one Version object as its content field.
 */
package cn.galberex.response;

import cn.galberex.entity.Version;

public class GetVersionCheckResponse extends BaseResponse{
    public Version content;
}
