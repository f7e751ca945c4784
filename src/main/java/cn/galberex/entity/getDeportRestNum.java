/*
 * Carries only a deportRestNum string, the same field that getDeportInfo has.
 */
package cn.galberex.entity;

public class getDeportRestNum {

    public String deportRestNum;

}
