/*
 * Holds constant map keys; ChannelUtil.dssLogin reads its login values by USERNAME, PASSWORD, IP
 * and PORT.
 */
package com.dralevo.smart_project_app

class MyConfig {
    companion object{
        const val USERNAME = "username"
        const val PASSWORD = "password"
        const val IP = "ip"
        const val PORT = "port"
        const val UUID = "uuid"
        const val GROUP_ID = "group_id"
    }
}
