/*
 * Robolectric tests that start the app through its manifest launcher intent and check GameTools
 * through side effects only. Those effects are log lines that the stub SDKs write under the JM and
 * MobclickAgent tags, the latest toast, and the intents the activity started. ShadowLog is piped
 * to stdout before each test so that this output shows in the test run.
 */
package com.ht.adjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import cn.ht.tools.GameTools;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void showLog()
	{
		ShadowLog.stream = System.out;
	}

	/** Starts the activity that the manifest's launcher entry names, as the launcher does. */
	private static Activity launch() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage gives null when the manifest has no launcher entry, so the
		// next line fails with a NullPointerException.
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws if the launcher component is not an Activity, so a wrong manifest
		// entry fails here.
		Class<? extends Activity> start = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() drives the activity through create and resume, so InitGame has already run
		// before any test touches GameTools.
		return Robolectric.buildActivity(start, launcher).setup().get();
	}

	private static List<String> logs(String tag)
	{
		// Keeps only the message text, in logging order, so assertions compare exact sequences; a
		// tag with no lines yields an empty list.
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	@Test
	public void startInitsTheAdSdk() throws Exception
	{
		Activity activity = launch();
		assertEquals(MainActivity.class, activity.getClass());
		assertEquals("ADJY", activity.getTitle().toString());
		// Exactly one init line shows that onCreate initialised the SDK once.
		assertEquals(List.of("init"), logs("ADJY_HT"));
	}

	@Test
	public void showAdShowsWithTheInitedKeyAndChannel() throws Exception
	{
		GameTools.ShowAd(launch());
		// The key and channel are whatever InitGame passed to JM.Instance; the stub only echoes
		// them.
		assertEquals(List.of("ad shown, key YOUR_JM_APP_KEY, channel other"), logs("JM"));
	}

	@Test
	public void firstBackPressShowsAnAdAndAsksForAnother() throws Exception
	{
		Activity activity = launch();
		// Both the down and the up event are sent because the back callback runs on key up.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(List.of("showad ExitAD 1"), logs("MobclickAgent"));
		assertEquals(1, logs("JM").size());
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		// The first press only warns through the toast, so the activity must stay open.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void shareStartsAChooserOverTheText() throws Exception
	{
		Activity activity = launch();
		GameTools.Share(activity, "score 42");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("ADJY", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		// This typed getParcelableExtra overload exists only from API 33.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("分享", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("score 42", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void evaluateOpensTheAppsMarketPage() throws Exception
	{
		Activity activity = launch();
		GameTools.Evaluate(activity);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://details?id=com.ht.adjy", view.getDataString());
	}

	@Test
	public void showAdByPercentShowsNoneAtZeroAndReArmsAfterAShownAd() throws Exception
	{
		Activity activity = launch();
		// A thousand calls at 0 percent make it unlikely that a chance-based check hides a stray
		// ad.
		for (int i = 0; i < 1000; i++)
			GameTools.ShowAd(activity, 0);
		assertEquals(0, logs("JM").size());
		GameTools.ShowAd(activity, 100);
		assertEquals(1, logs("JM").size());
		// At 100 percent the call right after a shown ad shows nothing and the next call shows
		// again, which gives JM counts 1, 1, 2.
		GameTools.ShowAd(activity, 100);
		assertEquals(1, logs("JM").size());
		GameTools.ShowAd(activity, 100);
		assertEquals(2, logs("JM").size());
	}
}
