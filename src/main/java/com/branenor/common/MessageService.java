/*
 * Background service that, while the game is not in the foreground, posts a notification at
 * exactly 12:00:00 and 20:00:00 local time. Once the game is back in the foreground, it broadcasts
 * the reward action that MainActivity turns into gold. isInGame is updated from start-command
 * extras and from the "isInGame" broadcast, and the worker thread reads it every second.
 * isGiveGold links the thread's notification step to its later reward step. onDestroy stops the
 * thread and then starts the service again.
 */
package com.branenor.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import com.jallatro.xiaohuangya66.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageService extends Service{
	
	/**
	 * Written on the main thread by onStartCommand and MyReceiver and read by MessageThread, so it
	 * is volatile.
	 */
	public  static volatile boolean isInGame=false;
	/**
	 * Set when a notification is posted and cleared after the reward broadcast. Two notifications
	 * before the game returns still produce one reward.
	 */
	public  static volatile boolean isGiveGold=false;	  //是否派发金币
	private MessageThread messageThread=null; //消息线程 
    private Intent messageIntent =null;        //消息intent
    private PendingIntent messagePendingIntent = null;   //消息intent
    /**
     * Incremented after each post, so each notification gets its own id and does not replace the
     * previous one.
     */
    private  int messageNotificationID =1000;  //消息 ID
    private Notification messageNotification = null; //消息notice
    private NotificationManager messageNotificationManager = null; //消息管理
    private Notification.Builder builder = null;
    private MyReceiver receiver = null;  
    
	@Override
	public IBinder onBind(Intent intent) {
		 Log.i("============", "MessageThread run onBind"); 
		return null;
	}
	
	@Override  
	 public int onStartCommand(Intent intent, int flags, int startId) {  
		if(intent != null)
			isInGame = intent.getBooleanExtra("isInGame", isInGame);
		return START_STICKY;  
	} 
	
	@Override
	public void onCreate() {
		super.onCreate(); 
		// A single builder is shared; the worker thread sets its text and content intent before
		// each build.
		builder = new Notification.Builder(this);
		builder.setDefaults(Notification.DEFAULT_SOUND);
		builder.setSmallIcon(R.drawable.icon);
		builder.setContentTitle("666小黄鸭");
		messageNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);   
		messageIntent = new Intent(this, MainActivity.class);  
		messagePendingIntent = PendingIntent.getActivity(this, 0,messageIntent, 0);
		
	    messageThread=new MessageThread();
		// Set before start so the loop condition is already true on the first check.
		messageThread.isRunning=true;
		messageThread.start();  
		
		receiver   = new MyReceiver();
		IntentFilter filter = new IntentFilter();  
        filter.addAction("isInGame");  
        registerReceiver(receiver, filter, "com.jallatro.xiaohuangya66.permission.MY_SERVICE", null); 
		Log.i("============", "MessageService onCreate"); 
	}
	
	
	/*
	 * 服务断开后重启
	 */
	@Override  
	public void onDestroy() {  
		// The loop notices this after its current sleep, which lasts at most one second.
		messageThread.isRunning=false;
		unregisterReceiver(receiver);
		super.onDestroy();
		// Starting the service again right after destruction makes it come back whenever it is
		// stopped.
		Intent localIntent = new Intent();  
		localIntent.setClass(this, MessageService.class); // 销毁时重新启动Service  
		this.startService(localIntent);  
	}  
		
	
	/*
	 * 返回消息描述
	 */
	public String getServerMessage()
	{
	       // Matches only the exact seconds "120000" and "200000". A loop pass that skips that
	       // second posts nothing that day.
	       SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
		   String date= sdf.format(new Date());
		   String  retMessage="";
		   if(date.equals("120000"))   //12:00
		   {
			   retMessage="呼叫小主，午饭时间已到请收取50枚奖励基金";
		   }
		   //晚上8点
		   else if(date.equals("200000"))
		   {
			   retMessage="晚上嗨一把，幸福你我他，小黄鸭呼叫主银";
		   }
		   return retMessage;
	}
   
	
	/*
	 * 游戏消息线程
	 */
	class MessageThread extends Thread{
		public volatile boolean isRunning=true;
		@Override      
		 public   void run() {     
				while(isRunning) {   
					try {      
						// Sleeps until the next whole second. For example, a time ending in 250 ms
						// sleeps 750 ms, so each second is checked once.
						Thread.sleep(1000 - System.currentTimeMillis() % 1000);
						if(MessageService.isInGame==true)
						{
							if(isGiveGold)
							{
								//给基金
								Intent intent = new Intent();
								intent.putExtra("isGiveGold",true);
								intent.setAction("com.jallatro.xiaohuangya66.action.MY_SERVICE");
								MessageService.this.sendBroadcast(intent);
								isGiveGold=false;
							}
							// In-game passes skip the notification check entirely.
							continue;
						}
						String message=getServerMessage();
						if(message!=null&&!"".equals(message))
						{
							 builder.setContentIntent(messagePendingIntent);
							 builder.setContentText(message);
							 messageNotification = builder.build();
							 messageNotificationManager.notify(messageNotificationID, messageNotification);  
							 messageNotificationID++;
							 isGiveGold=true;
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}       
				}   
		  }      
	} 
	
	/*
	 * 接收广播
	 */
	 public class MyReceiver extends BroadcastReceiver{  
	        @Override  
	        public void onReceive(Context context, Intent intent) {   
	        	 // Updates the flag the worker thread reads; the broadcast carries the state that
	        	 // MainActivity.startPush sets.
	        	 MessageService.isInGame = intent.getExtras().getBoolean("isInGame");
	            Log.i("============", "isInGame:"+MessageService.isInGame);
	        }  
	    }  
}
