/*
 * Cancels an AsyncBuilder with thread interruption if its lifecycle owner is destroyed before the
 * task finishes; onCreate does nothing.
 */
package com.dralevo.smart_project_app

import android.os.AsyncTask
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AsyncLifecycleObserver<T> constructor(var asyncBuilder: AsyncBuilder<T>) :
    DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (asyncBuilder.status != AsyncTask.Status.FINISHED) {
            asyncBuilder.cancel(true)
        }
    }

}
