/*
 * Reply whose data object holds one state string of its own.
 */
package cn.galberex.response;

public class IsCorrectReadResponse extends BaseResponse {
    public IsCorrectRead data;

    public class IsCorrectRead {
        public String state;
    }
}
