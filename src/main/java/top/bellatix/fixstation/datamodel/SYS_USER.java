/*
 * Holds forty private String values for one user, each behind a public getter and setter that
 * store and return the reference unchanged. The only logic is getWorkStateString, which reads
 * WORK_STATE and maps it to one of two display labels. It computes the label on every call rather
 * than caching one, so a later setWORK_STATE changes the next result at once. The implicit
 * constructor leaves all fields null, so the label for a fresh object is "求职中" (job seeking).
 * Numeric-looking values such as ages and years are kept as text, and nothing here parses or
 * range-checks them.
 */
package top.bellatix.fixstation.datamodel;

public class SYS_USER {
	private String COMPANY_CODE;
	private String ORG_ID;
	private String USER_ID;
	private String USER_NAME;
	/**
	 * Stored and returned exactly as passed; this class applies no transformation or comparison to
	 * it.
	 */
	private String PASSWORD;
	/**
	 * Kept as text, and nothing in this class compares it with the current time, so an expired
	 * value is returned like any other.
	 */
	private String EXPIRE_DATE;
	private String MOBILE_NO;
	private String USE_FLAG;
	private String E_MAIL;
	private String USER_LOGO;
	/**
	 * A String, so "5" and "05" are different values and any arithmetic needs parsing by the
	 * caller, which must handle non-numeric input.
	 */
	private String DRIVING_YEARS;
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
	private String CREATION_DATE;
	private String CREATED_BY;
	private String LAST_UPDATE_DATE;
	private String UPDATED_BY;
	private String LAST_UPDATE_LOGIN;

	private String IDENTIFY_ID; // 身份证号

	/**
	 * Set independently of IDENTIFY_ID; nothing here ties a state value to whether a number has
	 * been stored.
	 */
	private String CHECK_STATE; // 身份证审核状态

	private String IDENTIFY_NAME; // 身份证上名字

	private String  MECHANIC_CODE; //师傅编号
	
	private String GENDER; //师傅性别
	
	private String MECHANIC_LEVEL; //师傅技能等级

	/**
	 * Text like DRIVING_YEARS, with no range check, so a negative or non-numeric age is accepted.
	 */
	private String MECHANIC_AGE; //师傅年龄

	/**
	 * Only the value "Y", in any letter case, counts as on the job when the label is derived in
	 * getWorkStateString.
	 */
	private String WORK_STATE	 ; //工作状态	 
	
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
	public String getPASSWORD() {
		return PASSWORD;
	}
	public void setPASSWORD(String pASSWORD) {
		PASSWORD = pASSWORD;
	}
	public String getEXPIRE_DATE() {
		return EXPIRE_DATE;
	}
	public void setEXPIRE_DATE(String eXPIRE_DATE) {
		EXPIRE_DATE = eXPIRE_DATE;
	}
	public String getMOBILE_NO() {
		return MOBILE_NO;
	}
	public void setMOBILE_NO(String mOBILE_NO) {
		MOBILE_NO = mOBILE_NO;
	}
	public String getUSE_FLAG() {
		return USE_FLAG;
	}
	public void setUSE_FLAG(String uSE_FLAG) {
		USE_FLAG = uSE_FLAG;
	}
	public String getE_MAIL() {
		return E_MAIL;
	}
	/**
	 * The parameter differs from the field only in the case of its first letter, which is what
	 * lets the bare assignment reach the field instead of assigning the parameter to itself.
	 */
	public void setE_MAIL(String e_MAIL) {
		E_MAIL = e_MAIL;
	}
	public String getUSER_LOGO() {
		return USER_LOGO;
	}
	public void setUSER_LOGO(String uSER_LOGO) {
		USER_LOGO = uSER_LOGO;
	}
	public String getDRIVING_YEARS() {
		return DRIVING_YEARS;
	}
	public void setDRIVING_YEARS(String dRIVING_YEARS) {
		DRIVING_YEARS = dRIVING_YEARS;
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
	public String getIDENTIFY_ID() {
		return IDENTIFY_ID;
	}
	/**
	 * No length or format check is made, so any string, including an empty one, is accepted.
	 */
	public void setIDENTIFY_ID(String iDENTIFY_ID) {
		IDENTIFY_ID = iDENTIFY_ID;
	}
	public String getCHECK_STATE() {
		return CHECK_STATE;
	}
	public void setCHECK_STATE(String cHECK_STATE) {
		CHECK_STATE = cHECK_STATE;
	}
	public String getIDENTIFY_NAME() {
		return IDENTIFY_NAME;
	}
	public void setIDENTIFY_NAME(String iDENTIFY_NAME) {
		IDENTIFY_NAME = iDENTIFY_NAME;
	}
	public String getMECHANIC_CODE() {
		return MECHANIC_CODE;
	}
	public void setMECHANIC_CODE(String mECHANIC_CODE) {
		MECHANIC_CODE = mECHANIC_CODE;
	}
	public String getGENDER() {
		return GENDER;
	}
	public void setGENDER(String gENDER) {
		GENDER = gENDER;
	}
	public String getMECHANIC_LEVEL() {
		return MECHANIC_LEVEL;
	}
	public void setMECHANIC_LEVEL(String mECHANIC_LEVEL) {
		MECHANIC_LEVEL = mECHANIC_LEVEL;
	}
	public String getMECHANIC_AGE() {
		return MECHANIC_AGE;
	}
	public void setMECHANIC_AGE(String mECHANIC_AGE) {
		MECHANIC_AGE = mECHANIC_AGE;
	}
	public String getWORK_STATE() {
		return WORK_STATE;
	}
	/**
	 * Derives a label from WORK_STATE: "Y" or "y" gives "在职" (on the job), while every other value
	 * gives "求职中", including "N", an empty string and null. For example, "y" gives "在职" and null
	 * gives "求職中".
	 */
	public String getWorkStateString(){
		String result;
		// Calling equalsIgnoreCase on the literal rather than on the field means a null WORK_STATE
		// yields false and falls into the else branch instead of throwing a NullPointerException.
		if ("Y".equalsIgnoreCase(WORK_STATE)){
			result = "在职";
		}else
			result = "求职中";
		return result;
	}
	/**
	 * Any string is accepted. Because the label is recomputed on each call, setting "N" after "Y"
	 * makes the next getWorkStateString call return "求职中" at once.
	 */
	public void setWORK_STATE(String wORK_STATE) {
		WORK_STATE = wORK_STATE;
	}

}
