/*
 * Application class that sets up process-wide services once in onCreate: screen sizing, fonts,
 * toasts, sharing, the WeChat API and Fresco's image pipeline. Fresco gets a disk cache of
 * 200L*1024L*1024L bytes (200 MiB), falling to 100 MiB and 50 MiB when disk space is low and very
 * low. Network images are not resized, while local ones may be downsampled. It also holds static
 * state read elsewhere: the instance, the screen ratio, refresh flags and a stack of live
 * activities that BaseActivity pushes on create and pops on destroy, which exit empties by
 * finishing each one. Memory-pressure callbacks are passed on to Glide.
 */
package com.quaratra.kywisdom.base;

import android.app.Activity;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import cn.sharesdk.framework.ShareSDK;

import com.bumptech.glide.Glide;
import com.quaratra.kywisdom.R;
import com.quaratra.kywisdom.utils.UserUtils;
import com.quaratra.kywisdom.widget.controller.TextField;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.common_util.WindowDisplayManager;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Stack;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * 全局监听,压入Activity ,分享，缓存
 */

public class MyApplication extends MultiDexApplication {

    public static IWXAPI mWxApi;
    public static MyApplication mApplication;

    public static float ratio;

    public static boolean isRefesh = true;
    public static boolean orderDetial = true;

    /**
     * 是否需要刷新订单列表
     */
    public static boolean orderListRefresh = false;

    /**
     * 是否订单列表注册了监听
     */
    public static boolean orderlistReceiver = false;

    private static final String TAG = "MyApplication ";
    public static ToastUtils instant;

    /**
     * Returns null until onCreate has stored the instance.
     */
    public static synchronized MyApplication getContext() {
        return mApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();


        // Stored first, so helpers called later in this method and BaseActivity.showToast can
        // reach the application context.
        mApplication = this;

        ScreenUtil.init(this);

        /**获取尺寸*/
        initialize();


        /**区别型字（斜体，加粗）*/
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setFontAttrId(R.attr.fontPath)
                .addCustomStyle(TextField.class, R.attr.textFieldStyle)
                .build());


        ToastUtils.instant();
        MyApplication.instant = ToastUtils.init(this);
        // ShareSDK is started only when UserUtils reports getIsFirstShowProtocol as false;
        // otherwise it is not initialised here.
        if (!UserUtils.getInstance().getIsFirstShowProtocol()) {
            ShareSDK.initSDK(this);
        }

        // The API object is created without an app id and registered with Constant.APP_ID on the
        // next statement.
        mWxApi = WXAPIFactory.createWXAPI(this, null);
        //将应用的appId注册到微信
        mWxApi.registerApp(Constant.APP_ID);

        //磁盘缓存配置
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(mApplication)
                //缓存文件名称，不设置默认为image_cache
                .setBaseDirectoryName("rsSystemPicCache")
                //缓存最大值
                .setMaxCacheSize(200L * 1024L * 1024L)
                //低磁盘空间时，缓存最大值
                .setMaxCacheSizeOnLowDiskSpace(100L * 1024L * 1024L)
                //非常低的磁盘空间，缓存最大值
                .setMaxCacheSizeOnVeryLowDiskSpace(50L * 1024L * 1024L)
                .setMaxCacheSize(200L * 1024L * 1024L)
                .build();

        //Fresco 配置，
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(mApplication)
                //网络图片硬盘磁盘配置
                .setMainDiskCacheConfig(diskCacheConfig)
                //网络图片压缩禁用
                .setResizeAndRotateEnabledForNetwork(false)
                //本地图片压缩开启
                .setDownsampleEnabled(true)
                .build();
        //初始化Fresco
        Fresco.initialize(mApplication, config);


    }

    @Override
    protected void attachBaseContext(Context base) {
        // This runs before onCreate, so classes in secondary dex files can be loaded by the time
        // onCreate does its setup.
        super.attachBaseContext(base);
        //分包
        MultiDex.install(this);
    }


    private void initialize(){
        // Stored in the static ratio during onCreate, before any activity starts.
        ratio = WindowDisplayManager.getRatio(this);
    }

    /**
     * 所有Activity
     */
    public static Stack<Activity> atyStack = new Stack<Activity>();

    /**
     * 用于Activity统计和完全退出整个应用
     */
    //push aty into stack
    public static void push(Activity activity) {
        atyStack.push(activity);
    }

    //remove aty from stack
    public static void pop(Activity activity) {
        // Stack.remove deletes the first equal entry wherever it sits, not just the top, so
        // activities can close in any order.
        atyStack.remove(activity);
    }

    public static void exit() {
        emptyTheStackAndExit();
    }

    //remove all from stack and then exit
    private static void emptyTheStackAndExit() {
        // Pops newest first and finishes each; the later pop from each onDestroy finds nothing
        // left to remove.
        while (!atyStack.isEmpty()) {
            atyStack.pop().finish();
        }
    }

    public static int getActivitySize() {
        if (atyStack != null) {
            return atyStack.size();
        }
        return 0;
    }

    public static Activity getActivity(Class<?> clazz) {
        if (atyStack == null)
            return null;

        for (Activity activity : atyStack) {
            // An exact class match, so a subclass instance does not count; iteration starts at the
            // oldest entry, so the earliest matching activity is returned.
            if (activity.getClass().equals(clazz)) {
                return activity;
            }
        }
        return null;
    }

     @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Lets Glide trim its memory caches to the level the system asked for.
        Glide.with(this).onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.with(this).onLowMemory();
    }


}
