/*
 * Mutable holder for one file record: identifier, name, type, size and content together with spare
 * RS_ columns and audit columns, all kept as Strings and moved in and out by plain getters and
 * setters. No method converts or validates anything, so FILE_SIZE is text and FILE_CONTENT holds
 * whatever string the caller supplies. Unset fields read back as null, instances share no state,
 * and no call order is needed.
 */
package top.bellatix.fixstation.datamodel;

/*
项目说明: 文件保险箱
 */
public class SYS_FILE_VAULT {
    private String COMPANY_CODE;
    private String ORG_ID;
    private String FILE_ID;
    private String FILE_NAME;
    private String FILE_TYPE;
    /**
     * The size is a string, not a number. Parse it before comparing or adding sizes, and expect
     * null when it has not been set.
     */
    private String FILE_SIZE;
    /**
     * The whole content sits in this one String. Any instance therefore holds the file body in
     * memory next to its metadata, and this class applies no encoding to it.
     */
    private String FILE_CONTENT;
    /**
     * These are spare columns: three CHAR, two FLOAT and two DATE slots. All seven are Strings
     * passed through unchanged.
     */
    private String RS_CHAR1;
    private String RS_CHAR2;
    private String RS_CHAR3;
    private String RS_FLOAT1;
    private String RS_FLOAT2;
    private String RS_DATE1;
    private String RS_DATE2;
    private String REMARK;
    /**
     * The audit columns are not filled in here, so whoever builds the object must set them.
     */
    private String CREATION_DATE;
    private String CREATED_BY;
    private String LAST_UPDATE_DATE;
    private String UPDATED_BY;
    private String LAST_UPDATE_LOGIN;

    public String getCOMPANY_CODE() {
        return this.COMPANY_CODE;
    }

    public void setCOMPANY_CODE(String cOMPANY_CODE) {
        this.COMPANY_CODE = cOMPANY_CODE;
    }

    public String getORG_ID() {
        return this.ORG_ID;
    }

    public void setORG_ID(String oRG_ID) {
        this.ORG_ID = oRG_ID;
    }

    public String getFILE_ID() {
        return this.FILE_ID;
    }

    public void setFILE_ID(String fILE_ID) {
        this.FILE_ID = fILE_ID;
    }

    public String getFILE_NAME() {
        return this.FILE_NAME;
    }

    public void setFILE_NAME(String fILE_NAME) {
        this.FILE_NAME = fILE_NAME;
    }

    public String getFILE_TYPE() {
        return this.FILE_TYPE;
    }

    public void setFILE_TYPE(String fILE_TYPE) {
        this.FILE_TYPE = fILE_TYPE;
    }

    public String getFILE_SIZE() {
        return this.FILE_SIZE;
    }

    public void setFILE_SIZE(String fILE_SIZE) {
        this.FILE_SIZE = fILE_SIZE;
    }

    public String getFILE_CONTENT() {
        return this.FILE_CONTENT;
    }

    /**
     * This stores the given reference with no size or format check, so a large or empty content
     * string is kept exactly as passed.
     */
    public void setFILE_CONTENT(String fILE_CONTENT) {
        this.FILE_CONTENT = fILE_CONTENT;
    }

    public String getRS_CHAR1() {
        return this.RS_CHAR1;
    }

    public void setRS_CHAR1(String rS_CHAR1) {
        this.RS_CHAR1 = rS_CHAR1;
    }

    public String getRS_CHAR2() {
        return this.RS_CHAR2;
    }

    public void setRS_CHAR2(String rS_CHAR2) {
        this.RS_CHAR2 = rS_CHAR2;
    }

    public String getRS_CHAR3() {
        return this.RS_CHAR3;
    }

    public void setRS_CHAR3(String rS_CHAR3) {
        this.RS_CHAR3 = rS_CHAR3;
    }

    public String getRS_FLOAT1() {
        return this.RS_FLOAT1;
    }

    public void setRS_FLOAT1(String rS_FLOAT1) {
        this.RS_FLOAT1 = rS_FLOAT1;
    }

    public String getRS_FLOAT2() {
        return this.RS_FLOAT2;
    }

    public void setRS_FLOAT2(String rS_FLOAT2) {
        this.RS_FLOAT2 = rS_FLOAT2;
    }

    public String getRS_DATE1() {
        return this.RS_DATE1;
    }

    public void setRS_DATE1(String rS_DATE1) {
        this.RS_DATE1 = rS_DATE1;
    }

    public String getRS_DATE2() {
        return this.RS_DATE2;
    }

    public void setRS_DATE2(String rS_DATE2) {
        this.RS_DATE2 = rS_DATE2;
    }

    public String getREMARK() {
        return this.REMARK;
    }

    public void setREMARK(String rEMARK) {
        this.REMARK = rEMARK;
    }

    /**
     * The creation time comes back as the text that was set, and it is null if it was never set.
     */
    public String getCREATION_DATE() {
        return this.CREATION_DATE;
    }

    public void setCREATION_DATE(String cREATION_DATE) {
        this.CREATION_DATE = cREATION_DATE;
    }

    public String getCREATED_BY() {
        return this.CREATED_BY;
    }

    public void setCREATED_BY(String cREATED_BY) {
        this.CREATED_BY = cREATED_BY;
    }

    public String getLAST_UPDATE_DATE() {
        return this.LAST_UPDATE_DATE;
    }

    public void setLAST_UPDATE_DATE(String lAST_UPDATE_DATE) {
        this.LAST_UPDATE_DATE = lAST_UPDATE_DATE;
    }

    public String getUPDATED_BY() {
        return this.UPDATED_BY;
    }

    public void setUPDATED_BY(String uPDATED_BY) {
        this.UPDATED_BY = uPDATED_BY;
    }

    public String getLAST_UPDATE_LOGIN() {
        return this.LAST_UPDATE_LOGIN;
    }

    public void setLAST_UPDATE_LOGIN(String lAST_UPDATE_LOGIN) {
        this.LAST_UPDATE_LOGIN = lAST_UPDATE_LOGIN;
    }
}
