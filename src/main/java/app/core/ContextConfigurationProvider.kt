/*
 * Subclasses BrazeConfigurationProvider, passing only the context through and adding no members.
 */
package app.core

import android.content.Context
import com.braze.configuration.BrazeConfigurationProvider

class ContextConfigurationProvider(
    context: Context,
) : BrazeConfigurationProvider(context)
