// Stand-in for Google Play services' Task (com.google.android.gms.tasks), which no registry here
// serves: an already finished result with the members the app chains. Listeners run at once.
package com.google.android.gms.tasks

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

class Task<T> private constructor(private val result: T?, private val exception: Exception?) {

    val isSuccessful: Boolean get() = exception == null

    /** The result, or the failure thrown as it is when it is of the given type. */
    fun <X : Throwable> getResult(exceptionType: Class<X>): T {
        exception?.let { if (exceptionType.isInstance(it)) throw exceptionType.cast(it)!! else throw RuntimeException(it) }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        exception?.let { listener.onFailure(it) }
        return this
    }

    companion object {
        fun <T> forResult(result: T): Task<T> = Task(result, null)
        fun <T> forException(e: Exception): Task<T> = Task(null, e)
    }
}
