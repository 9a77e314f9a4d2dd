/*
 * Carries one record pairing a USER_ID with a JOB_KIND and a LEVEL_VALUE, all as plain String
 * values behind get and set pairs named after the fields. The class only stores and returns what
 * it is given, with no validation or defaulting, and a fresh instance has every field null.
 */
package top.bellatix.fixstation.datamodel;

/**
 * 用户服务工种
 */
public class RS_MECHANIC_KIND {
    private String COMPANY_CODE;
    private String ORG_ID;
    private String REC_ID;
    private String USER_ID;
    /**
     * JOB_KIND is free text here with no fixed list of kinds enforced, and nothing stops two
     * records for one USER_ID from repeating the same kind.
     */
    private String JOB_KIND;
    /**
     * LEVEL_VALUE is a String, so compareTo ranks "10" below "9", and a numeric comparison needs
     * parsing first.
     */
    private String LEVEL_VALUE;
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

    public String getJOB_KIND() {
        return JOB_KIND;
    }

    public void setJOB_KIND(String JOB_KIND) {
        this.JOB_KIND = JOB_KIND;
    }

    public String getLEVEL_VALUE() {
        return LEVEL_VALUE;
    }

    /**
     * Accepts any text, including null or non-numeric values, and stores it as given.
     */
    public void setLEVEL_VALUE(String LEVEL_VALUE) {
        this.LEVEL_VALUE = LEVEL_VALUE;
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
