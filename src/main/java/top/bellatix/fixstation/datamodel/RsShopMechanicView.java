/*
 * Holds one mechanic as listed for a shop: shop and user identifiers, name, staff number, level,
 * age, mobile number, state and job kind. Every field is a String behind pass-through getters and
 * setters, and none has an initializer, so unset values read as null. Nothing is validated or
 * derived.
 */
package top.bellatix.fixstation.datamodel;

public class RsShopMechanicView {
    private String SHOP_ID;
    private String MECHANIC_ID;
    private String USER_ID;
    private String USER_NAME;
    private String STAFF_NO;
    private String MECHANIC_LEVEL;
    /**
     * MECHANIC_AGE and MECHANIC_LEVEL are text, so sorting or comparing them as strings ranks "10"
     * before "9" unless they are parsed first.
     */
    private String MECHANIC_AGE;
    private String MOBILE_NO;
    /**
     * CURRENT_STATE and JOB_KIND accept any string, and no allowed set of values is enforced here.
     */
    private String CURRENT_STATE;

    private String JOB_KIND;

    public String getJOB_KIND() {
        return JOB_KIND;
    }

    public void setJOB_KIND(String JOB_KIND) {
        this.JOB_KIND = JOB_KIND;
    }

    public String getCURRENT_STATE() {
        return CURRENT_STATE;
    }

    public void setCURRENT_STATE(String CURRENT_STATE) {
        this.CURRENT_STATE = CURRENT_STATE;
    }

    public String getMECHANIC_AGE() {
        return MECHANIC_AGE;
    }

    public void setMECHANIC_AGE(String MECHANIC_AGE) {
        this.MECHANIC_AGE = MECHANIC_AGE;
    }

    public String getMECHANIC_ID() {
        return MECHANIC_ID;
    }

    public void setMECHANIC_ID(String MECHANIC_ID) {
        this.MECHANIC_ID = MECHANIC_ID;
    }

    public String getMECHANIC_LEVEL() {
        return MECHANIC_LEVEL;
    }

    public void setMECHANIC_LEVEL(String MECHANIC_LEVEL) {
        this.MECHANIC_LEVEL = MECHANIC_LEVEL;
    }

    public String getSHOP_ID() {
        return SHOP_ID;
    }

    public void setSHOP_ID(String SHOP_ID) {
        this.SHOP_ID = SHOP_ID;
    }

    public String getSTAFF_NO() {
        return STAFF_NO;
    }

    public void setSTAFF_NO(String STAFF_NO) {
        this.STAFF_NO = STAFF_NO;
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

    public String getMOBILE_NO() {
        return MOBILE_NO;
    }

    public void setMOBILE_NO(String MOBILE_NO) {
        this.MOBILE_NO = MOBILE_NO;
    }
}
