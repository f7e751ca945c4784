/*
 * Reply carrying a Content object in content, alongside the BaseResponse fields.
 */
package cn.galberex.response;

import cn.galberex.entity.Content;

public class findPwdResponse extends BaseResponse {
    public Content content;
}
