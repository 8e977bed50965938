/*
 * Wraps two InMobi interstitial objects behind one shared instance: one shows plain interstitials
 * and the other shows rewarded video. init must run first; it binds the activity, starts the SDK
 * and creates both ads with their listeners and an extras map. requestInst and requestVideo start
 * loads, and showInst and showVideo display ads; each posts the SDK call onto the UI thread. The
 * listeners keep the isReady flags current and report 1 or 0 through MainActivity.reLoadInst and
 * reLoadVideo. They pause background music while an ad shows and resume it on dismissal. The video
 * reward is stored between the reward callback and dismissal.
 */
package com.branenor.common;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;
import java.util.Map;

public class InMobiMain {
	
	final static String APP_KEY="YOUR_INMOBI_ACCOUNT_ID";
	
	// InMobi placement ids
	final static long INST_PLACEMENT_ID = 0L;
	final static long SDK_Key_2 = 0L;
	final static long VIDEO_PLACEMENT_ID = 0L;
	
	/**
	 * Created on the first getIns call and then reused, so every caller shares the same ads and
	 * flags.
	 */
	static InMobiMain _Ins =null;
	
	Activity 	_instance = null;
	Context 	_context = null;
	
	/**
	 * Both stay null until init runs createInst and createVideo, so no request, show or readiness
	 * call may come earlier.
	 */
	InMobiInterstitial _Inst = null;
	InMobiInterstitial _Video = null;
	
	/**
	 * Set by a load success and cleared on show or dismissal; readiness also needs the SDK's own
	 * isReady to agree.
	 */
	boolean isReadyInst =false;
	boolean isReadyVideo =false;
	
	/**
	 * Filled by onAdRewardActionCompleted and paid out in onAdDismissed, then reset. If a video is
	 * dismissed without a reward callback, 0 is reported.
	 */
	int _iVideoReward =0;
	
	public static InMobiMain getIns()
	{
		if(_Ins == null)
		{
			_Ins = new InMobiMain();
		}
		return _Ins;
	}

	/**
	 * The SDK is initialised before either ad object is constructed, and each load started later
	 * reports its result only through the listeners.
	 */
	public void init(Activity instance, Context context)
	{
		_instance = instance;
		_context = instance;
		
		InMobiSdk.init(_instance,APP_KEY);
		InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
		
		createInst();
		createVideo();
		
		Log.i("==============", "InMobiSdk  init");
	}
	
    void createInst()
    {
    	_Inst = new InMobiInterstitial(_instance, INST_PLACEMENT_ID, new InMobiInterstitial.InterstitialAdListener2 (){

    		@Override
    		public void onAdDismissed(InMobiInterstitial interstitial) 
    		{
    			Log.i("==============", "Inst onAdDismissed");
    			
    			// Reports 0 so the caller knows no interstitial is loaded and can request another.
    			MainActivity.reLoadInst(0);
    			
    			isReadyInst =false;
    			
    			// Resumes the music that onAdWillDisplay paused with 0.
    			MainActivity.PlayBackgroundMusicToBool(1);
    		}

    		@Override
    		public void onAdDisplayFailed(InMobiInterstitial interstitial) 
    		{
    			Log.i("==============", "Inst onAdDisplayFailed");
    			
    			MainActivity.reLoadInst(0);
    		    
    		}

    		@Override
    		public void onAdDisplayed(InMobiInterstitial interstitial) 
    		{
    			Log.i("==============", "Inst onAdDisplayed");
    		    
    		}

    		@Override
    		public void onAdInteraction(InMobiInterstitial interstitial,
    				Map<Object, Object> params) 
    		{
    			Log.i("==============", "Inst onAdInteraction");
    		    

    		}

    		@Override
    		public void onAdLoadFailed(InMobiInterstitial interstitial,
    				InMobiAdRequestStatus status)
    		{
    			Log.i("==============", "Inst load fail");
    			
    			MainActivity.reLoadInst(0);

    		}

    		@Override
    		public void onAdLoadSucceeded(InMobiInterstitial interstitial) 
    		{
    			Log.i("==============", "Inst load succ");
    			
    			isReadyInst =true;
    			
    			MainActivity.reLoadInst(1);
    			
    		    
    		}

    		@Override
    		public void onAdReceived(InMobiInterstitial interstitial) 
    		{
    			Log.i("==============", "Inst onAdReceived");
    		    
    		}

    		@Override
    		public void onAdRewardActionCompleted(InMobiInterstitial interstitial,
    				Map<Object, Object> rewards) 
    		{
    			Log.i("==============", "Inst onAdRewardActionCompleted");
    		    
    		}

    		@Override
    		public void onAdWillDisplay(InMobiInterstitial interstitial) 
    		{
    			Log.i("==============", "Inst onAdWillDisplay");
    			
    			MainActivity.PlayBackgroundMusicToBool(0);
    		    		    
    		}

    		@Override
    		public void onUserLeftApplication(InMobiInterstitial interstitial) 
    		{
    			Log.i("==============", "Inst onUserLeftApplication");
    		    
    		}
    	
        });
    	

		// Stores the device IMEI from MainActivity under key "iem" as request extras for this ad.
		Map<String, String> map = new HashMap<String, String>();
		final String cIMEI = MainActivity.getIMEI();
		Log.i("===============","cIMEI:"+cIMEI);
		map.put("iem", cIMEI);
		_Inst.setExtras(map);  
		
    }
    
	void requestInst() 
	{
		
		Log.i("============", "_Inst  load");
		
		// Loading is posted to the UI thread, so this returns before the load result reaches the
		// listener.
		_instance.runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{ 
				 _Inst.load();
			}
		});
	} 

	void showInst() 
	{
		
		Log.i("============", "_Inst  show");
		
		// The flag is cleared straight after posting show, so a second call before the next load
		// success matches neither branch and does nothing.
		if(isReadyInst &&_Inst.isReady() )
		{
			_instance.runOnUiThread(new Runnable()
			{
				@Override
				public void run() 
				{ 
					 _Inst.show();
				}
			});
			isReadyInst =false;
		}else if(_Inst.isReady()==false&& isReadyInst)
		{
			MainActivity.reLoadInst(0);
		}
	}
    
	
	void createVideo()
	{
		_Video  = new InMobiInterstitial(_instance, VIDEO_PLACEMENT_ID, new InMobiInterstitial.InterstitialAdListener2 (){

			@Override
			public void onAdDismissed(
					InMobiInterstitial interstitial) 
			{
				Log.i("==============", "_Video onAdDismissed");

				// Pays whatever the reward callback stored. For example, 30 is paid when the
				// rewards map was empty, and 0 is paid when no reward callback came.
				MainActivity.VideoRewared(_iVideoReward);
				_iVideoReward= 0;
				
				isReadyVideo = false;
				
				MainActivity.reLoadVideo(0);
				
				MainActivity.PlayBackgroundMusicToBool(1);
			}

			@Override
			public void onAdDisplayFailed(
					InMobiInterstitial interstitial) 
			{
				Log.i("==============", "_Video onAdDisplayFailed");
				
				MainActivity.reLoadVideo(0);
			}

			@Override
			public void onAdDisplayed(InMobiInterstitial interstitial) 
			{
				Log.i("==============", "_Video onAdDisplayed");	
			}

			@Override
			public void onAdInteraction(
					InMobiInterstitial interstitial,
					Map<Object, Object> params) 
			{
				Log.i("==============", "_Video onAdInteraction");
			}

			@Override
			public void onAdLoadFailed(
					InMobiInterstitial interstitial,
					InMobiAdRequestStatus status) 
			{
				Log.i("==============", "_Video load fail");
				
				MainActivity.reLoadVideo(0);
			}

			@Override
			public void onAdLoadSucceeded(InMobiInterstitial interstitial) 
			{
				Log.i("==============", "_Video onAdLoadSucceeded");
				
				isReadyVideo =true;
				
				MainActivity.reLoadVideo(1);
			}

			@Override
			public void onAdReceived(InMobiInterstitial interstitial) 
			{
				Log.i("==============", "_Video onAdReceived");
			}

			@Override
			public void onAdRewardActionCompleted(
					InMobiInterstitial interstitial,
					Map<Object, Object> rewards) 
			{
				Log.i("==============", "_Video onAdRewardActionCompleted");
				
				// The "coins" value is parsed as a string, so a map of {"coins": "50"} stores 50.
				if (!rewards.isEmpty()) 
				{  
					String val = (String) rewards.get( "coins" );
					
					Log.i("==============", "val :" +val );
									
					_iVideoReward =  Integer.parseInt(val) ;
					
					Log.i("==============", "_iVideoReward :" +_iVideoReward );
					
				}else
				{
					// default reward when the ad reports none
					_iVideoReward =  30 ;
					
					Log.i("==============", "rewards == Empty ");
				}	
			}
	

			@Override
			public void onAdWillDisplay(InMobiInterstitial interstitial) 
			{
				Log.i("==============", "_Video onAdWillDisplay");
				
				MainActivity.PlayBackgroundMusicToBool(0);
			}

			@Override
			public void onUserLeftApplication(
					InMobiInterstitial interstitial) 
			{
				Log.i("==============", "_Video onUserLeftApplication");
			}
	
        });
		

		Map<String, String> map = new HashMap<String, String>();
		final String cIMEI = MainActivity.getIMEI();
		Log.i("===============","cIMEI:"+cIMEI);
		map.put("iem", cIMEI);
		_Video.setExtras(map);  

	}
	
	void requestVideo() 
	{
		 Log.i("============", "_Video  load");
		 _instance.runOnUiThread(new Runnable()
		 {
		 @Override 
			public void run() 
			{ 
				_Video.load();
			}
		 });
	} 

	void showVideo()
	{
		
		Log.i("============", "_Video  show");
		
		// Unlike showInst, only the SDK's readiness is checked here, not isReadyVideo.
		if(_Video.isReady())
		{
			_instance.runOnUiThread(new Runnable()
			{
				@Override
				public void run() 
				{ 
					_Video.show();
				}
			});
			isReadyVideo =false;
		}else
		{
			// On a not-ready video, reports 0 for reload and shows a short toast on the UI thread.
			MainActivity.reLoadVideo(0);
			_instance.runOnUiThread(new Runnable()
			{
				@Override
				public void run() 
				{ 
					Toast.makeText(_instance, "视频超时", 300).show();
				}
			});
		}
		
	}
	
	/**
	 * Both the local flag and the SDK must agree, which matches the first condition in showInst.
	 */
	boolean isReadyToInst()
	{
		return isReadyInst && _Inst.isReady();
	}
	
	boolean isReadyToVideo()
	{
		return isReadyVideo && _Video.isReady();
	}
}
