/*
 * Calls static methods of a ShareApi class that is loaded at runtime through a DexClassLoader, so
 * login, sharing and response handling all go through reflection instead of compile-time
 * references. Each method loads the class, looks up a method by its exact parameter types, and
 * invokes it with a null receiver. Any failure, such as a missing class or method, is caught and
 * only printed. handleWxResponse wraps the caller's ShareCallback in a dynamic proxy so that the
 * loaded code can call back into this app.
 */
package com.ralrara.game.snake.module.plugin.share.b;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import dalvik.system.DexClassLoader;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import com.ralrara.game.snake.module.plugin.proxy.CallbackProxyHandler;
import com.ralrara.game.snake.module.plugin.callback.ShareCallback;

/*
 * 微信工具类
 */
public class WxShare {
    /**
     * 微信登陆
     * @param context
     */
    public static void loginWx(Context context,DexClassLoader classLoader) {
    	try{
    		 Class<?> ShareApiClazz = classLoader.loadClass("com.wepie.dyshare.share.ShareApi");
    	     // The lookup needs the exact signature (Context, String, String). If the loaded class
    	     // differs, getMethod throws NoSuchMethodException, and login does nothing beyond
    	     // printing the trace.
    	     Method m=ShareApiClazz.getMethod("doWXLogin", Context.class,String.class,String.class);
    	     String appId = "YOUR_WX_APP_ID";
             // The receiver is null because doWXLogin is invoked as a static method. The same
             // "wx_login" tag is passed to handleWXResp.
             m.invoke(null, context,appId,"wx_login");
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
    
    /**
     * 调用微信进行分享
     */
    public static void shareToWx(Context context,DexClassLoader classLoader,WxShareParams params) {
    	try{
    		 Class<?> ShareApiClazz = classLoader.loadClass("com.wepie.dyshare.share.ShareApi");
    	     // The order of these parameter types must match the argument order in invoke below.
    	     // invoke boxes toTimeline and scene, then unboxes them to boolean.class and
    	     // int.class.
    	     Method m=ShareApiClazz.getMethod("sendToWx", Context.class,String.class,boolean.class,String.class,String.class,String.class,Bitmap.class,int.class);
    	     m.invoke(null, context,params.appId,params.toTimeline,params.title,params.description,params.url,params.thumbnail,params.scene);
    	}catch(Exception e){
    		e.printStackTrace();
    	}
        
    }

    public static void handleWxResponse(Context context,String wxAppId,DexClassLoader classLoader,Intent intent,ShareCallback cb) {
    	try{
    		Class<?> ShareApiClazz = classLoader.loadClass("com.wepie.dyshare.share.ShareApi");
    		Class<?> callProxyClazz = classLoader.loadClass("com.wepie.dyshare.callback.CallbackProxy");
   	     Method m=ShareApiClazz.getMethod("handleWXResp", Context.class,String.class,String.class,Intent.class,Object.class);
   	     Object callbackProxyOb=callProxyClazz.newInstance();
   	     // The proxy is created in the loaded CallbackProxy's class loader and implements all of
   	     // its interfaces, so the loaded code receives an object of its own types. Every call on
   	     // it goes to CallbackProxyHandler, which holds both that instance and cb.
   	     Object proxyObject=Proxy.newProxyInstance(callbackProxyOb.getClass().getClassLoader(), callbackProxyOb.getClass().getInterfaces(), new CallbackProxyHandler(callbackProxyOb, cb));
   	     m.invoke(null, context,wxAppId,"wx_login",intent,proxyObject);
   		
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }
}
