/*
 * Reply carrying one IndexConfInfoContent object as its content field.
 */
package cn.galberex.response;

import cn.galberex.entity.IndexConfInfoContent;

public class GetIndexConfInfoResponse extends BaseResponse{
    public IndexConfInfoContent content;
}
