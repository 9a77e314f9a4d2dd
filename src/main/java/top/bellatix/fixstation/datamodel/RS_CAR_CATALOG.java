/*
 * Carries one vehicle catalog entry as plain String values, each exposed through a get and set
 * pair named after the field exactly as spelled. Besides its own CATALOG_ID, it stores a BRAND_ID
 * with the same name as the key in RS_CAR_BRAND, but the two objects are not linked by reference
 * and nothing checks the match. The numbered RS_CHAR, RS_FLOAT and RS_DATE groups are all Strings
 * too, so no method parses, rounds or validates anything, and a fresh instance starts with every
 * field null.
 */
package top.bellatix.fixstation.datamodel;

/**
 * 车辆信息
 */
public class RS_CAR_CATALOG {
    private String COMPANY_CODE;
    private String ORG_ID;
    private String CATALOG_ID;
    /**
     * BRAND_ID holds only identifier text, not an RS_CAR_BRAND object, so changing the id here
     * does not touch any brand instance.
     */
    private String BRAND_ID;
    /**
     * CATALOG_SEQ is a String, so a compareTo ordering puts "10" ahead of "2".
     */
    private String CATALOG_SEQ;
    private String BRAND_CLASS;
    private String MODEL_NAME;
    /**
     * MARKET_YEAR is also text and is never parsed, so any range or format check must happen
     * outside this class.
     */
    private String MARKET_YEAR;
    private String SERIES_NAME;
    /**
     * SURFACE_IMG is only a String, and nothing here loads or checks what it names.
     */
    private String SURFACE_IMG;
    /**
     * The six RS_CHAR fields have no per-field meaning in this class and differ only by the digit
     * in their names, so each getter and setter must stay paired with the right digit when
     * editing.
     */
    private String RS_CHAR1;
    private String RS_CHAR2;
    private String RS_CHAR3;
    private String RS_CHAR4;
    private String RS_CHAR5;
    private String RS_CHAR6;
    /**
     * Despite their names, the RS_FLOAT fields are Strings. Reading one as a number needs a parse
     * such as Double.parseDouble, which throws NullPointerException while the field is still null.
     */
    private String RS_FLOAT1;
    private String RS_FLOAT2;
    private String RS_FLOAT3;
    private String RS_FLOAT4;
    private String RS_FLOAT5;
    private String RS_FLOAT6;
    /**
     * The RS_DATE fields likewise hold unparsed text with no date format enforced.
     */
    private String RS_DATE1;
    private String RS_DATE2;
    private String RS_DATE3;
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

    public String getCATALOG_ID() {
        return CATALOG_ID;
    }

    public void setCATALOG_ID(String CATALOG_ID) {
        this.CATALOG_ID = CATALOG_ID;
    }

    public String getBRAND_ID() {
        return BRAND_ID;
    }

    public void setBRAND_ID(String BRAND_ID) {
        this.BRAND_ID = BRAND_ID;
    }

    public String getCATALOG_SEQ() {
        return CATALOG_SEQ;
    }

    public void setCATALOG_SEQ(String CATALOG_SEQ) {
        this.CATALOG_SEQ = CATALOG_SEQ;
    }

    public String getBRAND_CLASS() {
        return BRAND_CLASS;
    }

    public void setBRAND_CLASS(String BRAND_CLASS) {
        this.BRAND_CLASS = BRAND_CLASS;
    }

    public String getMODEL_NAME() {
        return MODEL_NAME;
    }

    public void setMODEL_NAME(String MODEL_NAME) {
        this.MODEL_NAME = MODEL_NAME;
    }

    public String getMARKET_YEAR() {
        return MARKET_YEAR;
    }

    public void setMARKET_YEAR(String MARKET_YEAR) {
        this.MARKET_YEAR = MARKET_YEAR;
    }

    public String getSERIES_NAME() {
        return SERIES_NAME;
    }

    public void setSERIES_NAME(String SERIES_NAME) {
        this.SERIES_NAME = SERIES_NAME;
    }

    public String getSURFACE_IMG() {
        return SURFACE_IMG;
    }

    public void setSURFACE_IMG(String SURFACE_IMG) {
        this.SURFACE_IMG = SURFACE_IMG;
    }

    public String getRS_CHAR1() {
        return RS_CHAR1;
    }

    public void setRS_CHAR1(String RS_CHAR1) {
        this.RS_CHAR1 = RS_CHAR1;
    }

    public String getRS_CHAR2() {
        return RS_CHAR2;
    }

    public void setRS_CHAR2(String RS_CHAR2) {
        this.RS_CHAR2 = RS_CHAR2;
    }

    public String getRS_CHAR3() {
        return RS_CHAR3;
    }

    public void setRS_CHAR3(String RS_CHAR3) {
        this.RS_CHAR3 = RS_CHAR3;
    }

    public String getRS_CHAR4() {
        return RS_CHAR4;
    }

    public void setRS_CHAR4(String RS_CHAR4) {
        this.RS_CHAR4 = RS_CHAR4;
    }

    public String getRS_CHAR5() {
        return RS_CHAR5;
    }

    public void setRS_CHAR5(String RS_CHAR5) {
        this.RS_CHAR5 = RS_CHAR5;
    }

    public String getRS_CHAR6() {
        return RS_CHAR6;
    }

    public void setRS_CHAR6(String RS_CHAR6) {
        this.RS_CHAR6 = RS_CHAR6;
    }

    public String getRS_FLOAT1() {
        return RS_FLOAT1;
    }

    /**
     * Stores the text as is, so a value such as "3.50" keeps its trailing zero because no numeric
     * conversion happens.
     */
    public void setRS_FLOAT1(String RS_FLOAT1) {
        this.RS_FLOAT1 = RS_FLOAT1;
    }

    public String getRS_FLOAT2() {
        return RS_FLOAT2;
    }

    public void setRS_FLOAT2(String RS_FLOAT2) {
        this.RS_FLOAT2 = RS_FLOAT2;
    }

    public String getRS_FLOAT3() {
        return RS_FLOAT3;
    }

    public void setRS_FLOAT3(String RS_FLOAT3) {
        this.RS_FLOAT3 = RS_FLOAT3;
    }

    public String getRS_FLOAT4() {
        return RS_FLOAT4;
    }

    public void setRS_FLOAT4(String RS_FLOAT4) {
        this.RS_FLOAT4 = RS_FLOAT4;
    }

    public String getRS_FLOAT5() {
        return RS_FLOAT5;
    }

    public void setRS_FLOAT5(String RS_FLOAT5) {
        this.RS_FLOAT5 = RS_FLOAT5;
    }

    public String getRS_FLOAT6() {
        return RS_FLOAT6;
    }

    public void setRS_FLOAT6(String RS_FLOAT6) {
        this.RS_FLOAT6 = RS_FLOAT6;
    }

    public String getRS_DATE1() {
        return RS_DATE1;
    }

    public void setRS_DATE1(String RS_DATE1) {
        this.RS_DATE1 = RS_DATE1;
    }

    public String getRS_DATE2() {
        return RS_DATE2;
    }

    public void setRS_DATE2(String RS_DATE2) {
        this.RS_DATE2 = RS_DATE2;
    }

    public String getRS_DATE3() {
        return RS_DATE3;
    }

    public void setRS_DATE3(String RS_DATE3) {
        this.RS_DATE3 = RS_DATE3;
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
     * This is the last setter of the class, and like the others it accepts null or any text and
     * returns nothing to signal a change.
     */
    public void setLAST_UPDATE_LOGIN(String LAST_UPDATE_LOGIN) {
        this.LAST_UPDATE_LOGIN = LAST_UPDATE_LOGIN;
    }
}
