/*
 * Reply with no fields beyond those inherited from BaseResponse.
 */
package cn.galberex.response;

public class signResponse extends BaseResponse {
}
