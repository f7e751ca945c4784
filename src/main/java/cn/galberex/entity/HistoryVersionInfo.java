/*
 * Pairs a version string with its info text.
 */
package cn.galberex.entity;

public class HistoryVersionInfo {

	public String version;
	public String info;
}
