/*
 * Reply whose content is a list of IllegalReportList entries.
 */
package cn.galberex.response;

import cn.galberex.entity.IllegalReportList;

import java.util.List;

public class IllegalReportListResponse extends BaseResponse {

    public List<IllegalReportList> content;

}
