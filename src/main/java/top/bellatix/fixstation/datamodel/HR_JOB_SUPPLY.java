/*
 * Holds one job-supply record as a mutable bean of private String fields, each with one getter and
 * one setter. The record is tied to a shop through SHOP_ID and carries that shop's name in
 * SHOP_NAME. The implicit no-argument constructor leaves every field null. Values are stored and
 * returned unchanged, with no parsing or cross-field checks, so quantities, salary bounds,
 * response time and dates are all text.
 */
package top.bellatix.fixstation.datamodel;

public class HR_JOB_SUPPLY {

    //公司客户
    private String COMPANY_CODE;

    //部门
    private String ORG_ID;

    //ID
    private String SUPPLY_ID;

    //店铺ID
    private String SHOP_ID;

    //工种
    private String JOB_KIND;

    //工作城市
    private String WORK_CITY;

    //标题
    private String SUPPLY_TITLE;

    //有效期限
    private String EXPIRE_DATE;

    // 多久应答
    private String ELAPSE_TIME;

    //手机号
    private String MOBILE_NO;

    //描述
    private String SUPPLY_DESC;

    //期望薪水从
    private String SALARY_FROM;

    //期望薪水到
    private String SALARY_TO;

    //需要数量
    private String NEED_QTY;

    //状态
    private String SUPPLY_STATE;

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

    //店铺名称
    private String SHOP_NAME;

    /**
     * ELAPSE_TIME records no unit or format of its own. A value such as "30" has meaning only
     * through the code that writes and reads it.
     */
    public String getELAPSE_TIME() {
        return ELAPSE_TIME;
    }

    public void setELAPSE_TIME(String ELAPSE_TIME) {
        this.ELAPSE_TIME = ELAPSE_TIME;
    }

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

    public String getSUPPLY_ID() {
        return SUPPLY_ID;
    }

    public void setSUPPLY_ID(String SUPPLY_ID) {
        this.SUPPLY_ID = SUPPLY_ID;
    }

    /**
     * SHOP_ID and SHOP_NAME are set separately, so nothing keeps the name in step with the id.
     * Changing one leaves the other as it was.
     */
    public String getSHOP_ID() {
        return SHOP_ID;
    }

    public void setSHOP_ID(String SHOP_ID) {
        this.SHOP_ID = SHOP_ID;
    }

    public String getJOB_KIND() {
        return JOB_KIND;
    }

    public void setJOB_KIND(String JOB_KIND) {
        this.JOB_KIND = JOB_KIND;
    }

    public String getWORK_CITY() {
        return WORK_CITY;
    }

    public void setWORK_CITY(String WORK_CITY) {
        this.WORK_CITY = WORK_CITY;
    }

    public String getSUPPLY_TITLE() {
        return SUPPLY_TITLE;
    }

    public void setSUPPLY_TITLE(String SUPPLY_TITLE) {
        this.SUPPLY_TITLE = SUPPLY_TITLE;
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

    public String getSUPPLY_DESC() {
        return SUPPLY_DESC;
    }

    public void setSUPPLY_DESC(String SUPPLY_DESC) {
        this.SUPPLY_DESC = SUPPLY_DESC;
    }

    /**
     * SALARY_FROM and SALARY_TO are never compared, so a range whose lower bound exceeds its upper
     * bound is stored as given. As text, "900" sorts after "1000".
     */
    public String getSALARY_FROM() {
        return SALARY_FROM;
    }

    public void setSALARY_FROM(String SALARY_FROM) {
        this.SALARY_FROM = SALARY_FROM;
    }

    public String getSALARY_TO() {
        return SALARY_TO;
    }

    public void setSALARY_TO(String SALARY_TO) {
        this.SALARY_TO = SALARY_TO;
    }

    /**
     * NEED_QTY is text, so "0", "-1" or "abc" are all accepted. Any count check belongs to the
     * caller.
     */
    public String getNEED_QTY() {
        return NEED_QTY;
    }

    public void setNEED_QTY(String NEED_QTY) {
        this.NEED_QTY = NEED_QTY;
    }

    /**
     * SUPPLY_STATE accepts any string or null, with no set of allowed states enforced.
     */
    public String getSUPPLY_STATE() {
        return SUPPLY_STATE;
    }

    public void setSUPPLY_STATE(String SUPPLY_STATE) {
        this.SUPPLY_STATE = SUPPLY_STATE;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    /**
     * The audit fields are not filled automatically and stay null until set.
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

    public String getSHOP_NAME() {
        return SHOP_NAME;
    }

    public void setSHOP_NAME(String SHOP_NAME) {
        this.SHOP_NAME = SHOP_NAME;
    }
}
