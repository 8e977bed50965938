/*
 * Forwards game analytics calls to the TalkingData game SDK through a lazily created singleton.
 * init must run first, because it stores the Activity and sets an account keyed by the device id.
 * The static setVip, onResume and onPause methods reach that state through the singleton field.
 * Most report calls build a one-entry map and send it with TalkingDataGA.onEvent.
 */
package com.branenor.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;

public class TalkingDataSdk {
	private static TalkingDataSdk Td = null;
	Activity _instance = null;
	TDGAAccount tdAccount;
	static Context context;
	public static TalkingDataSdk getInstance() {
		if (Td == null) {
			Td = new TalkingDataSdk();
		}
		return Td;
	}

	//初始化 
	public void init(Activity inst, String App_ID, String channelId) {
		_instance = inst;
		Log.i("======talkDataSDK======", "TD init");
		TalkingDataGA.init(_instance, App_ID, channelId);
		// The SDK device id doubles as the account id, so setVip needs this line to have run.
		tdAccount = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(_instance));
	}
    
	// 设置角色 
	public static void setLevel (int level) {
	}
	
	// 下面是统计函数集合
	
	//设置vip 
	public static void setVip (int level) {
		Td.tdAccount.setLevel(level);
	}
	
	/**
	 *  关卡接入 
	 * @param  关卡名字
	 * @param  状态（1 开始; 2 完成; 3 失败 ）
	 * 
	 * */
	public static void doCheckPoint(String name, int state, String err) {
		// Any state other than 1, 2 or 3 reports nothing, and err is read only for failures.
		if (state == 1) {
			TDGAMission.onBegin(name);
		} else if (state == 2) {
			TDGAMission.onCompleted(name);
		} else if (state == 3) {
			TDGAMission.onFailed(name, err);
		}
	}
	//　任务接入 
	public static void doTask(String name, int type, int state, String err) {
		HashMap<String, Integer> event = new HashMap<String, Integer>();
		// Only finished tasks (state 2) are reported, as one count under the task name; type 1 and
		// any other type send nothing. For example, doTask("x", 2, 2, null) sends {x=1} under the
		// achievement event.
		if (type == 0) {
			if (state == 2) {
				event.put(name, 1);
				TalkingDataGA.onEvent("引导", event);
			}
		} else if (type == 2) {
			if (state == 2) {
				event.put(name, 1);
				TalkingDataGA.onEvent("成就", event);
			}
		} else if (type == 3) {
			if (state == 2) {
				event.put(name, 1);
				TalkingDataGA.onEvent("每日活动", event);
			}
		}
	}
	/**
	 * 道具接入
	 * @ 操作类型( 1: 购买，2: 获得, 3 使用)
	 * @ 道具ID( 道具的唯一ID),示例：202
	 * @ 道具类型( 道具的类型名称),示例：状态
	 * @ 道具数量( 操作的道具数量)
	 * @ 消耗或获得虚拟币数量( 操作道具时花费/获得虚拟币的数量 )
	 * @ 虚拟币类型（操作道具时花费（或获得）虚拟币的类型）
	 * @ 游戏服务器( 游戏服务器名称),示例：攻城掠地
	 * */
	public void doItem(int controlId, String itemId, int itemType,
			int item_amount, int ct, int ct_type, String game_server) {
		// Only controlId, itemId and item_amount shape the event. For example, itemId "202" with
		// amount 5 sends {202=5} under the buy, gain or use event.
		HashMap<String, Integer> event = new HashMap<String, Integer>();
		if (controlId == 1) {
			event.put(itemId, item_amount);
			TalkingDataGA.onEvent("购买道具", event);
		} else if (controlId == 2) {
			event.put(itemId, item_amount);
			TalkingDataGA.onEvent("获得道具", event);
		} else if (controlId == 3) {
			event.put(itemId, item_amount);
			TalkingDataGA.onEvent("消耗道具", event);
		}
	}
	/**
	 * 
	 * 虚拟币支出/收入/余额  
	 * @ 操作类型 (1: 收入(玩家获得虚拟币) 2: 支出（玩家消费虚拟币）)
	 * @ 虚拟币数量( 操作收/支虚拟币的数量)
	 * @ 虚拟币余额( 当前虚拟币余额)
	 * @ 虚拟币类型( 操作虚拟币的类型)
	 * @ 游戏服务器（游戏服务器名称）
	 *              示例：攻城掠地
	 * */
	public void doVirtualCurrency(int controlId, int amount, int balance,
			int vct, String game_server) {
		// Only currency type 3 is reported. Income goes to onReward with game_server as the
		// reason, and spending goes to onPurchase as one unit of an item named game_server.
		if (controlId == 1) {
			if (vct == 3) {
				TDGAVirtualCurrency.onReward(amount, game_server);
			}
		} else if (controlId == 2) {
			if (vct == 3) {
				TDGAItem.onPurchase(game_server, 1, amount);
			}
		}
	}
	
	public static void doEvent(String portName, String eventName) {
		HashMap<String, Integer> event = new HashMap<String, Integer>();
		// Each call counts one occurrence of eventName under the event portName.
		event.put(eventName, 1);
		TalkingDataGA.onEvent(portName, event);
	}

	/**
	 * 支付请求 
	 * @订单号( 请确保订单号的唯一性)
	 * @ 商品单价（商品单价即支付真实货币的金额）
	 * @ 商品名称( 此次停费的商品名称),示例：魔法石
	 * */
	public void onChargeRequest(String orderId, int amount, String chargeName) {
		Log.i("======talkDataSDK======", "TD  pay ask ");
		// Recorded in CNY with zero virtual currency and the payment type 线下 (offline).
		TDGAVirtualCurrency.onChargeRequest(orderId, chargeName, amount,"CNY", 0, "线下");
	}

	/**
	 * 支付成功
	 * @param orderId
	 *            订单号ID
	 * @param amount
	 *            交易额度
	 * @param cpTransId
	 *            计费的通道方式
	 */
	public void paySuccess(String orderId, int amount, String cpTransId) {
		Log.i("======talkDataSDK======", "TD succ pay ");
		// Completes the request that onChargeRequest opened under the same orderId, then reports
		// amount as both income and spending.
		TDGAVirtualCurrency.onChargeSuccess(orderId);
		//充值人民币
		doVirtualCurrency(1, amount, amount,3, "充值人民币");
		//玩家消费人民币
		doVirtualCurrency(2, amount, amount, 3, "消费人民币");
	}
	/** 启动**/
	public static void onResume() {
		// Uses the Activity stored by init.
		TalkingDataGA.onResume(Td._instance);
	}
	/** 关闭**/
	public static void onPause() {
		TalkingDataGA.onPause(Td._instance);
	}

	
	public void onDestroy(){
	}
	/**
	 * 调用此方法获得版本号
	 * 
	 * @return
	 */
	public static String getAppVersionName(Context context) {
		String versionName = "";
		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pi.versionName;
			// A missing or empty version name yields "", and so does a failed package lookup,
			// which is logged.
			if (versionName == null || versionName.length() <= 0) {
				return "";
			}
		} catch (Exception e) {
			Log.e("======talkDataSDK====== VersionInfo", "TD Exception", e);
		}
		return versionName;
	}
	
}
