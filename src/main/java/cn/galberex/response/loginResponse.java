/*
 * Reply of login, carrying a LoginContent in content, alongside the BaseResponse fields.
 */
package cn.galberex.response;

import cn.galberex.entity.LoginContent;

public class loginResponse extends BaseResponse {
    public LoginContent content;
}
