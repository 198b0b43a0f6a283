/*
 * Checks ResourceFileManager.getResourceId against the generated R class. A known layout name
 * gives its id. An unknown name or an unknown type gives 0 instead of an exception.
 */
package com.doodlemobile.gamecenter;

import static org.junit.Assert.assertEquals;

import com.ixvirix.bubbledexlue.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceFileManagerTest {

	@Test
	public void findsIdsInTheAppsRAndZeroForWhatIsMissing() {
		assertEquals(R.layout.main_activity, ResourceFileManager.getResourceId("com.ixvirix.bubblelong", "layout", "main_activity"));
		assertEquals(0, ResourceFileManager.getResourceId("com.ixvirix.bubblelong", "layout", "no_such_layout"));
		assertEquals(0, ResourceFileManager.getResourceId("com.ixvirix.bubblelong", "no_such_category", "main"));
	}
}
