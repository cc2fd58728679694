package co.vellezo.offerwall.data

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.util.Random

/**
 * ad priority 를 읽어 작은 무작위 소수를 더한 float 로 변환한다
 */
class RandomPriorityAdapter: TypeAdapter<Float>() {
  override fun write(out: JsonWriter?, value: Float?) {
    // no use
  }

  override fun read(`in`: JsonReader): Float {
    var prioFloat = 0.0F

    try {
      val prioInt = `in`.nextDouble().toFloat()
      // Adding up to 0.001 keeps order between different integer priorities but randomly orders
      // equal ones, e.g. 3 becomes 3.0004.
      prioFloat = prioInt + (Random().nextFloat() / 1000)
    } catch (e: Exception) {
      // no-op
    }

    // Stays 0 if the token is not a number or reading fails.
    return prioFloat
  }
}
