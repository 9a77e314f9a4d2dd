/*
 * Groups nineteen private String values into one object, each read and written only through its
 * own public getter and setter. No constructor is declared, so the implicit no-argument one leaves
 * every field null until its setter runs. No call order is required. Setters keep the passed
 * reference unchanged, with no trimming, null check or format check, so times and dates such as
 * ACTION_TIME stay plain text whose format is up to callers. equals and hashCode are not
 * overridden, so two instances holding the same values still compare unequal.
 */
package top.bellatix.fixstation.datamodel;

public class SYS_LOG {
	private String COMPANY_CODE;
	private String ORG_ID;
	private String LOG_ID;
	private String USER_ID;
	private String USER_NAME;
	private String LOGIN_MAC;
	private String INTERNET_STATE;
	private String LOGIN_ADDR_GSP;
	private String ACTION_TIME;
	private String ACTION_NAME;
	/**
	 * Any string or null is accepted here, because no set of allowed flag values is enforced
	 * anywhere in this class.
	 */
	private String CRUD_FLAG;
	private String ACTION_OBJECT;
	private String ACTION_STATUS;
	private String REMARK;
	/**
	 * Nothing in this class fills the audit values from here down, so whoever builds the object
	 * must set them or they stay null.
	 */
	private String CREATION_DATE;
	private String CREATED_BY;
	private String LAST_UPDATE_DATE;
	private String UPDATED_BY;
	private String LAST_UPDATE_LOGIN;
	/**
	 * Returns the stored reference itself, so a field that was never set comes back as null rather
	 * than an empty string.
	 */
	public String getCOMPANY_CODE() {
		return COMPANY_CODE;
	}
	/**
	 * The parameter differs from the field only in the case of its first letter, which is why the
	 * bare assignment reaches the field. If the parameter were renamed to the field's exact name,
	 * the assignment would copy the parameter onto itself and leave the field unchanged.
	 */
	public void setCOMPANY_CODE(String cOMPANY_CODE) {
		COMPANY_CODE = cOMPANY_CODE;
	}
	public String getORG_ID() {
		return ORG_ID;
	}
	public void setORG_ID(String oRG_ID) {
		ORG_ID = oRG_ID;
	}
	public String getLOG_ID() {
		return LOG_ID;
	}
	public void setLOG_ID(String lOG_ID) {
		LOG_ID = lOG_ID;
	}
	public String getUSER_ID() {
		return USER_ID;
	}
	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
	}
	public String getUSER_NAME() {
		return USER_NAME;
	}
	public void setUSER_NAME(String uSER_NAME) {
		USER_NAME = uSER_NAME;
	}
	public String getLOGIN_MAC() {
		return LOGIN_MAC;
	}
	public void setLOGIN_MAC(String lOGIN_MAC) {
		LOGIN_MAC = lOGIN_MAC;
	}
	public String getINTERNET_STATE() {
		return INTERNET_STATE;
	}
	public void setINTERNET_STATE(String iNTERNET_STATE) {
		INTERNET_STATE = iNTERNET_STATE;
	}
	public String getLOGIN_ADDR_GSP() {
		return LOGIN_ADDR_GSP;
	}
	public void setLOGIN_ADDR_GSP(String lOGIN_ADDR_GSP) {
		LOGIN_ADDR_GSP = lOGIN_ADDR_GSP;
	}
	public String getACTION_TIME() {
		return ACTION_TIME;
	}
	public void setACTION_TIME(String aCTION_TIME) {
		ACTION_TIME = aCTION_TIME;
	}
	public String getACTION_NAME() {
		return ACTION_NAME;
	}
	public void setACTION_NAME(String aCTION_NAME) {
		ACTION_NAME = aCTION_NAME;
	}
	public String getCRUD_FLAG() {
		return CRUD_FLAG;
	}
	public void setCRUD_FLAG(String cRUD_FLAG) {
		CRUD_FLAG = cRUD_FLAG;
	}
	public String getACTION_OBJECT() {
		return ACTION_OBJECT;
	}
	public void setACTION_OBJECT(String aCTION_OBJECT) {
		ACTION_OBJECT = aCTION_OBJECT;
	}
	public String getACTION_STATUS() {
		return ACTION_STATUS;
	}
	public void setACTION_STATUS(String aCTION_STATUS) {
		ACTION_STATUS = aCTION_STATUS;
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

}
