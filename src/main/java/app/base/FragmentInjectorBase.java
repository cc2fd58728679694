/*
 * Declares one abstract type with no members of its own. It combines chat-list, terms, profile,
 * membership, relation-report, search, dialog and matching injector and observer interfaces with
 * Hilt's fragment view-model factory entry point and the GeneratedComponent marker. Two different
 * interfaces named FragmentInjector are listed. The one from the friends package is reached
 * through its import, and the one from app.fragment is written with its full name, because a
 * simple name can refer to only one of them. A concrete subclass must supply every abstract method
 * of the listed interfaces.
 */
package app.base;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponent;

import injectors.TermsConditionsFragmentInjector;
import injectors.ProfileHellobotFragmentInjector;

import app.heartstore.membership.MembershipFragmentInjector;

import friends.ActivityInjector;
import friends.FragmentInjector;

import relationcollection.RelationReportInjector;
import relationcollection.ReportFragmentInjector;

import dialog.DialogObserver;

import chatlist.ChatListInjector;

import chatbot.search.ui.SearchFragmentInjector;
import chatbot.search.ui.SearchViewInjector;

import hilt.DialogComponentInjector;
import hilt.FragmentComponentInjector;
import hilt.MatchingComponentInjector;

import profile2.ProfileActivityInjector;

import subcategory.SubcategoryObserver;

public abstract class FragmentInjectorBase implements
        ChatListInjector,
        TermsConditionsFragmentInjector,
        ProfileHellobotFragmentInjector,
        ActivityInjector,
        FragmentInjector,
        MembershipFragmentInjector,

        app.fragment.FragmentInjector,
        app.fragment.FragmentInjectorAlt,

        SubcategoryObserver,

        MatchingComponentInjector,
        FragmentComponentInjector,
        DialogComponentInjector,

        ProfileActivityInjector,

        ReportFragmentInjector,
        RelationReportInjector,

        SearchFragmentInjector,
        SearchViewInjector,

        DialogObserver,
        xq.FragmentCallback,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent
{
}
