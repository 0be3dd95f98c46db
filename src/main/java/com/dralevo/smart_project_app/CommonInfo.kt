/*
 * Holds the logged-in session for the whole process: the SDK user, the environment carrying the
 * REST token, and the group id.
 */
package com.dralevo.smart_project_app

import com.android.business.entity.EnvironmentInfo
import com.android.business.entity.UserInfo

object CommonInfo {
    var userInfo: UserInfo? = null
    var environmentInfo: EnvironmentInfo? = null
    var groupId:String? = null

    fun saveLoginData(ip: String, port: String, username: String, password: String) {
        // Throws if userInfo or environmentInfo is null, or if the token attribute is not a
        // String.
        val token = userInfo!!.getExtandAttributeValue("token") as String
        environmentInfo!!.restToken = token
    }

    // 清理登录信息
    fun clear() {
        userInfo = null
        environmentInfo = null
        groupId = null
    }
}
