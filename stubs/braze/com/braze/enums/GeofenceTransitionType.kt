/* Stand-in for the Braze SDK (com.braze, not served here): records and sends nothing. */
package com.braze.enums

enum class GeofenceTransitionType { ENTER, EXIT }
