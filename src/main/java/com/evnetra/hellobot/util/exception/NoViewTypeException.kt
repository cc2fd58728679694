package com.evnetra.hellobot.util.exception

/** An adapter was asked for a view type that was never added to it. */
class NoViewTypeException(viewType: Int) : IllegalArgumentException("No view type $viewType")
