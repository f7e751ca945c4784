package cn.galberex.module.illegalCorrect.entity;

/**
 * 预校正之后的违法实体
 */

public class IllegalCorrection
{
    //违法记录的发生时间
    public String illegalTime = "";
    //违法的发生地点
    public String illegalAddress = "";
    //违法分类的ID
    public String illegalCorrectionType = "-1";
}
