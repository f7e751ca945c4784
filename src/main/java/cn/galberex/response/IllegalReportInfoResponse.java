/*
 * Reply carrying one IllegalReportInfo object as its content field.
 */
package cn.galberex.response;

import cn.galberex.entity.IllegalReportInfo;

public class IllegalReportInfoResponse extends BaseResponse{
    public IllegalReportInfo content;
}
