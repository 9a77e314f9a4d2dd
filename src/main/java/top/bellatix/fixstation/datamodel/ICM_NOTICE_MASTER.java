/*
 * Holds one notice record as mutable text fields plus a read marker, each set and read through a
 * matching accessor with no logic between them. Every String field starts as null and keeps
 * whatever a setter passes, including null or empty text, so callers must check values themselves.
 * The date and number-like fields are plain Strings here, so this class does no parsing or range
 * checking.
 */
package top.bellatix.fixstation.datamodel;

public class ICM_NOTICE_MASTER {

	private String COMPANY_CODE;  //ICM_NOTICE_MASTER

	private String ORG_ID;//ICM_NOTICE_MASTER

	private String NOTICE_ID;//ICM_NOTICE_MASTER

	private String NOTICE_TITLE;//ICM_NOTICE_MASTER

	private String NOTICE_CONTENT;//ICM_NOTICE_MASTER

	/**
	 * Stored as free text with no allowed set of values imposed here, so any comparison against a
	 * particular flag value happens in calling code.
	 */
	private String TOP_FLAG;//ICM_NOTICE_MASTER

	private String RS_CHAR1;//ICM_NOTICE_MASTER

	private String RS_CHAR2;//ICM_NOTICE_MASTER

	private String RS_CHAR3;//ICM_NOTICE_MASTER

	/**
	 * Held as text like every other field, so a value such as 12.5 goes in and comes out as the
	 * String "12.5"; a caller must parse it before doing arithmetic.
	 */
	private String RS_FLOAT1;//ICM_NOTICE_MASTER

	private String RS_FLOAT2;//ICM_NOTICE_MASTER

	private String RS_DATE1;//ICM_NOTICE_MASTER

	private String RS_DATE2;//ICM_NOTICE_MASTER

	private String REMARK;//ICM_NOTICE_MASTER

	/**
	 * This and the following audit fields are not filled in automatically; each stays null until
	 * its setter is called.
	 */
	private String CREATION_DATE;//ICM_NOTICE_MASTER

	private String CREATED_BY;//ICM_NOTICE_MASTER

	private String LAST_UPDATE_DATE;//ICM_NOTICE_MASTER

	private String UPDATED_BY;//ICM_NOTICE_MASTER

	private String LAST_UPDATE_LOGIN;//ICM_NOTICE_MASTER

	/**
	 * Unlike the String fields, this starts as true rather than null, so a new object reports read
	 * until setReadFlag changes it; as a boxed Boolean it can still be set to null, and unboxing
	 * that null, as in if (getReadFlag()), throws a NullPointerException.
	 */
	private Boolean readFlag=true;


	public Boolean getReadFlag() {
		return readFlag;
	}
	public void setReadFlag(Boolean readFlag) {
		this.readFlag = readFlag;
	}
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
	public String getNOTICE_ID() {
		return NOTICE_ID;
	}
	public void setNOTICE_ID(String nOTICE_ID) {
		NOTICE_ID = nOTICE_ID;
	}
	public String getNOTICE_TITLE() {
		return NOTICE_TITLE;
	}
	public void setNOTICE_TITLE(String nOTICE_TITLE) {
		NOTICE_TITLE = nOTICE_TITLE;
	}
	public String getNOTICE_CONTENT() {
		return NOTICE_CONTENT;
	}
	public void setNOTICE_CONTENT(String nOTICE_CONTENT) {
		NOTICE_CONTENT = nOTICE_CONTENT;
	}
	public String getTOP_FLAG() {
		return TOP_FLAG;
	}
	public void setTOP_FLAG(String tOP_FLAG) {
		TOP_FLAG = tOP_FLAG;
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
