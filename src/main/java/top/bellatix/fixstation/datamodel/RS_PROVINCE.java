/*
 * Carries one province record as private String properties, each read and written only through its
 * own getter and setter. There is no constructor beyond the default one, so every property starts
 * as null. No method checks, trims or converts a value, so dates and IDs are stored exactly as the
 * caller passes them.
 */
package top.bellatix.fixstation.datamodel;

public class RS_PROVINCE {

	/*
COMPANY_CODE              -- 公司编码
	 */
	
	private String 	COMPANY_CODE;
	
	/*
ORG_ID                    -- 组织ID
	 */
	private String  ORG_ID   	;
	/*
	 PROVINCE_ID              -- 省份ID
	 */
	private String  PROVINCE_ID;
	/*
PROVINCE_NAME             -- 省份名称
	 */
	private String  PROVINCE_NAME;	
/*
PROVINCE_ABV_NAME         -- 省份简称
	 */
	private String  PROVINCE_ABV_NAME;	
	/*
ABV_CODE                  -- 省份缩写编码
	 */
	private String  ABV_CODE;	
	/*
REMARK                    -- 备注
	 */
	private String  REMARK;		
	/*
CREATION_DATE             -- 创建时间
	 */
	private String  CREATION_DATE;		
	/*
CREATED_BY                -- 创建人ID
	 */
	private String  CREATED_BY;	
	/*
LAST_UPDATE_DATE          -- 修改时间
	 */
	private String  LAST_UPDATE_DATE;	
	/*
UPDATED_BY                -- 修改人ID
	 */
	private String  UPDATED_BY;		
	/*
LAST_UPDATE_LOGIN         -- 修改登录ID
	 */
	private String  LAST_UPDATE_LOGIN;	
	
	
	
	
	/**
	 * Each getter returns the stored reference unchanged, which is null until the matching setter
	 * has run.
	 */
	public String getCOMPANY_CODE() {
		return COMPANY_CODE;
	}




	/**
	 * Setters accept any value, including null or an empty string, and replace the old one without
	 * validation.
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




	public String getPROVINCE_ID() {
		return PROVINCE_ID;
	}




	public void setPROVINCE_ID(String pROVINCE_ID) {
		PROVINCE_ID = pROVINCE_ID;
	}




	public String getPROVINCE_NAME() {
		return PROVINCE_NAME;
	}




	public void setPROVINCE_NAME(String pROVINCE_NAME) {
		PROVINCE_NAME = pROVINCE_NAME;
	}




	public String getPROVINCE_ABV_NAME() {
		return PROVINCE_ABV_NAME;
	}




	public void setPROVINCE_ABV_NAME(String pROVINCE_ABV_NAME) {
		PROVINCE_ABV_NAME = pROVINCE_ABV_NAME;
	}




	public String getABV_CODE() {
		return ABV_CODE;
	}




	public void setABV_CODE(String aBV_CODE) {
		ABV_CODE = aBV_CODE;
	}




	public String getREMARK() {
		return REMARK;
	}




	public void setREMARK(String rEMARK) {
		REMARK = rEMARK;
	}




	/**
	 * Kept as a String rather than a date type, so any parsing or formatting is up to the caller.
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




	/**
	 * Nothing here stamps the audit fields: changing another property leaves LAST_UPDATE_DATE and
	 * UPDATED_BY as they were until they are set explicitly.
	 */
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
