/*
 * Represents one service catalog entry as String properties with plain accessors, plus a Boolean
 * selection marker. That marker is the only property with a default value and the only one with
 * behaviour beyond get and set. The text properties start null and are stored unchecked. The
 * marker starts false and can be flipped in place with switchSELECTED_FLAG, which both changes and
 * reports the new state. The six RS_CHAR properties are generic text slots whose meaning this
 * class does not fix.
 */
package top.bellatix.fixstation.datamodel;

public class RS_SERVICE_CATALOG {

	/*
SERVICE_ID                -- ID号
	 */
	private String  SERVICE_ID          ;  
/*
COMPANY_CODE              -- 公司编码
	 */	private String  COMPANY_CODE        ;  
/*
ORG_ID                    -- 组织ID
	 */	private String  ORG_ID              ; 
/*
SERVICE_NAME              -- 服务名称
	 */	private String  SERVICE_NAME        ; 
/*
SERVICE_ABV               -- 服务简称
	 */	private String  SERVICE_ABV         ; 
	/*
SERVICE_CODE              -- 服务编码
	 */	private String  SERVICE_CODE        ; 
/*
SERVICE_SEQ               -- 排序
	 */	private String  SERVICE_SEQ         ;
	/*
SERVICE_TYPE              -- 服务类型
	 */	private String  SERVICE_TYPE        ;
	/*
USE_FLAG                  -- 是否激活
	 */	private String  USE_FLAG            ;

		/*
RS_CHAR1                  -- RS字段
	 */
	private String RS_CHAR1;
	/*
	RS_CHAR2                  -- RS字段
	*/
	private String RS_CHAR2;

	/*
		RS_CHAR3                  -- RS字段
	*/
	private String RS_CHAR3;
	/*
	RS_CHAR4                  -- RS字段
	*/
	private String RS_CHAR4;
	/*
	RS_CHAR5                  -- RS字段
	*/
	private String RS_CHAR5;
	/*
	RS_CHAR6                  -- RS字段
	*/
	private String RS_CHAR6;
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
 * The initializer makes a new entry start unselected, so switchSELECTED_FLAG can be called on it
 * at once; it is the only property here not left null.
 */
private Boolean  SELECTED_FLAG= false; //被选中标识

	public String getSERVICE_ID() {
		return SERVICE_ID;
	}

	public void setSERVICE_ID(String sERVICE_ID) {
		SERVICE_ID = sERVICE_ID;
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

	public String getSERVICE_NAME() {
		return SERVICE_NAME;
	}

	public void setSERVICE_NAME(String sERVICE_NAME) {
		SERVICE_NAME = sERVICE_NAME;
	}

	public String getSERVICE_ABV() {
		return SERVICE_ABV;
	}

	public void setSERVICE_ABV(String sERVICE_ABV) {
		SERVICE_ABV = sERVICE_ABV;
	}

	public String getSERVICE_CODE() {
		return SERVICE_CODE;
	}

	public void setSERVICE_CODE(String sERVICE_CODE) {
		SERVICE_CODE = sERVICE_CODE;
	}

	/**
	 * The order value is held as a String, so any sort on it must parse it first: compared as
	 * text, "10" comes before "9".
	 */
	public String getSERVICE_SEQ() {
		return SERVICE_SEQ;
	}

	public void setSERVICE_SEQ(String sERVICE_SEQ) {
		SERVICE_SEQ = sERVICE_SEQ;
	}

	public String getSERVICE_TYPE() {
		return SERVICE_TYPE;
	}

	public void setSERVICE_TYPE(String sERVICE_TYPE) {
		SERVICE_TYPE = sERVICE_TYPE;
	}

	/**
	 * USE_FLAG is a String, unlike SELECTED_FLAG, so its accepted values are decided by whoever
	 * sets and reads it.
	 */
	public String getUSE_FLAG() {
		return USE_FLAG;
	}

	public void setUSE_FLAG(String uSE_FLAG) {
		USE_FLAG = uSE_FLAG;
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

	public Boolean getSELECTED_FLAG() {
		return SELECTED_FLAG;
	}

	/**
	 * Null is accepted here, but a later switchSELECTED_FLAG call will then throw a
	 * NullPointerException when the Boolean is unboxed for negation.
	 */
	public void setSELECTED_FLAG(Boolean sELECTED_FLAG) {
		SELECTED_FLAG = sELECTED_FLAG;
	}

	/**
	 * Inverts the selection marker and returns the new value, so callers can toggle and read in
	 * one step: starting from false, the first call stores and returns true, and the second
	 * returns false.
	 */
	public Boolean switchSELECTED_FLAG ()
	{
		// Negation unboxes the field, and the result is boxed back before it is stored.
		SELECTED_FLAG =!SELECTED_FLAG;
		return SELECTED_FLAG;
	}
	
}
