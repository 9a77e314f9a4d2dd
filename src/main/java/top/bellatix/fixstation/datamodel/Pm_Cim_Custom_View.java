/*
 * Carries one customer view row that combines account details with customer registration date,
 * type, level and state. The account details are user id and name, password, expiry, mobile
 * number, use flag, e-mail, logo and driving years. The row also has numbered RS_ columns and
 * create and update audit columns. Every field is a String with a plain getter and setter and no
 * logic, so the object only carries values between whatever loads it and whatever shows or edits
 * it.
 */
package top.bellatix.fixstation.datamodel;

/**
 * 客户视图信息表
 */
public class Pm_Cim_Custom_View {
    /**
     * No constructor or initializer is declared, so every field starts null until its setter runs.
     */
    private String COMPANY_CODE;//企业编号
    private String ORG_ID;//组织ID
    private String USER_ID;//用户ID
    private String USER_NAME;//用户名称
    /**
     * The password is stored and returned unchanged. This class applies no transformation of its
     * own.
     */
    private String PASSWORD;//密码
    /**
     * The expiry date is plain text. Nothing here compares it with the current date, so expiry is
     * not checked by this object.
     */
    private String EXPIRE_DATE;//失效日期
    private String MOBILE_NO;//手机号
    /**
     * The flag accepts any string. Which values count as valid or invalid is decided outside this
     * class.
     */
    private String USE_FLAG;//是否有效
    private String E_MAIL;//邮箱
    private String USER_LOGO;//用户LOGO
    /**
     * Driving years is text, so any arithmetic on it requires parsing first, and parsing fails on
     * non-numeric input.
     */
    private String DRIVING_YEARS;//驾龄
    /**
     * As with the other RS_ columns, CHAR, FLOAT and DATE here are all held as Strings, with no
     * conversion on set or get.
     */
    private String RS_CHAR1;
    private String RS_CHAR2;
    private String RS_CHAR3;
    private String RS_CHAR4;
    private String RS_CHAR5;
    private String RS_CHAR6;
    private String RS_FLOAT1;
    private String RS_FLOAT2;
    private String RS_FLOAT3;
    private String RS_FLOAT4;
    private String RS_FLOAT5;
    private String RS_FLOAT6;
    private String RS_DATE1;
    private String RS_DATE2;
    private String RS_DATE3;
    private String REMARK;//备注
    /**
     * The audit columns are set only through their setters. This class does not stamp creation or
     * update times by itself.
     */
    private String CREATION_DATE;//创建日期
    private String CREATED_BY;//创建人
    private String  LAST_UPDATE_DATE;//最后更新日期
    private String UPDATED_BY;//更新人
    private String LAST_UPDATE_LOGIN;//最后更新用户
    /**
     * These four customer fields share names with fields of PM_CRM_CUSTOMER, but neither class
     * converts to the other.
     */
    private String REG_DATE;//注册日期
    private String CUSTOMER_TYPE;//客户类型
    private String CUSTOMER_LEVEL;//客户级别
    private String CUSTOMER_STATE;//客户状态

    /**
     * Getters return the stored reference unchanged, null included.
     */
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

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getPASSWORD() {
        return PASSWORD;
    }

    public void setPASSWORD(String PASSWORD) {
        this.PASSWORD = PASSWORD;
    }

    public String getEXPIRE_DATE() {
        return EXPIRE_DATE;
    }

    public void setEXPIRE_DATE(String EXPIRE_DATE) {
        this.EXPIRE_DATE = EXPIRE_DATE;
    }

    public String getMOBILE_NO() {
        return MOBILE_NO;
    }

    public void setMOBILE_NO(String MOBILE_NO) {
        this.MOBILE_NO = MOBILE_NO;
    }

    public String getUSE_FLAG() {
        return USE_FLAG;
    }

    public void setUSE_FLAG(String USE_FLAG) {
        this.USE_FLAG = USE_FLAG;
    }

    public String getE_MAIL() {
        return E_MAIL;
    }

    /**
     * The parameter is named e_MAIL, which differs from the field E_MAIL only in case. The
     * assignment therefore reaches the field without this. and behaves like the other setters.
     */
    public void setE_MAIL(String e_MAIL) {
        E_MAIL = e_MAIL;
    }

    public String getUSER_LOGO() {
        return USER_LOGO;
    }

    public void setUSER_LOGO(String USER_LOGO) {
        this.USER_LOGO = USER_LOGO;
    }

    public String getDRIVING_YEARS() {
        return DRIVING_YEARS;
    }

    public void setDRIVING_YEARS(String DRIVING_YEARS) {
        this.DRIVING_YEARS = DRIVING_YEARS;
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

    public void setLAST_UPDATE_LOGIN(String LAST_UPDATE_LOGIN) {
        this.LAST_UPDATE_LOGIN = LAST_UPDATE_LOGIN;
    }

    public String getREG_DATE() {
        return REG_DATE;
    }

    public void setREG_DATE(String REG_DATE) {
        this.REG_DATE = REG_DATE;
    }

    public String getCUSTOMER_TYPE() {
        return CUSTOMER_TYPE;
    }

    public void setCUSTOMER_TYPE(String CUSTOMER_TYPE) {
        this.CUSTOMER_TYPE = CUSTOMER_TYPE;
    }

    public String getCUSTOMER_LEVEL() {
        return CUSTOMER_LEVEL;
    }

    public void setCUSTOMER_LEVEL(String CUSTOMER_LEVEL) {
        this.CUSTOMER_LEVEL = CUSTOMER_LEVEL;
    }

    public String getCUSTOMER_STATE() {
        return CUSTOMER_STATE;
    }

    /**
     * Like every setter here, this replaces the value with no check, so passing null clears the
     * customer state.
     */
    public void setCUSTOMER_STATE(String CUSTOMER_STATE) {
        this.CUSTOMER_STATE = CUSTOMER_STATE;
    }
}
