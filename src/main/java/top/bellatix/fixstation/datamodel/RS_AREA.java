/*
 * Carries one area record as plain String values, each read and written through a get and set pair
 * named after the field exactly as spelled. No method checks, converts or derives anything, so
 * whatever a caller stores is returned unchanged. The class has only the implicit no-argument
 * constructor, so a new instance starts with every field null.
 */
package top.bellatix.fixstation.datamodel;

/**
 * 地区实体类
 */
public class RS_AREA {
    private String COMPANY_CODE;
    private String ORG_ID;
    private String AREA_ID;
    /**
     * CITY_ID uses the same name as the key field in RS_CITY, but nothing here checks that a
     * matching city exists.
     */
    private String CITY_ID;
    private String AREA_NAME;
    /**
     * AREA_SEQ is a String, so ordering by it with compareTo goes character by character: "10"
     * sorts before "9".
     */
    private String AREA_SEQ;
    private String REMARK;
    /**
     * The date fields are kept as text with no format imposed, and their setters accept any
     * string, including null.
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

    public String getAREA_ID() {
        return AREA_ID;
    }

    public void setAREA_ID(String AREA_ID) {
        this.AREA_ID = AREA_ID;
    }

    public String getCITY_ID() {
        return CITY_ID;
    }

    public void setCITY_ID(String CITY_ID) {
        this.CITY_ID = CITY_ID;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public void setAREA_NAME(String AREA_NAME) {
        this.AREA_NAME = AREA_NAME;
    }

    public String getAREA_SEQ() {
        return AREA_SEQ;
    }

    public void setAREA_SEQ(String AREA_SEQ) {
        this.AREA_SEQ = AREA_SEQ;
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
