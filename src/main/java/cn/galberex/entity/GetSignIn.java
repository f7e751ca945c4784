/*
 * Holds a state string and a sign id.
 */
package cn.galberex.entity;

public class GetSignIn {

	public String state;
	public String signId;
}
