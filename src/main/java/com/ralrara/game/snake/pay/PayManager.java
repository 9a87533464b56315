/*
 * Runs item purchases either with in-game coins or through the payment SDK, and reports the
 * outcome to a PayCallback. purchaseItem sets a paying flag, then either checks coins or builds an
 * SDK order from parallel item tables. For SDK orders, a PayObserver routes the result into
 * handlePayResult. Each outcome ends in onPayFinished, which clears the flag and calls the
 * callback, so each PayManager instance runs one purchase at a time.
 */
package com.ralrara.game.snake.pay;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.ralrara.game.snake.helper.config.SkinConfig;
import com.ralrara.game.snake.helper.device.DeviceIdHelper;
import com.ralrara.game.snake.helper.dialog.DialogUtils;
import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.home.shop.ShopView;
import com.ralrara.game.snake.module.login.LoginStorage;

import java.util.UUID;

public class PayManager {
    /**
     * Set at the start of a purchase and cleared by onPayFinished. While it is set, further
     * purchaseItem calls are rejected with a toast.
     */
    private boolean paying = false;
    private PayCallback callback;
    public PayManager() {
    }

    /**
     * Three parallel tables indexed by itemIndex, where entry i in names, descriptions and prices
     * describes the same item; for example, index 2 is the skin at price 6. All three must keep
     * the same length and order.
     */
    public static final String[] ITEM_NAMES = {"体力X10","护盾X10","皮肤X1","限时礼包","新手礼包","立即重生","一小袋金币","一大袋金币","一箱子金币","一小堆金币","一大堆金币"};
    public static String[] ITEM_DESCRIPTIONS = {"获取10个体力仅需8元","获取10个护盾仅需8元","获取皮肤仅需6元","限时礼包仅需16元","新手礼包仅需20元","重生仅需8元","一小袋金币仅需6元","一大袋金币仅需15元","一箱子金币仅需30元","一小堆金币仅需68元","一大堆金币仅需128元"};
    public static float[] ITEM_PRICES = {8F,8F,6F,16F,20F,8F,6F,15F,30F,68F,128F};

    private void startPurchase(Activity mCurrentActivity, String mItemName, String mPaymentDes, float mItemPrice, int mItemCount, String mItemId)
    {
        GPSDKGamePayment payment = new GPSDKGamePayment();

        // A random UUID with the hyphens removed, giving a 32-character hex serial number for this
        // order.
        String uuid = UUID.randomUUID().toString().replaceAll("-", "");
        Log.i("999", "invokeBuy uuid : " + uuid);

        payment.mItemName = mItemName;
        payment.mPaymentDes = mPaymentDes;
        payment.mItemPrice = mItemPrice;
        payment.mItemCount = mItemCount;
        payment.mCurrentActivity = mCurrentActivity;
        payment.mSerialNumber = uuid;
        payment.mItemId = mItemId;// 商品ID

        // 游戏的自定义数据
        payment.mReserved = DeviceIdHelper.getDeviceId() + "&&" + System.currentTimeMillis();
        payment.mPlayerId = LoginStorage.loadUid();
        //游戏昵称
        payment.mPlayerNickName = LoginStorage.loadUserInfo().nickname;
        // Server id and name are fixed, so every order carries the same single server.
        payment.mServerId =  "1";
        payment.mServerName = "snake_1";

        payment.mRate = 300.0f;

        Log.e("999", payment.mReserved);

        // 调用为游戏提供的支付方法
        GPApiFactory.getGPApi().buy(payment, new PayObserver(this,mCurrentActivity));
    }
    /**
     * Only codes 0 and 7 count as success. Every other code, including 3 (order already
     * completed), 6 (still polling) and unknown values, reports failure.
     */
    void handlePayResult(Activity activity, GPPayResult result) {
        switch (result.mErrCode) {
            case -2:
                Log.i("999", "支付回调:参数错误");
                onPayFinished(false);
                break;
            case -1:
                Log.i("999", "支付回调:无登陆");
                onPayFinished(false);
                break;
            case 0:
                Log.i("999", "支付回调:购买成功");
                onPayFinished(true);
                break;
            case 1:
                Log.i("999", "支付回调:用户被限制");
                onPayFinished(false);
                break;
            case 2:
                Log.i("999", "支付回调:余额不足");
                onPayFinished(false);
                break;
            case 3:
                Log.i("999", "支付回调:该订单已经完成");
                onPayFinished(false);
                break;
            case 4:
                Log.i("999", "支付回调:用户取消");
                onPayFinished(false);
                break;
            case 5:
                Log.i("999", "支付回调:服务器错误");
                onPayFinished(false);
                break;
            case 6:
                Log.i("999", "支付回调:后台正在轮循购买");
                onPayFinished(false);
                break;
            case 7:
                Log.i("999", "支付回调:后台购买成功");
                onPayFinished(true);
                break;
            case 8:
                Log.i("999", "支付回调:后台购买超时");
                onPayFinished(false);
                break;
            case 9:
                Log.i("999", "支付回调:登录态失效");
                onPayFinished(false);
                break;
            case 1000:
                Log.i("999", "支付回调:其他错误");
                onPayFinished(false);
                break;
            default:
                Log.i("999", "支付回调:未知错误 " + result.toString());
                onPayFinished(false);
                break;
        }
    }

    /**
     * 购买物品或商品
     * @param paymentState 支付方式： false:现金支付 true:金币支付
     * @param coinPrice 如果是金币支付需要金币的数量
     */
    public void purchaseItem(Context context,int itemIndex, boolean paymentState, int coinPrice,PayCallback callback) {
        this.callback = callback;
        if(paying){
            ToastUtil.showToast("正在进行支付,请稍候...");
            return;
        }
        paying = true;
        // Coin payment never reaches the SDK. If coin < coinPrice it fails and opens the shop
        // dialog (for example, 50 coins against a price of 80); otherwise it reports success at
        // once. This method does not deduct coins itself.
        if(paymentState){
            if(LoginStorage.loadUserInfo().coin < coinPrice){
                onPayFinished(false);
                DialogUtils.showDialogView(context,new ShopView(context),1);
                return;
            }
            onPayFinished(true);
            return;
        }
        // Cash payment needs context to be an Activity and itemIndex to be within the tables. One
        // unit is ordered, and the item id is the index as a string, so 5 becomes "5".
        startPurchase((Activity) context,
                ITEM_NAMES[itemIndex], ITEM_DESCRIPTIONS[itemIndex],
                ITEM_PRICES[itemIndex], 1, itemIndex+"");
    }

    /**
     * paying is cleared before the callback runs, so the callback may start another purchase.
     */
    public void onPayFinished(boolean finished){
        paying = false;
        if(finished){
            callback.onSuccess();
        }else {
            callback.onFailure();
        }
    }
}
