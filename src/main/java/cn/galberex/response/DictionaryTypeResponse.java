/*
 * Reply whose content is a list of DictionaryType entries.
 */
package cn.galberex.response;

import cn.galberex.entity.DictionaryType;

import java.util.List;

public class DictionaryTypeResponse extends BaseResponse {
    public List<DictionaryType> content;
}
