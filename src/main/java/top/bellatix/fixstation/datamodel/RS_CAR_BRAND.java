/*
 * Carries one car brand record as plain String values behind get and set pairs that keep the field
 * names as spelled. Values pass through unchanged, with no validation, conversion or defaulting,
 * and a new instance has every field null. The class does not override equals or hashCode, so two
 * instances with identical values are still unequal, and both stay in a HashSet.
 */
package top.bellatix.fixstation.datamodel;

/**
 * 品牌信息
 *
 */
public class RS_CAR_BRAND {
    private String COMPANY_CODE;
    private String ORG_ID;
    /**
     * BRAND_ID is the same name RS_CAR_CATALOG uses for a brand, but the link is by matching text
     * only and nothing enforces it.
     */
    private String BRAND_ID;
    private String BRAND_NAME;
    /**
     * BRAND_INITIAL is stored as given, and nothing limits it to one character or changes its
     * case.
     */
    private String BRAND_INITIAL;
    private String BRAND_SEQ;
    private String COUNTRY_NAME;
    /**
     * BRAND_LOGO is only a String, and nothing here loads or checks its contents.
     */
    private String BRAND_LOGO;
    private String REMARK;
    private String CREATION_DATE;
    private String CREATED_BY;
    private String LAST_UPDATE_DATE;
    private String UPDATED_BY;
    private String LAST_UPDATE_LOGIN;

    public String getCOMPANY_CODE() {
        return COMPANY_CODE;
    }

    public void setCOMPANY_CODE(String COMPANY_CODE) {
        this.COMPANY_CODE = COMPANY_CODE;
    }

    public String getORG_ID() {
        return ORG_ID;
    }

    public void setORG_ID(String ORG_ID) {
        this.ORG_ID = ORG_ID;
    }

    public String getBRAND_ID() {
        return BRAND_ID;
    }

    public void setBRAND_ID(String BRAND_ID) {
        this.BRAND_ID = BRAND_ID;
    }

    public String getBRAND_NAME() {
        return BRAND_NAME;
    }

    public void setBRAND_NAME(String BRAND_NAME) {
        this.BRAND_NAME = BRAND_NAME;
    }

    public String getBRAND_INITIAL() {
        return BRAND_INITIAL;
    }

    public void setBRAND_INITIAL(String BRAND_INITIAL) {
        this.BRAND_INITIAL = BRAND_INITIAL;
    }

    public String getBRAND_SEQ() {
        return BRAND_SEQ;
    }

    public void setBRAND_SEQ(String BRAND_SEQ) {
        this.BRAND_SEQ = BRAND_SEQ;
    }

    public String getCOUNTRY_NAME() {
        return COUNTRY_NAME;
    }

    public void setCOUNTRY_NAME(String COUNTRY_NAME) {
        this.COUNTRY_NAME = COUNTRY_NAME;
    }

    public String getBRAND_LOGO() {
        return BRAND_LOGO;
    }

    public void setBRAND_LOGO(String BRAND_LOGO) {
        this.BRAND_LOGO = BRAND_LOGO;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public String getCREATION_DATE() {
        return CREATION_DATE;
    }

    public void setCREATION_DATE(String CREATION_DATE) {
        this.CREATION_DATE = CREATION_DATE;
    }

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public String getLAST_UPDATE_DATE() {
        return LAST_UPDATE_DATE;
    }

    public void setLAST_UPDATE_DATE(String LAST_UPDATE_DATE) {
        this.LAST_UPDATE_DATE = LAST_UPDATE_DATE;
    }

    public String getUPDATED_BY() {
        return UPDATED_BY;
    }

    public void setUPDATED_BY(String UPDATED_BY) {
        this.UPDATED_BY = UPDATED_BY;
    }

    public String getLAST_UPDATE_LOGIN() {
        return LAST_UPDATE_LOGIN;
    }

    /**
     * Like every setter here, this assigns directly, so passing null clears the value rather than
     * being rejected.
     */
    public void setLAST_UPDATE_LOGIN(String LAST_UPDATE_LOGIN) {
        this.LAST_UPDATE_LOGIN = LAST_UPDATE_LOGIN;
    }

}
