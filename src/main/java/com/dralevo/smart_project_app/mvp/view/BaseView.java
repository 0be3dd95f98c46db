/*
 * View contract adding success and failure outcomes to loading-indicator control.
 */
package com.dralevo.smart_project_app.mvp.view;

public interface BaseView extends IView {
    void onFailure();
    void onSuccess();
}
