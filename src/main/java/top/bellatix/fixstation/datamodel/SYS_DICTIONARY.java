/*
 * Mutable holder for one dictionary row whose columns are all Strings, passed through unchanged by
 * their getters and setters, plus one selection flag that is not a column. selectedFlag starts
 * false and changes only through setSelectedFlag or the toggle changeSelectedFlag. None of these
 * three methods touches the other fields, and no call order is needed.
 */
package top.bellatix.fixstation.datamodel;

/*
项目说明: 数据字典数据模型
 */
public class SYS_DICTIONARY {
    private String COMPANY_CODE;// 租户代码
    private String ORG_ID;//组织ID
    private String ITEM_ID;//字典数据ID
    private String ITEM_NAME;//字典数据名称
    /**
     * The ordering value is kept as text, so sorting on the raw String puts "10" before "9" unless
     * the caller parses it first.
     */
    private String ITEM_SEQ;//排序序号
    private String ITEM_TYPE;//分类
    private String USE_FLAG;// 有效标志
    private String REMARK;//备注
    private String CREATION_DATE;//插入日期
    private String CREATED_BY;//插入用户ID
    private String LAST_UPDATE_DATE;//最后更新时间
    private String UPDATED_BY;//最后更新用户ID
    private String LAST_UPDATE_LOGIN;//最后更新登录ID
    /**
     * This is a boxed Boolean that defaults to false. It is not one of the row columns, and only
     * the three selection methods here read or change it.
     */
    private Boolean selectedFlag = false;

    public Boolean getSelectedFlag() {
        return this.selectedFlag;
    }

    /**
     * This accepts null. After setSelectedFlag(null), calling changeSelectedFlag throws
     * NullPointerException when it unboxes the value.
     */
    public void setSelectedFlag(Boolean selectedFlag) {
        this.selectedFlag = selectedFlag;
    }

    /**
     * This flips the current value in place, so false becomes true and true becomes false, and two
     * calls restore the starting state.
     */
    public void changeSelectedFlag() {
        this.selectedFlag = !this.selectedFlag;
    }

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

    public String getITEM_ID() {
        return this.ITEM_ID;
    }

    public void setITEM_ID(String iTEM_ID) {
        this.ITEM_ID = iTEM_ID;
    }

    public String getITEM_NAME() {
        return this.ITEM_NAME;
    }

    public void setITEM_NAME(String iTEM_NAME) {
        this.ITEM_NAME = iTEM_NAME;
    }

    public String getITEM_SEQ() {
        return this.ITEM_SEQ;
    }

    public void setITEM_SEQ(String iTEM_SEQ) {
        this.ITEM_SEQ = iTEM_SEQ;
    }

    public String getITEM_TYPE() {
        return this.ITEM_TYPE;
    }

    public void setITEM_TYPE(String iTEM_TYPE) {
        this.ITEM_TYPE = iTEM_TYPE;
    }

    public String getUSE_FLAG() {
        return this.USE_FLAG;
    }

    public void setUSE_FLAG(String uSE_FLAG) {
        this.USE_FLAG = uSE_FLAG;
    }

    public String getREMARK() {
        return this.REMARK;
    }

    public void setREMARK(String rEMARK) {
        this.REMARK = rEMARK;
    }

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
