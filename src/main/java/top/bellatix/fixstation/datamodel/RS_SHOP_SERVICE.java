/*
 * Holds one service offered by a shop as a mutable bean with String fields and pass-through
 * getters and setters. The only exception is selectedFlag, a Boolean that can also be flipped in
 * place. No field has an initializer, so every value, the flag included, starts as null. Nothing
 * is parsed, validated or derived.
 */
package top.bellatix.fixstation.datamodel;

public class RS_SHOP_SERVICE {

    private String COMPANY_CODE;
    private String ORG_ID;
    private String REC_ID;
    private String SHOP_ID;


    private String SERVICE_NAME;
    private String SERVICE_ABV;

    private String SERVICE_CODE;

    // 指定排列顺序
    private String SERVICE_SEQ;

    /**
     * SERVICE_SEQ is text, so sorting it as a string puts "10" before "9". Ordering by it only
     * matches the intended sequence when the values are compared as numbers or have equal width.
     */
    private String SERVICE_TYPE;

    /**
     * SERVICE_PRICE is stored as given with no numeric conversion, so any arithmetic or formatting
     * must parse it first. A blank or non-numeric price is accepted here.
     */
    private String SERVICE_PRICE;

    /**
     * USE_FLAG is an unrestricted string, and this class attaches no meaning to any particular
     * value.
     */
    private String USE_FLAG;

    private String REMARK;

    private String CREATION_DATE;
    private String CREATED_BY;
    private String LAST_UPDATE_DATE;
    private String UPDATED_BY;
    private String LAST_UPDATE_LOGIN;

    /**
     * selectedFlag is the only non-String field and the only one not in upper-case style. Because
     * it has no initializer, it is null until setSelectedFlag runs.
     */
    private Boolean selectedFlag;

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

    public String getSHOP_ID() {
        return SHOP_ID;
    }

    public void setSHOP_ID(String SHOP_ID) {
        this.SHOP_ID = SHOP_ID;
    }

    public String getSERVICE_NAME() {
        return SERVICE_NAME;
    }

    public void setSERVICE_NAME(String SERVICE_NAME) {
        this.SERVICE_NAME = SERVICE_NAME;
    }

    public String getSERVICE_ABV() {
        return SERVICE_ABV;
    }

    public void setSERVICE_ABV(String SERVICE_ABV) {
        this.SERVICE_ABV = SERVICE_ABV;
    }

    public String getSERVICE_CODE() {
        return SERVICE_CODE;
    }

    public void setSERVICE_CODE(String SERVICE_CODE) {
        this.SERVICE_CODE = SERVICE_CODE;
    }

    public String getSERVICE_SEQ() {
        return SERVICE_SEQ;
    }

    public void setSERVICE_SEQ(String SERVICE_SEQ) {
        this.SERVICE_SEQ = SERVICE_SEQ;
    }

    public String getSERVICE_TYPE() {
        return SERVICE_TYPE;
    }

    public void setSERVICE_TYPE(String SERVICE_TYPE) {
        this.SERVICE_TYPE = SERVICE_TYPE;
    }

    public String getSERVICE_PRICE() {
        return SERVICE_PRICE;
    }

    public void setSERVICE_PRICE(String SERVICE_PRICE) {
        this.SERVICE_PRICE = SERVICE_PRICE;
    }

    public String getUSE_FLAG() {
        return USE_FLAG;
    }

    public void setUSE_FLAG(String USE_FLAG) {
        this.USE_FLAG = USE_FLAG;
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

    public Boolean getSelectedFlag() {
        return selectedFlag;
    }

    public void setSelectedFlag(Boolean SelectedFlag) {
        this.selectedFlag = SelectedFlag;
    }

    /**
     * Negating the Boolean unboxes it, so selectedFlag must already be non-null or the call throws
     * NullPointerException. With a value of true, one call leaves false and a second call restores
     * true.
     */
    public void switchSelectedFlag() {
        selectedFlag = !selectedFlag;
    }
}
