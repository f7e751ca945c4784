/*
 * Describes one news item with an int readCount beside a separate readCountStr string; being
 * Serializable with no declared serialVersionUID, any change to its fields alters the default ID
 * and stops earlier serialized copies from deserializing.
 */
package cn.galberex.entity;

import java.io.Serializable;

public class NewsInfo implements Serializable {
    public String id;
    public String news_type;
    public String typeName;
    public String title;
    public String source;
    public String sourceName;
    public String imageSrc;
    public String releaseTime;
    public String content;
    public int isTop;
    public int readCount;
    public String readCountStr;
}
