/*
 * Keeps a single MethodChannel on the engine's messenger; initChannel replaces any earlier
 * instance, and clear drops the reference.
 */
package com.dralevo.smart_project_app

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

object FlutterChannel {
    private var methodChannel: MethodChannel? = null

    fun initChannel(flutterEngine: FlutterEngine, channel: String){
        methodChannel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, channel)
    }

    fun clear(){
        methodChannel = null
    }
}
