/*
 * Static helpers that let the player contact support: a direct call to a fixed number, and copying
 * a fixed QQ number to the clipboard with a toast. Each one reaches the Activity through
 * MainActivity.instance.
 */
package com.branenor.common;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class callPhone
{
    /**
     * 
     * 播打客服电话
     */
    public static void KeFuPhone()
    {
    	takeTelephone("0000-00000000");
    }
    
    
    private static Activity getActivity()
    {
        return MainActivity.instance;
    }
    
    /**
     * 调用系统电话
     * 
     * @param phoneNum
     */
    public static void takeTelephone(String phoneNum)
    {

        // ACTION_CALL dials without confirmation and needs the CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));// 传数字号码
        getActivity().startActivity(intent);
    }
    
    /**
     * 复制QQ号
     */
    public static void copyQQ()
    {

        getActivity().runOnUiThread(new Runnable()
        {
            public void run()
            {
                ClipboardManager manager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                String QQ = "10000000";
                manager.setText(QQ);
                Toast.makeText(getActivity(), "已成功复制QQ号码", 300).show();
            }
        });
    }
}
