/*
 * Turns two latitude/longitude pairs in degrees into a distance in metres and a short display
 * string.
 */
package top.bellatix.fixstation.common;

import java.text.DecimalFormat;

public class MapHelper {

	// GPS地球半径,单位米
	private static final double EARTH_RADIUS = 6378137;
	
	// 传入参数为，度数
	// 返回，距离，单位为米
	public static double gps2m(double lat_a, double lng_a, double lat_b,
			double lng_b) {
		double radLat1 = (lat_a * Math.PI / 180.0);
		double radLat2 = (lat_b * Math.PI / 180.0);
		double a = radLat1 - radLat2;
		double b = (lng_a - lng_b) * Math.PI / 180.0;
		// Haversine formula on a sphere of EARTH_RADIUS metres.
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
				+ Math.cos(radLat1) * Math.cos(radLat2)
				* Math.pow(Math.sin(b / 2), 2)));
		s = s * EARTH_RADIUS;
		s = Math.round(s * 10000) / 10000.0;
		return s;
	}
	
	public static String gpsDistanceString(double lat_a, double lng_a, double lat_b,
			double lng_b) {
		DecimalFormat df = new DecimalFormat("#.0");
		Double distance = gps2m(lat_a,lng_a,lat_b,lng_b);
		String result = "";
		// Below 1000 m, truncates to whole hundreds: 987.6 gives "900m". Otherwise kilometres with
		// one decimal: 1234 gives "1.2km".
		if(distance<1000){
			result = String.valueOf((int)(distance/100)*100) + "m";
		}else{
			result = df.format(distance/1000) + "km";
		}
		return result;
	}
}
