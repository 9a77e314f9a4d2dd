/*
 * Holds 34 string values side by side: company, org and shop codes, BIZ_ID, customer, service,
 * vehicle brand, model, series and year, handler, a time span, two comments with their times,
 * price, evaluation and audit fields. Each getter returns one field and each setter overwrites it
 * with no checks, conversion or side effects. An instance can therefore be filled by setter calls
 * in any order and read back exactly as written.
 */
package top.bellatix.fixstation.datamodel;

/**
 * No constructor is declared, so Java supplies the no-argument one and every field starts as null.
 * equals and hashCode are inherited from Object, so two instances holding identical values still
 * compare unequal.
 */
public class PM_BIZ_MASTER {
	private String COMPANY_CODE;
	private String ORG_ID;
	private String BIZ_ID;
	private String SHOP_ID;
	private String CUSTOMER_CODE;
	private String SERVICE_NAME;
	private String SERVICE_CODE;
	private String SERVICE_TYPE;
	private String BRAND_NAME;
	private String BRAND_CLASS;
	private String MODEL_NAME;
	private String MARKET_YEAR;
	private String SERIES_NAME;
	private String BIZ_DESCRIPTION;
	private String HANDLER_ID;
	private String HANDLER_NAME;
	/**
	 * Times here are plain strings with no enforced format and no check that END_TIME comes after
	 * START_TIME. Lexical order matches time order only when every value uses one fixed-width
	 * layout with the year first.
	 */
	private String START_TIME;
	private String END_TIME;
	/**
	 * Each comment has its own time field, FCOMMENT_TIME or ACOMMENT_TIME. Setting a comment
	 * leaves its time untouched, so nothing keeps a pair in step.
	 */
	private String FIRST_COMMENT;
	private String FCOMMENT_TIME;
	private String APPEND_COMMENT;
	private String ACOMMENT_TIME;
	private String REMARK;
	/**
	 * The audit fields from CREATION_DATE to LAST_UPDATE_LOGIN are never filled automatically and
	 * stay null unless a caller sets them.
	 */
	private String CREATION_DATE;
	private String CREATED_BY;
	private String LAST_UPDATE_DATE;
	private String UPDATED_BY;
	private String LAST_UPDATE_LOGIN;
	/**
	 * The name and mobile fields sit beside the SHOP_ID and CUSTOMER_CODE keys, and no code here
	 * ties a name to its key.
	 */
	private String SHOP_NAME;
	private String PLATE_NUMBER;
	private String CUSTOMER_NAME;
	private String CUSTOMER_MOBILE;
	/**
	 * Price is text, so arithmetic needs parsing first. Comparing the strings directly is lexical:
	 * "9".compareTo("10") is positive, so "9" sorts after "10".
	 */
	private String ORDER_PRICE;
	private String BIZ_EVAL;

	/**
	 * Getters hand back the stored reference, and since String is immutable, a caller cannot
	 * change the record through it.
	 */
	public String getCOMPANY_CODE() {
		return COMPANY_CODE;
	}

	/**
	 * Every setter stores its argument unchanged, including null or an empty string, with no
	 * trimming. The parameter differs from the field only in its first letter, which lets the
	 * assignment omit "this.".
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

	public String getBIZ_ID() {
		return BIZ_ID;
	}

	public void setBIZ_ID(String bIZ_ID) {
		BIZ_ID = bIZ_ID;
	}

	public String getSHOP_ID() {
		return SHOP_ID;
	}

	public void setSHOP_ID(String sHOP_ID) {
		SHOP_ID = sHOP_ID;
	}

	public String getCUSTOMER_CODE() {
		return CUSTOMER_CODE;
	}

	public void setCUSTOMER_CODE(String cUSTOMER_CODE) {
		CUSTOMER_CODE = cUSTOMER_CODE;
	}

	public String getSERVICE_NAME() {
		return SERVICE_NAME;
	}

	public void setSERVICE_NAME(String sERVICE_NAME) {
		SERVICE_NAME = sERVICE_NAME;
	}

	public String getSERVICE_CODE() {
		return SERVICE_CODE;
	}

	public void setSERVICE_CODE(String sERVICE_CODE) {
		SERVICE_CODE = sERVICE_CODE;
	}

	public String getSERVICE_TYPE() {
		return SERVICE_TYPE;
	}

	public void setSERVICE_TYPE(String sERVICE_TYPE) {
		SERVICE_TYPE = sERVICE_TYPE;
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

	public String getBIZ_DESCRIPTION() {
		return BIZ_DESCRIPTION;
	}

	public void setBIZ_DESCRIPTION(String bIZ_DESCRIPTION) {
		BIZ_DESCRIPTION = bIZ_DESCRIPTION;
	}

	public String getHANDLER_ID() {
		return HANDLER_ID;
	}

	public void setHANDLER_ID(String hANDLER_ID) {
		HANDLER_ID = hANDLER_ID;
	}

	public String getHANDLER_NAME() {
		return HANDLER_NAME;
	}

	public void setHANDLER_NAME(String hANDLER_NAME) {
		HANDLER_NAME = hANDLER_NAME;
	}

	public String getSTART_TIME() {
		return START_TIME;
	}

	public void setSTART_TIME(String sTART_TIME) {
		START_TIME = sTART_TIME;
	}

	public String getEND_TIME() {
		return END_TIME;
	}

	public void setEND_TIME(String eND_TIME) {
		END_TIME = eND_TIME;
	}

	public String getFIRST_COMMENT() {
		return FIRST_COMMENT;
	}

	public void setFIRST_COMMENT(String fIRST_COMMENT) {
		FIRST_COMMENT = fIRST_COMMENT;
	}

	public String getFCOMMENT_TIME() {
		return FCOMMENT_TIME;
	}

	public void setFCOMMENT_TIME(String fCOMMENT_TIME) {
		FCOMMENT_TIME = fCOMMENT_TIME;
	}

	public String getAPPEND_COMMENT() {
		return APPEND_COMMENT;
	}

	public void setAPPEND_COMMENT(String aPPEND_COMMENT) {
		APPEND_COMMENT = aPPEND_COMMENT;
	}

	public String getACOMMENT_TIME() {
		return ACOMMENT_TIME;
	}

	public void setACOMMENT_TIME(String aCOMMENT_TIME) {
		ACOMMENT_TIME = aCOMMENT_TIME;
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

	public String getSHOP_NAME() {
		return SHOP_NAME;
	}

	public void setSHOP_NAME(String sHOP_NAME) {
		SHOP_NAME = sHOP_NAME;
	}

	public String getPLATE_NUMBER() {
		return PLATE_NUMBER;
	}

	public void setPLATE_NUMBER(String pLATE_NUMBER) {
		PLATE_NUMBER = pLATE_NUMBER;
	}

	public String getCUSTOMER_NAME() {
		return CUSTOMER_NAME;
	}

	public void setCUSTOMER_NAME(String cUSTOMER_NAME) {
		CUSTOMER_NAME = cUSTOMER_NAME;
	}

	public String getCUSTOMER_MOBILE() {
		return CUSTOMER_MOBILE;
	}

	public void setCUSTOMER_MOBILE(String cUSTOMER_MOBILE) {
		CUSTOMER_MOBILE = cUSTOMER_MOBILE;
	}

	public String getORDER_PRICE() {
		return ORDER_PRICE;
	}

	public void setORDER_PRICE(String oRDER_PRICE) {
		ORDER_PRICE = oRDER_PRICE;
	}

	public String getBIZ_EVAL() {
		return BIZ_EVAL;
	}

	public void setBIZ_EVAL(String bIZ_EVAL) {
		BIZ_EVAL = bIZ_EVAL;
	}
}
