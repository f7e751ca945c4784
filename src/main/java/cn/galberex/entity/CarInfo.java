/*
 * Serializable vehicle record linked to an account through account_ID; isDefault is kept as an
 * int, not a boolean.
 */
package cn.galberex.entity;

import java.io.Serializable;

public class CarInfo implements Serializable{

	public String rec_ID;
	public String hphm;
	public String hpzl;
	public String insurancepolicy_NO;
	public String registerTime;
	public String clpp;
	public String engineNO;
	public String carType;
	public String onloadTime;
	public String slsbdh;
	public String ic_ID;
	public String ic;
	public int isDefault;
	public String account_ID;
	
}
