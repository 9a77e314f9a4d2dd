/*
 * Carries one shop as read for display: identity, contact details, location, opening hours, flags
 * and image references, all as Strings behind pass-through getters and setters. Several fields,
 * such as DISTANCE, WORKING_TIME, OPEN_FLAG and AREA_DESC, are stored exactly as supplied. Nothing
 * in this class derives them from OPEN_TIME, CLOSE_TIME, WORK_DAYS or the coordinates, so whoever
 * fills the object must keep them consistent. The only computed member is getAdminString, which
 * joins the province, city and area names into one line.
 */
package top.bellatix.fixstation.datamodel;

public class RS_USER_SHOP_VIEW {
    private String SHOP_ID;

    private String CURRENT_STATE;

    private String SHOP_NAME;
    private String SHOP_AREA;
    private String SHOP_DESCRIPTION;

    /**
     * The three quantities are strings, not numbers, so counting or comparing them needs a parse
     * first. Empty or non-numeric text passes through untouched.
     */
    private String STAFF_QTY;
    private String CUSTOMER_QTY;
    private String POSITION_QTY;

    private String TEL_NO;
    private String MOBILE_NO;

    private String PROVINCE_NAME;

    private String CITY_NAME;

    private String E_MAIL;

    /**
     * OPEN_TIME and CLOSE_TIME are kept as text with no format rule. A CLOSE_TIME earlier than
     * OPEN_TIME, for example across midnight, is stored as is, and nothing here recomputes
     * OPEN_FLAG from them.
     */
    private String OPEN_TIME;
    private String CLOSE_TIME;

    private String WORK_DAYS;

    private String SHOP_ADDR;

    /**
     * Both coordinates are strings. A distance or map calculation must parse SHOP_ADDR_GPS_LAT and
     * SHOP_ADDR_GPS_LNG itself, and a null or malformed value reaches that code unchanged.
     */
    private String SHOP_ADDR_GPS_LAT;

    private String SHOP_ADDR_GPS_LNG;

    private String SHOP_IMG;

    /**
     * CLAIM_FLAG and CERT_FLAG are plain strings, so checking them means matching the exact stored
     * text. This class gives no boolean view of either flag.
     */
    private String CLAIM_FLAG;

    private String CERT_FLAG;

    private String RS_CHAR6;

    // 客户显示的距离
    private String DISTANCE;

    // 营业时间。
    private String WORKING_TIME;


    // 是否营业中
    private String OPEN_FLAG;

    // 这是我们界面上显示的地区
    private String AREA_DESC;

    /**
     * AREA_NAME is the third part of getAdminString. AREA_DESC above is a separate field, and
     * setting one does not change the other.
     */
    private String AREA_NAME;

    private String CREATED_BY;

    private String UPDATED_BY;

    private String USER_TYPE;

    /**
     * The four image-related fields hold whatever reference string they are given. No loading,
     * existence check or path handling happens in this class.
     */
    private String SHOP_LOGO;

    private String SHOP_LIC;

    private String SHOP_OWNER_FRONT;

    private String SHOP_OWNER_BACK;

    public String getCURRENT_STATE() {
        return CURRENT_STATE;
    }

    public void setCURRENT_STATE(String CURRENT_STATE) {
        this.CURRENT_STATE = CURRENT_STATE;
    }

    public String getSHOP_ID() {
        return SHOP_ID;
    }

    public void setSHOP_ID(String SHOP_ID) {
        this.SHOP_ID = SHOP_ID;
    }

    public String getSHOP_NAME() {
        return SHOP_NAME;
    }

    public void setSHOP_NAME(String SHOP_NAME) {
        this.SHOP_NAME = SHOP_NAME;
    }

    public String getSHOP_AREA() {
        return SHOP_AREA;
    }

    public void setSHOP_AREA(String SHOP_AREA) {
        this.SHOP_AREA = SHOP_AREA;
    }

    public String getSHOP_DESCRIPTION() {
        return SHOP_DESCRIPTION;
    }

    public void setSHOP_DESCRIPTION(String SHOP_DESCRIPTION) {
        this.SHOP_DESCRIPTION = SHOP_DESCRIPTION;
    }

    public String getSTAFF_QTY() {
        return STAFF_QTY;
    }

    public void setSTAFF_QTY(String STAFF_QTY) {
        this.STAFF_QTY = STAFF_QTY;
    }

    public String getCUSTOMER_QTY() {
        return CUSTOMER_QTY;
    }

    public void setCUSTOMER_QTY(String CUSTOMER_QTY) {
        this.CUSTOMER_QTY = CUSTOMER_QTY;
    }

    public String getPOSITION_QTY() {
        return POSITION_QTY;
    }

    public void setPOSITION_QTY(String POSITION_QTY) {
        this.POSITION_QTY = POSITION_QTY;
    }

    public String getTEL_NO() {
        return TEL_NO;
    }

    public void setTEL_NO(String TEL_NO) {
        this.TEL_NO = TEL_NO;
    }

    public String getMOBILE_NO() {
        return MOBILE_NO;
    }

    public void setMOBILE_NO(String MOBILE_NO) {
        this.MOBILE_NO = MOBILE_NO;
    }

    public String getPROVINCE_NAME() {
        return PROVINCE_NAME;
    }

    public void setPROVINCE_NAME(String PROVINCE_NAME) {
        this.PROVINCE_NAME = PROVINCE_NAME;
    }

    public String getCITY_NAME() {
        return CITY_NAME;
    }

    public void setCITY_NAME(String CITY_NAME) {
        this.CITY_NAME = CITY_NAME;
    }

    public String getE_MAIL() {
        return E_MAIL;
    }

    /**
     * The parameter is named e_MAIL while the property stays E_MAIL. Only the field assignment
     * matters, so the value still lands in E_MAIL.
     */
    public void setE_MAIL(String e_MAIL) {
        this.E_MAIL = e_MAIL;
    }

    public String getOPEN_TIME() {
        return OPEN_TIME;
    }

    public void setOPEN_TIME(String OPEN_TIME) {
        this.OPEN_TIME = OPEN_TIME;
    }

    public String getCLOSE_TIME() {
        return CLOSE_TIME;
    }

    public void setCLOSE_TIME(String CLOSE_TIME) {
        this.CLOSE_TIME = CLOSE_TIME;
    }

    public String getWORK_DAYS() {
        return WORK_DAYS;
    }

    public void setWORK_DAYS(String WORK_DAYS) {
        this.WORK_DAYS = WORK_DAYS;
    }

    public String getSHOP_ADDR() {
        return SHOP_ADDR;
    }

    public void setSHOP_ADDR(String SHOP_ADDR) {
        this.SHOP_ADDR = SHOP_ADDR;
    }

    public String getSHOP_ADDR_GPS_LAT() {
        return SHOP_ADDR_GPS_LAT;
    }

    public void setSHOP_ADDR_GPS_LAT(String SHOP_ADDR_GPS_LAT) {
        this.SHOP_ADDR_GPS_LAT = SHOP_ADDR_GPS_LAT;
    }

    public String getSHOP_ADDR_GPS_LNG() {
        return SHOP_ADDR_GPS_LNG;
    }

    public void setSHOP_ADDR_GPS_LNG(String SHOP_ADDR_GPS_LNG) {
        this.SHOP_ADDR_GPS_LNG = SHOP_ADDR_GPS_LNG;
    }

    public String getSHOP_IMG() {
        return SHOP_IMG;
    }

    public void setSHOP_IMG(String SHOP_IMG) {
        this.SHOP_IMG = SHOP_IMG;
    }

    public String getCLAIM_FLAG() {
        return CLAIM_FLAG;
    }

    public void setCLAIM_FLAG(String CLAIM_FLAG) {
        this.CLAIM_FLAG = CLAIM_FLAG;
    }

    public String getCERT_FLAG() {
        return CERT_FLAG;
    }

    public void setCERT_FLAG(String CERT_FLAG) {
        this.CERT_FLAG = CERT_FLAG;
    }

    public String getRS_CHAR6() {
        return RS_CHAR6;
    }

    public void setRS_CHAR6(String RS_CHAR6) {
        this.RS_CHAR6 = RS_CHAR6;
    }

    public String getDISTANCE() {
        return DISTANCE;
    }

    public void setDISTANCE(String DISTANCE) {
        this.DISTANCE = DISTANCE;
    }

    public String getWORKING_TIME() {
        return WORKING_TIME;
    }

    public void setWORKING_TIME(String WORKING_TIME) {
        this.WORKING_TIME = WORKING_TIME;
    }

    public String getOPEN_FLAG() {
        return OPEN_FLAG;
    }

    public void setOPEN_FLAG(String OPEN_FLAG) {
        this.OPEN_FLAG = OPEN_FLAG;
    }

    public String getAREA_DESC() {
        return AREA_DESC;
    }

    public void setAREA_DESC(String AREA_DESC) {
        this.AREA_DESC = AREA_DESC;
    }

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public String getUPDATED_BY() {
        return UPDATED_BY;
    }

    public void setUPDATED_BY(String UPDATED_BY) {
        this.UPDATED_BY = UPDATED_BY;
    }

    public String getUSER_TYPE() {
        return USER_TYPE;
    }

    public void setUSER_TYPE(String USER_TYPE) {
        this.USER_TYPE = USER_TYPE;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public void setAREA_NAME(String AREA_NAME) {
        this.AREA_NAME = AREA_NAME;
    }

    /**
     * getAdminString is a computed, read-only property with no backing field and no setter, so
     * bean introspection exposes it as adminString. It is rebuilt on every call by joining the
     * names with single spaces, so "Zhejiang", "Hangzhou" and "Xihu" give "Zhejiang Hangzhou
     * Xihu". String concatenation turns a null part into the text "null", and an empty part leaves
     * two adjacent spaces.
     */
    public String getAdminString() {
        return PROVINCE_NAME + " " + CITY_NAME + " " + AREA_NAME;
    }

    public String getSHOP_LOGO() {
        return SHOP_LOGO;
    }

    public void setSHOP_LOGO(String SHOP_LOGO) {
        this.SHOP_LOGO = SHOP_LOGO;
    }

    public String getSHOP_LIC() {
        return SHOP_LIC;
    }

    public void setSHOP_LIC(String SHOP_LIC) {
        this.SHOP_LIC = SHOP_LIC;
    }

    public String getSHOP_OWNER_FRONT() {
        return SHOP_OWNER_FRONT;
    }

    public void setSHOP_OWNER_FRONT(String SHOP_OWNER_FRONT) {
        this.SHOP_OWNER_FRONT = SHOP_OWNER_FRONT;
    }

    public String getSHOP_OWNER_BACK() {
        return SHOP_OWNER_BACK;
    }

    public void setSHOP_OWNER_BACK(String SHOP_OWNER_BACK) {
        this.SHOP_OWNER_BACK = SHOP_OWNER_BACK;
    }
}
