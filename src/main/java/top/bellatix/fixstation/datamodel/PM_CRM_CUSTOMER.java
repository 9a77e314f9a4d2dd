/*
 * Holds one customer row for a list screen and derives a one-character sort key from the customer
 * name, so that a list of customers can be ordered by Comparable. setSortLetters reads
 * CUSTOMER_NAME through CharacterParser and writes sortLetters. compareTo reads only sortLetters.
 * For that reason the name must be set, and setSortLetters must be called on every element, before
 * sorting. Keys order as "@" first, then "A" to "Z", then "#".
 */
package top.bellatix.fixstation.datamodel;

import java.util.Locale;

import top.bellatix.fixstation.common.CharacterParser;
import top.bellatix.fixstation.common.StringHelper;

/**
 * 客户信息表(顾客列表用)
 */
public  class PM_CRM_CUSTOMER implements Comparable<PM_CRM_CUSTOMER>{

    private String REC_ID;
    private String SHOP_ID;//店铺ID
    private String USER_ID;//用户ID
    private String CUSTOMER_CODE;//客户代码
    private String REG_DATE;//注册日期
    private String CUSTOMER_TYPE;//客户类型
    private String CUSTOMER_LEVEL;//客户级别
    private String CUSTOMER_STATE;//客户状态
    private String CUSTOMER_NAME;//客户名称
    private String CUSTOMER_MOBILE;//客户手机号
    /**
     * FIRST_CHAR is stored exactly as given; setSortLetters neither reads nor writes it.
     */
    private String FIRST_CHAR;
    private String REMARK;
    /**
     * A derived key that stays null until setSortLetters runs. Calling setCUSTOMER_NAME again does
     * not refresh it.
     */
    private String sortLetters;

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

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getCUSTOMER_CODE() {
        return CUSTOMER_CODE;
    }

    public void setCUSTOMER_CODE(String CUSTOMER_CODE) {
        this.CUSTOMER_CODE = CUSTOMER_CODE;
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

    public void setCUSTOMER_STATE(String CUSTOMER_STATE) {
        this.CUSTOMER_STATE = CUSTOMER_STATE;
    }

    public String getCUSTOMER_NAME() {
        return CUSTOMER_NAME;
    }

    public void setCUSTOMER_NAME(String CUSTOMER_NAME) {
        this.CUSTOMER_NAME = CUSTOMER_NAME;
    }

    public String getCUSTOMER_MOBILE() {
        return CUSTOMER_MOBILE;
    }

    public void setCUSTOMER_MOBILE(String CUSTOMER_MOBILE) {
        this.CUSTOMER_MOBILE = CUSTOMER_MOBILE;
    }

    public String getFIRST_CHAR() {
        return FIRST_CHAR;
    }

    public void setFIRST_CHAR(String FIRST_CHAR) {
        this.FIRST_CHAR = FIRST_CHAR;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }


    public String getSortLetters() {
        return sortLetters;
    }

    /**
     * Builds the key from CUSTOMER_NAME. A name that StringHelper.isEmpty reports as empty gets
     * "@". Otherwise the first character of getSelling's result, uppercased with the default
     * locale, is kept if it is one of A to Z, and "#" is used if it is not.
     */
    public void setSortLetters() {

        CharacterParser characterParser = CharacterParser.getInstance();
        if(StringHelper.isEmpty(this.CUSTOMER_NAME)){
            this.sortLetters = "@";
        }else {
            String pinyin = characterParser.getSelling(CUSTOMER_NAME);
            // Example: if getSelling returns "zhangsan", substring(0, 1) gives "z" and uppercasing
            // gives "Z", which passes the A to Z test below. Case mapping follows the default
            // locale's rules.
            String sortString = pinyin.substring(0, 1).toUpperCase(Locale.getDefault());

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                this.sortLetters = sortString.toUpperCase(Locale.getDefault());
            } else {
                this.sortLetters = "#";
            }
        }

    }

    @Override
    public int compareTo(PM_CRM_CUSTOMER another) {
        // Equal keys compare as 0 whatever the names are, so customers under the same letter keep
        // their input order only when the sort used is stable, as List.sort is.
        if(getSortLetters().equals(another.getSortLetters())){
            return 0;
        }else if(getSortLetters().equals("@") || another.getSortLetters().equals("#")){
            return -1;
        }else if(getSortLetters().equals("#") || another.getSortLetters().equals("@")){
            return 1;
        }else{
            // Both keys are single letters from A to Z here, so String.compareTo orders them
            // alphabetically. For example, "B" against "D" gives a negative value.
            return getSortLetters().compareTo(another.getSortLetters());
        }
    }
}
