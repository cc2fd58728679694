package com.evnetra.hellobot.util.exception

/** A builder was asked to build before it had what it needs. */
class CannotBuildException(message: String) : IllegalStateException(message)
