/*
 * Wraps the native platform SDK: it loads its libraries, logs in to a server from a map of
 * strings, and clears the session. dssLogin first builds the SDK environment, then points the SDK
 * at the given ip and port and runs login in an AsyncBuilder task tied to the activity's
 * lifecycle. On success it fills CommonInfo with the user, the REST token and the group id, which
 * cleanSdk later discards. The state lives in companion fields and in the CommonInfo object, so it
 * is shared across the whole process.
 */
package com.dralevo.smart_project_app

import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import com.android.business.adapter.DataAdapteeImpl
import com.android.business.adapter.DataAdapterImpl
import com.android.business.entity.ChannelInfo
import com.android.business.entity.EnvironmentInfo
import com.android.business.entity.GroupInfo
import com.android.business.entity.UserInfo
import com.android.business.exception.BusinessException
import com.dralevo.smart_project_app.MyConfig.Companion.IP
import com.dralevo.smart_project_app.MyConfig.Companion.PASSWORD
import com.dralevo.smart_project_app.MyConfig.Companion.PORT
import com.dralevo.smart_project_app.MyConfig.Companion.USERNAME
import java.util.UUID

class ChannelUtil {

    companion object {
        var groupInfoList = mutableListOf<GroupInfo>()
        private var channelInfoList = mutableListOf<ChannelInfo>()

        @JvmStatic
        fun initSdk() {
            // System.loadLibrary throws UnsatisfiedLinkError when a library can't be loaded, so a
            // failure stops the loads that follow it.
            System.loadLibrary("gnustl_shared")
            System.loadLibrary("dslalien")
            System.loadLibrary("dsl")
            System.loadLibrary("CommonSDK")
            System.loadLibrary("DSSMobileSDK")
            System.loadLibrary("DPSStream")
            System.loadLibrary("PlatformSDK")
        }

        // 清理sdk所有信息
        @JvmStatic
        @Throws(BusinessException::class)
        fun cleanSdk() {
            // If logout throws BusinessException, the exception propagates and CommonInfo is not
            // cleared.
            DataAdapteeImpl.getInstance().logout()
            CommonInfo.clear()
        }


        @JvmStatic
        fun dssLogin(map: Map<String, String>, context: MainActivity) {
            // The environment is rebuilt on every call, even when the map check below returns
            // early.
            initEnvironment(context)
            // A fresh random id is generated for each login attempt and passed to login.
            val uuid = UUID.randomUUID().toString()
            val username = map[USERNAME] ?: ""
            val password = map[PASSWORD] ?: ""
            val ip = map[IP] ?: ""
            val port = map[PORT] ?: ""
            // Any missing or empty value ends the call silently, with no login and no listener
            // callback.
            if (username.isEmpty() || password.isEmpty() || ip.isEmpty() || port.isEmpty()) {
                return
            }

            try {
                // A non-numeric port makes toInt throw NumberFormatException out of dssLogin,
                // while a BusinessException is only printed and the login below still runs.
                DataAdapteeImpl.getInstance().initServer(ip, port.toInt())
            } catch (e: BusinessException) {
                e.printStackTrace()
            }

            AsyncBuilder.createTask(object : AsyncBuilder.BusinessTask<UserInfo> {

                @Throws(BusinessException::class)
                override fun doInBackground(): UserInfo {
                    // This runs on the executor thread, and a thrown BusinessException reaches
                    // onError through AsyncBuilder.
                    return DataAdapteeImpl.getInstance()
                        .login(username, password, "1", uuid, 2)
                }
            }).resultInMain(context, object : AsyncBuilder.ResultListener<UserInfo> {
                override fun onSuccess(result: UserInfo) {
                    CommonInfo.userInfo = result
                    // userInfo must be set on the line above first, because saveLoginData reads
                    // the token from it; the ip, port, username and password arguments are not
                    // stored by it.
                    CommonInfo.saveLoginData(ip, port, username, password)
                    CommonInfo.groupId = getGroupIdFromUserInfo(result)
                }

                override fun onError(e: Exception) {
                    // The message is shown on the main thread, because AsyncBuilder delivers
                    // onError from onPostExecute.
                    Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                }
            })
        }

        /**
         * Accepts the groupId attribute as a String or a Long, so 42L becomes "42"; null or any
         * other type gives an empty string.
         */
        internal fun getGroupIdFromUserInfo(userInfo: UserInfo): String {
            val groupId = userInfo.getExtandAttributeValue("groupId")
            return when (groupId) {
                is String -> {
                    groupId
                }
                is Long -> {
                    groupId.toString()
                }
                else -> {
                    ""
                }
            }
        }

        private fun initEnvironment(context: Context) {
            try {
                // A failure here is only printed, and the environment setup below continues.
                DataAdapteeImpl.getInstance().createDataAdapter(BuildConfig.sdkPackage)
            } catch (e: BusinessException) {
                e.printStackTrace()
            }
            val environmentInfo = EnvironmentInfo()
            environmentInfo.isHttps = true
            try {
                environmentInfo.versionName =
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            // Takes the language code of the locale in the current resource configuration.
            environmentInfo.language = context.resources.configuration.locale.language
            environmentInfo.application = context.applicationContext
            environmentInfo.clientType = "Android"
            try {
                DataAdapterImpl.getInstance().initEnvironmentInfo(environmentInfo)
                // CommonInfo.environmentInfo is set only when initEnvironmentInfo succeeds, and
                // saveLoginData later dereferences it with !!.
                CommonInfo.environmentInfo = environmentInfo
            } catch (e: BusinessException) {
                e.printStackTrace()
            }
        }


        private fun loadGroup(){
            AsyncBuilder.createTask(object : AsyncBuilder.BusinessTask<Int>{
                @Throws(BusinessException::class)
                override fun doInBackground(): Int {
                    groupInfoList = DataAdapterImpl.getInstance().queryGroup(CommonInfo.groupId)
                    return 0
                }

            })
        }

        @Throws(BusinessException::class)
        private fun loadChannel(){
            for (groupInfo in groupInfoList) {
                DataAdapterImpl.getInstance().getDeviceListByChannelList(groupInfo.channelList)
            }
        }




    }
}
