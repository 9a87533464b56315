/*
 * Acts as the InvocationHandler behind a dynamic proxy that stands in for a plugin-side callback
 * object. Every proxied call, whatever the method, is first inspected: its first two arguments are
 * read as an Integer code and a String message and reported to the ShareCallback. The call is then
 * forwarded to the real target, and the target's return value is returned.
 */
package com.ralrara.game.snake.module.plugin.proxy;

import android.util.Log;

import com.ralrara.game.snake.module.plugin.callback.ShareCallback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CallbackProxyHandler implements InvocationHandler {

    private Object target;

    private ShareCallback callback;

    public CallbackProxyHandler(Object target, ShareCallback callback) {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] methodParams)
            throws IllegalAccessException, InvocationTargetException {

        // A call with exactly one argument throws on index 1. The catch absorbs it, the callback
        // is skipped and the call still reaches the target, as do calls whose arguments are not
        // Integer and String.
        if(methodParams != null && methodParams.length > 0){
            try {
                Object o1 = methodParams[0];
                Object o2 = methodParams[1];
                int code = (Integer) o1;
                String info = (String) o2;
                Log.i("999","---->BaseInvokeHandler invoke code=" + code + " info=" + info);
                if (callback != null) {
                    callback.onShareResult(code,info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Exceptions thrown by the target arrive wrapped in InvocationTargetException and
        // propagate to the proxy's caller.
        return method.invoke(target, methodParams);
    }

}
