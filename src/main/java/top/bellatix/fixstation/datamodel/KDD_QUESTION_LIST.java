/*
 * Holds one question record as mutable String fields behind plain getters and setters, with no
 * defaults, logic or checks between a setter and its getter. Besides the title, description and
 * product fields, it carries ELAPSE_TIME, ANSWER_QTY and three thumbnail slots, all kept as text.
 * The thumbnail accessors use shorter names than their fields, so bean-style mapping by accessor
 * name sees properties THUMB1 to THUMB3 rather than QUESTION_THUMB1 to QUESTION_THUMB3.
 */
package top.bellatix.fixstation.datamodel;

public class KDD_QUESTION_LIST {

	private String QUESTION_ID;  //KDD_QUESTION_LIST

	private String QUESTION_TITLE;//KDD_QUESTION_LIST

	private String QUESTION_DESC;//KDD_QUESTION_LIST

	/**
	 * Free text with no allowed set of states enforced here; it stays null until set.
	 */
	private String CURRENT_STATE;//KDD_QUESTION_LIST

	private String BRAND_NAME;//KDD_QUESTION_LIST

	private String BRAND_CLASS;//KDD_QUESTION_LIST

	private String MODEL_NAME;//KDD_QUESTION_LIST

	private String SERIES_NAME;//KDD_QUESTION_LIST

	private String RS_CHAR1;//KDD_QUESTION_LIST

	private String REMARK;//KDD_QUESTION_LIST

	private String CREATION_DATE;//KDD_QUESTION_LIST

	private String CREATED_BY;//KDD_QUESTION_LIST

	private String LAST_UPDATE_DATE;//KDD_QUESTION_LIST

	private String UPDATED_BY;//KDD_QUESTION_LIST

	private String LAST_UPDATE_LOGIN;//KDD_QUESTION_LIST

	/**
	 * Holds whatever text the caller supplies; the class neither computes it from CREATION_DATE
	 * nor updates it as time passes.
	 */
	private String ELAPSE_TIME;//ELAPSE_TIME
	/**
	 * A count kept as a String, so 5 answers arrive as "5" and must be parsed before any
	 * arithmetic; null means unset, not zero.
	 */
	private String ANSWER_QTY;//KDD_QUESTION_LIST

	/**
	 * The three thumbnail slots are independent: THUMB2 can be filled while THUMB1 is empty, so
	 * readers should check each of them for null.
	 */
	private String QUESTION_THUMB1;//KDD_QUESTION_LIST-缩略图1
	private String QUESTION_THUMB2;//KDD_QUESTION_LIST-缩略图2
	private String QUESTION_THUMB3;//KDD_QUESTION_LIST-缩略图3

	public String getQUESTION_ID() {
		return QUESTION_ID;
	}

	public void setQUESTION_ID(String qUESTION_ID) {
		QUESTION_ID = qUESTION_ID;
	}

	public String getQUESTION_TITLE() {
		return QUESTION_TITLE;
	}

	public void setQUESTION_TITLE(String qUESTION_TITLE) {
		QUESTION_TITLE = qUESTION_TITLE;
	}

	public String getQUESTION_DESC() {
		return QUESTION_DESC;
	}

	public void setQUESTION_DESC(String qUESTION_DESC) {
		QUESTION_DESC = qUESTION_DESC;
	}

	public String getCURRENT_STATE() {
		return CURRENT_STATE;
	}

	public void setCURRENT_STATE(String cURRENT_STATE) {
		CURRENT_STATE = cURRENT_STATE;
	}

	public String getBRAND_NAME() {
		return BRAND_NAME;
	}

	public void setBRAND_NAME(String bRAND_NAME) {
		BRAND_NAME = bRAND_NAME;
	}

	public String getBRAND_CLASS() {
		return BRAND_CLASS;
	}

	public void setBRAND_CLASS(String bRAND_CLASS) {
		BRAND_CLASS = bRAND_CLASS;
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

	public String getRS_CHAR1() {
		return RS_CHAR1;
	}

	public void setRS_CHAR1(String rS_CHAR1) {
		RS_CHAR1 = rS_CHAR1;
	}

	public String getREMARK() {
		return REMARK;
	}

	public void setREMARK(String rEMARK) {
		REMARK = rEMARK;
	}

	public String getCREATION_DATE() {
		return CREATION_DATE;
	}

	public void setCREATION_DATE(String cREATION_DATE) {
		CREATION_DATE = cREATION_DATE;
	}

	public String getCREATED_BY() {
		return CREATED_BY;
	}

	public void setCREATED_BY(String cREATED_BY) {
		CREATED_BY = cREATED_BY;
	}

	public String getLAST_UPDATE_DATE() {
		return LAST_UPDATE_DATE;
	}

	public void setLAST_UPDATE_DATE(String lAST_UPDATE_DATE) {
		LAST_UPDATE_DATE = lAST_UPDATE_DATE;
	}

	public String getUPDATED_BY() {
		return UPDATED_BY;
	}

	public void setUPDATED_BY(String uPDATED_BY) {
		UPDATED_BY = uPDATED_BY;
	}

	public String getLAST_UPDATE_LOGIN() {
		return LAST_UPDATE_LOGIN;
	}

	public void setLAST_UPDATE_LOGIN(String lAST_UPDATE_LOGIN) {
		LAST_UPDATE_LOGIN = lAST_UPDATE_LOGIN;
	}

	public String getELAPSE_TIME() {
		return ELAPSE_TIME;
	}

	public void setELAPSE_TIME(String eLAPSE_TIME) {
		ELAPSE_TIME = eLAPSE_TIME;
	}

	public String getANSWER_QTY() {
		return ANSWER_QTY;
	}

	public void setANSWER_QTY(String aNSWER_QTY) {
		ANSWER_QTY = aNSWER_QTY;
	}

	/**
	 * Reads QUESTION_THUMB1 even though the accessor is named THUMB1; renaming either side changes
	 * the property name that accessor-based mapping would use.
	 */
	public String getTHUMB1() {
		return QUESTION_THUMB1;
	}

	/**
	 * Writes QUESTION_THUMB1; THUMB2 and THUMB3 below are paired with their fields the same way.
	 */
	public void setTHUMB1(String tHUMB1) {
		QUESTION_THUMB1 = tHUMB1;
	}

	public String getTHUMB2() {
		return QUESTION_THUMB2;
	}

	public void setTHUMB2(String tHUMB2) {
		QUESTION_THUMB2 = tHUMB2;
	}

	public String getTHUMB3() {
		return QUESTION_THUMB3;
	}

	public void setTHUMB3(String tHUMB3) {
		QUESTION_THUMB3 = tHUMB3;
	}

}
