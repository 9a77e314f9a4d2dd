/*
 * Holds one answer record as a flat set of mutable String fields, each reached through a matching
 * getter and setter that store and return the value unchanged. QUESTION_ID has the same name and
 * type as the id field in KDD_QUESTION_LIST, so the two can be matched by String equality, but
 * nothing here checks that a matching question exists. Every field begins as null, and nothing is
 * derived, copied or checked between a setter and the next getter, so the object is only as
 * consistent as the code that fills it.
 */
package top.bellatix.fixstation.datamodel;

public class KDD_ANSWER_LIST {

	private String COMPANY_CODE;  //KDD_ANSWER_LIST

	private String ORG_ID;//KDD_ANSWER_LIST

	private String ANSWER_ID;//KDD_ANSWER_LIST

	private String QUESTION_ID;//KDD_ANSWER_LIST

	private String ANSWER_CONTENT;//KDD_ANSWER_LIST

	/**
	 * HIT_FLAG and MARK_FLAG are free text with no default and no allowed set of values, so an
	 * unset flag reads as null rather than as any "no" value.
	 */
	private String HIT_FLAG;//KDD_ANSWER_LIST

	private String MARK_FLAG;//KDD_ANSWER_LIST

	/**
	 * The id and the display name are separate fields set independently, so nothing keeps
	 * REPLYER_NAME in step with REPLYER_ID when one of them changes.
	 */
	private String REPLYER_ID;//KDD_ANSWER_LIST

	private String REPLYER_NAME;//KDD_ANSWER_LIST

	/**
	 * RS_CHAR1 to RS_CHAR6 carry no logic here; each is an independent String that stays null
	 * until set.
	 */
	private String RS_CHAR1;//KDD_ANSWER_LIST

	private String RS_CHAR2;//KDD_ANSWER_LIST

	private String RS_CHAR3;//KDD_ANSWER_LIST

	private String RS_CHAR4;//KDD_ANSWER_LIST

	private String RS_CHAR5;//KDD_ANSWER_LIST

	private String RS_CHAR6;//KDD_ANSWER_LIST

	/**
	 * Stored as Strings, so the number 3 is kept as "3", and ordering these values as text puts
	 * "10" before "9"; convert them before sorting or adding.
	 */
	private String RS_FLOAT1;//KDD_ANSWER_LIST

	private String RS_FLOAT2;//KDD_ANSWER_LIST

	private String RS_FLOAT3;//KDD_ANSWER_LIST

	private String RS_FLOAT4;//KDD_ANSWER_LIST

	private String RS_FLOAT5;//KDD_ANSWER_LIST

	private String RS_FLOAT6;//KDD_ANSWER_LIST

	/**
	 * Dates are text too, so their format is whatever the writer supplied; sorting by these
	 * Strings matches date order only if every value uses one fixed-width, year-first layout.
	 */
	private String RS_DATE1;//KDD_ANSWER_LIST

	private String RS_DATE2;//KDD_ANSWER_LIST

	private String RS_DATE3;//KDD_ANSWER_LIST

	private String REMARK;//KDD_ANSWER_LIST

	/**
	 * Audit fields are never stamped automatically; the creation and update values stay null
	 * unless set.
	 */
	private String CREATION_DATE;//KDD_ANSWER_LIST

	private String CREATED_BY;//KDD_ANSWER_LIST

	private String LAST_UPDATE_DATE;//KDD_ANSWER_LIST

	private String UPDATED_BY;//KDD_ANSWER_LIST

	private String LAST_UPDATE_LOGIN;//KDD_ANSWER_LIST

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

	public String getANSWER_ID() {
		return ANSWER_ID;
	}

	public void setANSWER_ID(String aNSWER_ID) {
		ANSWER_ID = aNSWER_ID;
	}

	public String getQUESTION_ID() {
		return QUESTION_ID;
	}

	public void setQUESTION_ID(String qUESTION_ID) {
		QUESTION_ID = qUESTION_ID;
	}

	public String getANSWER_CONTENT() {
		return ANSWER_CONTENT;
	}

	public void setANSWER_CONTENT(String aNSWER_CONTENT) {
		ANSWER_CONTENT = aNSWER_CONTENT;
	}

	public String getHIT_FLAG() {
		return HIT_FLAG;
	}

	public void setHIT_FLAG(String hIT_FLAG) {
		HIT_FLAG = hIT_FLAG;
	}

	public String getMARK_FLAG() {
		return MARK_FLAG;
	}

	public void setMARK_FLAG(String mARK_FLAG) {
		MARK_FLAG = mARK_FLAG;
	}

	public String getREPLYER_ID() {
		return REPLYER_ID;
	}

	public void setREPLYER_ID(String rEPLYER_ID) {
		REPLYER_ID = rEPLYER_ID;
	}

	public String getREPLYER_NAME() {
		return REPLYER_NAME;
	}

	public void setREPLYER_NAME(String rEPLYER_NAME) {
		REPLYER_NAME = rEPLYER_NAME;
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
