/*
 * Holds 10 string values for one response: RESPONSE_ID, a QUERY_ID named like the field in
 * PM_BIZ_QUERY, deal and pay prices, arrival and delivery times, a contact person and mobile, a
 * remark and a creation date. Each field is read and overwritten through a plain getter and
 * setter.
 */
package top.bellatix.fixstation.datamodel;

public class PM_BIZ_RESPONSE {

	private String QUERY_ID;
	private String RESPONSE_ID;
	/**
	 * DEAL_PRICE and PAY_PRICE are separate strings with no rule relating them, and both must be
	 * parsed before any arithmetic.
	 */
	private String DEAL_PRICE;
	private String PAY_PRICE;
	private String REMARK;
	/**
	 * Arrival and delivery times are unvalidated text, and nothing checks their order or format.
	 */
	private String ARRIVE_TIME;
	private String DELIVER_TIME;
	private String CONTACT_PERSON;
	private String CONTACT_MOBILE;
	/**
	 * CREATION_DATE is not set automatically and stays null until a caller sets it.
	 */
	private String CREATION_DATE;

	public String getQUERY_ID() {
		return QUERY_ID;
	}
	public void setQUERY_ID(String qUERY_ID) {
		QUERY_ID = qUERY_ID;
	}
	public String getRESPONSE_ID() {
		return RESPONSE_ID;
	}
	public void setRESPONSE_ID(String rESPONSE_ID) {
		RESPONSE_ID = rESPONSE_ID;
	}
	public String getDEAL_PRICE() {
		return DEAL_PRICE;
	}
	public void setDEAL_PRICE(String dEAL_PRICE) {
		DEAL_PRICE = dEAL_PRICE;
	}
	public String getPAY_PRICE() {
		return PAY_PRICE;
	}
	public void setPAY_PRICE(String pAY_PRICE) {
		PAY_PRICE = pAY_PRICE;
	}
	public String getREMARK() {
		return REMARK;
	}
	public void setREMARK(String rEMARK) {
		REMARK = rEMARK;
	}
	public String getARRIVE_TIME() {
		return ARRIVE_TIME;
	}
	public void setARRIVE_TIME(String aRRIVE_TIME) {
		ARRIVE_TIME = aRRIVE_TIME;
	}
	public String getDELIVER_TIME() {
		return DELIVER_TIME;
	}
	public void setDELIVER_TIME(String dELIVER_TIME) {
		DELIVER_TIME = dELIVER_TIME;
	}
	public String getCONTACT_PERSON() {
		return CONTACT_PERSON;
	}
	public void setCONTACT_PERSON(String cONTACT_PERSON) {
		CONTACT_PERSON = cONTACT_PERSON;
	}
	public String getCONTACT_MOBILE() {
		return CONTACT_MOBILE;
	}
	public void setCONTACT_MOBILE(String cONTACT_MOBILE) {
		CONTACT_MOBILE = cONTACT_MOBILE;
	}
	public String getCREATION_DATE() {
		return CREATION_DATE;
	}
	public void setCREATION_DATE(String cREATION_DATE) {
		CREATION_DATE = cREATION_DATE;
	}
	
	
	
}
