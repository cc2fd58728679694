/*
 * failHandler defaults to null, and an implementer opts in by overriding it.
 */
package network

import failure.FailHandler

/**
 * A repository of server calls; failHandler, when it has one, is told of failed calls.
 */
interface BaseRepository {
    val failHandler: FailHandler?
        get() = null
}
