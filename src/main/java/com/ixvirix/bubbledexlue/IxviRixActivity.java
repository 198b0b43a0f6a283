package com.ixvirix.bubbledexlue;

import android.app.Activity;

/** The Arcade screen that the launcher starts by name. */
public class IxviRixActivity extends Activity {
}
