/*
 * Reply whose content is a list of NewsInfo entries.
 */
package cn.galberex.response;

import cn.galberex.entity.NewsInfo;

import java.util.List;

public class NewsResponse extends BaseResponse{
    public List<NewsInfo> content;
}
