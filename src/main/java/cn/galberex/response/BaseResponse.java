/*
 * Common state and message fields that every response subclass inherits.
 */
package cn.galberex.response;

public class BaseResponse {
    public String state;
    public String message;
}
