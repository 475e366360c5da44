/*
 * Stand-in for the Umeng analytics service: no served package has this four-argument onEvent,
 * so each event is logged (tag "MobclickAgent") instead of sent.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

	public static void onEvent(Context context, String event, String label, int count)
	{
		Log.i("MobclickAgent", event + " " + label + " " + count);
	}
}
