/*
 * Reply of the registration call, carrying only the fields inherited from BaseResponse.
 */
package cn.galberex.response;

public class RegisterResponse extends BaseResponse {
}
