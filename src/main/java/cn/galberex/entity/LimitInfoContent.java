/*
 * Wraps one limitInfo string as a public field and nothing more.
 */
package cn.galberex.entity;

public class LimitInfoContent {
    public String limitInfo;
}
