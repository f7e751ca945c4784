/*
 * Reply carrying a list of getDeportInfo entries in content, alongside the BaseResponse fields.
 */
package cn.galberex.response;

import cn.galberex.entity.getDeportInfo;

import java.util.List;

public class getDeportInfoResponse extends BaseResponse {
    public List<getDeportInfo> content;
}
