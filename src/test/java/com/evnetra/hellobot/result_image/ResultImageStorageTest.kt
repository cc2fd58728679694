package com.evnetra.hellobot.result_image

import com.evnetra.hellobot.base.BaseApplication
import com.evnetra.hellobot.result_image.model.response.ResultHistoriesResponse
import com.evnetra.hellobot.util.connector.HellobotService
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import standin.server.ResultRoutes
import standin.server.StandInServer

/** The result-image album's storage calls (HellobotService, ResultHistoriesResponse) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ResultImageStorageTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            StandInServer.start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = StandInServer.stop()
    }

    private val service: HellobotService = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${StandInServer.DEFAULT_PORT}/")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(HellobotService::class.java)

    private fun histories(token: String): ResultHistoriesResponse {
        val data = JSONObject(service.getResultHistories(token).blockingGet().string()).getJSONObject("data")
        return ResultHistoriesResponse().decode(data) as ResultHistoriesResponse
    }

    @Test
    fun keptImagesAreListedAndADeletedOneIsGoneAfterReload() {
        val token = JSONObject(service.createAnonymous().execute().body()!!.string())
            .getJSONObject("data").getString("accessToken")
        val state = StandInServer.current()!!.state
        val user = state.userForAccessToken(token)
        val star = ResultRoutes.addResultImage(state, user, 1, 101, "The Star", "http://127.0.0.1:18080/web/images/star.png")
        val moon = ResultRoutes.addResultImage(state, user, 1, 101, "The Moon", "http://127.0.0.1:18080/web/images/moon.png")

        val before = histories(token)
        assertEquals(2, before.storageCount)
        assertEquals(listOf("The Moon", "The Star"), before.histories.map { it.title })

        service.deleteResultHistories(token, star.toString()).blockingAwait()

        val after = histories(token)
        assertEquals(1, after.storageCount)
        assertEquals(listOf(moon), after.histories.map { it.seq })

        // the deleted image can't be deleted again
        val again = runCatching { service.deleteResultHistories(token, star.toString()).blockingAwait() }.exceptionOrNull()
        val response = (again as HttpException).response()!!
        assertEquals(404, response.code())
        assertEquals("CO002", JSONObject(response.errorBody()!!.string()).getString("code"))
    }
}
