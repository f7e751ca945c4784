/*
 * Reply carrying one AccountInfo in content, alongside the BaseResponse fields.
 */
package cn.galberex.response;

import cn.galberex.entity.AccountInfo;

public class UserInfoResponse extends BaseResponse {
    public AccountInfo content;
}
