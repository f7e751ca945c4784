/*
 * Describes one version entry whose isUpdate is kept as a String, not a boolean.
 */
package cn.galberex.entity;

public class Version {
    public String versionNo;
    public String sysType;
    public String versionDesc;
    public String updateTime;
    public String src;
    public String isUpdate;
}
