/*
 * Reply carrying one LimitInfoContent object as its content field.
 */
package cn.galberex.response;

import cn.galberex.entity.LimitInfoContent;

public class LimitInfoResponse extends BaseResponse{
    public LimitInfoContent content;
}
