/*
 * Base view contract for showing and hiding a loading indicator.
 */
package com.dralevo.smart_project_app.mvp.view;

public interface IView {
    void showLoading();

    void hideLoading();
}
