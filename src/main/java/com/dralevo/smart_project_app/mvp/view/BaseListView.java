/*
 * View contract that receives item lists, fetched or loaded locally.
 */
package com.dralevo.smart_project_app.mvp.view;

import java.util.List;

public interface BaseListView<T> extends IView {

    void renderData(final List<T> products);

    void renderDataFromLocal(final List<T> products);
}
