/*
 * Holds one role record as plain String properties, each with a getter and a setter, in the same
 * shape as ICM_NEWS_COMMENT.
 */
package top.bellatix.fixstation.datamodel;

/**
 * 系统角色表: one role record. All fields are Strings.
 */
public class SYS_ROLE {
	private String COMPANY_CODE;
	private String ORG_ID;
	/**
	 * ROLE_ID is held as a String, so comparing two roles needs equals rather than ==, and an id
	 * such as 007 is kept as written.
	 */
	private String ROLE_ID;
	private String ROLE_NAME;
	private String REMARK;
	/**
	 * Dates stay Strings in whatever format the sender wrote; nothing here parses them or fills
	 * the audit fields.
	 */
	private String CREATION_DATE;
	private String CREATED_BY;
	private String LAST_UPDATE_DATE;
	private String UPDATED_BY;
	private String LAST_UPDATE_LOGIN;
	/**
	 * Getters return null for anything never set.
	 */
	public String getCOMPANY_CODE() {
		return COMPANY_CODE;
	}
	public void setCOMPANY_CODE(String cOMPANY_CODE) {
		COMPANY_CODE = cOMPANY_CODE;
	}
	public String getORG_ID() {
		return ORG_ID;
	}
	public void setORG_ID(String oRG_ID) {
		ORG_ID = oRG_ID;
	}
	public String getROLE_ID() {
		return ROLE_ID;
	}
	public void setROLE_ID(String rOLE_ID) {
		ROLE_ID = rOLE_ID;
	}
	public String getROLE_NAME() {
		return ROLE_NAME;
	}
	public void setROLE_NAME(String rOLE_NAME) {
		ROLE_NAME = rOLE_NAME;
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
