package app.base;

import aiprofile.AiProfileImageViewModelClass;
import aiprofile.AiProfileResultsViewModelClass;
import androidx.lifecycle.SavedStateHandle;
import app.chat2.ChatListViewModelClass;
import chatbotproduct.CurrentChatbotProductsViewModelClass;
import chatbotproduct.MyChatbotProductHistoryViewModelClass;
import chatbotproduct.MyChatbotProductsViewModelClass;
import chatbotproduct.ProductUnsubscribeTermsViewModelClass;
import chatroom.ChatFixedMenuInputViewModelClass;
import chatroom.ChatroomChatbotProductsViewModelClass;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import connect.MatchingConnectViewModelClass;
import exhibition.ExhibitionViewModelClass;
import app.friends.FriendsTabViewModelClass;
import app.friends.FriendsViewModelClass;
import friendprofile.ChatbotLanguageSettingViewModelClass;
import friendprofile.ProfileHellobotViewModelClass;
import giftskill.RecommendGiftSkillInfoViewModelClass;
import heartcharge.HeartChargeViewModelClass;
import home.HomeTabViewModelClass;
import home.HomeViewModelClass;
import homesection.AllSkillViewModelClass;
import homesection.CategoryDetailViewModelClass;
import homesection.RelationReportBridgesViewModelClass;
import homesection.SkillListViewModelClass;
import homesection.SubCategoryViewModelClass;
import homesection.TagSkillsViewModelClass;
import matching.MatchingAgainDetailViewModelClass;
import matching.MatchingPrivacyViewModelClass;
import matching.MatchingReviewViewModelClass;
import noticenter.NotiCenterViewModelClass;
import promotion.PromotionViewModelClass;
import push.PushSettingViewModelClass;
import app.relationreports.RelationCollectionViewModelClass;
import app.relationreports.RelationReportsViewModelClass;
import review.AllReviewViewModelClass;
import scheme.SchemeViewModelClass;
import scrapskill.ScrapSkillViewModelClass;
import search.ChatbotSearchScreenViewModelClass;
import search.SearchResultAllViewModelClass;
import search.SearchResultTabViewModelClass;
import search.SearchResultViewModelClass;
import user.TermsConditionsViewModelClass;
import userprofile.BirthDayBottomViewModelClass;
import userprofile.BirthDayListViewModelClass;
import userprofile.ProfileSettingLanguageViewModelClass;

import app.chatlog.TokenRepository;
import chatbot.friends.repository.ChatbotRepositoryImpl;
import ads.AdLoader;
import app.chatbot.api.ChatbotProductRepositoryImpl;
import app.billing2.BillingManager;
import app.pushsettings.PushSettingsRepository;
import app.skill.PremiumSkillRepository;
import app.skill.repository.SkillReviewRepository;
import app.tags.SearchRepositoryImpl;
import app.giftskill.data.GiftSkillRepositoryImpl;
import app.heartstore.membership.HeartChargeFragmentInjector;
import app.fragment.FragmentBinder;
import app.fragment.HomeFragment;
import app.fragment.HomeTabFragment;
import friends.FriendsFragment;
import friends.FriendsTabFragment;
import relationreport.RelationReportRepository2;
import network.ServiceRepository;
import session.AppSession;
import chatlist.ChatroomRepository;
import chatlist.SkillHistoryRepository;
import chatbot.search.ui.SearchResultTabFragment;
import chatlist.ChatListFragment;
import subcategory.SubCategoryFragment;
import relationcollection.RelationCollectionFragment;
import hilt.MatchingPrivacyDialog;
import hilt.MatchingReviewDialog;
import app.aiprofile.AiProfileRepository;
import repository.BirthDayRepository;
import repository.LanguageRepository;
import repository.CategoryRepository;
import homesection.RelationReportRepositoryImpl;
import app.exhibition.ExhibitionRepository;
import repository.MatchingConnectRepository;
import homesection.HomeSectionRepositoryImpl;
import app.matching2.ConnectRepository;
import app.matching2.MatchingRepositoryImpl;
import app.noti.data.NotiRepositoryImpl;
import report.ReportRepository;
import membership.MembershipRepository;
import membership.SubscriptionRepository;
import providers.NetworkInfoProvider;
import providers.JsonModule;
import providers.ClockProvider;
import providers.ExecutorProvider;
import providers.CacheProvider;
import providers.SchedulerProvider;
import modules.ApplicationModule;
import modules.ProvideContextFactory;
import inject.InstanceChecks;
import inject.SingletonProvider;
import inject.ValueProvider;
import builders.ActivityBuilder;
import builders.ActivityRetainedBuilder;
import builders.FragmentBuilder;
import builders.ViewModelBuilder;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.LazyClassKeyMap;
import factories.MultiBindingFactory;
import chatroomui.ChatroomActivityInjector;
import registry.ActivityComponentRegistry;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.evnetra.hellobot.aiprofile.AiProfileImageActivity;
import com.evnetra.hellobot.aiprofile.AiProfileImageDetailActivity;
import com.evnetra.hellobot.aiprofile.AiProfileResultsActivity;
import com.evnetra.hellobot.aiprofile.viewmodel.AiProfileImageViewModel;
import com.evnetra.hellobot.aiprofile.viewmodel.AiProfileResultsViewModel;
import com.evnetra.hellobot.base.BaseApplication;
import com.evnetra.hellobot.chat.viewmodel.ChatListViewModel;
import com.evnetra.hellobot.chatbot_product.CurrentChatbotProductsActivity;
import com.evnetra.hellobot.chatbot_product.CurrentChatbotProductsViewModel;
import com.evnetra.hellobot.chatbot_product.MyChatbotProductHistoryActivity;
import com.evnetra.hellobot.chatbot_product.MyChatbotProductHistoryViewModel;
import com.evnetra.hellobot.chatbot_product.MyChatbotProductsActivity;
import com.evnetra.hellobot.chatbot_product.MyChatbotProductsViewModel;
import com.evnetra.hellobot.chatbot_product.ProductUnsubscribeTermsActivity;
import com.evnetra.hellobot.chatbot_product.ProductUnsubscribeTermsViewModel;
import com.evnetra.hellobot.chatroom.ChatroomActivity;
import com.evnetra.hellobot.chatroom.viewmodel.ChatFixedMenuInputViewModel;
import com.evnetra.hellobot.chatroom.viewmodel.ChatroomChatbotProductsViewModel;
import com.evnetra.hellobot.connect.MatchingConnectActivity;
import com.evnetra.hellobot.connect.viewmodel.MatchingConnectViewModel;
import com.evnetra.hellobot.exhibition.ExhibitionActivity;
import com.evnetra.hellobot.exhibition.viewmodel.ExhibitionViewModel;
import com.evnetra.hellobot.friend_profile.ChatbotLanguageSettingActivity;
import com.evnetra.hellobot.friend_profile.FollowCancelDialog;
import com.evnetra.hellobot.friend_profile.ProfileHellobotFragment;
import com.evnetra.hellobot.friend_profile.viewmodel.ChatbotLanguageSettingViewModel;
import com.evnetra.hellobot.friend_profile.viewmodel.ProfileHellobotViewModel;
import com.evnetra.hellobot.friends.viewmodel.FriendsTabViewModel;
import com.evnetra.hellobot.friends.viewmodel.FriendsViewModel;
import com.evnetra.hellobot.giftSkill.RecommendGiftSkillInfoActivity;
import com.evnetra.hellobot.giftSkill.viewmodel.RecommendGiftSkillInfoViewModel;
import com.evnetra.hellobot.heart_charge.HeartChargeActivity;
import com.evnetra.hellobot.heart_charge.HeartChargeFragment;
import com.evnetra.hellobot.heart_charge.viewmodel.HeartChargeViewModel;
import com.evnetra.hellobot.home.viewmodel.HomeTabViewModel;
import com.evnetra.hellobot.home.viewmodel.HomeViewModel;
import com.evnetra.hellobot.home_section.AllSkillActivity;
import com.evnetra.hellobot.home_section.CategoryDetailActivity;
import com.evnetra.hellobot.home_section.RelationReportBridgesActivity;
import com.evnetra.hellobot.home_section.SkillListActivity;
import com.evnetra.hellobot.home_section.TagSkillsActivity;
import com.evnetra.hellobot.home_section.viewmodel.AllSkillViewModel;
import com.evnetra.hellobot.home_section.viewmodel.CategoryDetailViewModel;
import com.evnetra.hellobot.home_section.viewmodel.RelationReportBridgesViewModel;
import com.evnetra.hellobot.home_section.viewmodel.SkillListViewModel;
import com.evnetra.hellobot.home_section.viewmodel.SubCategoryViewModel;
import com.evnetra.hellobot.home_section.viewmodel.TagSkillsViewModel;
import com.evnetra.hellobot.main.MainActivity;
import com.evnetra.hellobot.main.SplashActivity;
import com.evnetra.hellobot.matching.MatchingAgainDetailDialog;
import com.evnetra.hellobot.matching.MatchingRoomActivity;
import com.evnetra.hellobot.matching.QuickMatchingActivity;
import com.evnetra.hellobot.matching.viewmodel.MatchingAgainDetailViewModel;
import com.evnetra.hellobot.matching.viewmodel.MatchingPrivacyViewModel;
import com.evnetra.hellobot.matching.viewmodel.MatchingReviewViewModel;
import com.evnetra.hellobot.notiCenter.NotiCenterActivity;
import com.evnetra.hellobot.notiCenter.viewmodel.NotiCenterViewModel;
import com.evnetra.hellobot.profile.BirthDayBottomSheet;
import com.evnetra.hellobot.profile.BirthDayListActivity;
import com.evnetra.hellobot.profile.MoreActivity;
import com.evnetra.hellobot.profile.ProfileLanguageSettingActivity;
import com.evnetra.hellobot.profile.viewmodel.BirthDayBottomViewModel;
import com.evnetra.hellobot.profile.viewmodel.BirthDayListViewModel;
import com.evnetra.hellobot.profile.viewmodel.ProfileSettingLanguageViewModel;
import com.evnetra.hellobot.promotion.PromotionActivity;
import com.evnetra.hellobot.promotion.viewmodel.PromotionViewModel;
import com.evnetra.hellobot.push.PushSettingActivity;
import com.evnetra.hellobot.push.viewmodel.PushSettingViewModel;
import com.evnetra.hellobot.relation_reports.RelationReportFragment;
import com.evnetra.hellobot.relation_reports.RelationReportWebActivity;
import com.evnetra.hellobot.relation_reports.RelationResultsActivity;
import com.evnetra.hellobot.relation_reports.viewmodel.RelationCollectionViewModel;
import com.evnetra.hellobot.relation_reports.viewmodel.RelationReportsViewModel;
import com.evnetra.hellobot.scheme.SchemeActivity;
import com.evnetra.hellobot.scheme.SchemeViewModel;
import com.evnetra.hellobot.scrapSkill.ScrapSkillActivity;
import com.evnetra.hellobot.scrapSkill.viewModel.ScrapSkillViewModel;
import com.evnetra.hellobot.search.ChatbotSearchActivity;
import com.evnetra.hellobot.search.SearchResultFragment;
import com.evnetra.hellobot.search.viewmodel.ChatbotSearchScreenViewModel;
import com.evnetra.hellobot.search.viewmodel.SearchResultAllViewModel;
import com.evnetra.hellobot.search.viewmodel.SearchResultTabViewModel;
import com.evnetra.hellobot.search.viewmodel.SearchResultViewModel;
import com.evnetra.hellobot.skill.AllReviewActivity;
import com.evnetra.hellobot.skill.viewmodel.AllReviewViewModel;
import com.evnetra.hellobot.user.DormantAccountActivity;
import com.evnetra.hellobot.user.EmailSignupActivity;
import com.evnetra.hellobot.user.SignupActivity;
import com.evnetra.hellobot.user.TermsConditionsFragment;
import com.evnetra.hellobot.user.viewmodel.TermsConditionsViewModel;

import java.io.File;
import java.util.Map;
import java.util.Set;

/**
 * Holds only the static entry point and private nested classes; outside code can reach the graph
 * only through builder() and the types its build methods return.
 */
public abstract class AppComponents {

    /**
     * Returns a new builder on every call, so each build() yields an independent AppComponentImpl
     * with its own set of providers; nothing here is cached statically.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * One-input builder: the ApplicationModule must be set before build(), because the component
     * and its providers read the module when they supply a Context.
     */
    public static final class AppComponentBuilder {

        /**
         * Stays null until setModule is called; build() hands this field to
         * checkBuilderRequirement before constructing anything.
         */
        private ApplicationModule module;

        /**
         * The value passes through InstanceChecks.checkNotNull before being stored; calling this
         * twice keeps only the last module. Returns this so calls can be chained.
         */
        public AppComponentBuilder setModule(ApplicationModule module) {
            this.module = (ApplicationModule) InstanceChecks.checkNotNull(module);
            return this;
        }

        /**
         * Checks the module requirement first, then constructs the component. Calling build()
         * twice on one builder gives two separate components that share the same module object but
         * have separate provider fields.
         */
        public ViewModelInjectorBase build() {
            InstanceChecks.checkBuilderRequirement(this.module, ApplicationModule.class);
            return new AppComponentImpl(this.module);
        }

        /**
         * Private, so builder() is the only way to get an instance.
         */
        private AppComponentBuilder() {
        }
    }

    /**
     * Application-level component: owns the ApplicationModule and seven shared provider fields
     * that every retained, activity, fragment and view-model component reads through its
     * appComponent reference.
     */
    private static final class AppComponentImpl extends ViewModelInjectorBase {

        /**
         * Read lazily by SwitchingProvider ids 0, 4 and 6 and by view-model case 27, each time
         * through ProvideContextFactory.provideContext to get a Context.
         */
        private final ApplicationModule module;

        /**
         * Field initializers run before the constructor body, so this self reference is already
         * set when the constructor calls initialize and passes it to each SwitchingProvider.
         */
        private final AppComponentImpl appComponent = this;
        /**
         * Cast to AdLoader at every use: application injection, ChatroomActivity,
         * HeartChargeFragment, HomeTabFragment, and view models 8, 14, 15, 17 and 25. If the
         * object produced for id 0 were not an AdLoader, each such cast would throw
         * ClassCastException at its call site.
         */
        private ValueProvider providerZero;
        /**
         * Cast to ServiceRepository and passed to every repository the retained component creates,
         * so this single provider backs all of them.
         */
        private ValueProvider providerOne;
        /**
         * Cast to TokenRepository; read by PushSettingsRepository and by view models 10 and 34.
         */
        private ValueProvider providerTwo;
        /**
         * Cast to ActivityComponentRegistry and set into SchemeActivity and SplashActivity during
         * their injection.
         */
        private ValueProvider providerThree;
        /**
         * Cast to File; read only by view-model case 0 for AiProfileImageViewModel.
         */
        private ValueProvider providerFour;
        /**
         * Cast to AppSession; read only when building SkillReviewRepository, where it is the first
         * constructor argument.
         */
        private ValueProvider providerFive;

        /**
         * Cast to BillingManager; shared by view-model cases 11 and 12.
         */
        private ValueProvider providerSix;

        /**
         * Each field gets a SwitchingProvider whose id selects one branch of
         * SwitchingProvider.get, so ids 0 to 6 here must stay in step with those branches. No
         * value is produced yet; each branch runs only when the wrapped provider's get() is first
         * called.
         */
        private void initialize(ApplicationModule module) {
            this.providerZero = SingletonProvider.wrap(new SwitchingProvider(this.appComponent, 0));
            this.providerOne = SingletonProvider.wrap(new SwitchingProvider(this.appComponent, 1));
            this.providerTwo = SingletonProvider.wrap(new SwitchingProvider(this.appComponent, 2));
            this.providerThree = SingletonProvider.wrap(new SwitchingProvider(this.appComponent, 3));
            this.providerFour = SingletonProvider.wrap(new SwitchingProvider(this.appComponent, 4));
            this.providerFive = SingletonProvider.wrap(new SwitchingProvider(this.appComponent, 5));
            this.providerSix = SingletonProvider.wrap(new SwitchingProvider(this.appComponent, 6));
        }

        /**
         * Hands the id-0 value to ApplicationComponentBinder, which receives both the application
         * and that value; returns the same application object it was given.
         */
        private BaseApplication injectApplication(BaseApplication paramBaseApplication) {
            ApplicationComponentBinder.setApplicationComponent(paramBaseApplication, (AdLoader)this.providerZero.get());
            return paramBaseApplication;
        }

        /**
         * Entry point called with the application instance; all work happens in injectApplication.
         */
        @Override
        public void inject(BaseApplication paramBaseApplication) {
            injectApplication(paramBaseApplication);
        }

        /**
         * Returns an empty immutable set, so this component reports no entries for this setting.
         */
        @Override
        public Set getDisableFragmentGetContextFix() {
            return ImmutableSet.of();
        }

        /**
         * A new builder per call; every retained component built from it keeps this same
         * application component, so all activities share its seven providers.
         */
        @Override
        public ActivityRetainedBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilder(this.appComponent);
        }

        /**
         * Stores the module before calling initialize. The providers created there read
         * this.appComponent.module lazily, so the module must already be assigned when any get()
         * first runs.
         */
        private AppComponentImpl(ApplicationModule module) {
            this.module = module;
            initialize(module);
        }

        // Creates the application-scoped binding selected by id.
        private static final class SwitchingProvider implements ValueProvider {

            /**
             * Back reference used to reach the module; the providers themselves are held in the
             * component's own fields.
             */
            private final AppComponentImpl appComponent;

            /**
             * Fixed at construction; it selects the branch in get() and is the message of the
             * AssertionError for an unknown id.
             */
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, int id) {
                this.appComponent = appComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                // The switch has no default, so ids 3 to 6 fall out of it into the if chain. For
                // example, id 4: no case matches, id == 3 is false, id == 4 is true, so
                // CacheProvider.provide receives the Context from the module.
                switch (id) {
                    case 0:
                        // The Context is fetched from the module on each run of this branch and
                        // passed to NetworkInfoProvider.provide.
                        return NetworkInfoProvider.provide(ProvideContextFactory.provideContext(this.appComponent.module));
                    case 1:
                        return JsonModule.provide();
                    case 2:
                        return ClockProvider.provide();
                }
                if (id == 3) {
                    // ExecutorProvider.provide takes no arguments, unlike ids 0, 4 and 6, which
                    // all need the module's Context.
                    return ExecutorProvider.provide();
                }
                if (id == 4) {
                    return CacheProvider.provide(ProvideContextFactory.provideContext(this.appComponent.module));
                }
                if (id == 5) {
                    return SchedulerProvider.provide();
                }
                if (id == 6) {
                    // This branch builds a new BillingManager each time it runs; any sharing
                    // between view models 11 and 12 comes from the SingletonProvider.wrap around
                    // it in initialize.
                    return new BillingManager(ProvideContextFactory.provideContext(this.appComponent.module));
                }
                // Reached for any id outside 0 to 6; for example, id 7 throws an AssertionError
                // whose message is 7.
                throw new AssertionError(this.id);
            }
        }
    }

    /**
     * Component whose lifetime follows Hilt's activity-retained lifecycle. It holds no
     * repositories of its own: each static getter builds a fresh repository from application-level
     * values whenever a view model or activity needs one.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityInjectorBase {

        private final AppComponentImpl appComponent;

        /**
         * Self reference passed to builders and providers so that children created later keep this
         * exact retained component.
         */
        private final ActivityRetainedComponentImpl activityRetainedComponent = this;

        /**
         * Provider for the ActivityRetainedLifecycle object; wrapped once in initialize and read
         * by getActivityRetainedLifecycle.
         */
        private ValueProvider activityRetainedLifecycle;

        /**
         * Creates the id-0 provider and wraps it with SingletonProvider.wrap; this is the only
         * provider this component defines.
         */
        private void initialize(final dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
            this.activityRetainedLifecycle = SingletonProvider.wrap(new SwitchingProvider(this.appComponent, this.activityRetainedComponent, 0));
        }

        /**
         * Each call gives a new activity builder bound to this retained component and the shared
         * application component.
         */
        @Override
        public ActivityBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(this.appComponent, this.activityRetainedComponent);
        }

        /**
         * Casts whatever the id-0 provider returns to ActivityRetainedLifecycle.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) this.activityRetainedLifecycle.get();
        }

        /**
         * The appComponent field must be assigned before initialize, because initialize passes it
         * to the SwitchingProvider.
         */
        private ActivityRetainedComponentImpl(AppComponentImpl appComponent, dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
            this.appComponent = appComponent;
            initialize(savedStateHandleHolder);
        }

        /**
         * A new repository per call: view models 0 and 1 each get their own AiProfileRepository,
         * though both wrap the same providerOne value.
         */
        private AiProfileRepository createAiProfileRepository() {
            return new AiProfileRepository((ServiceRepository)this.appComponent.providerOne.get());
        }

        /**
         * Static accessor that the view-model SwitchingProvider and ActivityComponentImpl call
         * with a retained component; each getX in this class forwards to the matching private
         * createX.
         */
        static AiProfileRepository getAiProfileRepository(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            return activityRetainedComponentImpl.createAiProfileRepository();
        }

        /**
         * Used by view models 4 and 5; each receives its own instance.
         */
        private BirthDayRepository createBirthDayRepository() {
            return new BirthDayRepository((ServiceRepository)this.appComponent.providerOne.get());
        }

        static BirthDayRepository getBirthDayRepository(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            return activityRetainedComponentImpl.createBirthDayRepository();
        }

        /**
         * Used by view models 6 and 41.
         */
        private CategoryRepository createCategoryRepository() {
            return new CategoryRepository((ServiceRepository)this.appComponent.providerOne.get());
        }

        static CategoryRepository getCategoryRepository(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            return activityRetainedComponentImpl.createCategoryRepository();
        }

        /**
         * Used only by view model 8, ChatListViewModel, where it is the third constructor
         * argument.
         */
        private ChatroomRepository createChatroomRepository() {
            return new ChatroomRepository((ServiceRepository)this.appComponent.providerOne.get());
        }

        static ChatroomRepository getChatroomRepository(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            return activityRetainedComponentImpl.createChatroomRepository();
        }

        /**
         * Builds profile.ChatbotRepositoryImpl, a different class from the
         * chatbot.friends.repository.ChatbotRepositoryImpl built below; only view model 27 uses
         * this one, and it receives both classes.
         */
        private profile.ChatbotRepositoryImpl createChatbotProfileRepository() {
            return new profile.ChatbotRepositoryImpl((ServiceRepository)this.appComponent.providerOne.get());
        }

        static profile.ChatbotRepositoryImpl getChatbotProfileRepository(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            return activityRetainedComponentImpl.createChatbotProfileRepository();
        }

        /**
         * Used by view models 11, 12, 23 and 24.
         */
        private ChatbotProductRepositoryImpl createChatbotProductRepository() {
            return new ChatbotProductRepositoryImpl((ServiceRepository)this.appComponent.providerOne.get());
        }

        static ChatbotProductRepositoryImpl getChatbotProductRepository(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            return activityRetainedComponentImpl.createChatbotProductRepository();
        }

        /**
         * Used by view models 7, 9, 14, 15 and 27.
         */
        private ChatbotRepositoryImpl createChatbotRepositoryImpl() {
            return new ChatbotRepositoryImpl((ServiceRepository)this.appComponent.providerOne.get());
        }

        static ChatbotRepositoryImpl getChatbotRepositoryImpl(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            return activityRetainedComponentImpl.createChatbotRepositoryImpl();
        }

        /**
         * Used by view models 10 and 38.
         */
        private SearchRepositoryImpl createSearchRepositoryImpl() {
            return new SearchRepositoryImpl((ServiceRepository)this.appComponent.providerOne.get());
        }

        static SearchRepositoryImpl getSearchRepositoryImpl(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            return activityRetainedComponentImpl.createSearchRepositoryImpl();
        }

        /**
         * Used only by view model 13.
         */
        private ExhibitionRepository createExhibitionRepository() {

            return new ExhibitionRepository((ServiceRepository)this.appComponent.providerOne.get());
        }

        static ExhibitionRepository getExhibitionRepository(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            return activityRetainedComponentImpl.createExhibitionRepository();
        }

        /**
         * Used only by view model 20; it is distinct from ConnectRepository, which serves view
         * models 19 and 21.
         */
        private MatchingConnectRepository createMatchingConnectRepository() {
            return new MatchingConnectRepository((ServiceRepository)this.appComponent.providerOne.get());
        }

        static MatchingConnectRepository getMatchingConnectRepository(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            return activityRetainedComponentImpl.createMatchingConnectRepository();
        }

        /**
         * Used by view models 31 and 35.
         */
        private GiftSkillRepositoryImpl createGiftSkillRepository() {
            return new GiftSkillRepositoryImpl((ServiceRepository)this.appComponent.providerOne.get());
        }

        static GiftSkillRepositoryImpl getGiftSkillRepository(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            return activityRetainedComponentImpl.createGiftSkillRepository();
        }

        /**
         * Used by view models 17 and 18.
         */
        private HomeSectionRepositoryImpl createHomeSectionRepositoryImpl() {
            return new HomeSectionRepositoryImpl((ServiceRepository)this.appComponent.providerOne.get());
        }

        static HomeSectionRepositoryImpl getHomeSectionRepositoryImpl(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            return activityRetainedComponentImpl.createHomeSectionRepositoryImpl();
        }

        /**
         * Used by view models 19 and 21.
         */
        private ConnectRepository createConnectRepository() {
            return new ConnectRepository((ServiceRepository)this.appComponent.providerOne.get());
        }

        static ConnectRepository getConnectRepository(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            return activityRetainedComponentImpl.createConnectRepository();
        }

        /**
         * Used only by view model 22.
         */
        private MatchingRepositoryImpl createMatchingRepositoryImpl() {
            return new MatchingRepositoryImpl((ServiceRepository)this.appComponent.providerOne.get());
        }

        static MatchingRepositoryImpl getMatchingRepositoryImpl(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            return activityRetainedComponentImpl.createMatchingRepositoryImpl();
        }

        /**
         * Used by view models 18 and 25.
         */
        private NotiRepositoryImpl createNotiRepositoryImpl() {
            return new NotiRepositoryImpl((ServiceRepository)this.appComponent.providerOne.get());
        }

        static NotiRepositoryImpl getNotiRepositoryImpl(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            return activityRetainedComponentImpl.createNotiRepositoryImpl();
        }

        /**
         * Used by view models 7 and 27.
         */
        private PremiumSkillRepository createPremiumSkillRepository() {
            return new PremiumSkillRepository((ServiceRepository)this.appComponent.providerOne.get());
        }

        static PremiumSkillRepository getPremiumSkillRepository(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            return activityRetainedComponentImpl.createPremiumSkillRepository();
        }

        /**
         * Used only by view model 28.
         */
        private LanguageRepository createLanguageRepository() {
            return new LanguageRepository((ServiceRepository)this.appComponent.providerOne.get());
        }

        static LanguageRepository getLanguageRepository(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            return activityRetainedComponentImpl.createLanguageRepository();
        }

        /**
         * Takes two application values in this order, providerOne then providerTwo. Used by view
         * models 27 and 30 and by ChatroomActivity injection, each getting its own instance.
         */
        private PushSettingsRepository createPushSettingsRepository() {
            return new PushSettingsRepository((ServiceRepository)this.appComponent.providerOne.get(), (TokenRepository)this.appComponent.providerTwo.get());
        }

        static PushSettingsRepository getPushSettingsRepository(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            return activityRetainedComponentImpl.createPushSettingsRepository();
        }

        /**
         * Used only by view model 33; RelationReportRepository2 is a separate class built just
         * below.
         */
        private RelationReportRepositoryImpl createRelationReportRepositoryImpl() {
            return new RelationReportRepositoryImpl((ServiceRepository)this.appComponent.providerOne.get());
        }

        static RelationReportRepositoryImpl getRelationReportRepositoryImpl(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            return activityRetainedComponentImpl.createRelationReportRepositoryImpl();
        }

        /**
         * Used by view models 32 and 34.
         */
        private RelationReportRepository2 createRelationReportRepository2() {
            return new RelationReportRepository2((ServiceRepository)this.appComponent.providerOne.get());
        }

        static RelationReportRepository2 getRelationReportRepository2(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            return activityRetainedComponentImpl.createRelationReportRepository2();
        }

        /**
         * Used only by view model 36.
         */
        private ReportRepository createReportRepository() {
            return new ReportRepository((ServiceRepository)this.appComponent.providerOne.get());
        }

        static ReportRepository getReportRepository(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            return activityRetainedComponentImpl.createReportRepository();
        }

        /**
         * Used only by view model 8, where it comes before ChatroomRepository in the argument
         * list.
         */
        private SkillHistoryRepository createSkillHistoryRepository() {
            return new SkillHistoryRepository((ServiceRepository)this.appComponent.providerOne.get());
        }

        static SkillHistoryRepository getSkillHistoryRepository(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            return activityRetainedComponentImpl.createSkillHistoryRepository();
        }

        /**
         * Used only by view model 40.
         */
        private MembershipRepository createMembershipRepository() {
            return new MembershipRepository((ServiceRepository)this.appComponent.providerOne.get());
        }

        static MembershipRepository getMembershipRepository(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            return activityRetainedComponentImpl.createMembershipRepository();
        }

        /**
         * The only repository whose first argument is not providerOne: the AppSession from
         * providerFive comes first, then the ServiceRepository. Used by view models 2 and 17.
         */
        private SkillReviewRepository createSkillReviewRepository() {
            return new SkillReviewRepository((AppSession)this.appComponent.providerFive.get(), (ServiceRepository)this.appComponent.providerOne.get());
        }

        static SkillReviewRepository getSkillReviewRepository(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            return activityRetainedComponentImpl.createSkillReviewRepository();
        }

        /**
         * Used only by view model 42.
         */
        private SubscriptionRepository createSubscriptionRepository() {
            return new SubscriptionRepository((ServiceRepository)this.appComponent.providerOne.get());
        }

        static SubscriptionRepository getSubscriptionRepository(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            return activityRetainedComponentImpl.createSubscriptionRepository();
        }

        /**
         * Id-switched provider for this component; only id 0 is valid, and any other id throws an
         * AssertionError when get() is called.
         */
        private static final class SwitchingProvider implements ValueProvider {

            private final AppComponentImpl appComponent;

            /**
             * Kept alongside appComponent, although the single branch in get() reads neither
             * field.
             */
            private final ActivityRetainedComponentImpl activityRetainedComponent;

            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, int id) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                if (id == 0) {
                    // Delegates to Hilt's lifecycle factory for the ActivityRetainedLifecycle
                    // object; repeated sharing depends on the SingletonProvider.wrap applied in
                    // initialize.
                    return dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                }
                throw new AssertionError(this.id);
            }
        }
    }

    /**
     * Per-view-model component: maps 44 view-model class names to id-switched providers that build
     * each view model from retained-component repositories and application values.
     */
    private static final class ViewModelComponentImpl extends ObserverBase {

        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        /**
         * Self reference passed into each SwitchingProvider created in initialize.
         */
        private final ViewModelComponentImpl viewModelComponent = this;

        /**
         * These 44 fields are not wrapped with SingletonProvider.wrap, so every get() on any of
         * them runs a constructor and returns a new view model.
         */
        private ValueProvider aiProfileImageViewModelProvider;
        private ValueProvider aiProfileResultsViewModelProvider;
        private ValueProvider allReviewViewModelProvider;
        private ValueProvider allSkillViewModelProvider;
        private ValueProvider birthDayBottomViewModelProvider;
        private ValueProvider birthDayListViewModelProvider;
        private ValueProvider categoryDetailViewModelProvider;
        private ValueProvider chatFixedMenuInputViewModelProvider;
        private ValueProvider chatListViewModelProvider;
        private ValueProvider chatbotLanguageSettingViewModelProvider;
        private ValueProvider chatbotSearchScreenViewModelProvider;
        private ValueProvider chatroomChatbotProductsViewModelProvider;
        private ValueProvider currentChatbotProductsViewModelProvider;
        private ValueProvider exhibitionViewModelProvider;
        private ValueProvider friendsTabViewModelProvider;
        private ValueProvider friendsViewModelProvider;
        private ValueProvider heartChargeViewModelProvider;
        private ValueProvider homeTabViewModelProvider;
        private ValueProvider homeViewModelProvider;
        private ValueProvider matchingAgainDetailViewModelProvider;
        private ValueProvider matchingConnectViewModelProvider;
        private ValueProvider matchingPrivacyViewModelProvider;
        private ValueProvider matchingReviewViewModelProvider;
        private ValueProvider myChatbotProductHistoryViewModelProvider;
        private ValueProvider myChatbotProductsViewModelProvider;
        private ValueProvider notiCenterViewModelProvider;
        private ValueProvider productUnsubscribeTermsViewModelProvider;
        private ValueProvider profileHellobotViewModelProvider;
        private ValueProvider profileSettingLanguageViewModelProvider;
        private ValueProvider promotionViewModelProvider;
        private ValueProvider pushSettingViewModelProvider;
        private ValueProvider recommendGiftSkillInfoViewModelProvider;
        private ValueProvider relationCollectionViewModelProvider;
        private ValueProvider relationReportBridgesViewModelProvider;
        private ValueProvider relationReportsViewModelProvider;
        private ValueProvider schemeViewModelProvider;
        private ValueProvider scrapSkillViewModelProvider;
        private ValueProvider searchResultAllViewModelProvider;
        private ValueProvider searchResultTabViewModelProvider;
        private ValueProvider searchResultViewModelProvider;
        private ValueProvider skillListViewModelProvider;
        private ValueProvider subCategoryViewModelProvider;
        private ValueProvider tagSkillsViewModelProvider;
        private ValueProvider termsConditionsViewModelProvider;

        /**
         * Ids 0 to 43 follow the alphabetical order of the view-model class names. A new view
         * model needs a field, the next id here, a matching case in SwitchingProvider.get, an
         * entry in getHiltViewModelMap and a key in ActivityComponentImpl.getInjectorClasses.
         */
        private void initialize(SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            this.aiProfileImageViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 0);
            this.aiProfileResultsViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 1);
            this.allReviewViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 2);
            this.allSkillViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 3);
            this.birthDayBottomViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 4);
            this.birthDayListViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 5);
            this.categoryDetailViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 6);
            this.chatFixedMenuInputViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 7);
            this.chatListViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 8);
            this.chatbotLanguageSettingViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 9);
            this.chatbotSearchScreenViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 10);
            this.chatroomChatbotProductsViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 11);
            this.currentChatbotProductsViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 12);
            this.exhibitionViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 13);
            this.friendsTabViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 14);
            this.friendsViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 15);
            this.heartChargeViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 16);
            this.homeTabViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 17);
            this.homeViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 18);
            this.matchingAgainDetailViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 19);
            this.matchingConnectViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 20);
            this.matchingPrivacyViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 21);
            this.matchingReviewViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 22);
            this.myChatbotProductHistoryViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 23);
            this.myChatbotProductsViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 24);
            this.notiCenterViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 25);
            this.productUnsubscribeTermsViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 26);
            this.profileHellobotViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 27);
            this.profileSettingLanguageViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 28);
            this.promotionViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 29);
            this.pushSettingViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 30);
            this.recommendGiftSkillInfoViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 31);
            this.relationCollectionViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 32);
            this.relationReportBridgesViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 33);
            this.relationReportsViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 34);
            this.schemeViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 35);
            this.scrapSkillViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 36);
            this.searchResultAllViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 37);
            this.searchResultTabViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 38);
            this.searchResultViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 39);
            this.skillListViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 40);
            this.subCategoryViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 41);
            this.tagSkillsViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 42);
            this.termsConditionsViewModelProvider = new SwitchingProvider(this.appComponent, this.activityRetainedComponent, this.viewModelComponent, 43);
        }

        /**
         * Builds a new map on each call. Example: a lookup of the key ending in
         * home.viewmodel.HomeViewModel yields homeViewModelProvider, whose id 18 constructs
         * HomeViewModel with a new HomeSectionRepositoryImpl and a new NotiRepositoryImpl, both
         * built from providerOne. Each key string must match the class name of the view model its
         * provider builds.
         */
        @Override
        public Map getHiltViewModelMap() {
            return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(44)
                    .put("com.evnetra.hellobot.aiprofile.viewmodel.AiProfileImageViewModel", this.aiProfileImageViewModelProvider)
                    .put("com.evnetra.hellobot.aiprofile.viewmodel.AiProfileResultsViewModel", this.aiProfileResultsViewModelProvider)
                    .put("com.evnetra.hellobot.skill.viewmodel.AllReviewViewModel", this.allReviewViewModelProvider)
                    .put("com.evnetra.hellobot.home_section.viewmodel.AllSkillViewModel", this.allSkillViewModelProvider)
                    .put("com.evnetra.hellobot.profile.viewmodel.BirthDayBottomViewModel", this.birthDayBottomViewModelProvider)
                    .put("com.evnetra.hellobot.profile.viewmodel.BirthDayListViewModel", this.birthDayListViewModelProvider)
                    .put("com.evnetra.hellobot.home_section.viewmodel.CategoryDetailViewModel", this.categoryDetailViewModelProvider)
                    .put("com.evnetra.hellobot.chatroom.viewmodel.ChatFixedMenuInputViewModel", this.chatFixedMenuInputViewModelProvider)
                    .put("com.evnetra.hellobot.chat.viewmodel.ChatListViewModel", this.chatListViewModelProvider)
                    .put("com.evnetra.hellobot.friend_profile.viewmodel.ChatbotLanguageSettingViewModel", this.chatbotLanguageSettingViewModelProvider)
                    .put("com.evnetra.hellobot.search.viewmodel.ChatbotSearchScreenViewModel", this.chatbotSearchScreenViewModelProvider)
                    .put("com.evnetra.hellobot.chatroom.viewmodel.ChatroomChatbotProductsViewModel", this.chatroomChatbotProductsViewModelProvider)
                    .put("com.evnetra.hellobot.chatbot_product.CurrentChatbotProductsViewModel", this.currentChatbotProductsViewModelProvider)
                    .put("com.evnetra.hellobot.exhibition.viewmodel.ExhibitionViewModel", this.exhibitionViewModelProvider)
                    .put("com.evnetra.hellobot.friends.viewmodel.FriendsTabViewModel", this.friendsTabViewModelProvider)
                    .put("com.evnetra.hellobot.friends.viewmodel.FriendsViewModel", this.friendsViewModelProvider)
                    .put("com.evnetra.hellobot.heart_charge.viewmodel.HeartChargeViewModel", this.heartChargeViewModelProvider)
                    .put("com.evnetra.hellobot.home.viewmodel.HomeTabViewModel", this.homeTabViewModelProvider)
                    .put("com.evnetra.hellobot.home.viewmodel.HomeViewModel", this.homeViewModelProvider)
                    .put("com.evnetra.hellobot.matching.viewmodel.MatchingAgainDetailViewModel", this.matchingAgainDetailViewModelProvider)
                    .put("com.evnetra.hellobot.connect.viewmodel.MatchingConnectViewModel", this.matchingConnectViewModelProvider)
                    .put("com.evnetra.hellobot.matching.viewmodel.MatchingPrivacyViewModel", this.matchingPrivacyViewModelProvider)
                    .put("com.evnetra.hellobot.matching.viewmodel.MatchingReviewViewModel", this.matchingReviewViewModelProvider)
                    .put("com.evnetra.hellobot.chatbot_product.MyChatbotProductHistoryViewModel", this.myChatbotProductHistoryViewModelProvider)
                    .put("com.evnetra.hellobot.chatbot_product.MyChatbotProductsViewModel", this.myChatbotProductsViewModelProvider)
                    .put("com.evnetra.hellobot.notiCenter.viewmodel.NotiCenterViewModel", this.notiCenterViewModelProvider)
                    .put("com.evnetra.hellobot.chatbot_product.ProductUnsubscribeTermsViewModel", this.productUnsubscribeTermsViewModelProvider)
                    .put("com.evnetra.hellobot.friend_profile.viewmodel.ProfileHellobotViewModel", this.profileHellobotViewModelProvider)
                    .put("com.evnetra.hellobot.profile.viewmodel.ProfileSettingLanguageViewModel", this.profileSettingLanguageViewModelProvider)
                    .put("com.evnetra.hellobot.promotion.viewmodel.PromotionViewModel", this.promotionViewModelProvider)
                    .put("com.evnetra.hellobot.push.viewmodel.PushSettingViewModel", this.pushSettingViewModelProvider)
                    .put("com.evnetra.hellobot.giftSkill.viewmodel.RecommendGiftSkillInfoViewModel", this.recommendGiftSkillInfoViewModelProvider)
                    .put("com.evnetra.hellobot.relation_reports.viewmodel.RelationCollectionViewModel", this.relationCollectionViewModelProvider)
                    .put("com.evnetra.hellobot.home_section.viewmodel.RelationReportBridgesViewModel", this.relationReportBridgesViewModelProvider)
                    .put("com.evnetra.hellobot.relation_reports.viewmodel.RelationReportsViewModel", this.relationReportsViewModelProvider)
                    .put("com.evnetra.hellobot.scheme.SchemeViewModel", this.schemeViewModelProvider)
                    .put("com.evnetra.hellobot.scrapSkill.viewModel.ScrapSkillViewModel", this.scrapSkillViewModelProvider)
                    .put("com.evnetra.hellobot.search.viewmodel.SearchResultAllViewModel", this.searchResultAllViewModelProvider)
                    .put("com.evnetra.hellobot.search.viewmodel.SearchResultTabViewModel", this.searchResultTabViewModelProvider)
                    .put("com.evnetra.hellobot.search.viewmodel.SearchResultViewModel", this.searchResultViewModelProvider)
                    .put("com.evnetra.hellobot.home_section.viewmodel.SkillListViewModel", this.skillListViewModelProvider)
                    .put("com.evnetra.hellobot.home_section.viewmodel.SubCategoryViewModel", this.subCategoryViewModelProvider)
                    .put("com.evnetra.hellobot.home_section.viewmodel.TagSkillsViewModel", this.tagSkillsViewModelProvider)
                    .put("com.evnetra.hellobot.user.viewmodel.TermsConditionsViewModel", this.termsConditionsViewModelProvider).build());
        }

        /**
         * Always empty, so no view model here is built with assisted arguments.
         */
        @Override
        public Map getHiltViewModelAssistedMap() {
            return ImmutableMap.of();
        }

        /**
         * Stores both parent references before initialize, since every SwitchingProvider created
         * there captures them.
         */
        private ViewModelComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            initialize(savedStateHandle, viewModelLifecycle);
        }

        // Creates the view model selected by id.
        private static final class SwitchingProvider implements ValueProvider {

            /**
             * Source of the application values cast inside get(), such as providerZero as AdLoader
             * or providerSix as BillingManager.
             */
            private final AppComponentImpl appComponent;

            /**
             * Passed to the static repository getters, so each view model's repositories are
             * created under the retained component that built this view-model component.
             */
            private final ActivityRetainedComponentImpl activityRetainedComponent;

            private final ViewModelComponentImpl viewModelComponent;

            /**
             * Chooses the case in get(); it must be one of 0 to 43 as assigned in initialize.
             */
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ViewModelComponentImpl viewModelComponent, int id) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.viewModelComponent = viewModelComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                // Each case evaluates its constructor arguments left to right, and every
                // repository argument is a fresh object from a retained getter. So case 17 makes
                // one new HomeSectionRepositoryImpl and one new SkillReviewRepository each time it
                // runs.
                switch (id) {
                    case 0:
                        // Case 0 is the only view model that takes the providerFour value, cast to
                        // File, as its second argument.
                        return new AiProfileImageViewModel(ActivityRetainedComponentImpl.getAiProfileRepository(this.activityRetainedComponent), (File)this.appComponent.providerFour.get());
                    case 1:
                        return new AiProfileResultsViewModel(ActivityRetainedComponentImpl.getAiProfileRepository(this.activityRetainedComponent));
                    case 2:
                        return new AllReviewViewModel(ActivityRetainedComponentImpl.getSkillReviewRepository(this.activityRetainedComponent));
                    case 3:
                        // No dependencies; cases 16, 26, 29, 37, 39 and 43 are also built with
                        // no-argument constructors.
                        return new AllSkillViewModel();
                    case 4:
                        return new BirthDayBottomViewModel(ActivityRetainedComponentImpl.getBirthDayRepository(this.activityRetainedComponent));
                    case 5:
                        return new BirthDayListViewModel(ActivityRetainedComponentImpl.getBirthDayRepository(this.activityRetainedComponent));
                    case 6:
                        return new CategoryDetailViewModel(ActivityRetainedComponentImpl.getCategoryRepository(this.activityRetainedComponent));
                    case 7:
                        return new ChatFixedMenuInputViewModel(ActivityRetainedComponentImpl.getChatbotRepositoryImpl(this.activityRetainedComponent), ActivityRetainedComponentImpl.getPremiumSkillRepository(this.activityRetainedComponent));
                    case 8:
                        // Argument order is providerZero's AdLoader, then SkillHistoryRepository,
                        // then ChatroomRepository; swapping the two repositories would not match
                        // the constructor's parameter types.
                        return new ChatListViewModel((AdLoader)this.appComponent.providerZero.get(), ActivityRetainedComponentImpl.getSkillHistoryRepository(this.activityRetainedComponent),ActivityRetainedComponentImpl.getChatroomRepository(this.activityRetainedComponent));
                    case 9:
                        return new ChatbotLanguageSettingViewModel(ActivityRetainedComponentImpl.getChatbotRepositoryImpl(this.activityRetainedComponent));
                    case 10:
                        // Combines a fresh SearchRepositoryImpl with the TokenRepository from
                        // providerTwo.
                        return new ChatbotSearchScreenViewModel(ActivityRetainedComponentImpl.getSearchRepositoryImpl(this.activityRetainedComponent), (TokenRepository)this.appComponent.providerTwo.get());
                    case 11:
                        // Cases 11 and 12 both read providerSix, so both receive whatever that
                        // wrapped provider hands out.
                        return new ChatroomChatbotProductsViewModel(ActivityRetainedComponentImpl.getChatbotProductRepository(this.activityRetainedComponent), (BillingManager)this.appComponent.providerSix.get());
                    case 12:
                        return new CurrentChatbotProductsViewModel(ActivityRetainedComponentImpl.getChatbotProductRepository(this.activityRetainedComponent), (BillingManager)this.appComponent.providerSix.get());
                    case 13:
                        return new ExhibitionViewModel(ActivityRetainedComponentImpl.getExhibitionRepository(this.activityRetainedComponent));
                    case 14:
                        // Cases 14 and 15 take the same two kinds of arguments, an AdLoader and a
                        // new chatbot.friends.repository.ChatbotRepositoryImpl, in the same order.
                        return new FriendsTabViewModel((AdLoader)this.appComponent.providerZero.get(), ActivityRetainedComponentImpl.getChatbotRepositoryImpl(this.activityRetainedComponent));
                    case 15:
                        return new FriendsViewModel((AdLoader)this.appComponent.providerZero.get(), ActivityRetainedComponentImpl.getChatbotRepositoryImpl(this.activityRetainedComponent));
                    case 16:
                        return new HeartChargeViewModel();
                    case 17:
                        // Three arguments: the AdLoader from providerZero, then a new
                        // HomeSectionRepositoryImpl and a new SkillReviewRepository, which itself
                        // reads providerFive and providerOne.
                        return new HomeTabViewModel((AdLoader)this.appComponent.providerZero.get(), ActivityRetainedComponentImpl.getHomeSectionRepositoryImpl(this.activityRetainedComponent), ActivityRetainedComponentImpl.getSkillReviewRepository(this.activityRetainedComponent));
                    case 18:
                        return new HomeViewModel(ActivityRetainedComponentImpl.getHomeSectionRepositoryImpl(this.activityRetainedComponent), ActivityRetainedComponentImpl.getNotiRepositoryImpl(this.activityRetainedComponent));
                    case 19:
                        // Cases 19 and 21 each build their own ConnectRepository instance.
                        return new MatchingAgainDetailViewModel(ActivityRetainedComponentImpl.getConnectRepository(this.activityRetainedComponent));
                    case 20:
                        return new MatchingConnectViewModel(ActivityRetainedComponentImpl.getMatchingConnectRepository(this.activityRetainedComponent));
                    case 21:
                        return new MatchingPrivacyViewModel(ActivityRetainedComponentImpl.getConnectRepository(this.activityRetainedComponent));
                    case 22:
                        return new MatchingReviewViewModel(ActivityRetainedComponentImpl.getMatchingRepositoryImpl(this.activityRetainedComponent));
                    case 23:
                        return new MyChatbotProductHistoryViewModel(ActivityRetainedComponentImpl.getChatbotProductRepository(this.activityRetainedComponent));
                    case 24:
                        return new MyChatbotProductsViewModel(ActivityRetainedComponentImpl.getChatbotProductRepository(this.activityRetainedComponent));
                    case 25:
                        // Reads the same AdLoader provider as cases 8, 14, 15 and 17.
                        return new NotiCenterViewModel((AdLoader)this.appComponent.providerZero.get(), ActivityRetainedComponentImpl.getNotiRepositoryImpl(this.activityRetainedComponent));
                    case 26:
                        return new ProductUnsubscribeTermsViewModel();
                    case 27:
                        // The widest constructor: a Context from the module, the friends
                        // ChatbotRepositoryImpl, a PushSettingsRepository, the profile
                        // ChatbotRepositoryImpl and a PremiumSkillRepository. Building it creates
                        // four new repositories.
                        return new ProfileHellobotViewModel(ProvideContextFactory.provideContext(this.appComponent.module),ActivityRetainedComponentImpl.getChatbotRepositoryImpl(this.activityRetainedComponent), ActivityRetainedComponentImpl.getPushSettingsRepository(this.activityRetainedComponent), ActivityRetainedComponentImpl.getChatbotProfileRepository(this.activityRetainedComponent), ActivityRetainedComponentImpl.getPremiumSkillRepository(this.activityRetainedComponent));
                    case 28:
                        return new ProfileSettingLanguageViewModel(ActivityRetainedComponentImpl.getLanguageRepository(this.activityRetainedComponent));
                    case 29:
                        return new PromotionViewModel();
                    case 30:
                        return new PushSettingViewModel(ActivityRetainedComponentImpl.getPushSettingsRepository(this.activityRetainedComponent));
                    case 31:
                        return new RecommendGiftSkillInfoViewModel(ActivityRetainedComponentImpl.getGiftSkillRepository(this.activityRetainedComponent));
                    case 32:
                        // Cases 32 and 34 use RelationReportRepository2, while case 33 uses
                        // RelationReportRepositoryImpl.
                        return new RelationCollectionViewModel(ActivityRetainedComponentImpl.getRelationReportRepository2(this.activityRetainedComponent));
                    case 33:
                        return new RelationReportBridgesViewModel(ActivityRetainedComponentImpl.getRelationReportRepositoryImpl(this.activityRetainedComponent));
                    case 34:
                        // Pairs RelationReportRepository2 with the TokenRepository from
                        // providerTwo.
                        return new RelationReportsViewModel(ActivityRetainedComponentImpl.getRelationReportRepository2(this.activityRetainedComponent), (TokenRepository)this.appComponent.providerTwo.get());
                    case 35:
                        return new SchemeViewModel(ActivityRetainedComponentImpl.getGiftSkillRepository(this.activityRetainedComponent));
                    case 36:
                        return new ScrapSkillViewModel(ActivityRetainedComponentImpl.getReportRepository(this.activityRetainedComponent));
                    case 37:
                        return new SearchResultAllViewModel();
                    case 38:
                        return new SearchResultTabViewModel(ActivityRetainedComponentImpl.getSearchRepositoryImpl(this.activityRetainedComponent));
                    case 39:
                        return new SearchResultViewModel();
                    case 40:
                        // SkillListViewModel takes MembershipRepository, and TagSkillsViewModel in
                        // case 42 takes SubscriptionRepository; both are built from providerOne
                        // alone.
                        return new SkillListViewModel(ActivityRetainedComponentImpl.getMembershipRepository(this.activityRetainedComponent));
                    case 41:
                        return new SubCategoryViewModel(ActivityRetainedComponentImpl.getCategoryRepository(this.activityRetainedComponent));
                    case 42:
                        return new TagSkillsViewModel(ActivityRetainedComponentImpl.getSubscriptionRepository(this.activityRetainedComponent));
                    case 43:
                        return new TermsConditionsViewModel();
                }
                // Reached for any id outside 0 to 43 and throws an AssertionError carrying that
                // id.
                throw new AssertionError(this.id);
            }
        }
    }

    /**
     * Per-activity component: hands out fragment builders and the view-model factory, and sets
     * fields on a few activities; most of its inject methods have empty bodies.
     */
    private static final class ActivityComponentImpl extends AppComponentBase {

        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        /**
         * Self reference passed to fragment builders, so fragments reuse this activity's
         * view-model factory.
         */
        private final ActivityComponentImpl activityComponent = this;

        /**
         * Only the two parent references are kept.
         */
        private ActivityComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        /**
         * A new fragment builder per call, bound to this activity component and its parents.
         */
        @Override
        public FragmentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder(this.appComponent, this.activityRetainedComponent, this.activityComponent);
        }

        // Keys of the view models served by the view model component.
        public Set getInjectorClasses() {
            // Same 44 names as the keys of getHiltViewModelMap: six are passed as separate
            // arguments and the remaining 38 through the String array varargs, giving 44 in total.
            // A name present in one list but missing from the other would leave the two out of
            // step.
            return ImmutableSet.of(AiProfileImageViewModelClass.resolveClassName(), AiProfileResultsViewModelClass.resolveClassName(), AllReviewViewModelClass.resolveClassName(), AllSkillViewModelClass.resolveClassName(), BirthDayBottomViewModelClass.resolveClassName(),
                    BirthDayListViewModelClass.resolveClassName(),
                    new String[]{CategoryDetailViewModelClass.resolveClassName(),
                    ChatFixedMenuInputViewModelClass.resolveClassName(),
                    ChatListViewModelClass.resolveClassName(),
                    ChatbotLanguageSettingViewModelClass.resolveClassName(),
                    ChatbotSearchScreenViewModelClass.resolveClassName(),
                    ChatroomChatbotProductsViewModelClass.resolveClassName(),
                    CurrentChatbotProductsViewModelClass.resolveClassName(),
                    ExhibitionViewModelClass.resolveClassName(),
                    FriendsTabViewModelClass.resolveClassName(),
                    FriendsViewModelClass.resolveClassName(),
                    HeartChargeViewModelClass.resolveClassName(),
                    HomeTabViewModelClass.resolveClassName(),
                    HomeViewModelClass.resolveClassName(),
                    MatchingAgainDetailViewModelClass.resolveClassName(),
                    MatchingConnectViewModelClass.resolveClassName(),
                    MatchingPrivacyViewModelClass.resolveClassName(),
                    MatchingReviewViewModelClass.resolveClassName(),
                    MyChatbotProductHistoryViewModelClass.resolveClassName(),
                    MyChatbotProductsViewModelClass.resolveClassName(),
                    NotiCenterViewModelClass.resolveClassName(),
                    ProductUnsubscribeTermsViewModelClass.resolveClassName(),
                    ProfileHellobotViewModelClass.resolveClassName(),
                    ProfileSettingLanguageViewModelClass.resolveClassName(),
                    PromotionViewModelClass.resolveClassName(),
                    PushSettingViewModelClass.resolveClassName(),
                    RecommendGiftSkillInfoViewModelClass.resolveClassName(),
                    RelationCollectionViewModelClass.resolveClassName(),
                    RelationReportBridgesViewModelClass.resolveClassName(),
                    RelationReportsViewModelClass.resolveClassName(),
                    SchemeViewModelClass.resolveClassName(),
                    ScrapSkillViewModelClass.resolveClassName(),
                    SearchResultAllViewModelClass.resolveClassName(),
                    SearchResultTabViewModelClass.resolveClassName(),
                    SearchResultViewModelClass.resolveClassName(),
                    SkillListViewModelClass.resolveClassName(),
                    SubCategoryViewModelClass.resolveClassName(),
                    TagSkillsViewModelClass.resolveClassName(),
                    TermsConditionsViewModelClass.resolveClassName()});
        }

        /**
         * Each call pairs the key set with a new ViewModelComponentBuilder for this activity's
         * retained component, so every view-model component it builds draws its repositories from
         * that retained component.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return MultiBindingFactory.of(getInjectorClasses(), new ViewModelComponentBuilder(this.appComponent, this.activityRetainedComponent));
        }

        /**
         * Sets two fields through ChatroomActivityInjector: the shared AdLoader from providerZero
         * and a PushSettingsRepository created just for this activity. Returns the same activity.
         */
        private ChatroomActivity injectChatroomActivityBase(ChatroomActivity paramChatroomActivity) {
            ChatroomActivityInjector.setAdLoader(paramChatroomActivity, (AdLoader)this.appComponent.providerZero.get());
            ChatroomActivityInjector.setPushSettingsRepository(paramChatroomActivity, ActivityRetainedComponentImpl.getPushSettingsRepository(this.activityRetainedComponent));
            return paramChatroomActivity;
        }

        /**
         * Public entry point; the work happens in injectChatroomActivityBase.
         */
        @Override
        public void injectChatroom(ChatroomActivity paramChatroomActivity) {
            injectChatroomActivityBase(paramChatroomActivity);
        }

        /**
         * Gives SchemeActivity the providerThree value, cast to ActivityComponentRegistry, through
         * ActivityComponentBinder.
         */
        private SchemeActivity injectSchemeActivity(SchemeActivity paramSchemeActivity) {
            ActivityComponentBinder.setActivityComponent(paramSchemeActivity, (ActivityComponentRegistry)this.appComponent.providerThree.get());
            return paramSchemeActivity;
        }

        @Override
        public void inject(SchemeActivity paramSchemeActivity) {
            injectSchemeActivity(paramSchemeActivity);
        }

        /**
         * Same step as for SchemeActivity: SplashActivity receives the providerThree value through
         * ActivityComponentBinder.
         */
        private SplashActivity injectSplashActivityBase(SplashActivity paramSplashActivity) {
            ActivityComponentBinder.setActivityComponent(paramSplashActivity, (ActivityComponentRegistry)this.appComponent.providerThree.get());
            return paramSplashActivity;
        }

        /**
         * Public entry point that forwards to injectSplashActivityBase.
         */
        @Override
        public void injectSplashActivity(SplashActivity paramSplashActivity) {
            injectSplashActivityBase(paramSplashActivity);
        }

        /**
         * Empty body: MainActivity receives no fields from this component, although it can still
         * get view models through getHiltInternalFactoryFactory.
         */
        @Override
        public void injectMainActivity(MainActivity param1MainActivity) {
        }

        /**
         * Empty body; the activities from here to the end of this class are handled the same way,
         * with nothing set on them.
         */
        @Override
        public void inject(ChatbotSearchActivity param1ChatbotSearchActivity) {
        }

        @Override
        public void injectQuickMatchingActivity(QuickMatchingActivity param1QuickMatchingActivity) {
        }

        @Override
        public void injectSignupActivity(SignupActivity param1SignupActivity) {
        }

        @Override
        public void injectDormantAccountActivity(DormantAccountActivity param1DormantAccountActivity) {
        }

        @Override
        public void injectEmailSignupActivity(EmailSignupActivity param1EmailSignupActivity) {
        }

        @Override
        public void injectMyChatbotProductsActivity(MyChatbotProductsActivity param1MyChatbotProductsActivity) {
        }

        @Override
        public void injectMyChatbotProductHistoryActivity(MyChatbotProductHistoryActivity param1MyChatbotProductHistoryActivity) {
        }

        @Override
        public void injectProductUnsubscribeTermsActivity(ProductUnsubscribeTermsActivity param1ProductUnsubscribeTermsActivity) {
        }

        @Override
        public void injectCurrentChatbotProductsActivity(CurrentChatbotProductsActivity param1CurrentChatbotProductsActivity) {
        }

        @Override
        public void inject(RelationResultsActivity param1RelationResultsActivity) {
        }

        @Override
        public void injectRelationReportBridgesActivity(RelationReportBridgesActivity param1RelationReportBridgesActivity) {
        }

        @Override
        public void inject(RelationReportWebActivity param1RelationReportWebActivity) {
        }

        @Override
        public void inject(PushSettingActivity param1PushSettingActivity) {
        }

        @Override
        public void injectProfileLanguageSettingActivity(ProfileLanguageSettingActivity param1ProfileLanguageSettingActivity) {
        }

        @Override
        public void injectChatbotLanguageSettingActivity(ChatbotLanguageSettingActivity param1ChatbotLanguageSettingActivity) {
        }

        @Override
        public void injectMoreActivity(MoreActivity param1MoreActivity) {
        }

        /**
         * Despite its name, this method has an empty body like the inject methods around it.
         */
        @Override
        public void onNotiCenterCreated(NotiCenterActivity param1NotiCenterActivity) {
        }

        @Override
        public void injectAiProfileImageActivity(AiProfileImageActivity param1AiProfileImageActivity) {
        }

        @Override
        public void injectAiProfileImageDetailActivity(AiProfileImageDetailActivity param1AiProfileImageDetailActivity) {
        }

        @Override
        public void injectAiProfileResultsActivity(AiProfileResultsActivity param1AiProfileResultsActivity) {
        }

        @Override
        public void injectRecommendGiftSkillInfoActivity(RecommendGiftSkillInfoActivity param1RecommendGiftSkillInfoActivity) {
        }

        @Override
        public void injectMatchingConnectActivity(MatchingConnectActivity param1MatchingConnectActivity) {
        }

        @Override
        public void injectHeartChargeActivity(HeartChargeActivity param1HeartChargeActivity) {
        }

        @Override
        public void injectBirthDayListActivity(BirthDayListActivity param1BirthDayListActivity) {
        }

        /**
         * Empty body, in the same pattern as accept(ExhibitionActivity) further down.
         */
        @Override
        public void accept(PromotionActivity param1PromotionActivity) {
        }

        @Override
        public void inject(ScrapSkillActivity param1ScrapSkillActivity) {
        }

        @Override
        public void injectSkillListActivity(SkillListActivity param1SkillListActivity) {
        }

        @Override
        public void injectCategoryDetailActivity(CategoryDetailActivity param1CategoryDetailActivity) {
        }

        @Override
        public void injectTagSkillsActivity(TagSkillsActivity param1TagSkillsActivity) {
        }

        @Override
        public void accept(ExhibitionActivity param1ExhibitionActivity) {
        }

        @Override
        public void injectAllReviewActivity(AllReviewActivity param1AllReviewActivity) {
        }

        @Override
        public void injectAllSkillActivity(AllSkillActivity param1AllSkillActivity) {
        }

        /**
         * Last of the empty activity methods; only ChatroomActivity, SchemeActivity and
         * SplashActivity receive fields in this class.
         */
        @Override
        public void injectMatchingRoomActivity(MatchingRoomActivity param1MatchingRoomActivity) {
        }
    }

    /**
     * Per-fragment component: sets an AdLoader on two fragment types, leaves the other fragments
     * and dialogs untouched, and reuses its activity's view-model factory.
     */
    private static final class FragmentComponentImpl extends FragmentInjectorBase {

        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        /**
         * Needed by getHiltInternalFactoryFactory, which forwards to this activity component.
         */
        private final ActivityComponentImpl activityComponent;

        /**
         * Self reference, set by a field initializer before the constructor body runs.
         */
        private final FragmentComponentImpl fragmentComponent = this;

        /**
         * Sets the shared providerZero AdLoader on the fragment through
         * HeartChargeFragmentInjector and returns the same fragment.
         */
        private HeartChargeFragment injectHeartChargeFragment(HeartChargeFragment paramHeartChargeFragment) {
            HeartChargeFragmentInjector.setAdLoader(paramHeartChargeFragment, (AdLoader)this.appComponent.providerZero.get());
            return paramHeartChargeFragment;
        }

        /**
         * Public entry point that forwards to injectHeartChargeFragment.
         */
        @Override
        public void injectHeartChargeFragmentBase(HeartChargeFragment paramHeartChargeFragment) {
            injectHeartChargeFragment(paramHeartChargeFragment);
        }

        /**
         * This private injectFragment overload takes HomeTabFragment and is separate from the
         * public injectFragment(MatchingPrivacyDialog) below; Java chooses between them by
         * argument type. It assigns the shared AdLoader through FragmentBinder.
         */
        private HomeTabFragment injectFragment(HomeTabFragment paramHomeTabFragment) {
            FragmentBinder.assign(paramHomeTabFragment, (AdLoader)this.appComponent.providerZero.get());
            return paramHomeTabFragment;
        }

        /**
         * Public entry point for HomeTabFragment, routed to the private overload above.
         */
        @Override
        public void inject(HomeTabFragment paramHomeTabFragment) {
            injectFragment(paramHomeTabFragment);
        }

        /**
         * Empty body; this fragment receives nothing here.
         */
        @Override
        public void inject(FriendsFragment param1FriendsFragment) {
        }

        @Override
        public void inject(FriendsTabFragment param1FriendsTabFragment) {
        }

        @Override
        public void inject2(HomeFragment param1HomeFragment) {
        }

        @Override
        public void inject(RelationCollectionFragment param1RelationCollectionFragment) {
        }

        @Override
        public void inject(RelationReportFragment param1RelationReportFragment) {
        }

        @Override
        public void injectTermsConditionsFragment(TermsConditionsFragment param1TermsConditionsFragment) {
        }

        @Override
        public void injectDialog(MatchingReviewDialog param1MatchingReviewDialog) {
        }

        @Override
        public void injectMatchingFragment(MatchingAgainDetailDialog param1MatchingAgainDetailDialog) {
        }

        /**
         * Public overload with an empty body; it does not call the HomeTabFragment overload.
         */
        @Override
        public void injectFragment(MatchingPrivacyDialog param1MatchingPrivacyDialog) {
        }

        @Override
        public void injectFollowCancelDialog(FollowCancelDialog param1FollowCancelDialog) {
        }

        @Override
        public void injectProfileHellobotFragment(ProfileHellobotFragment param1ProfileHellobotFragment) {
        }

        /**
         * Empty body despite the name; it takes a BirthDayBottomSheet.
         */
        @Override
        public void injectProfileActivity(BirthDayBottomSheet param1BirthDayBottomSheet) {
        }

        @Override
        public void inject(SearchResultFragment param1SearchResultFragment) {
        }

        @Override
        public void injectSearchResultTabFragment(SearchResultTabFragment param1SearchResultTabFragment) {
        }

        @Override
        public void injectChatListFragment(ChatListFragment param1ChatListFragment) {
        }

        /**
         * Last of the empty fragment methods; only HeartChargeFragment and HomeTabFragment receive
         * fields here.
         */
        @Override
        public void injectSubCategoryFragment(SubCategoryFragment param1SubCategoryFragment) {
        }

        /**
         * Returns the parent activity's factory, so a fragment and its activity use the same set
         * of view-model keys and the same retained component for repositories.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return this.activityComponent.getHiltInternalFactoryFactory();
        }

        /**
         * Only the three parent references are kept.
         */
        private FragmentComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent, Fragment fragment) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * Two-input builder for ViewModelComponentImpl: both a SavedStateHandle and a
     * ViewModelLifecycle are needed before build().
     */
    private static final class ViewModelComponentBuilder implements ViewModelBuilder {

        private final AppComponentImpl appComponent;

        /**
         * Fixed at construction by ActivityComponentImpl, so every view-model component from this
         * builder shares that retained component.
         */
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private SavedStateHandle savedStateHandle;

        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelComponentBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = (SavedStateHandle) InstanceChecks.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = (ViewModelLifecycle) InstanceChecks.checkNotNull(viewModelLifecycle);
            return this;
        }

        /**
         * Checks both inputs, handle first and then lifecycle, before constructing. The setters
         * may be called in either order, but an input that was never set reaches its check as
         * null.
         */
        @Override
        public ObserverBase build() {
            InstanceChecks.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
            InstanceChecks.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(this.appComponent, this.activityRetainedComponent, this.savedStateHandle, this.viewModelLifecycle);
        }
    }

    /**
     * One-input builder for FragmentComponentImpl; it carries the three parent components it was
     * created with.
     */
    private static final class FragmentComponentBuilder implements FragmentBuilder {

        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;

        private Fragment fragment;

        private FragmentComponentBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = (Fragment) InstanceChecks.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentInjectorBase build() {
            InstanceChecks.checkBuilderRequirement(this.fragment, Fragment.class);
            return new FragmentComponentImpl(this.appComponent, this.activityRetainedComponent, this.activityComponent, this.fragment);
        }
    }

    /**
     * One-input builder for ActivityComponentImpl, created by the retained component with both
     * parents fixed.
     */
    private static final class ActivityComponentBuilder implements ActivityBuilder {

        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private Activity activity;

        private ActivityComponentBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = (Activity) InstanceChecks.checkNotNull(activity);
            return this;
        }

        @Override
        public AppComponentBase build() {
            InstanceChecks.checkBuilderRequirement(this.activity, Activity.class);
            return new ActivityComponentImpl(this.appComponent, this.activityRetainedComponent, this.activity);
        }
    }

    /**
     * One-input builder for ActivityRetainedComponentImpl, created by the application component's
     * retainedComponentBuilder.
     */
    private static final class ActivityRetainedComponentBuilder implements ActivityRetainedBuilder {

        private final AppComponentImpl appComponent;

        private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

        private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = (dagger.hilt.android.internal.managers.SavedStateHandleHolder) InstanceChecks.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public ActivityInjectorBase build() {
            InstanceChecks.checkBuilderRequirement(this.savedStateHandleHolder, dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(this.appComponent, this.savedStateHandleHolder);
        }
    }
}
