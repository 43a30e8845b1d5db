/*
 * Five static getters, each returning a fixed string; AndroidLauncher's matching getters return
 * these same values.
 */
package com.mitalia;

public class GameInfo {

	public static String getPasswordString(){
		return "YOUR_PASSWORD_STRING";
	}
	public static String getFileString(){
		return "YOUR_FILE_STRING";
	}
	public static String getPackageString(){
		return "YOUR_PACKAGE_STRING";
	}
	public static String getSignString(){
		return "YOUR_SIGN_STRING";
	}
	public static String getYuHuoString(){
		return "YOUR_YUHUO_STRING";
	}
}
