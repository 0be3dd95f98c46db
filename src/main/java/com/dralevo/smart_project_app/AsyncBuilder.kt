/*
 * Runs a caller-supplied BusinessTask on a background executor and hands its value or its thrown
 * exception to a ResultListener on the main thread. createTask wraps the task, and resultInMain
 * stores the listener, attaches a lifecycle observer and starts execution. doInBackground keeps
 * any Exception in a field instead of rethrowing it, and onPostExecute detaches the observer and
 * chooses onSuccess or onError by whether an exception was kept.
 */
package com.dralevo.smart_project_app

import android.os.AsyncTask
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AsyncBuilder<T> private constructor() : AsyncTask<String, Int, T>() {
    /**
     * A cached pool is created for each instance, and resultInMain runs the task on it, so a
     * different executor must be assigned before that call.
     */
    var executor: Executor = Executors.newCachedThreadPool()

    private var businessTask: BusinessTask<T>? = null
    private var exception: Exception? = null

    private var resultListener: ResultListener<T>? = null
    private var removeObserver: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun <T> createTask(businessTask: BusinessTask<T>): AsyncBuilder<T> {
            return AsyncBuilder(businessTask)
        }
    }


    constructor(businessTask: BusinessTask<T>) : this() {
        this.businessTask = businessTask
    }


    /**
     * The lifecycle observer is added before starting, so destroying the owner cancels the task,
     * and removed when the result arrives. An AsyncTask can be executed only once, so call this
     * once per instance.
     */
    fun resultInMain(lifecycleOwner: LifecycleOwner, resultListener: ResultListener<T>) {
        this.resultListener = resultListener
        val observer = AsyncLifecycleObserver(this)
        lifecycleOwner.lifecycle.addObserver(observer)
        removeObserver = { lifecycleOwner.lifecycle.removeObserver(observer) }
        executeOnExecutor(executor)
    }


    override fun doInBackground(vararg params: String?): T? {
        try {
            return businessTask?.doInBackground()
        } catch (e: Exception) {
            // The exception is stored rather than rethrown, so onPostExecute can route it to
            // onError; the null returned below is then never passed to onSuccess.
            exception = e
        }
        return null
    }

    override fun onPostExecute(result: T) {
        removeObserver?.invoke()
        resultListener?.apply {
            if (exception == null) {
                onSuccess(result)
            } else {
                onError(exception!!)
            }
        }
    }


    @FunctionalInterface
    interface BusinessTask<T> {
        @Throws(Exception::class)
        fun doInBackground(): T
    }

    interface ResultListener<T> {
        fun onSuccess(result: T)

        fun onError(e: Exception)
    }

}
