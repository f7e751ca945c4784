/*
 * Reply whose content is a list of IndexPhoto entries.
 */
package cn.galberex.response;

import cn.galberex.entity.IndexPhoto;

import java.util.List;

public class IndexPhotoResponse extends BaseResponse {
    public List<IndexPhoto> content;
}
