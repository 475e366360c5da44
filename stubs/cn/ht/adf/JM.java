/*
 * Stand-in for the JM ad SDK, an ad service that no registry serves: it keeps the key and
 * channel of the one instance and, instead of showing an ad, logs (tag "JM") that one is shown.
 */
package cn.ht.adf;

import android.app.Activity;
import android.util.Log;

public class JM {

	private static JM instance;

	private final String key;
	private final String channel;

	private JM(String key, String channel)
	{
		this.key = key;
		this.channel = channel;
	}

	public static JM Instance(Activity activity, String key, String channel, int mode)
	{
		instance = new JM(key, channel);
		return instance;
	}

	public static JM Instance(Activity activity)
	{
		return instance;
	}

	public void show(Activity activity)
	{
		Log.i("JM", "ad shown, key " + key + ", channel " + channel);
	}
}
