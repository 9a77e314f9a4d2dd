/*
 * Carries one repair order row as plain String properties, with one getter and one setter per
 * field and no other behaviour. The fields cover the sender and receiver, the requested repair
 * type and its description, position and GPS coordinates, order state and price, the numbered RS_
 * columns, and the create and update audit columns. Nothing is computed, converted or checked
 * here. Parsing, defaulting and validation of these values are left to the code that fills or
 * reads the object.
 */
package top.bellatix.fixstation.datamodel;

/**
 * 预约单信息表
 */
public class PM_REPAIR_ORDER{

    /**
     * No constructor is declared, so the implicit no-argument one leaves every field null until
     * its setter runs. Readers of any field must handle null.
     */
    private String COMPANY_CODE;//企业编号
    private String ORG_ID;//组织ID
    /**
     * The class does not override equals or hashCode. Two objects with the same ORDER_ID are
     * therefore different entries in a HashMap or HashSet.
     */
    private String ORDER_ID;//订单ID
    private String SHOP_ID;//店铺ID
    private String SENDER_ID;//发送人ID
    private String SENDER_NAME;//发送人名称
    private String RECEIVER_ID;//接收人ID
    private String RECEIVER_NAME;//接收人名称
    /**
     * The phone number is kept as text, so leading zeros or a "+" prefix survive exactly as given.
     */
    private String SENDER_TEL;//发送人电话
    /**
     * Like every date column below, SEND_TIME is a String in whatever format the producer wrote.
     * Comparing two such values as strings orders them by time only if they share one fixed-width
     * format.
     */
    private String SEND_TIME;//发送时间
    private String REPAIR_TYPE;//维修类型
    private String DETAIL_DESC;//明细描述
    private String POS_DESC;//位置描述
    private String GPS_DESC;//GPS位置描述
    /**
     * Longitude and latitude are strings. Turning them into numbers, for example with
     * Double.parseDouble, is up to the caller, and that call throws NumberFormatException on
     * non-numeric text.
     */
    private String LNG_VALUE;//经度值
    private String LAT_VALUE;//纬度值
    /**
     * No set of states is defined here, and the setter accepts any string, so this object does not
     * enforce which state codes are valid.
     */
    private String ORDER_STATE;//订单状态
    /**
     * The price is text rather than a number, so no rounding happens here. For example, "12.50" is
     * returned as exactly "12.50", and a caller converting it chooses the numeric type.
     */
    private String ORDER_PRICE;//订单价格
    /**
     * RS_CHAR1 to RS_CHAR6, RS_FLOAT1 to RS_FLOAT6 and RS_DATE1 to RS_DATE3 are all Strings
     * despite FLOAT and DATE in their names. Values pass through them unconverted.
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
     * The creation and update columns are never filled by this class itself. They hold only what
     * the loader or caller assigned.
     */
    private String CREATION_DATE;//创建日期
    private String CREATED_BY;//创建人
    private String LAST_UPDATE_DATE;//最后更新日期
    private String UPDATED_BY;//更新人
    private String LAST_UPDATE_LOGIN;//最后更新用户

    /**
     * Each getter in this class returns the stored reference as is, null included.
     */
    public String getCOMPANY_CODE() {
        return COMPANY_CODE;
    }

    /**
     * Each setter in this class assigns the argument without trimming or validation. Passing null
     * clears the field.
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

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public String getSHOP_ID() {
        return SHOP_ID;
    }

    public void setSHOP_ID(String SHOP_ID) {
        this.SHOP_ID = SHOP_ID;
    }

    public String getSENDER_ID() {
        return SENDER_ID;
    }

    public void setSENDER_ID(String SENDER_ID) {
        this.SENDER_ID = SENDER_ID;
    }

    public String getSENDER_NAME() {
        return SENDER_NAME;
    }

    public void setSENDER_NAME(String SENDER_NAME) {
        this.SENDER_NAME = SENDER_NAME;
    }

    public String getRECEIVER_ID() {
        return RECEIVER_ID;
    }

    public void setRECEIVER_ID(String RECEIVER_ID) {
        this.RECEIVER_ID = RECEIVER_ID;
    }

    public String getRECEIVER_NAME() {
        return RECEIVER_NAME;
    }

    public void setRECEIVER_NAME(String RECEIVER_NAME) {
        this.RECEIVER_NAME = RECEIVER_NAME;
    }

    public String getSENDER_TEL() {
        return SENDER_TEL;
    }

    public void setSENDER_TEL(String SENDER_TEL) {
        this.SENDER_TEL = SENDER_TEL;
    }

    public String getSEND_TIME() {
        return SEND_TIME;
    }

    public void setSEND_TIME(String SEND_TIME) {
        this.SEND_TIME = SEND_TIME;
    }

    public String getREPAIR_TYPE() {
        return REPAIR_TYPE;
    }

    public void setREPAIR_TYPE(String REPAIR_TYPE) {
        this.REPAIR_TYPE = REPAIR_TYPE;
    }

    public String getDETAIL_DESC() {
        return DETAIL_DESC;
    }

    public void setDETAIL_DESC(String DETAIL_DESC) {
        this.DETAIL_DESC = DETAIL_DESC;
    }

    public String getPOS_DESC() {
        return POS_DESC;
    }

    public void setPOS_DESC(String POS_DESC) {
        this.POS_DESC = POS_DESC;
    }

    public String getGPS_DESC() {
        return GPS_DESC;
    }

    public void setGPS_DESC(String GPS_DESC) {
        this.GPS_DESC = GPS_DESC;
    }

    public String getLNG_VALUE() {
        return LNG_VALUE;
    }

    public void setLNG_VALUE(String LNG_VALUE) {
        this.LNG_VALUE = LNG_VALUE;
    }

    public String getLAT_VALUE() {
        return LAT_VALUE;
    }

    public void setLAT_VALUE(String LAT_VALUE) {
        this.LAT_VALUE = LAT_VALUE;
    }

    public String getORDER_STATE() {
        return ORDER_STATE;
    }

    public void setORDER_STATE(String ORDER_STATE) {
        this.ORDER_STATE = ORDER_STATE;
    }

    public String getORDER_PRICE() {
        return ORDER_PRICE;
    }

    public void setORDER_PRICE(String ORDER_PRICE) {
        this.ORDER_PRICE = ORDER_PRICE;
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

    /**
     * With this setter, every field has exactly one public getX/setX pair named after it. That
     * follows the JavaBeans convention that reflection-based mappers rely on to match properties.
     */
    public void setLAST_UPDATE_LOGIN(String LAST_UPDATE_LOGIN) {
        this.LAST_UPDATE_LOGIN = LAST_UPDATE_LOGIN;
    }
}
