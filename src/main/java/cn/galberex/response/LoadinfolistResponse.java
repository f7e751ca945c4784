/*
 * Reply with a dataTime string and a list of LoadinfolistContent entries.
 */
package cn.galberex.response;

import cn.galberex.entity.LoadinfolistContent;

import java.util.List;

public class LoadinfolistResponse extends BaseResponse{
    public  String dataTime;
    public List<LoadinfolistContent> content;
}
