/*
 * Null-tolerant string checks and upload-flag text.
 */
package top.bellatix.fixstation.common;

import java.util.Locale;

public class StringHelper {
	
	public static Boolean isEmpty(String str){
		return ((str==null)||(str.equals("")));
	}
	
	/**
	 * Only y or Y gives the uploaded text; null, empty or any other value gives the other.
	 */
	public static String flagText(String flag){
		if(isEmpty(flag)){
			return "未上传";
		}else{
			return "Y".equals(flag.toUpperCase(Locale.getDefault()))? "已上传":"未上传";
		}
	}
	/**
	 * Unlike flagText, needs a non-null flag.
	 */
	public static Boolean isSuccess(String flag) {
		return "Y".equals(flag.toUpperCase(Locale.getDefault()))? true:false;
	}
	
	public static Boolean isN(String flag) {
		return "N".equals(flag.toUpperCase(Locale.getDefault()))? true:false;
	}
	
	public static String convertNull(String s){
		String result = "";
		if(s==null){
			result = "";
		}else{
			result = s;
		}
		return result;
	}

}
