/*
 * Holds twenty-four private String values for one menu item, each behind its own public getter and
 * setter pair, with no logic beyond storing and returning. PARENT_ID and MENU_ID sit side by side,
 * but the class never looks up, checks or links the item that PARENT_ID names, so no cycle or
 * missing-parent check happens here. The implicit no-argument constructor leaves every field null,
 * and any setter may be called in any order. Because equals and hashCode are inherited from
 * Object, two items with the same MENU_ID are different keys in a hash-based collection.
 */
package top.bellatix.fixstation.datamodel;

public class SYS_MENU_ITEM {
	private String COMPANY_CODE;
	private String ORG_ID;
	private String PARENT_ID;
	private String MENU_ID;
	private String MENU_NAME;
	/**
	 * The sequence is text, so ordering items with String comparison is lexicographic: "10" sorts
	 * before "9". Parse it as a number first if numeric order is wanted.
	 */
	private String MENU_SEQ;
	private String MENU_TYPE;
	/**
	 * No allowed values are enforced, so a lowercase or unexpected flag is stored as given.
	 */
	private String USE_FLAG;
	private String PROMOTION_DESCRIPTION;
	private String RS_CHAR1;
	private String RS_CHAR2;
	private String RS_CHAR3;
	/**
	 * Despite the name, this holds a String, and a non-numeric value such as "abc" is accepted;
	 * callers must parse it themselves and handle the failure.
	 */
	private String RS_FLOAT1;
	private String RS_FLOAT2;
	private String RS_FLOAT3;
	/**
	 * The date slots are plain text too, with no parsing or format rule applied on set.
	 */
	private String RS_DATE1;
	private String RS_DATE2;
	private String RS_DATE3;
	private String REMARK;
	private String CREATION_DATE;
	private String CREATED_BY;
	private String LAST_UPDATE_DATE;
	private String UPDATED_BY;
	private String LAST_UPDATE_LOGIN;
	public String getCOMPANY_CODE() {
		return COMPANY_CODE;
	}
	/**
	 * The lowercase-first parameter name is what lets the unqualified assignment target the field;
	 * matching the field's exact name would turn this into a self-assignment of the parameter.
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
	public String getPARENT_ID() {
		return PARENT_ID;
	}
	public void setPARENT_ID(String pARENT_ID) {
		PARENT_ID = pARENT_ID;
	}
	public String getMENU_ID() {
		return MENU_ID;
	}
	public void setMENU_ID(String mENU_ID) {
		MENU_ID = mENU_ID;
	}
	public String getMENU_NAME() {
		return MENU_NAME;
	}
	public void setMENU_NAME(String mENU_NAME) {
		MENU_NAME = mENU_NAME;
	}
	public String getMENU_SEQ() {
		return MENU_SEQ;
	}
	public void setMENU_SEQ(String mENU_SEQ) {
		MENU_SEQ = mENU_SEQ;
	}
	public String getMENU_TYPE() {
		return MENU_TYPE;
	}
	public void setMENU_TYPE(String mENU_TYPE) {
		MENU_TYPE = mENU_TYPE;
	}
	public String getUSE_FLAG() {
		return USE_FLAG;
	}
	public void setUSE_FLAG(String uSE_FLAG) {
		USE_FLAG = uSE_FLAG;
	}
	public String getPROMOTION_DESCRIPTION() {
		return PROMOTION_DESCRIPTION;
	}
	public void setPROMOTION_DESCRIPTION(String pROMOTION_DESCRIPTION) {
		PROMOTION_DESCRIPTION = pROMOTION_DESCRIPTION;
	}
	public String getRS_CHAR1() {
		return RS_CHAR1;
	}
	public void setRS_CHAR1(String rS_CHAR1) {
		RS_CHAR1 = rS_CHAR1;
	}
	public String getRS_CHAR2() {
		return RS_CHAR2;
	}
	public void setRS_CHAR2(String rS_CHAR2) {
		RS_CHAR2 = rS_CHAR2;
	}
	public String getRS_CHAR3() {
		return RS_CHAR3;
	}
	public void setRS_CHAR3(String rS_CHAR3) {
		RS_CHAR3 = rS_CHAR3;
	}
	public String getRS_FLOAT1() {
		return RS_FLOAT1;
	}
	public void setRS_FLOAT1(String rS_FLOAT1) {
		RS_FLOAT1 = rS_FLOAT1;
	}
	public String getRS_FLOAT2() {
		return RS_FLOAT2;
	}
	public void setRS_FLOAT2(String rS_FLOAT2) {
		RS_FLOAT2 = rS_FLOAT2;
	}
	public String getRS_FLOAT3() {
		return RS_FLOAT3;
	}
	public void setRS_FLOAT3(String rS_FLOAT3) {
		RS_FLOAT3 = rS_FLOAT3;
	}
	public String getRS_DATE1() {
		return RS_DATE1;
	}
	public void setRS_DATE1(String rS_DATE1) {
		RS_DATE1 = rS_DATE1;
	}
	public String getRS_DATE2() {
		return RS_DATE2;
	}
	public void setRS_DATE2(String rS_DATE2) {
		RS_DATE2 = rS_DATE2;
	}
	public String getRS_DATE3() {
		return RS_DATE3;
	}
	public void setRS_DATE3(String rS_DATE3) {
		RS_DATE3 = rS_DATE3;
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
	/**
	 * Like every setter here, this stores the reference as given, so passing null clears the
	 * value.
	 */
	public void setLAST_UPDATE_LOGIN(String lAST_UPDATE_LOGIN) {
		LAST_UPDATE_LOGIN = lAST_UPDATE_LOGIN;
	}

}
