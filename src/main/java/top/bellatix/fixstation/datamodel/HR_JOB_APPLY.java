/*
 * Holds one job-application record as a mutable bean of private String fields. Each field is read
 * and written only through its own getter and setter pair. No constructor is declared, so the
 * implicit no-argument one leaves every field null until a setter runs. Nothing here parses,
 * checks or links the values: dates, salary bounds, state and the reserved numeric slots are all
 * kept as raw text exactly as passed. Any rule about which fields must be filled, or in what
 * format, lives in the code that fills and reads the object.
 */
package top.bellatix.fixstation.datamodel;

/**
 * 招聘
 */
public class HR_JOB_APPLY {

    //公司客户
    private String COMPANY_CODE;
    //部门
    private String ORG_ID;
    //ID
    private String APPLY_ID;
    //工种
    private String JOB_KIND;
    //标题
    private String APPLY_TITLE;
    //工作城市
    private String WORK_CITY;
    //有效期限
    private String EXPIRE_DATE;
    //描述
    private String APPLY_DESC;
    //手机
    private String MOBILE_NO;
    //期望薪水从
    private String SALARY_FROM;
    //状态
    private String APPLY_STATE;
    //期望薪水到
    private String SALARY_TO;

    //预留字符1
    private String RS_CHAR1;
    //预留字符2
    private String RS_CHAR2;
    //预留字符3
    private String RS_CHAR3;
    //预留字符4
    private String RS_CHAR4;
    //预留字符5
    private String RS_CHAR5;
    //预留字符6
    private String RS_CHAR6;
    //预留数字1
    private String RS_FLOAT1;
    //预留数字2
    private String RS_FLOAT2;
    //预留数字3
    private String RS_FLOAT3;
    //预留数字4
    private String RS_FLOAT4;
    //预留数字5
    private String RS_FLOAT5;
    //预留数字6
    private String RS_FLOAT6;
    //预留日期1
    private String RS_DATE1;
    //预留日期2
    private String RS_DATE2;
    //预留日期3
    private String RS_DATE3;

    //备注
    private String REMARK;


    //创建时间
    private String CREATION_DATE;
    //创建id
    private String CREATED_BY;
    //最后更新时间
    private String LAST_UPDATE_DATE;
    //最后更新id
    private String UPDATED_BY;
    //最后登录
    private String LAST_UPDATE_LOGIN;

    /**
     * Getters return the stored reference as is, null included, so callers reading a record that
     * was never fully populated must handle null for any field.
     */
    public String getCOMPANY_CODE() {
        return COMPANY_CODE;
    }

    /**
     * Setters assign without trimming or null checks: passing null clears the field, and an empty
     * string is stored like any other value.
     */
    public void setCOMPANY_CODE(String COMPANY_CODE) {
        this.COMPANY_CODE = COMPANY_CODE;
    }

    public String getORG_ID() {
        return ORG_ID;
    }

    public void setORG_ID(String ORG_ID) {
        this.ORG_ID = ORG_ID;
    }

    public String getAPPLY_ID() {
        return APPLY_ID;
    }

    public void setAPPLY_ID(String APPLY_ID) {
        this.APPLY_ID = APPLY_ID;
    }

    public String getJOB_KIND() {
        return JOB_KIND;
    }

    public void setJOB_KIND(String JOB_KIND) {
        this.JOB_KIND = JOB_KIND;
    }

    public String getAPPLY_TITLE() {
        return APPLY_TITLE;
    }

    public void setAPPLY_TITLE(String APPLY_TITLE) {
        this.APPLY_TITLE = APPLY_TITLE;
    }

    public String getWORK_CITY() {
        return WORK_CITY;
    }

    public void setWORK_CITY(String WORK_CITY) {
        this.WORK_CITY = WORK_CITY;
    }

    /**
     * The expiry is a String, so no date parsing happens here. Comparing two expiries as text
     * orders them by date only when both use the same fixed-width, year-first layout.
     */
    public String getEXPIRE_DATE() {
        return EXPIRE_DATE;
    }

    public void setEXPIRE_DATE(String EXPIRE_DATE) {
        this.EXPIRE_DATE = EXPIRE_DATE;
    }

    public String getAPPLY_DESC() {
        return APPLY_DESC;
    }

    public void setAPPLY_DESC(String APPLY_DESC) {
        this.APPLY_DESC = APPLY_DESC;
    }

    public String getMOBILE_NO() {
        return MOBILE_NO;
    }

    public void setMOBILE_NO(String MOBILE_NO) {
        this.MOBILE_NO = MOBILE_NO;
    }

    /**
     * SALARY_FROM and SALARY_TO are independent strings, and nothing keeps the lower bound at or
     * below the upper. As text, "900" compares greater than "1000" because '9' sorts after '1', so
     * any range check must parse both values first.
     */
    public String getSALARY_FROM() {
        return SALARY_FROM;
    }

    public void setSALARY_FROM(String SALARY_FROM) {
        this.SALARY_FROM = SALARY_FROM;
    }

    /**
     * APPLY_STATE is free text with no set of allowed values, so any string, including null, is
     * accepted.
     */
    public String getAPPLY_STATE() {
        return APPLY_STATE;
    }

    public void setAPPLY_STATE(String APPLY_STATE) {
        this.APPLY_STATE = APPLY_STATE;
    }

    public String getSALARY_TO() {
        return SALARY_TO;
    }

    public void setSALARY_TO(String SALARY_TO) {
        this.SALARY_TO = SALARY_TO;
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

    /**
     * The RS_FLOAT slots are numeric in intent but typed as String. A value like "1.5" is kept
     * verbatim and never converted, and malformed text such as "1,5" is accepted just the same.
     */
    public String getRS_FLOAT1() {
        return RS_FLOAT1;
    }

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

    /**
     * The RS_DATE slots, like EXPIRE_DATE, hold unparsed text with no format enforced.
     */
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

    /**
     * REMARK is a free-form note stored with no length or content limit.
     */
    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    /**
     * The audit fields (creation and update time and ids, last login) are not stamped
     * automatically. They stay null unless a caller sets them, and setting one leaves the others
     * untouched.
     */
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
