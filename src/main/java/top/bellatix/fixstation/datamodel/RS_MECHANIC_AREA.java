/*
 * Carries one record tying a USER_ID to a service location, stored as plain String values behind
 * get and set pairs named after the fields. The location is kept as PROVINCE_NAME, CITY_NAME and
 * AREA_NAME text rather than as the ids used by RS_CITY and RS_AREA, so renaming a city or area
 * elsewhere does not change what this object holds. Nothing is validated, and a new instance
 * starts with every field null.
 */
package top.bellatix.fixstation.datamodel;

/**
 * 用户服务地区
 */
public class RS_MECHANIC_AREA {
    private String COMPANY_CODE;
    private String ORG_ID;
    /**
     * REC_ID is this record's own identifier and is separate from USER_ID, and nothing here stops
     * several instances from sharing one USER_ID.
     */
    private String REC_ID;
    private String USER_ID;
    /**
     * The three name fields are independent, and nothing checks that the city lies in the province
     * or the area in the city.
     */
    private String PROVINCE_NAME;
    private String CITY_NAME;
    private String AREA_NAME;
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

    public String getREC_ID() {
        return REC_ID;
    }

    public void setREC_ID(String REC_ID) {
        this.REC_ID = REC_ID;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getPROVINCE_NAME() {
        return PROVINCE_NAME;
    }

    public void setPROVINCE_NAME(String PROVINCE_NAME) {
        this.PROVINCE_NAME = PROVINCE_NAME;
    }

    public String getCITY_NAME() {
        return CITY_NAME;
    }

    public void setCITY_NAME(String CITY_NAME) {
        this.CITY_NAME = CITY_NAME;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public void setAREA_NAME(String AREA_NAME) {
        this.AREA_NAME = AREA_NAME;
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
