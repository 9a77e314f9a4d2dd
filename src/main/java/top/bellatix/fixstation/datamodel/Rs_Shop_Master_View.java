/*
 * Plain mutable holder for one shop record: every column is kept as a String and is reachable
 * through getter/setter pairs that read or write the field unchanged, with no parsing, validation
 * or defaulting. Instances share no state and no call order is needed; any field not yet set reads
 * back as null. DISTANCE is the one field with two accessor pairs,
 * getDistanceString/setDistanceString and getDISTANCE/setDISTANCE, so a value written through
 * either pair is seen through both.
 */
package top.bellatix.fixstation.datamodel;

/**
 * Field names keep an upper-case, underscore style, and the accessor names follow it (getSHOP_ID
 * rather than getShopId). Under JavaBeans naming, renaming a field's accessors changes the
 * property name derived from them.
 */
public class Rs_Shop_Master_View {
    private String COMPANY_CODE;//租户ID
    private String ORG_ID;//组织ID
    private String SHOP_ID;//门店ID
    private String PROVINCE_NAME;//省份
    private String CITY_NAME;//城市
    private String AREA_NAME;//区县
    private String SHOP_NAME;//门店名称
    /**
     * Values that look numeric, such as area, staff count and position count, are kept as text.
     * Callers must parse them and handle null or non-numeric content themselves.
     */
    private String SHOP_AREA;//门店面积
    private String SHOP_DESCRIPTION;//门店介绍
    private String STAFF_QTY;//门店员工数量
    private String POSITION_QTY;//可容纳的车位数量
    private String TEL_NO;//门店电话
    private String MOBILE_NO;//负责人电话
    private String QQ_NO;//QQ号
    private String WEIXIN;//微信号
    private String WEIBO;//微博账号
    private String E_MAIL;//电子邮件网址
    private String OPEN_TIME;//开门时间
    private String CLOSE_TIME;//闭门时间
    private String WORK_DAYS;//营业周期
    private String SHOP_ADDR;//门店地址
    /**
     * The combined coordinate string and the separate latitude and longitude fields are set
     * independently. Nothing here keeps them in step, so updating one leaves the others as they
     * were.
     */
    private String SHOP_ADDR_GPS;//标识点GPS坐标
    private String SHOP_ADDR_GPS_LAT;//门店地址GPS纬度
    private String SHOP_ADDR_GPS_LNG;//门店地址GPS经度
    private String SHOP_IMG;//标识点图片
    /**
     * Flag fields are free strings, and no set of allowed values is enforced here.
     */
    private String CLAIM_FLAG;//营业执照标识
    private String CERT_FLAG;//申请人身份证标识
    private String USE_FLAG;//有效标识
    /**
     * RS_CHAR1 through RS_DATE3 carry no meaning in this class. Despite the FLOAT and DATE
     * suffixes, all fifteen are Strings passed through unchanged.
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
     * Audit timestamps and user IDs are plain text too. No format is imposed and nothing here
     * fills them in.
     */
    private String CREATION_DATE;//创建时间
    private String CREATED_BY;//创建用户ID
    private String LAST_UPDATE_DATE;//最后更新时间
    private String UPDATED_BY;//最后更新用户
    private String LAST_UPDATE_LOGIN;//最后更新登陆ID
    /**
     * DISTANCE backs two accessor pairs, getDistanceString/setDistanceString and
     * getDISTANCE/setDISTANCE, so either setter overwrites the value the other one wrote.
     */
    private String DISTANCE;// 距离
    private String OPEN_FLAG;//营业标识
    private String SHOP_LOGO;//门店LOGO
    private String SHOP_LIC;//营业执照
    private String SHOP_OWNER_FRONT;
    private String SHOP_OWNER_BACK;

    public String getCOMPANY_CODE() {
        return COMPANY_CODE;
    }

    /**
     * Every setter in this class assigns its argument as given, including null or an empty string;
     * no trimming or checking happens.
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

    public String getSHOP_ID() {
        return SHOP_ID;
    }

    public void setSHOP_ID(String SHOP_ID) {
        this.SHOP_ID = SHOP_ID;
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

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public void setAREA_NAME(String AREA_NAME) {
        this.AREA_NAME = AREA_NAME;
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

    public String getQQ_NO() {
        return QQ_NO;
    }

    public void setQQ_NO(String QQ_NO) {
        this.QQ_NO = QQ_NO;
    }

    public String getWEIXIN() {
        return WEIXIN;
    }

    public void setWEIXIN(String WEIXIN) {
        this.WEIXIN = WEIXIN;
    }

    public String getWEIBO() {
        return WEIBO;
    }

    public void setWEIBO(String WEIBO) {
        this.WEIBO = WEIBO;
    }

    public String getE_MAIL() {
        return E_MAIL;
    }

    public void setE_MAIL(String E_MAIL) {
        this.E_MAIL = E_MAIL;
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

    public String getSHOP_ADDR_GPS() {
        return SHOP_ADDR_GPS;
    }

    public void setSHOP_ADDR_GPS(String SHOP_ADDR_GPS) {
        this.SHOP_ADDR_GPS = SHOP_ADDR_GPS;
    }

    /**
     * Latitude comes back as text. An unset value is null rather than zero, so check for null
     * before converting it to a number.
     */
    public String getSHOP_ADDR_GPS_LAT() {
        return SHOP_ADDR_GPS_LAT;
    }

    public void setSHOP_ADDR_GPS_LAT(String SHOP_ADDR_GPS_LAT) {
        this.SHOP_ADDR_GPS_LAT = SHOP_ADDR_GPS_LAT;
    }

    /**
     * Longitude has the same null-before-parse rule as latitude, and it is not derived from
     * SHOP_ADDR_GPS.
     */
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

    public String getUSE_FLAG() {
        return USE_FLAG;
    }

    public void setUSE_FLAG(String USE_FLAG) {
        this.USE_FLAG = USE_FLAG;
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

    /**
     * The creation time is returned exactly as it was set. Comparing two of these values compares
     * strings, not instants.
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

    /**
     * This is an alias reader for DISTANCE. It returns the same value as getDISTANCE, including
     * null when neither setter has been called.
     */
    public String getDistanceString() {
        return DISTANCE;
    }

    /**
     * This writes DISTANCE directly, so it and setDISTANCE replace each other's value. For
     * example, setDistanceString("1.2") followed by setDISTANCE("3") leaves both getters returning
     * "3".
     */
    public void setDistanceString(String distanceString) {
        this.DISTANCE = distanceString;
    }

    public String getOPEN_FLAG() {
        return OPEN_FLAG;
    }

    public void setOPEN_FLAG(String OPEN_FLAG) {
        this.OPEN_FLAG = OPEN_FLAG;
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

    /**
     * This is the second reader of DISTANCE. Under JavaBeans naming, the two pairs expose two
     * properties, distanceString and DISTANCE, backed by one field.
     */
    public String getDISTANCE() {
        return DISTANCE;
    }

    /**
     * Removing either DISTANCE pair would drop one of those two property names while the field
     * itself stays.
     */
    public void setDISTANCE(String DISTANCE) {
        this.DISTANCE = DISTANCE;
    }
}
