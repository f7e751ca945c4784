/*
 * Carries a single integer btnCode with no logic or checks attached.
 */
package cn.galberex.entity;

public class IndexbtnsInfo {
    public int btnCode;
}
