/*
 * Launcher activity that hands SDK setup to GameTools on creation and sends the back key to
 * GameTools.ExitAD, without calling super.
 */
package com.ht.adjy;

import android.app.Activity;
import android.os.Bundle;

import cn.ht.tools.GameTools;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		GameTools.InitGame(this);
	}

	@Override
	public void onBackPressed()
	{
		GameTools.ExitAD(this);
	}
}
