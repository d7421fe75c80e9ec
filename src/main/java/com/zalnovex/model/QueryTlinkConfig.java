/*
 * Plain mutable holder of nine string values under short upper-case names, with a getter and
 * setter per field and a toString that lists all nine.
 */
package com.zalnovex.model;

/**
 * Unlike the other model classes shown it is not Serializable, so it cannot be passed where a
 * Serializable is required.
 */
public class QueryTlinkConfig {

	private String AT;
	private String FB;
	private String FH;
	private String FL;
	private String FT;
	private String ICCID;
	private String TB;
	private String TH;
	private String TL;
	
	public String getAT() {
		return AT;
	}
	public void setAT(String value) {
		this.AT = value;
	}
	public String getFB() {
		return FB;
	}
	public void setFB(String value) {
		this.FB = value;
	}
	public String getFH() {
		return FH;
	}
	public void setFH(String value) {
		this.FH = value;
	}
	public String getFL() {
		return FL;
	}
	public void setFL(String value) {
		this.FL = value;
	}
	public String getFT() {
		return FT;
	}
	public void setFT(String value) {
		this.FT = value;
	}
	public String getICCID() {
		return ICCID;
	}
	public void setICCID(String value) {
		this.ICCID = value;
	}
	public String getTB() {
		return TB;
	}
	public void setTB(String value) {
		this.TB = value;
	}
	public String getTH() {
		return TH;
	}
	public void setTH(String value) {
		this.TH = value;
	}
	public String getTL() {
		return TL;
	}
	public void setTL(String value) {
		this.TL = value;
	}
	/**
	 * Lists the fields in declaration order, each wrapped in single quotes; an unset field prints
	 * as 'null' because string concatenation renders null that way.
	 */
	@Override
	public String toString() {
		return "QueryTlinkConfig{" +
				"AT='" + AT + '\'' +
				", FB='" + FB + '\'' +
				", FH='" + FH + '\'' +
				", FL='" + FL + '\'' +
				", FT='" + FT + '\'' +
				", ICCID='" + ICCID + '\'' +
				", TB='" + TB + '\'' +
				", TH='" + TH + '\'' +
				", TL='" + TL + '\'' +
				'}';
	}
}
