package app.image.fetch

import android.content.Context

/**
 * What an image fetch runs with: the Context whose resources and configuration it reads.
 */
class FetchContext(val context: Context)
