/*
 * Holds one shop promotion as a plain mutable bean in which every field is a String and each
 * getter or setter returns or stores the value unchanged. No field has an initializer, so a fresh
 * instance reports null everywhere until its setters run. Nothing here checks format, range or how
 * fields relate to each other, and the setters may be called in any order.
 */
package top.bellatix.fixstation.datamodel;

/**
 * The getters and setters keep the upper-case field name intact, so bean introspection sees
 * properties such as COMPANY_CODE. Renaming a method changes that property name for any code that
 * maps by it.
 */
public class RS_SHOP_PROMOTION {

    private String COMPANY_CODE;
    private String ORG_ID;
    private String SHOP_ID;
    /**
     * Neither equals nor hashCode is defined, so two instances carrying the same COMPANY_CODE,
     * ORG_ID, SHOP_ID and PROMOTION_ID are still compared by identity.
     */
    private String PROMOTION_ID;
    // 开始日期
    private String START_DATE;
    // 结束日期
    private String END_DATE;

    private String PROMOTION_TITLE;
    private String PROMOTION_ABV;

    private String PROMOTION_DESCRIPTION;

    private String PROMOTION_IMG;

    /**
     * CURRENT_STATE is free text with no enforced set of values, so a comparison against it must
     * match the exact string that was stored, including case.
     */
    private String CURRENT_STATE;

    private String REMARK;

    /**
     * The audit dates are plain text like START_DATE and END_DATE, and nothing here fills them
     * automatically. An update that never calls setLAST_UPDATE_DATE keeps the previous value, and
     * a start date later than the end date is stored without complaint.
     */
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

    public String getSHOP_ID() {
        return SHOP_ID;
    }

    public void setSHOP_ID(String SHOP_ID) {
        this.SHOP_ID = SHOP_ID;
    }

    public String getPROMOTION_ID() {
        return PROMOTION_ID;
    }

    public void setPROMOTION_ID(String PROMOTION_ID) {
        this.PROMOTION_ID = PROMOTION_ID;
    }

    public String getSTART_DATE() {
        return START_DATE;
    }

    public void setSTART_DATE(String START_DATE) {
        this.START_DATE = START_DATE;
    }

    public String getEND_DATE() {
        return END_DATE;
    }

    public void setEND_DATE(String END_DATE) {
        this.END_DATE = END_DATE;
    }

    public String getPROMOTION_TITLE() {
        return PROMOTION_TITLE;
    }

    public void setPROMOTION_TITLE(String PROMOTION_TITLE) {
        this.PROMOTION_TITLE = PROMOTION_TITLE;
    }

    public String getPROMOTION_ABV() {
        return PROMOTION_ABV;
    }

    public void setPROMOTION_ABV(String PROMOTION_ABV) {
        this.PROMOTION_ABV = PROMOTION_ABV;
    }

    public String getPROMOTION_DESCRIPTION() {
        return PROMOTION_DESCRIPTION;
    }

    public void setPROMOTION_DESCRIPTION(String PROMOTION_DESCRIPTION) {
        this.PROMOTION_DESCRIPTION = PROMOTION_DESCRIPTION;
    }

    public String getPROMOTION_IMG() {
        return PROMOTION_IMG;
    }

    public void setPROMOTION_IMG(String PROMOTION_IMG) {
        this.PROMOTION_IMG = PROMOTION_IMG;
    }

    public String getCURRENT_STATE() {
        return CURRENT_STATE;
    }

    public void setCURRENT_STATE(String CURRENT_STATE) {
        this.CURRENT_STATE = CURRENT_STATE;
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

    public void setLAST_UPDATE_LOGIN(String LAST_UPDATE_LOGIN) {
        this.LAST_UPDATE_LOGIN = LAST_UPDATE_LOGIN;
    }
}
