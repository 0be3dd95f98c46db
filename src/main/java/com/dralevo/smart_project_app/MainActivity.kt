/*
 * Hosts the Flutter UI, asks the patch manager to query and load a new patch on creation, and
 * serves two Dart calls on the plugin channel. initHikSDK passes the OAuth token to HikSDKUtil,
 * which answers the result. jumpRealPlay opens RealPlayActivity with the call's map, device serial
 * and channel number. Other methods are logged and answered notImplemented. FlutterChannel is set
 * up when the engine is configured and cleared when the engine is cleaned up.
 */
package com.dralevo.smart_project_app

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.hikvision.cloud.sdk.util.LogUtils
import com.taobao.sophix.SophixManager
import com.dralevo.smart_project_app.util.HikSDKUtil
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import java.io.Serializable

class MainActivity : FlutterActivity() {

    private val CHANNEL = "plugin.flutter.io/jzsite"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SophixManager.getInstance().queryAndLoadNewPatch()
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun cleanUpFlutterEngine(flutterEngine: FlutterEngine) {
        super.cleanUpFlutterEngine(flutterEngine)
        // 清理FlutterChannel
        FlutterChannel.clear()
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)

        // 初始化FlutterChannel
        FlutterChannel.initChannel(flutterEngine, CHANNEL)

        // The handler is registered on this local instance, not on the instance that
        // FlutterChannel stores.
        val methodChannel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, CHANNEL)

        methodChannel.setMethodCallHandler { call, result ->
            when (call.method) {
                "initHikSDK" -> {
                    LogUtils.deBug("初始化HikSDK")
                    // A non-map argument throws ClassCastException, and a missing oauthToken
                    // becomes the string "null".
                    val map = call.arguments as Map<*, *>
                    val accessToken: String = map["oauthToken"].toString()
                    HikSDKUtil.initCloudOpenSDKConfig(application, accessToken, result)
                }
                "jumpRealPlay"->{
                    LogUtils.deBug("跳转实时播放界面")
                    // The cast requires a HashMap, which is put into the intent as Serializable;
                    // channelNo must parse as an Int, so 1 becomes "1" and then 1, while a
                    // non-integer text makes toInt throw.
                    val map = call.arguments as HashMap<*,*>
                    val intent = Intent(this, RealPlayActivity::class.java)
                    intent.putExtra("data", map as Serializable)
                    intent.putExtra("mDeviceSerial", map["serialNumber"].toString())
                    intent.putExtra("mChannelNo", map["channelNo"].toString().toInt())
                    startActivity(intent)
                    // The result is answered right after the activity starts, not when that
                    // activity closes.
                    result.success(null)
                }
                else -> {
                    Log.i("AppLog", "未实现的方法:" + call.method)
                    result.notImplemented()
                }
            }
        }

    }


}
