/*
 * Holds 18 string values for one request: QUERY_ID, QUERY_IMG, a sequence, needed and responded
 * quantities, a time span, vehicle brand, model and series, the need and its location, customer, a
 * price ceiling and floor, and a current state. Each field is read and overwritten through a plain
 * getter and setter with no checks.
 */
package top.bellatix.fixstation.datamodel;

public class PM_BIZ_QUERY {

	private String QUERY_ID;
	private String QUERY_IMG;
	/**
	 * The sequence is text, so sorting the strings puts "10" before "9". Numeric order needs
	 * parsing.
	 */
	private String QUERY_SEQ;
	/**
	 * NEED_QTY and RESPONSE_QTY are independent strings, and nothing stops RESPONSE_QTY from
	 * exceeding NEED_QTY.
	 */
	private String NEED_QTY;
	private String RESPONSE_QTY;
	private String REMARK;
	private String START_TIME;
	private String END_TIME;
	private String BRAND_CLASS;
	private String BRAND_NAME;
	private String MODEL_NAME;
	private String SERIES_NAME;
	private String NEED_DESC;
	private String NEED_LOCATION;
	private String CUSTOMER_ID;
	/**
	 * Nothing checks that FLOOR_PRICE is at most CEILING_PRICE. As strings, "100".compareTo("90")
	 * is negative, so a lexical comparison ranks 100 below 90.
	 */
	private String CEILING_PRICE;
	private String FLOOR_PRICE;
	/**
	 * Any string, including null, is accepted as the state. No set of allowed values is enforced
	 * here.
	 */
	private String CURRENT_STATE;
	
	public String getQUERY_ID() {
		return QUERY_ID;
	}
	public void setQUERY_ID(String qUERY_ID) {
		QUERY_ID = qUERY_ID;
	}
	public String getQUERY_IMG() {
		return QUERY_IMG;
	}
	public void setQUERY_IMG(String qUERY_IMG) {
		QUERY_IMG = qUERY_IMG;
	}
	public String getQUERY_SEQ() {
		return QUERY_SEQ;
	}
	public void setQUERY_SEQ(String qUERY_SEQ) {
		QUERY_SEQ = qUERY_SEQ;
	}
	public String getNEED_QTY() {
		return NEED_QTY;
	}
	public void setNEED_QTY(String nEED_QTY) {
		NEED_QTY = nEED_QTY;
	}
	public String getRESPONSE_QTY() {
		return RESPONSE_QTY;
	}
	public void setRESPONSE_QTY(String rESPONSE_QTY) {
		RESPONSE_QTY = rESPONSE_QTY;
	}
	public String getREMARK() {
		return REMARK;
	}
	public void setREMARK(String rEMARK) {
		REMARK = rEMARK;
	}
	public String getSTART_TIME() {
		return START_TIME;
	}
	public void setSTART_TIME(String sTART_TIME) {
		START_TIME = sTART_TIME;
	}
	public String getEND_TIME() {
		return END_TIME;
	}
	public void setEND_TIME(String eND_TIME) {
		END_TIME = eND_TIME;
	}
	public String getBRAND_CLASS() {
		return BRAND_CLASS;
	}
	public void setBRAND_CLASS(String bRAND_CLASS) {
		BRAND_CLASS = bRAND_CLASS;
	}
	public String getBRAND_NAME() {
		return BRAND_NAME;
	}
	public void setBRAND_NAME(String bRAND_NAME) {
		BRAND_NAME = bRAND_NAME;
	}
	public String getMODEL_NAME() {
		return MODEL_NAME;
	}
	public void setMODEL_NAME(String mODEL_NAME) {
		MODEL_NAME = mODEL_NAME;
	}
	public String getSERIES_NAME() {
		return SERIES_NAME;
	}
	public void setSERIES_NAME(String sERIES_NAME) {
		SERIES_NAME = sERIES_NAME;
	}
	public String getNEED_DESC() {
		return NEED_DESC;
	}
	public void setNEED_DESC(String nEED_DESC) {
		NEED_DESC = nEED_DESC;
	}
	public String getNEED_LOCATION() {
		return NEED_LOCATION;
	}
	public void setNEED_LOCATION(String nEED_LOCATION) {
		NEED_LOCATION = nEED_LOCATION;
	}
	public String getCUSTOMER_ID() {
		return CUSTOMER_ID;
	}
	public void setCUSTOMER_ID(String cUSTOMER_ID) {
		CUSTOMER_ID = cUSTOMER_ID;
	}
	public String getCEILING_PRICE() {
		return CEILING_PRICE;
	}
	public void setCEILING_PRICE(String cEILING_PRICE) {
		CEILING_PRICE = cEILING_PRICE;
	}
	public String getFLOOR_PRICE() {
		return FLOOR_PRICE;
	}
	public void setFLOOR_PRICE(String fLOOR_PRICE) {
		FLOOR_PRICE = fLOOR_PRICE;
	}
	public String getCURRENT_STATE() {
		return CURRENT_STATE;
	}
	public void setCURRENT_STATE(String cURRENT_STATE) {
		CURRENT_STATE = cURRENT_STATE;
	}

}
