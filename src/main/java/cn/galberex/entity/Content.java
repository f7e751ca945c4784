/*
 * Holds a session key together with gasd, num and limitInfo strings.
 */
package cn.galberex.entity;

public class Content {

	public String sessionKey;
	public String gasd;
	public String num;
	public String limitInfo;
}
