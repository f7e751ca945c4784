/*
 * Reply whose content is a list of getMateDeportInfo entries.
 */
package cn.galberex.response;

import cn.galberex.entity.getMateDeportInfo;

import java.util.List;

public class GetMateDeportInfoResponse extends BaseResponse {
    public List<getMateDeportInfo> content;
}
