/*
 * Holds a user's login credential: the user id, the token text, its validity time and a mobile
 * number, each a String read and written through plain getters and setters. VALID_TIME is only
 * stored text; this class never compares it with the clock.
 */
package top.bellatix.fixstation.datamodel;

	/**
	 * Description: 用户登录凭证
	 */
	public class USER_TOKEN {
		
		private String USER_ID;//用户ID
		
		private String VALID_TOKEN;//验证Token
		
		private String VALID_TIME;//有效时间
		
		private String MOBILE_NO;//手机号

		public String getUSER_ID() {
			return USER_ID;
		}

		public void setUSER_ID(String uSER_ID) {
			USER_ID = uSER_ID;
		}

		public String getVALID_TOKEN() {
			return VALID_TOKEN;
		}

		public void setVALID_TOKEN(String vALID_TOKEN) {
			VALID_TOKEN = vALID_TOKEN;
		}

		public String getVALID_TIME() {
			return VALID_TIME;
		}

		public void setVALID_TIME(String vALID_TIME) {
			VALID_TIME = vALID_TIME;
		}

		public String getMOBILE_NO() {
			return MOBILE_NO;
		}

		public void setMOBILE_NO(String mOBILE_NO) {
			MOBILE_NO = mOBILE_NO;
		}
		
		
	}
