/*
 * A mutable record for one released app version: scope keys, version and app ids, a version code,
 * publish date, description, a forced-update flag, a download link, a download count, and audit
 * stamps. All fields are Strings that start as null and are reached only through getter and setter
 * pairs that copy values without checks. There is no declared constructor and no equals or
 * hashCode override.
 */
package top.bellatix.fixstation.datamodel;

/**
 * Description: APP版本管理
 */
public class SYS_VERSION {

	private String COMPANY_CODE;// 企业代码

	private String ORG_ID;// 机构id

	private String REC_ID;// 记录id

	private String VERSION_ID;// 版本ID

	private String APP_ID;// APP-ID

	/**
	 * Stored as text, so string comparison orders "10" before "9"; callers that rank versions must
	 * compare the parts numerically.
	 */
	private String VERSION_CODE; // 版本代码

	private String PUBLISH_DATE;// 发布日期

	private String VERSION_DESC;// 版本描述

	/**
	 * Only text is kept here; which values mean a forced update is not defined in this class.
	 */
	private String UPDATE_FLAG;// 强制更新标志

	private String DOWNLOAD_LINK;// 下载地址

	/**
	 * The count is a String, so bumping it means parsing, adding and writing back, and two callers
	 * doing that on the same object can overwrite each other's result.
	 */
	private String DOWNLOAD_TIMES;// 下载次数

	private String REMARK;// 备注

	private String CREATION_DATE;// 创建日期

	private String CREATED_BY;// 创建人

	private String LAST_UPDATE_DATE;// 修改日期

	private String UPDATED_BY;// 修改人

	private String LAST_UPDATE_LOGIN;// 修改登入标识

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

	public String getREC_ID() {
		return REC_ID;
	}

	public void setREC_ID(String rEC_ID) {
		REC_ID = rEC_ID;
	}

	public String getVERSION_ID() {
		return VERSION_ID;
	}

	public void setVERSION_ID(String vERSION_ID) {
		VERSION_ID = vERSION_ID;
	}

	public String getAPP_ID() {
		return APP_ID;
	}

	public void setAPP_ID(String aPP_ID) {
		APP_ID = aPP_ID;
	}

	public String getPUBLISH_DATE() {
		return PUBLISH_DATE;
	}

	public void setPUBLISH_DATE(String pUBLISH_DATE) {
		PUBLISH_DATE = pUBLISH_DATE;
	}

	public String getVERSION_DESC() {
		return VERSION_DESC;
	}

	public void setVERSION_DESC(String vERSION_DESC) {
		VERSION_DESC = vERSION_DESC;
	}

	public String getUPDATE_FLAG() {
		return UPDATE_FLAG;
	}

	public void setUPDATE_FLAG(String uPDATE_FLAG) {
		UPDATE_FLAG = uPDATE_FLAG;
	}

	public String getDOWNLOAD_LINK() {
		return DOWNLOAD_LINK;
	}

	public void setDOWNLOAD_LINK(String dOWNLOAD_LINK) {
		DOWNLOAD_LINK = dOWNLOAD_LINK;
	}

	public String getDOWNLOAD_TIMES() {
		return DOWNLOAD_TIMES;
	}

	public void setDOWNLOAD_TIMES(String dOWNLOAD_TIMES) {
		DOWNLOAD_TIMES = dOWNLOAD_TIMES;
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

	/**
	 * These accessors come last in the class but behave like the rest: a plain read and a plain
	 * assignment.
	 */
	public String getVERSION_CODE() {
		return VERSION_CODE;
	}

	public void setVERSION_CODE(String vERSION_CODE) {
		VERSION_CODE = vERSION_CODE;
	}

	
}
