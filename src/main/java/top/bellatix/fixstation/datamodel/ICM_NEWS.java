/*
 * Holds one news item as a mutable bean of private String fields, each with one getter and one
 * setter. The fields cover content and link, display flags (hot, top, comment, anonymous comment),
 * an ordering value, reserved slots and audit fields. Every field starts null through the implicit
 * constructor and is stored and returned as given. Flags, NEWS_SEQ and dates are text, so their
 * meaning and format are fixed only by the code that sets and reads them.
 */
package top.bellatix.fixstation.datamodel;

public class ICM_NEWS {
    //公司代码
    private String COMPANY_CODE;
    //部门ID
    private String ORG_ID;


    //新闻ID
    private String NEWS_ID;

    //发布时间
    private String NEWS_DATE;

    //新闻标题
    private String NEWS_TITLE;

    //类别
    private String NEWS_CATALOG;

    //标签
    private String NEWS_LABLE;

    //内容
    private String NEWS_CONTENT;

    //链接
    private String NEWS_LINK;
    //是否热点
    private String HOT_FLAG;
    //是否置顶
    private String TOP_FLAG;
    //是否允许评论
    private String COMMENT_FLAG;

    //是否允许匿名评论
    private String ANONYMOUS_FLAG;

    //顺序
    private String NEWS_SEQ;

    //编辑人
    private String EDITOR_NAME;

    //预留字符1
    private String RS_CHAR1;
    //预留字符2
    private String RS_CHAR2;
    //预留字符3
    private String RS_CHAR3;

    //预留数字1
    private String RS_FLOAT1;
    //预留数字2
    private String RS_FLOAT2;

    //预留日期1
    private String RS_DATE1;
    //预留日期2
    private String RS_DATE2;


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

    public String getNEWS_ID() {
        return NEWS_ID;
    }

    public void setNEWS_ID(String NEWS_ID) {
        this.NEWS_ID = NEWS_ID;
    }

    /**
     * NEWS_DATE is unparsed text kept apart from CREATION_DATE. Publishing time and creation time
     * can differ, and neither is compared with the other.
     */
    public String getNEWS_DATE() {
        return NEWS_DATE;
    }

    public void setNEWS_DATE(String NEWS_DATE) {
        this.NEWS_DATE = NEWS_DATE;
    }

    public String getNEWS_TITLE() {
        return NEWS_TITLE;
    }

    public void setNEWS_TITLE(String NEWS_TITLE) {
        this.NEWS_TITLE = NEWS_TITLE;
    }

    public String getNEWS_CATALOG() {
        return NEWS_CATALOG;
    }

    public void setNEWS_CATALOG(String NEWS_CATALOG) {
        this.NEWS_CATALOG = NEWS_CATALOG;
    }

    /**
     * Labels are held as one string, and no splitting into several tags happens here.
     */
    public String getNEWS_LABLE() {
        return NEWS_LABLE;
    }

    public void setNEWS_LABLE(String NEWS_LABLE) {
        this.NEWS_LABLE = NEWS_LABLE;
    }

    public String getNEWS_CONTENT() {
        return NEWS_CONTENT;
    }

    public void setNEWS_CONTENT(String NEWS_CONTENT) {
        this.NEWS_CONTENT = NEWS_CONTENT;
    }

    /**
     * NEWS_LINK is stored without any format check, so it may be relative, empty or null.
     */
    public String getNEWS_LINK() {
        return NEWS_LINK;
    }

    public void setNEWS_LINK(String NEWS_LINK) {
        this.NEWS_LINK = NEWS_LINK;
    }

    /**
     * The flag fields are strings, not booleans, so null, an empty string and any other text are
     * all possible states. Callers must agree on which value counts as set.
     */
    public String getHOT_FLAG() {
        return HOT_FLAG;
    }

    public void setHOT_FLAG(String HOT_FLAG) {
        this.HOT_FLAG = HOT_FLAG;
    }

    public String getTOP_FLAG() {
        return TOP_FLAG;
    }

    public void setTOP_FLAG(String TOP_FLAG) {
        this.TOP_FLAG = TOP_FLAG;
    }

    public String getCOMMENT_FLAG() {
        return COMMENT_FLAG;
    }

    public void setCOMMENT_FLAG(String COMMENT_FLAG) {
        this.COMMENT_FLAG = COMMENT_FLAG;
    }

    /**
     * ANONYMOUS_FLAG is stored apart from COMMENT_FLAG, and nothing here stops it being set while
     * comments are turned off.
     */
    public String getANONYMOUS_FLAG() {
        return ANONYMOUS_FLAG;
    }

    public void setANONYMOUS_FLAG(String ANONYMOUS_FLAG) {
        this.ANONYMOUS_FLAG = ANONYMOUS_FLAG;
    }

    /**
     * NEWS_SEQ is text, so sorting on it as a string puts "10" before "9" because '1' sorts before
     * '9'. Numeric ordering needs the value parsed first.
     */
    public String getNEWS_SEQ() {
        return NEWS_SEQ;
    }

    public void setNEWS_SEQ(String NEWS_SEQ) {
        this.NEWS_SEQ = NEWS_SEQ;
    }

    public String getEDITOR_NAME() {
        return EDITOR_NAME;
    }

    public void setEDITOR_NAME(String EDITOR_NAME) {
        this.EDITOR_NAME = EDITOR_NAME;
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

    /**
     * The RS_FLOAT slots are typed as String, so numbers are kept verbatim and never converted or
     * validated.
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

    /**
     * The RS_DATE slots hold unparsed text with no format enforced.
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

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    /**
     * The audit fields are not stamped automatically and stay null unless a caller sets them.
     * Updating content through other setters does not refresh LAST_UPDATE_DATE.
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
