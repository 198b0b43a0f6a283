/*
 * Holds the season style constants and a mutable current style, SEASON1 by default.
 */
package com.ixvirix.bubbledexlue;

public class GameStyle {
	
	
	public static final int SEASON1 = 1;
	public static final int SEASON2 = 2;
	//default season
	public static int mCurrentStyle = SEASON1;

}
