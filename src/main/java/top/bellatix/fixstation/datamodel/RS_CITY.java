/*
 * Carries one city record as plain String values behind get and set pairs that keep each field
 * name as spelled. It holds a PROVINCE_ID, and RS_AREA holds a CITY_ID named like this class's own
 * key, yet no object references or checks connect these records. Every value passes through
 * unchanged and starts as null.
 */
package top.bellatix.fixstation.datamodel;

/**
 * 城市实体类
 */
public class RS_CITY {

    private String COMPANY_CODE;
    private String ORG_ID;
    private String CITY_ID;
    /**
     * PROVINCE_ID is plain text, and no province object is held or validated here.
     */
    private String PROVINCE_ID;
    private String CITY_NAME;
    /**
     * CITY_ABV_CODE and CITY_ABV_NAME are separate fields, so setting one never updates the other.
     */
    private String CITY_ABV_CODE;
    private String CITY_ABV_NAME;
    private String REMARK;
    /**
     * The date fields are strings with no enforced format, so any ordering by them is by
     * characters rather than by time.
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

    public String getCITY_ID() {
        return CITY_ID;
    }

    public void setCITY_ID(String CITY_ID) {
        this.CITY_ID = CITY_ID;
    }

    public String getPROVINCE_ID() {
        return PROVINCE_ID;
    }

    public void setPROVINCE_ID(String PROVINCE_ID) {
        this.PROVINCE_ID = PROVINCE_ID;
    }

    public String getCITY_NAME() {
        return CITY_NAME;
    }

    /**
     * Stores the name exactly as given, including surrounding spaces or null, because no trimming
     * happens.
     */
    public void setCITY_NAME(String CITY_NAME) {
        this.CITY_NAME = CITY_NAME;
    }

    public String getCITY_ABV_CODE() {
        return CITY_ABV_CODE;
    }

    public void setCITY_ABV_CODE(String CITY_ABV_CODE) {
        this.CITY_ABV_CODE = CITY_ABV_CODE;
    }

    public String getCITY_ABV_NAME() {
        return CITY_ABV_NAME;
    }

    public void setCITY_ABV_NAME(String CITY_ABV_NAME) {
        this.CITY_ABV_NAME = CITY_ABV_NAME;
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
