/*
 * Holds one shop record: location names, descriptive details, contact channels, working hours,
 * address with GPS data, status flags, generic RS_CHAR, RS_FLOAT and RS_DATE slots, a remark and
 * audit fields. Every property is a private String that starts null and is read and written only
 * through its own getter and setter, with no validation or conversion. The only method with logic,
 * getAdminString, joins the province, city and area names into one display string. Nothing links
 * the properties to each other, so callers must keep related values consistent, such as the
 * address and its coordinates.
 */
package top.bellatix.fixstation.datamodel;

public class RS_SHOP_MASTER {

	/*
SHOP_ID                   -- ID
	 */
	private String  SHOP_ID;
/*
COMPANY_CODE              -- 公司编码

	 */
	private String  COMPANY_CODE;
/*
ORG_ID                    -- 组织ID

	 */
	private String  ORG_ID;
/*
PROVINCE_NAME             -- 省份名称

	 */
	private String  PROVINCE_NAME;
/*
CITY_NAME                 -- 城市名称
	 */
	private String  CITY_NAME;
/*
AREA_NAME                 -- 区域名称
	 */
	private String  AREA_NAME;
/*
SHOP_NAME                 -- 营业点名称
	 */
	private String  SHOP_NAME;
	/*
SHOP_AREA                 -- 营业面积
	 */
	private String  SHOP_AREA;
/*
SHOP_DESCRIPTION          -- 描述
	 */
	private String  SHOP_DESCRIPTION;
/*
STAFF_QTY                 -- 员工数

	 */
	
	private String  STAFF_QTY;
/*
POSITION_QTY              -- 工位数
	 */
	private String  POSITION_QTY;
/*
TEL_NO                    -- 电话号码
	 */
	private String  TEL_NO;
/*
MOBILE_NO                 -- 手机号码
	 */
	private String  MOBILE_NO;
/*
QQ_NO                     -- QQ号码
	 */
	private String  QQ_NO;
/*
WEIXIN                    -- 微信
	 */
	private String  WEIXIN;
	
	/**
	 * WEIBO has no format check and, like the other contact properties, may be null or empty.
	 */
	private String WEIBO;
	/*
E_MAIL                    -- 电子邮件地址
	 */
	private String  E_MAIL;
	/*
OPEN_TIME                 -- 工作日开始时间
	 */
	private String  OPEN_TIME;
	/*
CLOSE_TIME                -- 工作日结束时间
	 */
	private String  CLOSE_TIME;
	/*
WORK_DAYS                 -- 工作日数组
	 */
	private String  WORK_DAYS;
	/*
SHOP_ADDR                 -- 营业点地址
	 */
	private String  SHOP_ADDR;
	
	/**
	 * 地址GPS
	 */
	private String SHOP_ADDR_GPS;
	/**
	 * GPS LAT
	 */
	private String SHOP_ADDR_GPS_LAT;
	
	/**
	 * GPS LNG
	 */
	private String SHOP_ADDR_GPS_LNG;
	
	/**
	 * SHOP_IMG, like WEIBO, is stored as given and starts null.
	 */
	private String SHOP_IMG;
	/*
CLAIM_FLAG                -- 接受索赔标识
	 */
	private String  CLAIM_FLAG;
	/*
CERT_FLAG                 -- 授权证书标识

	 */
	private String  CERT_FLAG;
/*
USE_FLAG                  -- 是否激活
	 */
	private String  USE_FLAG;
/*
RS_CHAR1                  -- RS字段

	 */
	private String RS_CHAR1;
	/*
	RS_CHAR2                  -- RS字段
	 */
	private String RS_CHAR2;
	/*
	RS_CHAR3                  -- RS字段
	 */
	private String RS_CHAR3;
	/*
	RS_CHAR4                  -- RS字段
	 */
	private String RS_CHAR4;
	/*
	RS_CHAR5                  -- RS字段
	 */
	private String RS_CHAR5;
	/*
	RS_CHAR6                  -- RS字段
	 */
	private String RS_CHAR6;
	/*
	RS_FLOAT1                 -- RS字段浮点型
	 */
	private String RS_FLOAT1;
	/*
	RS_FLOAT2                 -- RS字段浮点型
	 */
	private String RS_FLOAT2;
	/*
	RS_FLOAT3                 -- RS字段浮点型
	 */
	private String RS_FLOAT3;
	/*
	RS_FLOAT4                 -- RS字段浮点型
	 */
	private String RS_FLOAT4;
	/*
	RS_FLOAT5                 -- RS字段浮点型
	 */
	private String RS_FLOAT5;
	/*
	RS_FLOAT6                 -- RS字段浮点型
	 */
	private String RS_FLOAT6;
	/*
	RS_DATE1                  -- RS字段日期型
	 */
	private String RS_DATE1;
	/*
	RS_DATE2                  -- RS字段日期型
	 */
	private String RS_DATE2;
	/*
	RS_DATE3                  -- RS字段日期型
	 */
	private String RS_DATE3;
	/*
REMARK                    -- 备注
	 */
	private String  REMARK;

	/*
	CREATION_DATE             -- 创建时间
	 */
	private String  CREATION_DATE;
	/*
	CREATED_BY                -- 创建人ID
	 */
	private String  CREATED_BY;
	/*
	LAST_UPDATE_DATE          -- 修改时间
	 */
	private String  LAST_UPDATE_DATE;
	/*
	UPDATED_BY                -- 修改人ID
	 */
	private String  UPDATED_BY;
	/*
	LAST_UPDATE_LOGIN         -- 修改登录ID
	 */
	private String  LAST_UPDATE_LOGIN;

	
	
	
	/**
	 * Getters return the stored reference as is, which is null until the matching setter has run;
	 * this class has no defaults.
	 */
	public String getCOMPANY_CODE() {
		return COMPANY_CODE;
	}




	/**
	 * Setters overwrite the old value without checks, so null, empty or malformed text is kept
	 * exactly as passed.
	 */
	public void setCOMPANY_CODE(String cOMPANY_CODE) {
		COMPANY_CODE = cOMPANY_CODE;
	}




	public String getORG_ID() {
		return ORG_ID;
	}




	public void setORG_ID(String oRG_ID) {
		ORG_ID = oRG_ID;
	}




	/**
	 * SHOP_ID is read and written like any other property; nothing here makes it unique or stops
	 * it from changing after it is set.
	 */
	public String getSHOP_ID() {
		return SHOP_ID;
	}




	public void setSHOP_ID(String sHOP_ID) {
		SHOP_ID = sHOP_ID;
	}




	public String getPROVINCE_NAME() {
		return PROVINCE_NAME;
	}




	public void setPROVINCE_NAME(String pROVINCE_NAME) {
		PROVINCE_NAME = pROVINCE_NAME;
	}




	public String getCITY_NAME() {
		return CITY_NAME;
	}




	public void setCITY_NAME(String cITY_NAME) {
		CITY_NAME = cITY_NAME;
	}




	public String getAREA_NAME() {
		return AREA_NAME;
	}




	public void setAREA_NAME(String aREA_NAME) {
		AREA_NAME = aREA_NAME;
	}




	public String getSHOP_NAME() {
		return SHOP_NAME;
	}




	public void setSHOP_NAME(String sHOP_NAME) {
		SHOP_NAME = sHOP_NAME;
	}




	/**
	 * Area, staff count and position count are Strings here, so any arithmetic or comparison needs
	 * a parse, which may fail on empty or non-numeric text.
	 */
	public String getSHOP_AREA() {
		return SHOP_AREA;
	}




	public void setSHOP_AREA(String sHOP_AREA) {
		SHOP_AREA = sHOP_AREA;
	}




	public String getSHOP_DESCRIPTION() {
		return SHOP_DESCRIPTION;
	}




	public void setSHOP_DESCRIPTION(String sHOP_DESCRIPTION) {
		SHOP_DESCRIPTION = sHOP_DESCRIPTION;
	}




	public String getSTAFF_QTY() {
		return STAFF_QTY;
	}




	public void setSTAFF_QTY(String sTAFF_QTY) {
		STAFF_QTY = sTAFF_QTY;
	}




	public String getPOSITION_QTY() {
		return POSITION_QTY;
	}




	public void setPOSITION_QTY(String pOSITION_QTY) {
		POSITION_QTY = pOSITION_QTY;
	}




	public String getTEL_NO() {
		return TEL_NO;
	}




	public void setTEL_NO(String tEL_NO) {
		TEL_NO = tEL_NO;
	}




	public String getMOBILE_NO() {
		return MOBILE_NO;
	}




	public void setMOBILE_NO(String mOBILE_NO) {
		MOBILE_NO = mOBILE_NO;
	}




	public String getQQ_NO() {
		return QQ_NO;
	}




	public void setQQ_NO(String qQ_NO) {
		QQ_NO = qQ_NO;
	}




	public String getWEIXIN() {
		return WEIXIN;
	}




	public void setWEIXIN(String wEIXIN) {
		WEIXIN = wEIXIN;
	}




	public String getWEIBO() {
		return WEIBO;
	}




	public void setWEIBO(String wEIBO) {
		WEIBO = wEIBO;
	}




	public String getE_MAIL() {
		return E_MAIL;
	}




	public void setE_MAIL(String e_MAIL) {
		E_MAIL = e_MAIL;
	}




	/**
	 * Opening and closing times are separate Strings and nothing compares them, so a closing time
	 * earlier than the opening time is stored without complaint.
	 */
	public String getOPEN_TIME() {
		return OPEN_TIME;
	}




	public void setOPEN_TIME(String oPEN_TIME) {
		OPEN_TIME = oPEN_TIME;
	}




	public String getCLOSE_TIME() {
		return CLOSE_TIME;
	}




	public void setCLOSE_TIME(String cLOSE_TIME) {
		CLOSE_TIME = cLOSE_TIME;
	}




	/**
	 * WORK_DAYS holds all working days in one String; this class does not define or check its
	 * layout.
	 */
	public String getWORK_DAYS() {
		return WORK_DAYS;
	}




	public void setWORK_DAYS(String wORK_DAYS) {
		WORK_DAYS = wORK_DAYS;
	}




	/**
	 * The address text is separate from the three location names used by getAdminString, so
	 * changing it does not change that string.
	 */
	public String getSHOP_ADDR() {
		return SHOP_ADDR;
	}




	public void setSHOP_ADDR(String sHOP_ADDR) {
		SHOP_ADDR = sHOP_ADDR;
	}




	/**
	 * The combined GPS value and the separate latitude and longitude are independent properties.
	 * Setting one leaves the others untouched, so a caller that changes the location must set all
	 * three to keep them in step.
	 */
	public String getSHOP_ADDR_GPS() {
		return SHOP_ADDR_GPS;
	}




	public void setSHOP_ADDR_GPS(String sHOP_ADDR_GPS) {
		SHOP_ADDR_GPS = sHOP_ADDR_GPS;
	}




	public String getSHOP_ADDR_GPS_LAT() {
		return SHOP_ADDR_GPS_LAT;
	}




	public void setSHOP_ADDR_GPS_LAT(String sHOP_ADDR_GPS_LAT) {
		SHOP_ADDR_GPS_LAT = sHOP_ADDR_GPS_LAT;
	}




	public String getSHOP_ADDR_GPS_LNG() {
		return SHOP_ADDR_GPS_LNG;
	}




	public void setSHOP_ADDR_GPS_LNG(String sHOP_ADDR_GPS_LNG) {
		SHOP_ADDR_GPS_LNG = sHOP_ADDR_GPS_LNG;
	}




	public String getSHOP_IMG() {
		return SHOP_IMG;
	}




	public void setSHOP_IMG(String sHOP_IMG) {
		SHOP_IMG = sHOP_IMG;
	}




	/**
	 * The flags are Strings, not Booleans, so what counts as set or unset depends on the values
	 * callers agree on.
	 */
	public String getCLAIM_FLAG() {
		return CLAIM_FLAG;
	}




	public void setCLAIM_FLAG(String cLAIM_FLAG) {
		CLAIM_FLAG = cLAIM_FLAG;
	}




	public String getCERT_FLAG() {
		return CERT_FLAG;
	}




	public void setCERT_FLAG(String cERT_FLAG) {
		CERT_FLAG = cERT_FLAG;
	}




	public String getUSE_FLAG() {
		return USE_FLAG;
	}




	public void setUSE_FLAG(String uSE_FLAG) {
		USE_FLAG = uSE_FLAG;
	}




	/**
	 * The six RS_CHAR slots are free text whose meaning this class does not define.
	 */
	public String getRS_CHAR1() {
		return RS_CHAR1;
	}




	public void setRS_CHAR1(String rS_CHAR1) {
		RS_CHAR1 = rS_CHAR1;
	}




	public String getRS_CHAR2() {
		return RS_CHAR2;
	}




	public void setRS_CHAR2(String rS_CHAR2) {
		RS_CHAR2 = rS_CHAR2;
	}




	public String getRS_CHAR3() {
		return RS_CHAR3;
	}




	public void setRS_CHAR3(String rS_CHAR3) {
		RS_CHAR3 = rS_CHAR3;
	}




	public String getRS_CHAR4() {
		return RS_CHAR4;
	}




	public void setRS_CHAR4(String rS_CHAR4) {
		RS_CHAR4 = rS_CHAR4;
	}




	public String getRS_CHAR5() {
		return RS_CHAR5;
	}




	public void setRS_CHAR5(String rS_CHAR5) {
		RS_CHAR5 = rS_CHAR5;
	}




	public String getRS_CHAR6() {
		return RS_CHAR6;
	}




	public void setRS_CHAR6(String rS_CHAR6) {
		RS_CHAR6 = rS_CHAR6;
	}




	/**
	 * The RS_FLOAT slots are Strings despite their names, so the reader must parse any numeric
	 * value, and it may come back null or empty.
	 */
	public String getRS_FLOAT1() {
		return RS_FLOAT1;
	}




	public void setRS_FLOAT1(String rS_FLOAT1) {
		RS_FLOAT1 = rS_FLOAT1;
	}




	public String getRS_FLOAT2() {
		return RS_FLOAT2;
	}




	public void setRS_FLOAT2(String rS_FLOAT2) {
		RS_FLOAT2 = rS_FLOAT2;
	}




	public String getRS_FLOAT3() {
		return RS_FLOAT3;
	}




	public void setRS_FLOAT3(String rS_FLOAT3) {
		RS_FLOAT3 = rS_FLOAT3;
	}




	public String getRS_FLOAT4() {
		return RS_FLOAT4;
	}




	public void setRS_FLOAT4(String rS_FLOAT4) {
		RS_FLOAT4 = rS_FLOAT4;
	}




	public String getRS_FLOAT5() {
		return RS_FLOAT5;
	}




	public void setRS_FLOAT5(String rS_FLOAT5) {
		RS_FLOAT5 = rS_FLOAT5;
	}




	public String getRS_FLOAT6() {
		return RS_FLOAT6;
	}




	public void setRS_FLOAT6(String rS_FLOAT6) {
		RS_FLOAT6 = rS_FLOAT6;
	}




	/**
	 * The RS_DATE slots are Strings too, and no date format is enforced.
	 */
	public String getRS_DATE1() {
		return RS_DATE1;
	}




	public void setRS_DATE1(String rS_DATE1) {
		RS_DATE1 = rS_DATE1;
	}




	public String getRS_DATE2() {
		return RS_DATE2;
	}




	public void setRS_DATE2(String rS_DATE2) {
		RS_DATE2 = rS_DATE2;
	}




	public String getRS_DATE3() {
		return RS_DATE3;
	}




	public void setRS_DATE3(String rS_DATE3) {
		RS_DATE3 = rS_DATE3;
	}




	public String getREMARK() {
		return REMARK;
	}




	public void setREMARK(String rEMARK) {
		REMARK = rEMARK;
	}




	public String getCREATION_DATE() {
		return CREATION_DATE;
	}




	public void setCREATION_DATE(String cREATION_DATE) {
		CREATION_DATE = cREATION_DATE;
	}




	public String getCREATED_BY() {
		return CREATED_BY;
	}




	public void setCREATED_BY(String cREATED_BY) {
		CREATED_BY = cREATED_BY;
	}




	/**
	 * Audit values are not filled automatically: changing any other property leaves
	 * LAST_UPDATE_DATE and UPDATED_BY unchanged until they are set here.
	 */
	public String getLAST_UPDATE_DATE() {
		return LAST_UPDATE_DATE;
	}




	public void setLAST_UPDATE_DATE(String lAST_UPDATE_DATE) {
		LAST_UPDATE_DATE = lAST_UPDATE_DATE;
	}




	public String getUPDATED_BY() {
		return UPDATED_BY;
	}




	public void setUPDATED_BY(String uPDATED_BY) {
		UPDATED_BY = uPDATED_BY;
	}




	public String getLAST_UPDATE_LOGIN() {
		return LAST_UPDATE_LOGIN;
	}




	public void setLAST_UPDATE_LOGIN(String lAST_UPDATE_LOGIN) {
		LAST_UPDATE_LOGIN = lAST_UPDATE_LOGIN;
	}


/**
 * Builds one display string from the three location names, joined by a single space each: with
 * province "P", city "C" and area "A" it returns "P C A". String concatenation turns a null name
 * into the text "null", so an unset city gives "P null A", and an empty name leaves two spaces
 * side by side.
 */
public String getAdminString() {
	
	// The names are read at call time, so the result reflects the latest setters and is not
	// cached.
	return PROVINCE_NAME +" "+ CITY_NAME +" "+AREA_NAME;
}


	

}
