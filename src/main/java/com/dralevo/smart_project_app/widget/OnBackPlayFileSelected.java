/*
 * Callback interface for a playback file list, reporting a chosen device-stored recording, a
 * chosen cloud-stored recording, or a request to pick another day.
 */
package com.dralevo.smart_project_app.widget;

import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

/**
 * 回放文件列表选择接口
 */
public interface OnBackPlayFileSelected {
    void onLocalBackFileSelected(EZDeviceRecordFile file);

    void onCloudBackFileSelected(EZCloudRecordFile file);

    void onSelectOtherDay();
}
