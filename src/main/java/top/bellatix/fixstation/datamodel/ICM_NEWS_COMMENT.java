/*
 * Holds one news comment as plain String properties, each with a getter and a setter, and no
 * logic. The upper-case field names are the names that a field-based JSON mapper such as Gson
 * reads and writes.
 */
package top.bellatix.fixstation.datamodel;

/**
 * 资讯评论表: one comment on a news item, linked to ICM_NEWS by NEWS_ID. All fields are Strings.
 */
public class ICM_NEWS_COMMENT {
	private String COMPANY_CODE;
	private String ORG_ID;
	private String COMMENT_ID;
	private String NEWS_ID;
	private String COMMENT_CONTENT;
	/**
	 * Dates are kept as Strings, so their format is whatever the sender wrote; no parsing or
	 * time-zone handling happens here.
	 */
	private String COMMENT_DATE;
	private String COMMENT_NAME;
	private String REMARK;
	/**
	 * The creation and update fields through LAST_UPDATE_LOGIN are only stored and returned; this
	 * class never fills them itself.
	 */
	private String CREATION_DATE;
	private String CREATED_BY;
	private String LAST_UPDATE_DATE;
	private String UPDATED_BY;
	private String LAST_UPDATE_LOGIN;
	/**
	 * Setters take any value, null included, and getters return null for a field never set or
	 * absent from the parsed JSON.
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
	public String getCOMMENT_ID() {
		return COMMENT_ID;
	}
	public void setCOMMENT_ID(String cOMMENT_ID) {
		COMMENT_ID = cOMMENT_ID;
	}
	public String getNEWS_ID() {
		return NEWS_ID;
	}
	public void setNEWS_ID(String nEWS_ID) {
		NEWS_ID = nEWS_ID;
	}
	public String getCOMMENT_CONTENT() {
		return COMMENT_CONTENT;
	}
	public void setCOMMENT_CONTENT(String cOMMENT_CONTENT) {
		COMMENT_CONTENT = cOMMENT_CONTENT;
	}
	public String getCOMMENT_DATE() {
		return COMMENT_DATE;
	}
	public void setCOMMENT_DATE(String cOMMENT_DATE) {
		COMMENT_DATE = cOMMENT_DATE;
	}
	public String getCOMMENT_NAME() {
		return COMMENT_NAME;
	}
	public void setCOMMENT_NAME(String cOMMENT_NAME) {
		COMMENT_NAME = cOMMENT_NAME;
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
