/*
 * Holds one feedback entry for a shop together with its reply, as a mutable bean of private String
 * fields, each with one getter and one setter. Feedback fields (type, content, name, state) and
 * reply fields (content, date, name) are independent. Setting a reply does not change
 * FEEDBACK_STATE, and nothing requires a reply to exist. Every field starts null and is stored and
 * returned unchanged.
 */
package top.bellatix.fixstation.datamodel;

public class ICM_FEEDBACK {
    //公司代码
    private String COMPANY_CODE;
    //部门ID
    private String ORG_ID;

    //店铺id
    private String SHOP_ID;

    //反馈ID
    private String FEEDBACK_ID;

    //反馈类型
    private String FEEDBACK_TYPE;

    //反馈内容
    private String FEEDBACK_CONTENT;

    //反馈人
    private String FEEDBACK_NAME;

    //状态
    private String FEEDBACK_STATE;

    //回复内容
    private String REPLY_CONTENT;

    //回复日期
    private String REPLY_DATE;

    //回复人
    private String REPLAY_NAME;

    /**
     * REMARK is a free-form note stored as given, with no length or content limit.
     */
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

    public String getFEEDBACK_ID() {
        return FEEDBACK_ID;
    }

    public void setFEEDBACK_ID(String FEEDBACK_ID) {
        this.FEEDBACK_ID = FEEDBACK_ID;
    }

    public String getSHOP_ID() {
        return SHOP_ID;
    }

    public void setSHOP_ID(String SHOP_ID) {
        this.SHOP_ID = SHOP_ID;
    }

    /**
     * FEEDBACK_TYPE is free text, so any category string is accepted, including null.
     */
    public String getFEEDBACK_TYPE() {
        return FEEDBACK_TYPE;
    }

    public void setFEEDBACK_TYPE(String FEEDBACK_TYPE) {
        this.FEEDBACK_TYPE = FEEDBACK_TYPE;
    }

    public String getFEEDBACK_CONTENT() {
        return FEEDBACK_CONTENT;
    }

    public void setFEEDBACK_CONTENT(String FEEDBACK_CONTENT) {
        this.FEEDBACK_CONTENT = FEEDBACK_CONTENT;
    }

    public String getFEEDBACK_NAME() {
        return FEEDBACK_NAME;
    }

    public void setFEEDBACK_NAME(String FEEDBACK_NAME) {
        this.FEEDBACK_NAME = FEEDBACK_NAME;
    }

    public String getFEEDBACK_STATE() {
        return FEEDBACK_STATE;
    }

    /**
     * FEEDBACK_STATE is not tied to the reply fields: a state can say anything whether or not
     * REPLY_CONTENT is set.
     */
    public void setFEEDBACK_STATE(String FEEDBACK_STATE) {
        this.FEEDBACK_STATE = FEEDBACK_STATE;
    }

    public String getREPLY_CONTENT() {
        return REPLY_CONTENT;
    }

    public void setREPLY_CONTENT(String REPLY_CONTENT) {
        this.REPLY_CONTENT = REPLY_CONTENT;
    }

    public String getREPLY_DATE() {
        return REPLY_DATE;
    }

    /**
     * REPLY_DATE is unparsed text and is not checked against CREATION_DATE or any other date.
     */
    public void setREPLY_DATE(String REPLY_DATE) {
        this.REPLY_DATE = REPLY_DATE;
    }

    /**
     * The getter and setter keep the REPLAY_NAME spelling of the field, so any code that maps
     * properties by name must use that spelling too.
     */
    public String getREPLAY_NAME() {
        return REPLAY_NAME;
    }

    public void setREPLAY_NAME(String REPLAY_NAME) {
        this.REPLAY_NAME = REPLAY_NAME;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    /**
     * The audit fields are not stamped automatically and stay null unless a caller sets them.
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
