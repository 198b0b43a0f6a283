package com.doodlemobile.gamecenter;

import java.lang.reflect.Field;

import android.util.Log;

public class ResourceFileManager {
	
	
	/**
	 * Reads a static int field of R$<catogeary> by reflection; packageName is only logged. Returns
	 * 0 when the class or field is missing.
	 */
	public static int getResourceId(String packageName, String catogeary, String name){
		int txtid = 0;
		
		try {
			
			Log.w("DoodleMobile", "getResourceId: packageName: " + packageName + " category: " + catogeary + name);
			Class<?> c = Class.forName("com.ixvirix.bubbledexlue.R$"+catogeary);
			Field f = c.getField(name);
			txtid = f.getInt(c);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return txtid;
		
		
	}

}
