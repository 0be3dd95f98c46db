/*
 * Initializes the cloud video SDK with an OAuth token and reports the outcome to a pending Flutter
 * method call as a boolean.
 */
package com.dralevo.smart_project_app.util;

import android.app.Application;

import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.core.OnCommonCallBack;
import com.hikvision.cloud.sdk.util.LogUtils;

import io.flutter.plugin.common.MethodChannel;

public class HikSDKUtil {
    public static void initCloudOpenSDKConfig(Application applicationContext, String oauthToken, MethodChannel.Result result) {
        // 初始化HikSDK配置
        CloudOpenSDK.getInstance()
                .setLogDebugMode(false)
                .setDataCacheEncrypt(false, "DATA_CACHE_KEY_PLACEHOLDER")
                // 初始化
                .init(applicationContext, oauthToken, new OnCommonCallBack() {
                    @Override
                    public void onSuccess() {
                        LogUtils.deBug("HikSDK初始化成功");
                        // The Flutter call is answered only when the SDK invokes this callback.
                        result.success(true);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        LogUtils.error("HikSDK初始化失败", e);
                        // Failure is also delivered through success(false), so the Dart side gets
                        // a value rather than an error and must check it.
                        result.success(false);
                    }
                });
    }
}
