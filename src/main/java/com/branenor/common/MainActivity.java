/*
 * Hosts the Cocos2d-x game screen and exposes static methods that native code calls through the
 * single `instance` set in onCreate. Results go back to native code through CppBridge on the GL
 * thread, and dialogs, toasts and clipboard work are posted to the UI thread. onCreate starts the
 * messaging, sharing, ad and analytics SDKs and registers a receiver for reward broadcasts.
 * onResume and onPause record whether the game is in the foreground and pass that state to
 * MessageService. MessageService answers with a reward broadcast, which MyReceiver turns into gold
 * through CppBridge. Static helpers dereference `instance` or `context`, so they need onCreate to
 * have run.
 */
package com.branenor.common;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.ShareSDKUtils;

import com.appsflyer.AppsFlyerLib;
import com.excelliance.lbsdk.IQueryUpdateCallback;
import com.excelliance.lbsdk.LebianSdk;
import com.jallatro.client.MessageManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MainActivity extends Cocos2dxActivity{
	
	 /**
	  * Assigned in onCreate; every static bridge method reads it, so calling one before onCreate
	  * throws NullPointerException.
	  */
	 public static MainActivity instance = null;
	 public static Context context = null;
	
	 /*
	  * 退出游戏的标记 
	  */
	 static volatile boolean isInGame = true;
	 

	 boolean isInit = false;
	 /**
	  * Becomes true only when MessageManager.init returns 1; AddXOevent forwards events only while
	  * it is true.
	  */
	 boolean isJallaTro=false;
	 /**Inmobi广告需要的接口回调***/
	 InMobiMain _InMobi = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i("============","projJavaMain : onCreate");
		super.onCreate(savedInstanceState);
		// Both statics are set before any SDK init, because the init calls below receive
		// `instance`.
		context = this;
		instance = this;	
		Log.i("============","projJavaMain : xiao ao  init");
	    // Only a return value of 1 counts as success; the "login_1" message is posted right away
	    // in that case.
	    int flg=MessageManager.getInstance().init(instance);
		if(flg==1)
		{
			instance.isJallaTro=true;
			MessageManager.getInstance().postMsg("login_1","");
			Log.i("============","projJavaMain : xiao ao  init  succ");
		}
	
	
		ShareSDKUtils.prepare();  
		
		/*
		 * 设置推送
		 */
		receiver = new MyReceiver();
		IntentFilter filter = new IntentFilter();  
        filter.addAction("com.jallatro.xiaohuangya66.action.MY_SERVICE");  
        // The permission argument means only broadcasters holding that permission reach this
        // receiver; onDestroy unregisters it.
        registerReceiver(receiver, filter, "com.jallatro.xiaohuangya66.permission.MY_SERVICE", null);  
        /*
         * 设置inmobi
         */
		_InMobi = InMobiMain.getIns();
		// InMobiSdk 的初始化，只需要初始化一次 
		_InMobi.init(instance,context);
		
		// Runs after `instance` is set, since initSDK passes it to TD.init.
		initSDK();
		
		 //appsflyer统计
	    onCreateAppsFlyerLib();
	    
	    
	}
	
	/*
	 * 游戏推送 
	 */
	 private Intent intent = null; 
	 private MyReceiver receiver = null;  
	/**
	 * Starts MessageService with the state as an extra, which onStartCommand reads, only when the
	 * service is not already running. It always broadcasts the "isInGame" action as well, so a
	 * running service still learns the new state through its own receiver.
	 */
	private void startPush(boolean isInGame)
	{
		if(!isServiceWork(this,MessageService.class.getName()))
		{
			 Log.i("============", "Main Intent init"); 
			 intent = new Intent(); 
			intent.setAction("com.jallatro.xiaohuangya66.action.MY_SERVICE"); 
			intent.putExtra("isInGame", isInGame);
			// The service is started by action name; the action matches the one this activity's
			// receiver listens for.
			startService(intent); 		
		}
		// This local shadows the `intent` field, so the field keeps only the last start-service
		// intent.
		Intent intent = new Intent();
		intent.putExtra("isInGame",isInGame);
		intent.setAction("isInGame");
		sendBroadcast(intent);
	}
	
	 /**
	  * Looks at no more than 40 running services and compares each full class name. For example,
	  * MessageService.class.getName() yields "com.branenor.common.MessageService". An empty list
	  * returns false.
	  */
	 public boolean isServiceWork(Context mContext, String serviceName) {   
		 boolean isWork = false;
		 ActivityManager myAM = (ActivityManager) mContext .getSystemService(Context.ACTIVITY_SERVICE);   
		 List<ActivityManager.RunningServiceInfo> myList = myAM.getRunningServices(40);
		 if (myList.size() <= 0) {
			 return false;
		 }
		 for (int i = 0; i < myList.size(); i++) {   
			 String mName = myList.get(i).service.getClassName();   
			 if (mName.equals(serviceName)) {
				 isWork = true;
				 break;
			 }  
		 }
		 return isWork;
	 }
	
	 
	/*
	 * activity生命周期
	 */
	 @Override  
	 protected void onResume() { 
		 super.onResume();
		 // The static flag is set before startPush, so getIsInGame already reports the foreground
		 // state while the push runs.
		 isInGame=true;
		 startPush(true);
		 Log.i("============","onResume"); 
	 }  
	 @Override
	 protected void onPause() {
		 super.onPause();   
		 // Set to false before startPush, so the service hears that the game left the foreground.
		 isInGame=false;
		 Log.i("============","onPause"); 
		 startPush(false);
	 }
	 
	 @Override
	 protected void onDestroy() {
		 // Pairs with registerReceiver in onCreate; unregistering a receiver that is not
		 // registered throws IllegalArgumentException.
		 unregisterReceiver(receiver);
		 super.onDestroy();
	 }
	 
	 /**
	  * The lock is on the class; visibility comes from the field being volatile, because the
	  * writers are not synchronized.
	  */
	 public static synchronized boolean getIsInGame()
	 {
		return  isInGame;
	 }
	 
	 public static MainActivity getInstance(){
		 return instance;
	 }
	 
	 /**
	  * `rep` is a regular expression, not plain text. For example, replaceAll("a.b", ".") returns
	  * "" because "." matches every character.
	  */
	 public static String replaceAll(String value,String rep){
			return value.replaceAll(rep, "");
	 }
	

	
	 /**
	  * Because this is true, JavaPay reports result 1 to native code at once and never reaches
	  * ShowConfirmBox or orderPay.
	  */
	 boolean isDebug=true;		//判断debug
		
		/**
		 * These getters return the fields initialized further down ("1", "2", 0); the shown code
		 * never reassigns them.
		 */
		public static String openDark() {
			Log.i("===========openDark","projJavaMain : " + instance.openDark);
			return instance.openDark;
		}
		
		public static String openButton() {
			Log.i("===========openButton","projJavaMain : " + instance.openButton);
			return instance.openButton;
		}
		
		public static int getDeceptive() {
			Log.i("===========Deceptive","projJavaMain : " + instance.Deceptive);
			return instance.Deceptive;
		}
		/**
		 * Returns the Wi-Fi MAC with colons removed, so "aa:bb:cc:dd:ee:ff" becomes
		 * "aabbccddeeff". When the MAC is null, it returns 8 random alphanumeric characters
		 * instead, so repeated calls give different values.
		 */
		public static String getMacAddress() {
			Log.i("","projJavaMain : getMacAddress");
			WifiManager wifi = (WifiManager) instance.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			String str = info.getMacAddress();
			String replaceStr = null;
			if(str == null){
				Log.e("get android mac error","projJavaMain : 00000000");
				String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
				Random random = new Random();
				StringBuffer buf = new StringBuffer();
				for(int i=0;i<8;i++){
					// nextInt(62) yields 0..61, which covers exactly the 62 characters of `chars`.
					int num = random.nextInt(62);
					buf.append(chars.charAt(num));
				}
				replaceStr = buf.toString().replace(":", "");
				Log.i("","projJavaMain  getMacAddress: " + replaceStr);
			}
			else {
				replaceStr = str.replace(":", "");
				Log.i("","projJavaMain  getMacAddress: " + replaceStr);
			}	 
			return replaceStr;
		}
		
		/**
		 * The parameters are captured by the Runnable, so they must stay effectively final. The
		 * dialog is built on the UI thread, and both buttons share `listener`.
		 */
		public static void showDialog(String title,String info,String acceptTxt,String cancelTxt){
			Log.i("","projJavaMain : show dialog " + info);
			instance.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					AlertDialog dialog = new AlertDialog.Builder(instance).create();
					dialog.setTitle(title);
					dialog.setMessage(info);
					// setButton attaches to BUTTON_POSITIVE and setButton2 to BUTTON_NEGATIVE,
					// which is the mapping `listener` relies on.
					dialog.setButton(acceptTxt, instance.listener);
					dialog.setButton2(cancelTxt, instance.listener);
					dialog.show();
				}
			});
		}
		
		/**
		 * Positive maps to DialogCallBack(1) and negative to DialogCallBack(0); any other button
		 * value is ignored. Both calls are posted to the GL thread, where the native engine runs.
		 */
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_NEGATIVE:
					
					MainActivity.instance.runOnGLThread(new Runnable() {
						
						@Override
						public void run() {
							Log.i("===========","projJavaMain : callback BUTTON_NEGATIVE");
							CppBridge.DialogCallBack(0);
						}
					});
					break;
				case DialogInterface.BUTTON_POSITIVE:
					MainActivity.instance.runOnGLThread(new Runnable() {
						
						@Override
						public void run() {
							Log.i("===========","projJavaMain : callback BUTTON_POSITIVE");
							CppBridge.DialogCallBack(1);
						}
					});
					
					break;
				}
			}
		};
		
		/**
		 * The callback only logs the result code, and the query is posted to the UI thread with a
		 * null third argument.
		 */
		protected static void queryUpdate() {
			IQueryUpdateCallback callBack = new IQueryUpdateCallback(){

				@Override
				public void onUpdateResult(int result) {
					Log.i("===========","projJavaMain queryUpdate result=" + result);
				}
			};
			instance.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.i("===========","projJavaMain  queryUpdate");
					LebianSdk.queryUpdate(instance, callBack, null);
				}
			});
		}
		/**
		 * Defaults read by the getters above and by JavaPay; openOurAlert decides whether a
		 * confirm box appears before orderPay.
		 */
		String openDark = "1";
		String openButton = "2";
		int openOurAlert = 0;
		int Deceptive = 0;
		
	/**
	 * Created lazily in initSDK; JavaPay calls instance.TD, so it needs initSDK to have run first.
	 */
	TalkingDataSdk TD = null;
	
	/**
	 * The null check on TD makes repeated calls harmless. The app id and channel come from
	 * manifest meta-data through getData.
	 */
	public void initSDK(){
		Log.i("============","projJavaMain : onCreate SDK");
		
        if(TD == null){
        	Log.i("===========","projJavaMain : TD init start");
    		String TD_Appid = getData("TD_APPID");
    		String channel = getData("MUZHI_PACKET");
    		TD = TalkingDataSdk.getInstance();
    		Log.i("===========","projJavaMain : TD init appid :" + TD_Appid + " channel :" + channel);
    		TD.init(instance,TD_Appid, channel);
		}
		
		Log.i("===========","projJavaMain : init sdk done");
	}
	
	/**
	 * `price` is in hundredths. For example, "650" becomes 6.5f, and the int cast truncates it to
	 * 6 for onChargeRequest. A non-numeric price throws NumberFormatException before anything is
	 * sent.
	 */
	public static void JavaPay(final String orderId,final String payID,final String price,final String Desc,final String orderDesc){
		float fPrice = Float.parseFloat(price) / 100;
		Log.i("================","projJavaMain : JavaPay payID :" + payID);
		int money = (int) fPrice;
		instance.TD.onChargeRequest(orderId, money, Desc);

		if (instance.isDebug) {
			instance.runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					Log.i("===========","projJavaMain : JavaPay isDebug");
					CppBridge.JavaPayCallBack(orderId,1);
				}
			});
		} 
		else {
			Log.i("==========","projJavaMain : instance.openOurAlert : " + instance.openOurAlert);
			// Nonzero shows ShowConfirmBox first; with the default 0 the order goes straight to
			// orderPay.
			if (instance.openOurAlert != 0) {
				instance.ShowConfirmBox(orderId,payID, price, Desc, orderDesc);
			} else {
				instance.orderPay(orderId,payID, price, Desc, orderDesc);
			}
		}
		
	}
	/**
	 * Builds the confirm dialog, whose message embeds orderDesc and the price divided by 100. The
	 * positive button reports result 0 to native code on the GL thread. The negative button runs
	 * orderPay on the UI thread.
	 */
	public void ShowConfirmBox(final String orderId,final String payID,final String price,final String Desc,final String orderDesc){
		Log.i("============","projJavaMain : ShowConfirmBox ");
		final float p = Float.parseFloat(price) / 100;
		String info = "\u95bb\u5fd3\u7e50\u9515\u30e9\u5f33\u59d8\u8235\u510d\u95b8\u66e8\u53bd\u93c6\u5fdb\u67df\u93c9\u621d\u6ba9\u7f01\u8fa8\u7e48\u93ae\u6b13\u60b7\u93c9\u630e\u7616\u7f01\u7ee2\u53ce\u9360\u6da2\ue518\u6fe0\u6c2c\u7840\u95b8\u612c\u5f36\u934a\u904d\u67df\u93c9\u8de8\u7bba\u95b8\u72b3\u0251\u7ecb\u5a47\u6553\u951f\ufffd"+
				orderDesc +
				"\u95c1\u975b\u68f4\u93b7\ufffd\n\u95bb\u5ea1\u7b8d\u9368\u54c4\ufe62\u9365\ue101\u5068\u5a34\uff45\u5570\u59af\ufffd:0710-3711950\n\u95bb\u7299\u51a8\ue06c\u95b8\u3125\u503b\u93b7\u72b5\ufffd\u6d99\u0251\u986b\ufffd:\u6fde\uff45\u6d20\u9353\u6fc7\u5bfc\u935b\ue21b\u5afb\u95bf\u71c2\u62f7"+
				p +
				"\u95c1\u7a3f\u9a8f\u93b7\ufffd(\u6fde\u621e\u6338\u7ec9\u64ae\u5e46\u936b\u30e6\u713b\u6fee\u6a46\u5042\u7efb\u55db\u60b9\u93b0\u8235\u5af9)\u95c1\u630e\u7a11\u942c\u5978\u5d11\u951d\u590a\u7904\u95bb\u6214\u666a\u93b7\u5cf0\ue7e8\u935b\ue04e\u62f7\u59af\u517c\u5abc\u95b5\u581d\u504a\u93b7\u5cf0\u2511\u6fe0\u52ed\ue192\u95bb\u70b4\u7a11\u942d\u4f80\u5d30\u59af\u8364\u2595\u95bc\u5272\u5268\u93b7\u70fd\u6553\u951f\ufffd";
		AlertDialog.Builder builder = new AlertDialog.Builder(instance);
		// Not cancelable, so the back key cannot dismiss the box; the only way out is one of its
		// two buttons.
		builder.setCancelable(false);
		builder.setMessage(info);
		builder.setTitle("\u5a75\u70b4\u57b5\u9417\u6130\u5d39\u934c\u70b2\u7bb5\u95b9\u7248\u6f98\u93c5\ufffd");
		builder.setPositiveButton("\u95c1\u544a\u7466\u9417\u6943\u7c94\u951f\ufffd", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Log.i("============","projJavaMain : anniu cancel");
				instance.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Log.i("===========","projJavaMain : java call");
						CppBridge.JavaPayCallBack(orderId,0);
					}
				});
			}
		});
		builder.setNegativeButton("\u7f01\u7ee2\u53ce\u9360\u6da2\ue518\u951f\ufffd", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Log.i("============","projJavaMain : anniu ok");
					instance.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							instance.orderPay(orderId, payID, price, Desc, orderDesc);
						}
					});
			} 
		});		
		// Showing is posted to the UI thread, so this method works no matter which thread calls
		// it.
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				builder.create().show();
			}
		});
	}

	public void orderPay(final String orderId,final String payID,final String price,final String Desc,final String orderDesc){
		Log.i("==============","projJavaMain : orderPay star");
	}
	
	
	/**
	 * The toast is posted to the UI thread because a Toast must be created on a thread with a
	 * Looper.
	 */
	public static void sendMsg(final String msg){
		Log.i("===========","projJavaMain : ToastMsg --" + msg);
		instance.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Toast.makeText(Cocos2dxActivity.getContext(), msg, 300).show();
			}
		});
	}
	
	/**
	 * Events are dropped silently unless MessageManager.init succeeded in onCreate.
	 */
	public static void AddXOevent(final String event,final String subevent,final String Param1,final String sucflag,final String Param2)
	{
		if(instance.isJallaTro)
		{
			MessageManager.getInstance().postMsg(event,subevent,Param1,sucflag,Param2);
		}
	}
	 
	 /**
	  * Returns true as soon as any network reports CONNECTED. It returns false when there is no
	  * manager, no network info, or no connected network. It uses the static `context`.
	  */
	 public static boolean getNetwork() {
	        ConnectivityManager connectionManager = (ConnectivityManager) context
	                .getSystemService(Context.CONNECTIVITY_SERVICE);
	        if (connectionManager != null) {
	            NetworkInfo[] info = connectionManager.getAllNetworkInfo();
	            if (info != null) {
	                for (int i = 0; i < info.length; i++) {
	                	if (info[i].getState()== NetworkInfo.State.CONNECTED) {
	                        Log.i("NetWorkState", "Availabel");
	                        return true;
	                    }
	                }
	            }
	        } else {
	            Log.i("NetWorkState", "Unavailabel");
	        }
	        return false;
	    }
	 
	/**
	 * Reads manifest meta-data: first as a string, and if that gives null, as an int turned into
	 * text. An int 123 gives "123", and a missing key gives "0". If the package lookup fails, the
	 * result is null.
	 */
	public String getData(String name){
		String result = null;
		try {
			ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(),
			        PackageManager.GET_META_DATA);
			result = ai.metaData.getString(name);
			if(result == null)
			{
				result = String.valueOf(ai.metaData.getInt(name));
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * ACTION_VIEW lets the system choose an app for the URI; if no app can handle it,
	 * startActivity throws ActivityNotFoundException.
	 */
	public static void JumpToWeb(final String url)
	{
		Log.i("================", "runJumpToWeb");
		Uri uri = Uri.parse(url);  
		// 创建Intent意图  
		Intent it = new Intent(Intent.ACTION_VIEW, uri);  
		//启动Activity  
		instance.startActivity(it); 
	}
	
	public static void JumpToWechat(String info){
		
		// The launch intent is null when the package is not installed; in that case the user gets
		// a toast instead.
		Intent intent = MainActivity.instance.getPackageManager().getLaunchIntentForPackage("com.tencent.mm"); 
		Log.i("============","intent :" + intent);
		if(intent!=null)
		{
			// The text is copied before launching, so it is on the clipboard when the other app
			// opens.
			copyInfo(info);
			MainActivity.instance.startActivity(intent);
		}
		else 
		{
			sendMsg("请安装微信");
		}
		
	}
	
	public static void copyInfo(final String info)
	{
		instance.runOnUiThread(new Runnable() {
			
			@SuppressLint("NewApi")
			@Override
			public void run() {
				// This is android.content.ClipboardManager, and its setText replaces the current
				// clip.
				ClipboardManager clip = (ClipboardManager)MainActivity.instance.getSystemService(Context.CLIPBOARD_SERVICE);
				clip.setText(info); // 复制  
			}
		});
		
	}
	
	
	/**************************************************************appsFlyer event log**********************************************************/
	private boolean isUseAppFlyerSDK = false;
	protected void onCreateAppsFlyerLib() {
		// isUseAppFlyerSDK starts false and the shown code never sets it, so this only logs.
		if(!isUseAppFlyerSDK)
		{
			Log.i("===========","projJavaMain : AppsFlyerLib is no need");
		}
		else{
			Log.i("===========","projJavaMain : AppsFlyerLib init");
			AppsFlyerLib.getInstance().startTracking(this.getApplication(), "YOUR_APPSFLYER_DEV_KEY");
			Log.i("===========","projJavaMain : AppsFlyerLib init done");
		}
        
    }
	 public static void appFlyerMsg(String strEventType,String strMsgType,String strMsgVal){
	        Log.i("============", "appFlyerMsg :" + strEventType+" | "+strMsgType+" | "+strMsgVal+" | ");
	        if(!instance.isUseAppFlyerSDK){
	        	Log.i("===========","projJavaMain : appFlyerMsg is no need");
	        }
	        else{
	        	// Sends a one-entry map, for example {strMsgType: strMsgVal}, under the event name
	        	// strEventType.
	        	Map<String, Object> eventValue = new HashMap<String, Object>();
		        eventValue.put(strMsgType, strMsgVal);
		        AppsFlyerLib.getInstance().trackEvent(instance.getApplicationContext(),strEventType ,eventValue);
		        Log.i("============", "appFlyerMsg end :" + strEventType+" | "+strMsgType+" | "+strMsgVal+" | ");
	        }		 		        
	 }
	 
	 /******************inmobi广告callback start**************************************************/
	 /*
	  * inmobi 激励视频相关api
	  * 
	  */
	 public static void requestVideo() {
		 Log.i("============", "requestVideo");
		 // Only _InMobi is null-checked; `instance` itself must already be set.
		 if (instance._InMobi != null) {
			 instance._InMobi.requestVideo();
		 }			 
	 }
	 
	 public static void playVideo() {
		 Log.i("============", "playVideo");
		 if (instance._InMobi != null)
			 instance._InMobi.showVideo();
	 }
	 
	 public static void requestInst()
	 {

		 Log.i("============", "requestInst");
		 if (instance._InMobi != null) {
			 instance._InMobi.requestInst();
		 }	
	 }
	 public static void showInst()
	 {
		 Log.i("============", "playVideo");
		 if (instance._InMobi != null)
			 instance._InMobi.showInst();
	 }
	 
	
	 /**
	  * Returns false when the ad object has not been created.
	  */
	 public static boolean isReadyToInst()
	 {
		 Log.i("============", "isReadyToInst");
		 if (instance._InMobi != null) {
			 return instance._InMobi.isReadyToInst();
		 }
		 return false;
	}
	 
	 
	 public static boolean isReadyToVideo()
	 {
		 Log.i("============", "isReadyToVideo");
		 if (instance._InMobi != null) {
			 return instance._InMobi.isReadyToVideo();
		 }
		 return false;
	}
	 
	 /**
	  * The value is handed to native code on the GL thread, as the engine requires.
	  */
	 public static void VideoRewared(final int val)
	 {
		 instance.runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					Log.i("===========","Video VideoRewared " );
					
					CppBridge.VideoReward(val);
				}
			});	
	 }
	 /**
	  * Forwards `value` to native code on the GL thread.
	  */
	 public static void reLoadInst(final int value)
	 {
		 instance.runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					Log.i("===========","inst reLoadInst " );
					
					CppBridge.reLoadInst(value);
				}
			});	
	 }
	 public static void reLoadVideo(final int value)
	 {
		 instance.runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					Log.i("===========","Video reLoadVideo " );
					
					CppBridge.reLoadVideo(value);
				}
			});
	 }
	 
	 /******************inmobi广告callback end**************************************************/
	 
	 public static String getIMSI()
		{
			Log.i("=============", "getOperators  start");
			TelephonyManager tm =(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE); 
				// Reading the subscriber id requires READ_PHONE_STATE, or a SecurityException is
				// thrown. Null or empty is replaced by "00000000".
				String IMSI = tm.getSubscriberId();
				if (IMSI == null || IMSI.equals("")) {
					IMSI = "00000000";
				}
				return IMSI;
		}
	 
	 public static String getIMEI()
		{
			Log.i("=============", "getOperators  start");
			TelephonyManager tm =(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE); 
				// The same "00000000" fallback applies when the device id is null or empty.
				String IMEI = tm.getDeviceId();
				if (IMEI == null || IMEI.equals("")) {
					IMEI = "00000000";
				}
				return IMEI;
		}
		
	
	
	 /**
	  * Only forwards `val` to native code on the GL thread.
	  */
	 public static void PlayBackgroundMusicToBool(final int val)
	{
		instance.runOnGLThread(new Runnable() {
			
			@Override
			public void run() {
				Log.i("===========","PlayBackgroundMusicToBool : " + val);
				CppBridge.PlayBackgroundMusicToBool(val);
			}
		});	
	}
	 
	 /**
	  * Receives MessageService's reward broadcast. It always adds a fixed 50 through
	  * CppBridge.AddGold; the isGiveGold extra is only logged.
	  */
	 private class MyReceiver extends BroadcastReceiver{  
	        @Override  
	        public void onReceive(Context context, Intent intent) {   
	        	boolean isGiveGold = intent.getExtras().getBoolean("isGiveGold");
	            Log.i("============", "isGiveGold:"+isGiveGold);
	           CppBridge.AddGold(50);
	        }  
	    }
}
