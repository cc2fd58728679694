/*
 * Wraps a Context so that code without a view can reach resources. from, build and the Builder
 * make a new provider on each call, while getInstance shares one provider across the process.
 */
package resource

import android.content.Context
import android.content.res.Resources

/**
 * Gives view models and holders the app's resources without holding a view.
 */
class ResourceProvider private constructor(val context: Context) {

    /**
     * Read through the context each time, so it follows that context's current configuration.
     */
    val resources: Resources
        get() = context.resources

    /** Makes a provider for the given context (its theme and configuration). */
    class Builder internal constructor() {
        fun create(context: Context): ResourceProvider = ResourceProvider(context)

        fun build(context: Context): ResourceProvider = create(context)
    }

    companion object {
        @Volatile
        private var instance: ResourceProvider? = null

        @JvmStatic
        val builder = Builder()

        /** The provider of the application context, made once. */
        @JvmStatic
        fun getInstance(context: Context): ResourceProvider =
            instance ?: synchronized(this) {
                // The second null check inside the lock means two threads that both saw null make
                // only one provider. The application context is kept when there is one, so the
                // shared provider holds no activity.
                instance ?: ResourceProvider(context.applicationContext ?: context).also { instance = it }
            }

        @JvmStatic
        fun from(context: Context): ResourceProvider = builder.create(context)

        @JvmStatic
        fun build(context: Context): ResourceProvider = builder.create(context)
    }
}
