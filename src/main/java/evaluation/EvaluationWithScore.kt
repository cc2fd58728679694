/*
 * Evaluation copy carrying its score and rank, plus mutable selection and highlight flags.
 */
package evaluation

import com.evnetra.hellobot.skill.model.Evaluation

class EvaluationWithScore(val score : Float, val rank : Int, evaluation: Evaluation) : Evaluation(evaluation) {
  var isSelected = false;
  var isHighlighted = false;
}
