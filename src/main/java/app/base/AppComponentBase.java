/*
 * Declares one abstract type with no members of its own. It combines many feature-level injector,
 * callback, listener and binder interfaces with Hilt's activity view-model factory entry point,
 * its fragment component builder entry point and the GeneratedComponent marker. Because nothing is
 * added here, every method reachable through this type comes from those interfaces. An instance
 * can therefore be used wherever any one of the listed interfaces is expected.
 */
package app.base;

import bg.ComponentInjector;
import bg.ServiceInjector;
import bg.ReceiverInjector;
import injectors.SignupActivityInjector;
import injectors.EmailSignupActivityInjector;
import injectors.DormantAccountActivityInjector;
import entrypoints.CategoryDetailBindingBase;
import eh.RepositoryInjector;
import matchingconnect.MatchingConnectInjector;
import app.exhibition.callback.ExhibitionActivityCallback;
import hi.DialogCallback;
import skill.gift.dialog.GiftDialogInjector;
import app.heartstore.membership.MembershipCallback;
import subcategory.SubcategoryCallback;
import subcategory.SubcategoryInjector;
import subcategory.SubcategoryFragmentInjector;
import subcategory.SubcategoryDialogInjector;
import subcategory.SubcategoryBinder;
import app.locale.LocaleInjector;
import app.locale.LocaleFragmentInjector;
import hilt.MatchingRoomActivityInjector;
import hilt.QuickMatchingActivityInjector;
import app.notice.NotiCenterHandler;
import profile2.BirthDayListActivityInjector;
import profile2.MoreActivityInjector;
import profile2.ProfileLanguageSettingActivityInjector;
import app.promotion.callback.PromotionActivityCallback;
import app.push.dialog.PushDialogInjector;
import relationcollection.RelationReportWebInjector;
import relationcollection.RelationResultsInjector;
import injectors.ChatInjector;
import kn.ShopCallback;
import chatbot.search.ui.SearchCallback;
import bo.AdsCallback;
import dialog.DialogInjector;
import dialog.DialogListener;
import dialog.DialogBinder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Being abstract, it cannot be instantiated directly. A concrete subclass must supply every method
 * that the listed interfaces declare without a default body.
 */
public abstract class AppComponentBase
        implements
        ComponentInjector,
        ServiceInjector,
        ReceiverInjector,

        SignupActivityInjector,
        EmailSignupActivityInjector,
        DormantAccountActivityInjector,
        CategoryDetailBindingBase,

        RepositoryInjector,

        MatchingConnectInjector,

        ExhibitionActivityCallback,

        DialogCallback,
        GiftDialogInjector,
        MembershipCallback,
        SubcategoryCallback,
        SubcategoryInjector,
        SubcategoryFragmentInjector,
        SubcategoryDialogInjector,
        SubcategoryBinder,

        LocaleInjector,
        LocaleFragmentInjector,

        MatchingRoomActivityInjector,
        QuickMatchingActivityInjector,

        NotiCenterHandler,

        BirthDayListActivityInjector,
        MoreActivityInjector,
        ProfileLanguageSettingActivityInjector,

        PromotionActivityCallback,
        PushDialogInjector,
        RelationReportWebInjector,
        RelationResultsInjector,

        ChatInjector,
        ShopCallback,
        SearchCallback,
        AdsCallback,

        DialogInjector,
        DialogListener,
        DialogBinder,

        ActivityCallback,

        DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent
{
}
