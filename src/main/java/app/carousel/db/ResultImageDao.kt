package app.carousel.db

import com.evnetra.hellobot.result_image.model.ResultImage
import io.reactivex.Flowable

/** The stored result images a chatbot's result image message points at (result_images). */
interface ResultImageDao {

    /** The result image with this id; emits again whenever the stored row changes. */
    fun findByReferenceId(referenceId: Long): Flowable<ResultImage>
}
