/*
 * Holds 28 string values for one part line: company and org codes, REC_ID, a BIZ_ID field named
 * like the one in PM_BIZ_MASTER, part name, brand and quantity, fifteen RS_ slots, a remark and
 * audit fields. Getters return single fields and setters overwrite them with no validation. An
 * instance is built up field by field in any order.
 */
package top.bellatix.fixstation.datamodel;

/**
 * With no declared constructor, the default no-argument one leaves every field null. Equality is
 * Object identity, so two parts with the same values are not equals.
 */
public class PM_BIZ_PART {

	private String COMPANY_CODE;
	private String ORG_ID;
	private String REC_ID;
	private String BIZ_ID;
	private String PART_NAME;
	private String PART_BRAND;
	/**
	 * Quantity is text, so "2", "2.0" and " 2" are three different values. Integer.parseInt
	 * accepts only the first of them and throws on null or an empty string.
	 */
	private String PART_QTY;
	/**
	 * All fifteen RS_ slots, including those named FLOAT and DATE, are String. Nothing here checks
	 * that an RS_FLOAT value is numeric or that an RS_DATE value is a date, and whatever is
	 * written comes back unchanged.
	 */
	private String RS_CHAR1;
	private String RS_CHAR2;
	private String RS_CHAR3;
	private String RS_CHAR4;
	private String RS_CHAR5;
	private String RS_CHAR6;
	private String RS_FLOAT1;
	private String RS_FLOAT2;
	private String RS_FLOAT3;
	private String RS_FLOAT4;
	private String RS_FLOAT5;
	private String RS_FLOAT6;
	private String RS_DATE1;
	private String RS_DATE2;
	private String RS_DATE3;
	private String REMARK;
	/**
	 * Audit fields are plain values that stay null until set; no timestamp or user is filled in by
	 * this class.
	 */
	private String CREATION_DATE;
	private String CREATED_BY;
	private String LAST_UPDATE_DATE;
	private String UPDATED_BY;
	private String LAST_UPDATE_LOGIN;
	
	public String getCOMPANY_CODE() {
		return COMPANY_CODE;
	}
	/**
	 * Setters assign the argument directly, so null clears a field and repeated calls keep only
	 * the last value.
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
	public String getREC_ID() {
		return REC_ID;
	}
	public void setREC_ID(String rEC_ID) {
		REC_ID = rEC_ID;
	}
	public String getBIZ_ID() {
		return BIZ_ID;
	}
	public void setBIZ_ID(String bIZ_ID) {
		BIZ_ID = bIZ_ID;
	}
	public String getPART_NAME() {
		return PART_NAME;
	}
	public void setPART_NAME(String pART_NAME) {
		PART_NAME = pART_NAME;
	}
	public String getPART_BRAND() {
		return PART_BRAND;
	}
	public void setPART_BRAND(String pART_BRAND) {
		PART_BRAND = pART_BRAND;
	}
	public String getPART_QTY() {
		return PART_QTY;
	}
	public void setPART_QTY(String pART_QTY) {
		PART_QTY = pART_QTY;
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
	public String getRS_CHAR4() {
		return RS_CHAR4;
	}
	public void setRS_CHAR4(String rS_CHAR4) {
		RS_CHAR4 = rS_CHAR4;
	}
	public String getRS_CHAR5() {
		return RS_CHAR5;
	}
	public void setRS_CHAR5(String rS_CHAR5) {
		RS_CHAR5 = rS_CHAR5;
	}
	public String getRS_CHAR6() {
		return RS_CHAR6;
	}
	public void setRS_CHAR6(String rS_CHAR6) {
		RS_CHAR6 = rS_CHAR6;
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
	public String getRS_FLOAT4() {
		return RS_FLOAT4;
	}
	public void setRS_FLOAT4(String rS_FLOAT4) {
		RS_FLOAT4 = rS_FLOAT4;
	}
	public String getRS_FLOAT5() {
		return RS_FLOAT5;
	}
	public void setRS_FLOAT5(String rS_FLOAT5) {
		RS_FLOAT5 = rS_FLOAT5;
	}
	public String getRS_FLOAT6() {
		return RS_FLOAT6;
	}
	public void setRS_FLOAT6(String rS_FLOAT6) {
		RS_FLOAT6 = rS_FLOAT6;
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
	public void setLAST_UPDATE_LOGIN(String lAST_UPDATE_LOGIN) {
		LAST_UPDATE_LOGIN = lAST_UPDATE_LOGIN;
	}

}
