package com.doodlemobile.gamecenter;

import java.lang.reflect.Field;

import android.util.Log;

public class ResourceFileManager {
	
	
	/**
	 * Reads a static int field of R$<category> by reflection; packageName is only logged. Returns
	 * 0 when the class or field is missing.
	 */
	public static int getResourceId(String packageName, String category, String name){
		int resourceId = 0;
		
		try {
			
			Log.w("DoodleMobile", "getResourceId: packageName: " + packageName + " category: " + category + name);
			Class<?> c = Class.forName("com.ixvirix.bubbledexlue.R$"+category);
			Field f = c.getField(name);
			resourceId = f.getInt(c);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return resourceId;
		
		
	}

}
