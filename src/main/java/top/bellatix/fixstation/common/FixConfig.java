/*
 * Holds the backend constants: one service root from which the upload handler, the APK folder and
 * the .asmx endpoints are built, plus a photo root with shop, user and question image folders.
 * Flog reads DEBUG to switch its non-error logging. Each service constant ends in a slash, so
 * callers append a method name.
 */
package top.bellatix.fixstation.common;

/**
 * 系统配置类
 *
 */
public class FixConfig {
	
	/** 测试总开关 **/
	public static final Boolean DEBUG = true;

	/** 正式地址 **/	
	public static final String SERVICES_BASE_URL = "http://203.0.113.1/FastFix/";
	
	/****服务****************/
	private static final String BASE_URL = "http://203.0.113.1/FastFix/";
	
	/****图片服务************/
	private static final String PHOTO_BASE_URI = "http://203.0.113.1/FastFix/images/";
	
	/**
	 * Image folders end in a slash; callers append the file name.
	 */
	public static final String PHOTO_SHOP_URI = PHOTO_BASE_URI + "shopImages/";
	
	public static final String PHOTO_USER_URI = PHOTO_BASE_URI + "userImages/";
	
	/***问题图片目录前缀**/
	public static final String PHOTO_QUESTION_URI = PHOTO_BASE_URI + "questionImages/";
	
	/**
	 * Upload endpoint at the service root, separate from the .asmx services below.
	 */
	public static final String PHOTO_UPLOAD_ASHX = BASE_URL + "UploadHandle.ashx";
	
	//下载安装包
	public static final String APK_BASE_URL = BASE_URL + "apk/";
	
	/** 呼叫服务 **/
	public static final String ASMX_BIZ = BASE_URL + "BizService.asmx/";

	/** 人事服务 **/
	public static final String ASMX_HR = BASE_URL + "HRService.asmx/";

	/** 系统服务 **/
	public static final String ASMX_SECURITY = BASE_URL + "SecurityService.asmx/";
	
	/** 消息服务 **/
	public static final String ASMX_MSG = BASE_URL + "MsgService.asmx/";
		
	/** 店铺服务 **/
	public static final String ASMX_SHOP = BASE_URL + "ShopService.asmx/";
	
	/** 汽车服务 **/
	public static final String ASMX_CAR = BASE_URL + "CarService.asmx/";
	
	/** 字典服务 **/
	public static final String ASMX_DIC = BASE_URL + "DicService.asmx/";
	
	/** 文件服务 **/
	public static final String ASMX_FILE = BASE_URL + "FileService.asmx/";

	/** 版本服务 **/
	public static final String ASMX_VER = BASE_URL + "VersionService.asmx/";
	
	/** 个人信息中心服务*/
	public static final String ASMX_ICM = BASE_URL + "ICMService.asmx/";
	
	/** K币中心服务*/
	public static final String ASMX_KDD = BASE_URL + "KddService.asmx/";

}
