/*
 * Builds a string key from the resource-picking fields of a Configuration, joined with hyphens.
 */
package app.util

import android.content.res.Configuration
import androidx.core.os.ConfigurationCompat

/**
 * For example, locales en-US,ko-KR at 440dpi, night mode and portrait give "en-US,ko-KR-440-32-1".
 * The hyphens inside the tags mean the key cannot be split back into its fields.
 */
object ConfigurationUtils {

    /**
     * A key for the parts of a configuration that pick resources: locales, density, night mode
     * and orientation. Two configurations that load the same resources give the same key.
     */
    fun getConfigurationKey(configuration: Configuration): String =
        listOf(
            ConfigurationCompat.getLocales(configuration).toLanguageTags(),
            configuration.densityDpi,
            configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK,
            configuration.orientation,
        ).joinToString("-")
}
