/*
 * Reply carrying the list of StartPageList entries in data, alongside the BaseResponse fields.
 */
package cn.galberex.response.startPage;

import cn.galberex.response.BaseResponse;

import java.util.List;

public class StartPageListResponse extends BaseResponse {
    public List<StartPageList> data;
}
