package app.rank.data

import remote.RankApi

/** The rank page, read from the chat service. */
interface RankRepository : RankApi
