/*
 * View contract for a related-skill list, with loading, error and empty states, refresh and
 * load-more signals, and click and detail callbacks that take a RelatedSkill.
 */
package app.skill.ui;

import com.evnetra.hellobot.skill.model.RelatedSkill;

import view.BaseView;

public interface RelatedSkillListener extends BaseView {
    void showLoading();
    void showError();
    void showEmpty();
    void onRefreshComplete();
    void onLoadMore();
    void onRelatedSkillClick(RelatedSkill relatedSkill);
    void onRelatedSkillDetail(RelatedSkill relatedSkill);
    void hideLoading();

}
