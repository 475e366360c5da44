/*
 * Static helpers an Android activity calls to start the JM ad component, show ads either always or
 * by chance, handle a two-press exit, and open the store page or a share chooser. Two static flags
 * carry state between calls.
 */
package cn.ht.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import cn.ht.adf.JM;

import com.umeng.analytics.MobclickAgent;

import java.util.Random;

public class GameTools {

	
	/**
	 *  极盟SDK 相关参数
	 *  必要参数 JF_Key & JF_Channel
	 */
	public static String JF_Key = "YOUR_JM_APP_KEY"; //可以在极盟后台获取
	public static String JF_Channel = "other"; //渠道

	
	
	/**
	 * 初始化游戏 
	 */
	public static void InitGame(Activity activity)
	{
		Log.i("ADJY_HT","init");
		
		// Reads the static key and channel at call time, so any change to them must come before
		// this call.
		JM.Instance(activity,JF_Key,JF_Channel, 1);
	}

	/**
	 * 播放广告
	 */
	public static void ShowAd(Activity activity)
	{
		JM.Instance(activity).show(activity); //播放广告
	}
	
	
	/**
	 * 播放广告
	 * percent 为播放概率 0-100
	 * 该函数会根据数值去判断是否真的播放广告
	 * 注意：此方式会有一次播放误差
	 */
	private static boolean isShowAD = true;
	static Random random=new Random(); 
	public static void ShowAd(Activity activity,int percent)
	{
		if(isShowAD)
		{
			int num = random.nextInt(100);
			Log.i("ADJY_HT","percent:"+percent+"  num:"+num);
			// With percent 30, draws 0 to 29 show an ad, about a 30% chance. A percent of 0 or
			// less never shows one, and 100 or more always does.
			if(num < percent)
			{
				isShowAD = false;
				ShowAd(activity);
			}
		}
		else 
		{
			// The call right after a shown ad only resets the flag, so two ads never come back to
			// back.
			isShowAD = true;
		}
	}
	
	
	/**
	 * 退出广告
	 * 第一次调用播放广告并提示，再次调用时退出程序
	 */
	private static Boolean isShowExitAd = true;
	public static void ExitAD(Activity activity)
	{
		Log.i("ExitAD","onFailed");
		MobclickAgent.onEvent(activity, "showad","ExitAD", 1);
		// Nothing sets this flag back to true, so every call after the first finishes the activity
		// and ends the process.
		if(isShowExitAd)
		{
			ShowAd(activity); 
			isShowExitAd = false;
			Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
		}
		else
		{
			activity.finish();
			System.exit(0);
		}
	}
	
	
	/**
	 * 评价接口
	 */
	public static void Evaluate(Activity activity)
	{
		// The market scheme opens this app's own page in whatever store app handles that link.
		Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
		activity.startActivity(it);
	}
	
	
	/**
	 * 分享接口
	 */
	public static void Share(Activity activity,String text)
	{
		Intent it = new Intent(Intent.ACTION_SEND);  
        it.setType("text/plain");  
        it.putExtra(Intent.EXTRA_SUBJECT, "分享");  
        it.putExtra(Intent.EXTRA_TEXT, text);  
        activity.startActivity(Intent.createChooser(it, activity.getTitle())); 
	}
	
	
	
		
}
