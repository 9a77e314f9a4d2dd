/*
 * A mutable record describing one vehicle tied to a user: scope keys, a user link, brand and model
 * details, identifiers such as plate and frame number, generic extension slots, and audit stamps.
 * Every field is a String, defaults to null, and is read and written only through a matching
 * getter and setter pair that copies the reference with no checks. There is no declared
 * constructor, so instances start empty and callers fill only the fields they need. It does not
 * override equals or hashCode, so two objects holding the same values are still distinct.
 */
package top.bellatix.fixstation.datamodel;

/**
* Description: 用户车辆信息
*/
public class SYS_USER_CAR {
	
	/**
	 * The company, organisation and record ids are plain text here; nothing in this class enforces
	 * uniqueness or a link between them.
	 */
	private String COMPANY_CODE;//企业代码
	
	private String ORG_ID;//机构id
	
	private String REC_ID;//记录id
	
	/**
	 * USER_TOKEN declares a USER_ID too, so the two records can be matched by this value, but
	 * neither class joins them.
	 */
	private String USER_ID;//用户ID

	private String BRAND_NAME;//品牌名
	
	private String BRAND_CLASS;//车辆品牌
	
	private String MODEL_NAME;//车辆型号
	
	private String MARKET_YEAR;//上市年份
	
	private String SERIES_NAME;//车型名称
	
	/**
	 * Holds whatever reference text the caller stores, not image bytes.
	 */
	private String SURFACE_IMG;//车身照片
	
	private String PLATE_NUMBER;//车牌号
	
	private String VIN_CODE;//车架号
	
	private String OWNER_NAME;//车主姓名
	
	/**
	 * The six RS_CHAR slots are untyped spare text fields with no fixed meaning in this class.
	 */
	private String RS_CHAR1;//扩展字段
	
	private String RS_CHAR2;//扩展字段
	
	private String RS_CHAR3;//扩展字段
	
	private String RS_CHAR4;//扩展字段
	
	private String RS_CHAR5;//扩展字段
	
	private String RS_CHAR6;//扩展字段
	
	/**
	 * Although named as floats, these slots are Strings and are never parsed here, so "1.5" and
	 * "abc" are both stored as given; callers must convert them before doing arithmetic.
	 */
	private String RS_FLOAT1;//扩展字段
	
	private String RS_FLOAT2;//扩展字段
	
	private String RS_FLOAT3;//扩展字段
	
	private String RS_FLOAT4;//扩展字段
	
	private String RS_FLOAT5;//扩展字段
	
	private String RS_FLOAT6;//扩展字段
	
	/**
	 * Date slots are text with no format enforced, so sorting them as Strings follows character
	 * order rather than time unless every writer uses one fixed-width format.
	 */
	private String RS_DATE1;//扩展字段
	
	private String RS_DATE2;//扩展字段
	
	private String RS_DATE3;//扩展字段
	
	private String REMARK;//备注
	
	/**
	 * The audit fields are set only by callers; no setter stamps the time or the user itself.
	 */
	private String CREATION_DATE;//创建日期

	private String CREATED_BY;//创建人
	
	private String LAST_UPDATE_DATE;//修改日期
	
	private String UPDATED_BY;//修改人
	
	private String LAST_UPDATE_LOGIN;//修改登入标识
	
	/**
	 * Accessor names keep the field's upper-case spelling; the JavaBeans rule leaves a name
	 * unchanged when its first two letters are capitals, so getCOMPANY_CODE maps to the property
	 * COMPANY_CODE.
	 */
	public String getCOMPANY_CODE() {
		return COMPANY_CODE;
	}

	/**
	 * Each setter stores its argument as is, so null, empty or untrimmed text is kept exactly and
	 * overwrites any earlier value.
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

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String uSER_ID) {
		USER_ID = uSER_ID;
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

	public String getMARKET_YEAR() {
		return MARKET_YEAR;
	}

	public void setMARKET_YEAR(String mARKET_YEAR) {
		MARKET_YEAR = mARKET_YEAR;
	}

	public String getSERIES_NAME() {
		return SERIES_NAME;
	}

	public void setSERIES_NAME(String sERIES_NAME) {
		SERIES_NAME = sERIES_NAME;
	}

	public String getSURFACE_IMG() {
		return SURFACE_IMG;
	}

	public void setSURFACE_IMG(String sURFACE_IMG) {
		SURFACE_IMG = sURFACE_IMG;
	}

	public String getPLATE_NUMBER() {
		return PLATE_NUMBER;
	}

	/**
	 * No format or length check is applied to the plate number, and none to the VIN below.
	 */
	public void setPLATE_NUMBER(String pLATE_NUMBER) {
		PLATE_NUMBER = pLATE_NUMBER;
	}

	public String getVIN_CODE() {
		return VIN_CODE;
	}

	public void setVIN_CODE(String vIN_CODE) {
		VIN_CODE = vIN_CODE;
	}

	public String getOWNER_NAME() {
		return OWNER_NAME;
	}

	public void setOWNER_NAME(String oWNER_NAME) {
		OWNER_NAME = oWNER_NAME;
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

	/**
	 * Returns the stored text as written, with no parsing into a date type.
	 */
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
