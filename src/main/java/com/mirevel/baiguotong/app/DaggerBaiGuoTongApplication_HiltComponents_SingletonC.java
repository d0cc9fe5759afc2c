/*
 * Builds the app's dependency-injection component tree with Hilt and Dagger, starting from a root
 * singleton component and handing out builders for child components. The root builds
 * activity-retained and service components. A retained component builds activity components, and
 * an activity component builds fragment, view and view-model components. Each child builder keeps
 * references to its ancestors and refuses to build until its own Android object has been supplied.
 * The view-model component creates 31 view models from one SavedStateHandle through an id-switched
 * provider, and activity and fragment components pass its key map and builder to the library's
 * view-model factory. The inject methods put a fresh adapter instance into each activity or
 * fragment that declares one.
 */
package com.mirevel.baiguotong.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.mirevel.baiguotong.modules.capture.ui.AsrLanSelectActivity;
import com.mirevel.baiguotong.modules.capture.ui.CaptureMenuActivity;
import com.mirevel.baiguotong.modules.capture.ui.CaptureMenuActivity_MembersInjector;
import com.mirevel.baiguotong.modules.capture.ui.CaptureTranslateActivity;
import com.mirevel.baiguotong.modules.capture.ui.ServerNodeActivity;
import com.mirevel.baiguotong.modules.chat.HomChatActivity;
import com.mirevel.baiguotong.modules.chat.HomeChatActivity;
import com.mirevel.baiguotong.modules.chatgpt.ChatGptActivity;
import com.mirevel.baiguotong.modules.chatgpt.ChatGptActivity_MembersInjector;
import com.mirevel.baiguotong.modules.chatgpt.ChatGptDetailedActivity;
import com.mirevel.baiguotong.modules.chatgpt.ChatGptDetailedActivity_MembersInjector;
import com.mirevel.baiguotong.modules.chatgpt.SearchChatGptActivity;
import com.mirevel.baiguotong.modules.chatgpt.SearchChatGptActivity_MembersInjector;
import com.mirevel.baiguotong.modules.chatgpt.adapter.ChatGptAdapter;
import com.mirevel.baiguotong.modules.chatgpt.adapter.SearchChatAdapter;
import com.mirevel.baiguotong.modules.clone_video.CloneVideoActivity;
import com.mirevel.baiguotong.modules.clone_video.CloneVideoActivity_MembersInjector;
import com.mirevel.baiguotong.modules.clone_video.CloneVideoAdapter;
import com.mirevel.baiguotong.modules.clone_video.CloneVideoSetupActivity;
import com.mirevel.baiguotong.modules.customerservice.CustomerServiceChatActivity;
import com.mirevel.baiguotong.modules.customerservice.CustomerServiceChatActivity_MembersInjector;
import com.mirevel.baiguotong.modules.customerservice.CustomerServiceFragment;
import com.mirevel.baiguotong.modules.customerservice.adapter.CustomerMsgAdapter;
import com.mirevel.baiguotong.modules.customerservice.viewmodel.CustomerServiceChatViewModel;
import com.mirevel.baiguotong.modules.customerservice.viewmodel.CustomerServiceChatViewModel_HiltModules;
import com.mirevel.baiguotong.modules.customerservice.viewmodel.CustomerServiceViewModel;
import com.mirevel.baiguotong.modules.customerservice.viewmodel.CustomerServiceViewModel_HiltModules;
import com.mirevel.baiguotong.modules.dialogue.AutoDialogueActivity;
import com.mirevel.baiguotong.modules.dialogue.AutoDialogueHistoryActivity;
import com.mirevel.baiguotong.modules.dialogue.AutoDialogueHistoryActivity_MembersInjector;
import com.mirevel.baiguotong.modules.dialogue.AutoDialogueHistoryAdapter;
import com.mirevel.baiguotong.modules.dialogue.BilingualActivity;
import com.mirevel.baiguotong.modules.dialogue.TalkActivity;
import com.mirevel.baiguotong.modules.file.adapter.FileFormatAdapter;
import com.mirevel.baiguotong.modules.file.adapter.FileTranslateHistoryAdapter;
import com.mirevel.baiguotong.modules.file.ui.FileFormatActivity;
import com.mirevel.baiguotong.modules.file.ui.FileFormatActivity_MembersInjector;
import com.mirevel.baiguotong.modules.file.ui.FileTranslateActivity;
import com.mirevel.baiguotong.modules.file.ui.FileTranslateHistoryActivity;
import com.mirevel.baiguotong.modules.file.ui.FileTranslateHistoryActivity_MembersInjector;
import com.mirevel.baiguotong.modules.file.vm.FileFormatViewModel;
import com.mirevel.baiguotong.modules.file.vm.FileFormatViewModel_HiltModules;
import com.mirevel.baiguotong.modules.file.vm.FileTranslateHistoryViewModel;
import com.mirevel.baiguotong.modules.file.vm.FileTranslateHistoryViewModel_HiltModules;
import com.mirevel.baiguotong.modules.file.vm.FileTranslateViewModel;
import com.mirevel.baiguotong.modules.file.vm.FileTranslateViewModel_HiltModules;
import com.mirevel.baiguotong.modules.glass.adapter.DeviceItemAdapter;
import com.mirevel.baiguotong.modules.glass.adapter.WifiAdapter;
import com.mirevel.baiguotong.modules.glass.view.GlassActivity;
import com.mirevel.baiguotong.modules.glass.view.MyDeviceActivity;
import com.mirevel.baiguotong.modules.glass.view.MyDeviceActivity_MembersInjector;
import com.mirevel.baiguotong.modules.glass.view.WlanSettingActivity;
import com.mirevel.baiguotong.modules.glass.view.WlanSettingActivity_MembersInjector;
import com.mirevel.baiguotong.modules.home.NewMainHomeActivity;
import com.mirevel.baiguotong.modules.home.adapter.FunctionInfoAdapter;
import com.mirevel.baiguotong.modules.home.adapter.ToolAdapter;
import com.mirevel.baiguotong.modules.home.ui.Home2Fragment;
import com.mirevel.baiguotong.modules.home.ui.Home2Fragment_MembersInjector;
import com.mirevel.baiguotong.modules.home.ui.More2Fragment;
import com.mirevel.baiguotong.modules.home.ui.More2Fragment_MembersInjector;
import com.mirevel.baiguotong.modules.home.vm.HomeViewModel;
import com.mirevel.baiguotong.modules.home.vm.HomeViewModel_HiltModules;
import com.mirevel.baiguotong.modules.home.vm.MainViewModel;
import com.mirevel.baiguotong.modules.home.vm.MainViewModel_HiltModules;
import com.mirevel.baiguotong.modules.im.adapter.AudioVideoMsgAdapter;
import com.mirevel.baiguotong.modules.im.ui.activity.AudioVideoMsgActivity;
import com.mirevel.baiguotong.modules.im.ui.activity.AudioVideoMsgActivity_MembersInjector;
import com.mirevel.baiguotong.modules.interpreter.InterpreterHistoryActivity;
import com.mirevel.baiguotong.modules.interpreter.InterpreterHistoryActivity_MembersInjector;
import com.mirevel.baiguotong.modules.interpreter.adapter.InterpreterHistoryAdapter;
import com.mirevel.baiguotong.modules.interpreter.viewmodel.InterpreterHistoryViewModel;
import com.mirevel.baiguotong.modules.interpreter.viewmodel.InterpreterHistoryViewModel_HiltModules;
import com.mirevel.baiguotong.modules.listen.AsrListenerActivity;
import com.mirevel.baiguotong.modules.live.adapters.LiveNewViewerAdapter;
import com.mirevel.baiguotong.modules.live.ui.LiveViewerActivity;
import com.mirevel.baiguotong.modules.live.ui.LiveViewerActivity_MembersInjector;
import com.mirevel.baiguotong.modules.me.AboutActivity;
import com.mirevel.baiguotong.modules.me.BasicUserInfoActivity;
import com.mirevel.baiguotong.modules.me.BasicUserInfoActivity_MembersInjector;
import com.mirevel.baiguotong.modules.me.CheckListInfoActivity;
import com.mirevel.baiguotong.modules.me.CheckListInfoActivity_MembersInjector;
import com.mirevel.baiguotong.modules.me.FeeInquiryActivity;
import com.mirevel.baiguotong.modules.me.FeeInquiryActivity_MembersInjector;
import com.mirevel.baiguotong.modules.me.FeedBackImgActivity;
import com.mirevel.baiguotong.modules.me.HistoryListActivity;
import com.mirevel.baiguotong.modules.me.HistoryListActivity_MembersInjector;
import com.mirevel.baiguotong.modules.me.LoadLocalSourceActivity;
import com.mirevel.baiguotong.modules.me.LoadLocalSourceActivity_MembersInjector;
import com.mirevel.baiguotong.modules.me.adapter.BasicUserInfoAdapter;
import com.mirevel.baiguotong.modules.me.adapter.CheckListInfoAdapter;
import com.mirevel.baiguotong.modules.me.adapter.FeeInquiryAdapter;
import com.mirevel.baiguotong.modules.me.adapter.HistoryListAdapter;
import com.mirevel.baiguotong.modules.me.adapter.LoadLocalPageAdapter;
import com.mirevel.baiguotong.modules.me.ar.ARHistoryActivity;
import com.mirevel.baiguotong.modules.me.ar.ARHistoryActivity_MembersInjector;
import com.mirevel.baiguotong.modules.me.ar.ARHistoryAdapter;
import com.mirevel.baiguotong.modules.me.ar.ARProjectionActivity;
import com.mirevel.baiguotong.modules.me.ar.RecordARDetailActivity;
import com.mirevel.baiguotong.modules.me.ar.RecordARDetailActivity_MembersInjector;
import com.mirevel.baiguotong.modules.me.ar.RecordARDetailAdapter;
import com.mirevel.baiguotong.modules.me.ar.VerticalScreenActivity;
import com.mirevel.baiguotong.modules.moment.adapter.CollectionAdapter;
import com.mirevel.baiguotong.modules.moment.adapter.CommentListAdapter;
import com.mirevel.baiguotong.modules.moment.adapter.FollowAdapter;
import com.mirevel.baiguotong.modules.moment.adapter.ImagesAdapter;
import com.mirevel.baiguotong.modules.moment.adapter.LikeAdapter;
import com.mirevel.baiguotong.modules.moment.adapter.PlaceAdapter;
import com.mirevel.baiguotong.modules.moment.adapter.ReportReasonAdapter;
import com.mirevel.baiguotong.modules.moment.adapter.TopicAdapter;
import com.mirevel.baiguotong.modules.moment.ui.AddMomentActivity;
import com.mirevel.baiguotong.modules.moment.ui.AddMomentActivity_MembersInjector;
import com.mirevel.baiguotong.modules.moment.ui.BlackListActivity;
import com.mirevel.baiguotong.modules.moment.ui.BlackListActivity_MembersInjector;
import com.mirevel.baiguotong.modules.moment.ui.CollectionActivity;
import com.mirevel.baiguotong.modules.moment.ui.CollectionActivity_MembersInjector;
import com.mirevel.baiguotong.modules.moment.ui.FollowerActivity;
import com.mirevel.baiguotong.modules.moment.ui.FollowerActivity_MembersInjector;
import com.mirevel.baiguotong.modules.moment.ui.FollowingActivity;
import com.mirevel.baiguotong.modules.moment.ui.FollowingActivity_MembersInjector;
import com.mirevel.baiguotong.modules.moment.ui.LikeListActivity;
import com.mirevel.baiguotong.modules.moment.ui.LikeListActivity_MembersInjector;
import com.mirevel.baiguotong.modules.moment.ui.LocationActivity;
import com.mirevel.baiguotong.modules.moment.ui.LocationActivity_MembersInjector;
import com.mirevel.baiguotong.modules.moment.ui.MomentImageShowActivity;
import com.mirevel.baiguotong.modules.moment.ui.MomentImageShowActivity_MembersInjector;
import com.mirevel.baiguotong.modules.moment.ui.MomentNoticeActivity;
import com.mirevel.baiguotong.modules.moment.ui.PicImgAdapter;
import com.mirevel.baiguotong.modules.moment.ui.PostDetailActivity;
import com.mirevel.baiguotong.modules.moment.ui.PostDetailActivity_MembersInjector;
import com.mirevel.baiguotong.modules.moment.ui.ReportActivity;
import com.mirevel.baiguotong.modules.moment.ui.ReportActivity_MembersInjector;
import com.mirevel.baiguotong.modules.moment.ui.TopicActivity;
import com.mirevel.baiguotong.modules.moment.ui.TopicActivity_MembersInjector;
import com.mirevel.baiguotong.modules.moment.ui.UserInfoActivity;
import com.mirevel.baiguotong.modules.moment.ui.VisitorActivity;
import com.mirevel.baiguotong.modules.moment.ui.VisitorActivity_MembersInjector;
import com.mirevel.baiguotong.modules.moment.ui.fragment.MomentFragment;
import com.mirevel.baiguotong.modules.moment.ui.fragment.NoticeFragment;
import com.mirevel.baiguotong.modules.moment.viewmodel.AddMomentViewModel;
import com.mirevel.baiguotong.modules.moment.viewmodel.AddMomentViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.BlackListViewModel;
import com.mirevel.baiguotong.modules.moment.viewmodel.BlackListViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.CollectionViewModel;
import com.mirevel.baiguotong.modules.moment.viewmodel.CollectionViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.FollowerViewModel;
import com.mirevel.baiguotong.modules.moment.viewmodel.FollowerViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.FollowingViewModel;
import com.mirevel.baiguotong.modules.moment.viewmodel.FollowingViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.LikeListViewModel;
import com.mirevel.baiguotong.modules.moment.viewmodel.LikeListViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.LocationViewModel;
import com.mirevel.baiguotong.modules.moment.viewmodel.LocationViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.ModuleViewModel;
import com.mirevel.baiguotong.modules.moment.viewmodel.ModuleViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.MomentImagesViewModel;
import com.mirevel.baiguotong.modules.moment.viewmodel.MomentImagesViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.MomentNoticeViewModel;
import com.mirevel.baiguotong.modules.moment.viewmodel.MomentNoticeViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.MomentViewModel;
import com.mirevel.baiguotong.modules.moment.viewmodel.MomentViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.NoticeViewModel;
import com.mirevel.baiguotong.modules.moment.viewmodel.NoticeViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.PostDetailViewModel;
import com.mirevel.baiguotong.modules.moment.viewmodel.PostDetailViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.ReportViewModel;
import com.mirevel.baiguotong.modules.moment.viewmodel.ReportViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.VisitorViewModel;
import com.mirevel.baiguotong.modules.moment.viewmodel.VisitorViewModel_HiltModules;
import com.mirevel.baiguotong.modules.ocr.OcrEditResultActivity;
import com.mirevel.baiguotong.modules.ocr.OcrResultActivity;
import com.mirevel.baiguotong.modules.ocr.OcrTranslateActivity;
import com.mirevel.baiguotong.modules.offline.ui.DownloadOfflineActivity;
import com.mirevel.baiguotong.modules.offline_translator.adapters.CollectTextAdapter;
import com.mirevel.baiguotong.modules.offline_translator.adapters.OfflineLanAdapter;
import com.mirevel.baiguotong.modules.offline_translator.adapters.OfflineMenuAdapter;
import com.mirevel.baiguotong.modules.offline_translator.adapters.OfflineTextAdapter;
import com.mirevel.baiguotong.modules.offline_translator.ui.CollectTextActivity;
import com.mirevel.baiguotong.modules.offline_translator.ui.CollectTextActivity_MembersInjector;
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineDownActivity;
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineLanActivity;
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineLanActivity_MembersInjector;
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineMenuPageActivity;
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineMenuPageActivity_MembersInjector;
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineTextActivity;
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineTextActivity_MembersInjector;
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineTranscribeActivity;
import com.mirevel.baiguotong.modules.pay.activity.PackageRechargeActivity;
import com.mirevel.baiguotong.modules.pay.activity.PackageRechargeActivity_MembersInjector;
import com.mirevel.baiguotong.modules.pay.adapter.BuyPackageAdapter;
import com.mirevel.baiguotong.modules.pay.adapter.DiscountAdapter;
import com.mirevel.baiguotong.modules.pay.adapter.PackageRechargeAdapter;
import com.mirevel.baiguotong.modules.pay.adapter.PayPlanAdapter;
import com.mirevel.baiguotong.modules.pay.adapter.PlanBalanceAdapter;
import com.mirevel.baiguotong.modules.pay.ui.BuyPackageActivity;
import com.mirevel.baiguotong.modules.pay.ui.BuyPackageActivity_MembersInjector;
import com.mirevel.baiguotong.modules.pay.ui.DiscountActivity;
import com.mirevel.baiguotong.modules.pay.ui.DiscountActivity_MembersInjector;
import com.mirevel.baiguotong.modules.pay.ui.MyAccountPayActivity;
import com.mirevel.baiguotong.modules.pay.ui.MyAccountPayActivity_MembersInjector;
import com.mirevel.baiguotong.modules.pay.ui.PayPlanActivity;
import com.mirevel.baiguotong.modules.pay.ui.PayPlanActivity_MembersInjector;
import com.mirevel.baiguotong.modules.pay.ui.PlanBalanceActivity;
import com.mirevel.baiguotong.modules.pay.ui.PlanBalanceActivity_MembersInjector;
import com.mirevel.baiguotong.modules.pay.ui.PlanBalanceExplainActivity;
import com.mirevel.baiguotong.modules.pay.ui.PlanDetailActivity;
import com.mirevel.baiguotong.modules.pay.viewmodel.DiscountViewModel;
import com.mirevel.baiguotong.modules.pay.viewmodel.DiscountViewModel_HiltModules;
import com.mirevel.baiguotong.modules.pay.viewmodel.PayPlanViewModel;
import com.mirevel.baiguotong.modules.pay.viewmodel.PayPlanViewModel_HiltModules;
import com.mirevel.baiguotong.modules.pay.viewmodel.PayViewModel;
import com.mirevel.baiguotong.modules.pay.viewmodel.PayViewModel_HiltModules;
import com.mirevel.baiguotong.modules.pay.viewmodel.PlanBalanceViewModel;
import com.mirevel.baiguotong.modules.pay.viewmodel.PlanBalanceViewModel_HiltModules;
import com.mirevel.baiguotong.modules.pay.viewmodel.PlanDetailViewModel;
import com.mirevel.baiguotong.modules.pay.viewmodel.PlanDetailViewModel_HiltModules;
import com.mirevel.baiguotong.modules.simultaneous.LiveRecordActivity;
import com.mirevel.baiguotong.modules.simultaneous.LiveSettingsActivity;
import com.mirevel.baiguotong.modules.simultaneous.PhraseListGrammarActivity;
import com.mirevel.baiguotong.modules.simultaneous.PhraseListGrammarActivity_MembersInjector;
import com.mirevel.baiguotong.modules.simultaneous.adapter.HistoryItemAdapter;
import com.mirevel.baiguotong.modules.simultaneous.adapter.PhraseGrammarAdapter;
import com.mirevel.baiguotong.modules.simultaneous.viewmodel.PhraseListGrammarViewModel;
import com.mirevel.baiguotong.modules.simultaneous.viewmodel.PhraseListGrammarViewModel_HiltModules;
import com.mirevel.baiguotong.modules.teleconferencing.CloudListActivity;
import com.mirevel.baiguotong.modules.teleconferencing.CloudListActivity_MembersInjector;
import com.mirevel.baiguotong.modules.teleconferencing.CloudRecordDetailActivity;
import com.mirevel.baiguotong.modules.teleconferencing.CloudRecordDetailActivity_MembersInjector;
import com.mirevel.baiguotong.modules.teleconferencing.HistoryRecordGroupActivity;
import com.mirevel.baiguotong.modules.teleconferencing.HistoryRecordGroupActivity_MembersInjector;
import com.mirevel.baiguotong.modules.teleconferencing.JoinTeleconferenceActivity;
import com.mirevel.baiguotong.modules.teleconferencing.ManageCloudRecordActivity;
import com.mirevel.baiguotong.modules.teleconferencing.ManageCloudRecordActivity_MembersInjector;
import com.mirevel.baiguotong.modules.teleconferencing.ManageRecordActivity;
import com.mirevel.baiguotong.modules.teleconferencing.ManageRecordActivity_MembersInjector;
import com.mirevel.baiguotong.modules.teleconferencing.RecordDetailActivity;
import com.mirevel.baiguotong.modules.teleconferencing.RecordDetailActivity_MembersInjector;
import com.mirevel.baiguotong.modules.teleconferencing.SearchCloudRecordDetailActivity;
import com.mirevel.baiguotong.modules.teleconferencing.SearchCloudRecordDetailActivity_MembersInjector;
import com.mirevel.baiguotong.modules.teleconferencing.SearchRecordDetailActivity;
import com.mirevel.baiguotong.modules.teleconferencing.SearchRecordDetailActivity_MembersInjector;
import com.mirevel.baiguotong.modules.teleconferencing.TeleconferenceMenuActivity;
import com.mirevel.baiguotong.modules.teleconferencing.TeleconferenceMenuActivity_MembersInjector;
import com.mirevel.baiguotong.modules.teleconferencing.TeleconferenceRecordActivity;
import com.mirevel.baiguotong.modules.teleconferencing.TeleconferenceRecordActivity_MembersInjector;
import com.mirevel.baiguotong.modules.teleconferencing.TeleconferenceTranslateActivity;
import com.mirevel.baiguotong.modules.teleconferencing.TeleconferenceTranslateActivity_MembersInjector;
import com.mirevel.baiguotong.modules.teleconferencing.adapter.CloudRecordAdapter;
import com.mirevel.baiguotong.modules.teleconferencing.adapter.CloudRecordDetailAdapter;
import com.mirevel.baiguotong.modules.teleconferencing.adapter.GroupFileAdapter;
import com.mirevel.baiguotong.modules.teleconferencing.adapter.RecordDetailAdapter;
import com.mirevel.baiguotong.modules.teleconferencing.adapter.RecordDetailPagingAdapter;
import com.mirevel.baiguotong.modules.teleconferencing.adapter.SearchRecordAdapter;
import com.mirevel.baiguotong.modules.teleconferencing.adapter.TeleconferenceRecordAdapter;
import com.mirevel.baiguotong.modules.teleconferencing.viewmodel.JoinTeleconferenceViewModel;
import com.mirevel.baiguotong.modules.teleconferencing.viewmodel.JoinTeleconferenceViewModel_HiltModules;
import com.mirevel.baiguotong.modules.teleconferencing.viewmodel.RecordDetailViewModel;
import com.mirevel.baiguotong.modules.teleconferencing.viewmodel.RecordDetailViewModel_HiltModules;
import com.mirevel.baiguotong.modules.voip.adapter.DialListPageAdapter;
import com.mirevel.baiguotong.modules.voip.ui.DialListPageActivity;
import com.mirevel.baiguotong.modules.voip.ui.DialListPageActivity_MembersInjector;
import com.mirevel.baiguotong.modules.voip.ui.DialListenerSettingActivity;
import com.mirevel.baiguotong.modules.voip.ui.NewPrologueActivity;
import com.mirevel.baiguotong.user.adapter.BuysPackageAdapter;
import com.mirevel.baiguotong.voskoffline.OfflineVoskActivity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

/**
 * The suppressions cover the raw Provider casts in the view-model map and the unchecked (T) casts
 * in both switching providers; without them every such line would raise a compiler warning.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerBaiGuoTongApplication_HiltComponents_SingletonC {
  // The constructor is private and nothing calls it, so the class only serves as a holder for its
  // static entry points and nested component types.
  private DaggerBaiGuoTongApplication_HiltComponents_SingletonC() {
  }

  // Returns an unconfigured Builder. Its only setter has no effect on the result, so
  // builder().build() yields the same kind of component as create().
  public static Builder builder() {
    return new Builder();
  }

  // Each call builds a separate SingletonCImpl. Two calls therefore give two independent root
  // components, and every child built later stays attached to the root it came from.
  public static BaiGuoTongApplication_HiltComponents.SingletonC create() {
    return new Builder().build();
  }

  // Entry builder for the root component. It has no required inputs, so build() cannot fail a
  // requirement check.
  public static final class Builder {
    private Builder() {
    }

    /**
     * Rejects null with a NullPointerException, then drops the argument and returns the builder.
     * No binding in SingletonCImpl reads an application context, so passing a module changes
     * nothing about the built component.
     */
    @Deprecated
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * A new root is made on every call. The root holds no provider fields, so building it does no
     * further work until a child builder is requested.
     */
    public BaiGuoTongApplication_HiltComponents.SingletonC build() {
      return new SingletonCImpl();
    }
  }

  // Created only by SingletonCImpl.retainedComponentBuilder(). It carries the root reference so
  // the retained component and everything below it can reach the singleton scope.
  // savedStateHandleHolder must be set before build().
  private static final class ActivityRetainedCBuilder implements BaiGuoTongApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Stays null until the setter runs. build() relies on that null to detect a missing call.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Checking here throws NullPointerException at the faulty call site, so a null never reaches
      // the later build-time requirement check.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public BaiGuoTongApplication_HiltComponents.ActivityRetainedC build() {
      // If the setter was skipped, checkBuilderRequirement throws IllegalStateException naming
      // SavedStateHandleHolder. The required order is therefore savedStateHandleHolder(...) first,
      // then build().
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Returned by ActivityRetainedCImpl.activityComponentBuilder(). It already holds the root and
  // the retained component, so only the Activity has to be supplied before build().
  private static final class ActivityCBuilder implements BaiGuoTongApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null is rejected at once, which keeps the field either unset or non-null. That lets
      // build() use null to mean "never called".
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public BaiGuoTongApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity(...) was not called first.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Passing the same retained component into every activity component built from this
      // builder's parent means they all share its single memoized ActivityRetainedLifecycle.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Returned by ActivityCImpl.fragmentComponentBuilder(). It carries all three ancestors so a
  // fragment component can delegate view-model work to its activity component.
  private static final class FragmentCBuilder implements BaiGuoTongApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public BaiGuoTongApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment(...) was skipped. The fragment is only validated,
      // since FragmentCImpl does not keep it.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Returned by FragmentCImpl.viewWithFragmentComponentBuilder(). It is the only builder holding
  // four ancestors, so a view inside a fragment can reach the fragment, activity, retained and
  // root components.
  private static final class ViewWithFragmentCBuilder implements BaiGuoTongApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view fails here with NullPointerException rather than at build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaiGuoTongApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException when view(...) was never called. The view itself is not
      // retained by the component it builds.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Returned by ActivityCImpl.viewComponentBuilder(). Unlike ViewWithFragmentCBuilder it has no
  // fragment component, so views built here are tied only to the activity.
  private static final class ViewCBuilder implements BaiGuoTongApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaiGuoTongApplication_HiltComponents.ViewC build() {
      // Throws IllegalStateException if no view was supplied before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Made fresh by ActivityCImpl for every view-model factory request. It has no activity
  // reference, so view models can reach only the retained component and the root, not a destroyed
  // activity. Both inputs below are required.
  private static final class ViewModelCBuilder implements BaiGuoTongApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects a null handle immediately. Every view model this component builds receives exactly
      // this handle, so it must be the one belonging to the requesting ViewModel.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Rejects null at once. The lifecycle is required to build, though ViewModelCImpl keeps only
      // the handle because no constructor here takes a lifecycle.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public BaiGuoTongApplication_HiltComponents.ViewModelC build() {
      // The two checks run in this order. With both inputs missing, the IllegalStateException
      // names SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build makes a new ViewModelCImpl with its own 31 providers, so nothing is shared
      // between two view models created through separate builds.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Returned by SingletonCImpl.serviceComponentBuilder(). Services hang directly off the root, so
  // this builder holds no retained or activity component.
  private static final class ServiceCBuilder implements BaiGuoTongApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BaiGuoTongApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service(...) was not called. The service is only checked,
      // since ServiceCImpl does not keep it.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Has no bindings of its own. It keeps its ancestor references so lookups can walk up the chain,
  // and it discards viewParam after the builder validated it.
  private static final class ViewWithFragmentCImpl extends BaiGuoTongApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Field initializers run before the constructor body, so this self-reference already points at
     * the new object while the constructor executes. The same pattern appears in every component
     * class here.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Like ViewWithFragmentCImpl it has no bindings and keeps only ancestor references. The View
  // passed in is not stored.
  private static final class ViewCImpl extends BaiGuoTongApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Per-ViewModel component that owns one provider per supported view model. The providers all
  // construct their view model from the single SavedStateHandle given at build time.
  private static final class ViewModelCImpl extends BaiGuoTongApplication_HiltComponents.ViewModelC {
    /**
     * Read by SwitchingProvider.get() through viewModelCImpl rather than captured at construction.
     * It is final and set in the constructor, so every view model from this component sees the
     * same handle.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed into each SwitchingProvider so a provider can reach savedStateHandle. Because field
     * initializers run first, it is non-null by the time initialize() uses it.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The provider fields are non-final because initialize() assigns them after construction.
     * Until then they are null, and getHiltViewModelMap() must not be called before the
     * constructor finishes.
     */
    private Provider<AddMomentViewModel> addMomentViewModelProvider;

    private Provider<BlackListViewModel> blackListViewModelProvider;

    private Provider<CollectionViewModel> collectionViewModelProvider;

    private Provider<CustomerServiceChatViewModel> customerServiceChatViewModelProvider;

    private Provider<CustomerServiceViewModel> customerServiceViewModelProvider;

    private Provider<DiscountViewModel> discountViewModelProvider;

    private Provider<FileFormatViewModel> fileFormatViewModelProvider;

    private Provider<FileTranslateHistoryViewModel> fileTranslateHistoryViewModelProvider;

    private Provider<FileTranslateViewModel> fileTranslateViewModelProvider;

    private Provider<FollowerViewModel> followerViewModelProvider;

    private Provider<FollowingViewModel> followingViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<InterpreterHistoryViewModel> interpreterHistoryViewModelProvider;

    private Provider<JoinTeleconferenceViewModel> joinTeleconferenceViewModelProvider;

    private Provider<LikeListViewModel> likeListViewModelProvider;

    private Provider<LocationViewModel> locationViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<ModuleViewModel> moduleViewModelProvider;

    private Provider<MomentImagesViewModel> momentImagesViewModelProvider;

    private Provider<MomentNoticeViewModel> momentNoticeViewModelProvider;

    private Provider<MomentViewModel> momentViewModelProvider;

    private Provider<NoticeViewModel> noticeViewModelProvider;

    private Provider<PayPlanViewModel> payPlanViewModelProvider;

    private Provider<PayViewModel> payViewModelProvider;

    private Provider<PhraseListGrammarViewModel> phraseListGrammarViewModelProvider;

    private Provider<PlanBalanceViewModel> planBalanceViewModelProvider;

    private Provider<PlanDetailViewModel> planDetailViewModelProvider;

    private Provider<PostDetailViewModel> postDetailViewModelProvider;

    private Provider<RecordDetailViewModel> recordDetailViewModelProvider;

    private Provider<ReportViewModel> reportViewModelProvider;

    private Provider<VisitorViewModel> visitorViewModelProvider;

    /**
     * Stores the ancestors and the handle before calling initialize(), so every field a provider
     * might read is already set. The viewModelLifecycleParam reaches initialize() but no provider
     * reads it.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Gives each provider a unique id from 0 to 30, assigned in alphabetical order of the view
     * models' simple names. The id must equal the matching case in SwitchingProvider.get():
     * homeViewModelProvider is built with 11, and case 11 returns new HomeViewModel(handle). A new
     * view model needs a field, an id, a case and an entry in both name-keyed maps.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // A mismatched id here would make this field hand out a different view model type. The
      // mistake would surface only as a ClassCastException wherever the result is used.
      this.addMomentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.blackListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.collectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.customerServiceChatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.customerServiceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.discountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.fileFormatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.fileTranslateHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.fileTranslateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.followerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.followingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.interpreterHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.joinTeleconferenceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.likeListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.locationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.moduleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.momentImagesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.momentNoticeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.momentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.noticeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.payPlanViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.payViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.phraseListGrammarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.planBalanceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.planDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.postDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.recordDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.reportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.visitorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
    }

    /**
     * Builds a new map on every call, so it is not cached. Keys are fully qualified class-name
     * strings, and LazyClassKeyMap lets the library look entries up by Class object through
     * getName(). The raw Provider casts widen each typed provider to a Provider<ViewModel> value.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Guava's ImmutableMap builder throws IllegalArgumentException at build() if two puts share
      // a key, so each LazyClassKeyProvider name must appear once. The expected size of 31 matches
      // the entry count and only sizes the builder, without limiting it.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(31).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_AddMomentViewModel, ((Provider) addMomentViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_BlackListViewModel, ((Provider) blackListViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_CollectionViewModel, ((Provider) collectionViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_customerservice_viewmodel_CustomerServiceChatViewModel, ((Provider) customerServiceChatViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_customerservice_viewmodel_CustomerServiceViewModel, ((Provider) customerServiceViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_pay_viewmodel_DiscountViewModel, ((Provider) discountViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_file_vm_FileFormatViewModel, ((Provider) fileFormatViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_file_vm_FileTranslateHistoryViewModel, ((Provider) fileTranslateHistoryViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_file_vm_FileTranslateViewModel, ((Provider) fileTranslateViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_FollowerViewModel, ((Provider) followerViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_FollowingViewModel, ((Provider) followingViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_home_vm_HomeViewModel, ((Provider) homeViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_interpreter_viewmodel_InterpreterHistoryViewModel, ((Provider) interpreterHistoryViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_teleconferencing_viewmodel_JoinTeleconferenceViewModel, ((Provider) joinTeleconferenceViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_LikeListViewModel, ((Provider) likeListViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_LocationViewModel, ((Provider) locationViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_home_vm_MainViewModel, ((Provider) mainViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_ModuleViewModel, ((Provider) moduleViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_MomentImagesViewModel, ((Provider) momentImagesViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_MomentNoticeViewModel, ((Provider) momentNoticeViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_MomentViewModel, ((Provider) momentViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_NoticeViewModel, ((Provider) noticeViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_pay_viewmodel_PayPlanViewModel, ((Provider) payPlanViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_pay_viewmodel_PayViewModel, ((Provider) payViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_simultaneous_viewmodel_PhraseListGrammarViewModel, ((Provider) phraseListGrammarViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_pay_viewmodel_PlanBalanceViewModel, ((Provider) planBalanceViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_pay_viewmodel_PlanDetailViewModel, ((Provider) planDetailViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_PostDetailViewModel, ((Provider) postDetailViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_teleconferencing_viewmodel_RecordDetailViewModel, ((Provider) recordDetailViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_ReportViewModel, ((Provider) reportViewModelProvider)).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_VisitorViewModel, ((Provider) visitorViewModelProvider)).build());
    }

    /**
     * Returns an empty map. None of the view models built here takes assisted arguments, so any
     * assisted-factory lookup finds nothing.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One class serves all 31 bindings by dispatching on id instead of needing a class per view
     * model. It is not wrapped in DoubleCheck, so every get() constructs a new object, and reusing
     * a view model is left to whoever stores the result.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction and selects the switch case. Valid values are 0 to 30, the range
       * initialize() assigns.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * The unchecked cast is needed because the switch returns a different concrete type per id.
       * The caller's declared T must match the case that id selects.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case calls a one-argument constructor with viewModelCImpl.savedStateHandle. No case
        // reads singletonCImpl or activityRetainedCImpl, so these view models depend on nothing
        // but their saved state.
        switch (id) {
          case 0: // com.mirevel.baiguotong.modules.moment.viewmodel.AddMomentViewModel 
          return (T) new AddMomentViewModel(viewModelCImpl.savedStateHandle);

          case 1: // com.mirevel.baiguotong.modules.moment.viewmodel.BlackListViewModel 
          return (T) new BlackListViewModel(viewModelCImpl.savedStateHandle);

          case 2: // com.mirevel.baiguotong.modules.moment.viewmodel.CollectionViewModel 
          return (T) new CollectionViewModel(viewModelCImpl.savedStateHandle);

          case 3: // com.mirevel.baiguotong.modules.customerservice.viewmodel.CustomerServiceChatViewModel 
          return (T) new CustomerServiceChatViewModel(viewModelCImpl.savedStateHandle);

          case 4: // com.mirevel.baiguotong.modules.customerservice.viewmodel.CustomerServiceViewModel 
          return (T) new CustomerServiceViewModel(viewModelCImpl.savedStateHandle);

          case 5: // com.mirevel.baiguotong.modules.pay.viewmodel.DiscountViewModel 
          return (T) new DiscountViewModel(viewModelCImpl.savedStateHandle);

          case 6: // com.mirevel.baiguotong.modules.file.vm.FileFormatViewModel 
          return (T) new FileFormatViewModel(viewModelCImpl.savedStateHandle);

          case 7: // com.mirevel.baiguotong.modules.file.vm.FileTranslateHistoryViewModel 
          return (T) new FileTranslateHistoryViewModel(viewModelCImpl.savedStateHandle);

          case 8: // com.mirevel.baiguotong.modules.file.vm.FileTranslateViewModel 
          return (T) new FileTranslateViewModel(viewModelCImpl.savedStateHandle);

          case 9: // com.mirevel.baiguotong.modules.moment.viewmodel.FollowerViewModel 
          return (T) new FollowerViewModel(viewModelCImpl.savedStateHandle);

          case 10: // com.mirevel.baiguotong.modules.moment.viewmodel.FollowingViewModel 
          return (T) new FollowingViewModel(viewModelCImpl.savedStateHandle);

          // Example path: the library looks up HomeViewModel's name in the map, gets
          // homeViewModelProvider (id 11), and its get() lands here to build a HomeViewModel
          // around this component's handle.
          case 11: // com.mirevel.baiguotong.modules.home.vm.HomeViewModel 
          return (T) new HomeViewModel(viewModelCImpl.savedStateHandle);

          case 12: // com.mirevel.baiguotong.modules.interpreter.viewmodel.InterpreterHistoryViewModel 
          return (T) new InterpreterHistoryViewModel(viewModelCImpl.savedStateHandle);

          case 13: // com.mirevel.baiguotong.modules.teleconferencing.viewmodel.JoinTeleconferenceViewModel 
          return (T) new JoinTeleconferenceViewModel(viewModelCImpl.savedStateHandle);

          case 14: // com.mirevel.baiguotong.modules.moment.viewmodel.LikeListViewModel 
          return (T) new LikeListViewModel(viewModelCImpl.savedStateHandle);

          case 15: // com.mirevel.baiguotong.modules.moment.viewmodel.LocationViewModel 
          return (T) new LocationViewModel(viewModelCImpl.savedStateHandle);

          case 16: // com.mirevel.baiguotong.modules.home.vm.MainViewModel 
          return (T) new MainViewModel(viewModelCImpl.savedStateHandle);

          case 17: // com.mirevel.baiguotong.modules.moment.viewmodel.ModuleViewModel 
          return (T) new ModuleViewModel(viewModelCImpl.savedStateHandle);

          case 18: // com.mirevel.baiguotong.modules.moment.viewmodel.MomentImagesViewModel 
          return (T) new MomentImagesViewModel(viewModelCImpl.savedStateHandle);

          case 19: // com.mirevel.baiguotong.modules.moment.viewmodel.MomentNoticeViewModel 
          return (T) new MomentNoticeViewModel(viewModelCImpl.savedStateHandle);

          case 20: // com.mirevel.baiguotong.modules.moment.viewmodel.MomentViewModel 
          return (T) new MomentViewModel(viewModelCImpl.savedStateHandle);

          case 21: // com.mirevel.baiguotong.modules.moment.viewmodel.NoticeViewModel 
          return (T) new NoticeViewModel(viewModelCImpl.savedStateHandle);

          case 22: // com.mirevel.baiguotong.modules.pay.viewmodel.PayPlanViewModel 
          return (T) new PayPlanViewModel(viewModelCImpl.savedStateHandle);

          case 23: // com.mirevel.baiguotong.modules.pay.viewmodel.PayViewModel 
          return (T) new PayViewModel(viewModelCImpl.savedStateHandle);

          case 24: // com.mirevel.baiguotong.modules.simultaneous.viewmodel.PhraseListGrammarViewModel 
          return (T) new PhraseListGrammarViewModel(viewModelCImpl.savedStateHandle);

          case 25: // com.mirevel.baiguotong.modules.pay.viewmodel.PlanBalanceViewModel 
          return (T) new PlanBalanceViewModel(viewModelCImpl.savedStateHandle);

          case 26: // com.mirevel.baiguotong.modules.pay.viewmodel.PlanDetailViewModel 
          return (T) new PlanDetailViewModel(viewModelCImpl.savedStateHandle);

          case 27: // com.mirevel.baiguotong.modules.moment.viewmodel.PostDetailViewModel 
          return (T) new PostDetailViewModel(viewModelCImpl.savedStateHandle);

          case 28: // com.mirevel.baiguotong.modules.teleconferencing.viewmodel.RecordDetailViewModel 
          return (T) new RecordDetailViewModel(viewModelCImpl.savedStateHandle);

          case 29: // com.mirevel.baiguotong.modules.moment.viewmodel.ReportViewModel 
          return (T) new ReportViewModel(viewModelCImpl.savedStateHandle);

          case 30: // com.mirevel.baiguotong.modules.moment.viewmodel.VisitorViewModel 
          return (T) new VisitorViewModel(viewModelCImpl.savedStateHandle);

          // An id outside 0 to 30, for example a provider built with 31, throws AssertionError
          // carrying that id instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Holds the class-name strings used as map keys. Each string must equal Class.getName() of its
     * view model exactly: the lookup for HomeViewModel.class succeeds only because the string
     * reads "com.mirevel.baiguotong.modules.home.vm.HomeViewModel". Renaming or moving a view
     * model without updating its string breaks the lookup.
     */
    private static final class LazyClassKeyProvider {
      /**
       * The static fields are read by name when getHiltViewModelMap() runs. Their declaration
       * order does not matter, because the map is keyed by the string values.
       */
      static String com_mirevel_baiguotong_modules_customerservice_viewmodel_CustomerServiceChatViewModel = "com.mirevel.baiguotong.modules.customerservice.viewmodel.CustomerServiceChatViewModel";

      static String com_mirevel_baiguotong_modules_customerservice_viewmodel_CustomerServiceViewModel = "com.mirevel.baiguotong.modules.customerservice.viewmodel.CustomerServiceViewModel";

      static String com_mirevel_baiguotong_modules_file_vm_FileFormatViewModel = "com.mirevel.baiguotong.modules.file.vm.FileFormatViewModel";

      static String com_mirevel_baiguotong_modules_file_vm_FileTranslateHistoryViewModel = "com.mirevel.baiguotong.modules.file.vm.FileTranslateHistoryViewModel";

      static String com_mirevel_baiguotong_modules_file_vm_FileTranslateViewModel = "com.mirevel.baiguotong.modules.file.vm.FileTranslateViewModel";

      static String com_mirevel_baiguotong_modules_home_vm_HomeViewModel = "com.mirevel.baiguotong.modules.home.vm.HomeViewModel";

      static String com_mirevel_baiguotong_modules_home_vm_MainViewModel = "com.mirevel.baiguotong.modules.home.vm.MainViewModel";

      static String com_mirevel_baiguotong_modules_interpreter_viewmodel_InterpreterHistoryViewModel = "com.mirevel.baiguotong.modules.interpreter.viewmodel.InterpreterHistoryViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_AddMomentViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.AddMomentViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_BlackListViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.BlackListViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_CollectionViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.CollectionViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_FollowerViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.FollowerViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_FollowingViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.FollowingViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_LikeListViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.LikeListViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_LocationViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.LocationViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_ModuleViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.ModuleViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_MomentImagesViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.MomentImagesViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_MomentNoticeViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.MomentNoticeViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_MomentViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.MomentViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_NoticeViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.NoticeViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_PostDetailViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.PostDetailViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_ReportViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.ReportViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_VisitorViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.VisitorViewModel";

      static String com_mirevel_baiguotong_modules_pay_viewmodel_DiscountViewModel = "com.mirevel.baiguotong.modules.pay.viewmodel.DiscountViewModel";

      static String com_mirevel_baiguotong_modules_pay_viewmodel_PayPlanViewModel = "com.mirevel.baiguotong.modules.pay.viewmodel.PayPlanViewModel";

      static String com_mirevel_baiguotong_modules_pay_viewmodel_PayViewModel = "com.mirevel.baiguotong.modules.pay.viewmodel.PayViewModel";

      static String com_mirevel_baiguotong_modules_pay_viewmodel_PlanBalanceViewModel = "com.mirevel.baiguotong.modules.pay.viewmodel.PlanBalanceViewModel";

      static String com_mirevel_baiguotong_modules_pay_viewmodel_PlanDetailViewModel = "com.mirevel.baiguotong.modules.pay.viewmodel.PlanDetailViewModel";

      static String com_mirevel_baiguotong_modules_simultaneous_viewmodel_PhraseListGrammarViewModel = "com.mirevel.baiguotong.modules.simultaneous.viewmodel.PhraseListGrammarViewModel";

      static String com_mirevel_baiguotong_modules_teleconferencing_viewmodel_JoinTeleconferenceViewModel = "com.mirevel.baiguotong.modules.teleconferencing.viewmodel.JoinTeleconferenceViewModel";

      static String com_mirevel_baiguotong_modules_teleconferencing_viewmodel_RecordDetailViewModel = "com.mirevel.baiguotong.modules.teleconferencing.viewmodel.RecordDetailViewModel";

      CustomerServiceChatViewModel com_mirevel_baiguotong_modules_customerservice_viewmodel_CustomerServiceChatViewModel2;

      CustomerServiceViewModel com_mirevel_baiguotong_modules_customerservice_viewmodel_CustomerServiceViewModel2;

      FileFormatViewModel com_mirevel_baiguotong_modules_file_vm_FileFormatViewModel2;

      FileTranslateHistoryViewModel com_mirevel_baiguotong_modules_file_vm_FileTranslateHistoryViewModel2;

      FileTranslateViewModel com_mirevel_baiguotong_modules_file_vm_FileTranslateViewModel2;

      HomeViewModel com_mirevel_baiguotong_modules_home_vm_HomeViewModel2;

      MainViewModel com_mirevel_baiguotong_modules_home_vm_MainViewModel2;

      InterpreterHistoryViewModel com_mirevel_baiguotong_modules_interpreter_viewmodel_InterpreterHistoryViewModel2;

      AddMomentViewModel com_mirevel_baiguotong_modules_moment_viewmodel_AddMomentViewModel2;

      BlackListViewModel com_mirevel_baiguotong_modules_moment_viewmodel_BlackListViewModel2;

      CollectionViewModel com_mirevel_baiguotong_modules_moment_viewmodel_CollectionViewModel2;

      FollowerViewModel com_mirevel_baiguotong_modules_moment_viewmodel_FollowerViewModel2;

      FollowingViewModel com_mirevel_baiguotong_modules_moment_viewmodel_FollowingViewModel2;

      LikeListViewModel com_mirevel_baiguotong_modules_moment_viewmodel_LikeListViewModel2;

      LocationViewModel com_mirevel_baiguotong_modules_moment_viewmodel_LocationViewModel2;

      ModuleViewModel com_mirevel_baiguotong_modules_moment_viewmodel_ModuleViewModel2;

      MomentImagesViewModel com_mirevel_baiguotong_modules_moment_viewmodel_MomentImagesViewModel2;

      MomentNoticeViewModel com_mirevel_baiguotong_modules_moment_viewmodel_MomentNoticeViewModel2;

      MomentViewModel com_mirevel_baiguotong_modules_moment_viewmodel_MomentViewModel2;

      NoticeViewModel com_mirevel_baiguotong_modules_moment_viewmodel_NoticeViewModel2;

      PostDetailViewModel com_mirevel_baiguotong_modules_moment_viewmodel_PostDetailViewModel2;

      ReportViewModel com_mirevel_baiguotong_modules_moment_viewmodel_ReportViewModel2;

      VisitorViewModel com_mirevel_baiguotong_modules_moment_viewmodel_VisitorViewModel2;

      DiscountViewModel com_mirevel_baiguotong_modules_pay_viewmodel_DiscountViewModel2;

      PayPlanViewModel com_mirevel_baiguotong_modules_pay_viewmodel_PayPlanViewModel2;

      PayViewModel com_mirevel_baiguotong_modules_pay_viewmodel_PayViewModel2;

      PlanBalanceViewModel com_mirevel_baiguotong_modules_pay_viewmodel_PlanBalanceViewModel2;

      PlanDetailViewModel com_mirevel_baiguotong_modules_pay_viewmodel_PlanDetailViewModel2;

      PhraseListGrammarViewModel com_mirevel_baiguotong_modules_simultaneous_viewmodel_PhraseListGrammarViewModel2;

      JoinTeleconferenceViewModel com_mirevel_baiguotong_modules_teleconferencing_viewmodel_JoinTeleconferenceViewModel2;

      RecordDetailViewModel com_mirevel_baiguotong_modules_teleconferencing_viewmodel_RecordDetailViewModel2;
    }
  }

  // Spans a configuration-surviving activity scope. It holds one memoized
  // ActivityRetainedLifecycle and builds activity components that all share it, which is what ties
  // a retained scope to the successive activities attached to it.
  private static final class ActivityRetainedCImpl extends BaiGuoTongApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Available before the constructor body runs, so initialize() can pass it to the
     * SwitchingProvider and activityComponentBuilder() can hand it to child builders.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck by initialize(), so the field is a memoizing provider. It is null
     * only between field initialization and the initialize() call.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * The holder is required by the builder and passed to initialize(), but no binding here reads
     * it, so the component does not keep it.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck memoizes the provider: the first get() calls the factory, and later calls,
      // including concurrent ones, return that same object. Without it each
      // getActivityRetainedLifecycle() call could yield a different lifecycle.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Returns a new builder on every call, always pointing back to this retained component.
     * Activities built at different times therefore share the same retained state.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Thanks to the DoubleCheck wrapper, every call during this component's lifetime returns the
     * identical ActivityRetainedLifecycle instance.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-dispatch scheme as the view-model provider, but this one has a single binding, id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only case 0 is valid. initialize() creates exactly one provider with that id.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Delegates to the library's static lifecycle factory. Memoization comes from the
          // DoubleCheck wrapper, not from this call, so calling get() on the raw provider twice
          // would call the factory twice.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 throws AssertionError with the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service-scoped component with no bindings. It keeps only the root reference, so service
  // components never see activity or retained state.
  private static final class ServiceCImpl extends BaiGuoTongApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    /**
     * The Service argument, already null-checked by the builder, is not stored because nothing
     * here uses it.
     */
    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Per-fragment component. It injects adapters into two fragment types and forwards view-model
  // factory requests to its host activity component.
  private static final class FragmentCImpl extends BaiGuoTongApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference set before the constructor body runs, so viewWithFragmentComponentBuilder()
     * can hand this component to child views.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * The fragment itself is not kept. Only ancestor references are stored, since no binding here
     * needs the fragment instance.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component, so a fragment's view models use the same key map and a
     * ViewModelCBuilder tied to the same retained component as the host activity's.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call creates a new builder holding all four levels, so views inside this fragment can
     * reach the fragment, activity, retained and root components.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Forwards to the private helper, which sets two adapter fields.
     */
    @Override
    public void injectHome2Fragment(Home2Fragment home2Fragment) {
      injectHome2Fragment2(home2Fragment);
    }

    /**
     * Empty because CustomerServiceFragment has no injected fields. Calling it has no effect.
     */
    @Override
    public void injectCustomerServiceFragment(CustomerServiceFragment customerServiceFragment) {
    }

    /**
     * Empty because MomentFragment declares nothing for this component to inject.
     */
    @Override
    public void injectMomentFragment(MomentFragment momentFragment) {
    }

    /**
     * Empty because NoticeFragment has no injected fields. The call exists only to satisfy the
     * component interface.
     */
    @Override
    public void injectNoticeFragment(NoticeFragment noticeFragment) {
    }

    /**
     * Forwards to the helper, which sets one adapter.
     */
    @Override
    public void injectMore2Fragment(More2Fragment more2Fragment) {
      injectMore2Fragment2(more2Fragment);
    }

    /**
     * Sets the click adapter to a new FunctionInfoAdapter and the main adapter to a new
     * ToolAdapter. Neither is scoped, so a recreated fragment gets new instances rather than old
     * ones holding stale views.
     */
    private Home2Fragment injectHome2Fragment2(Home2Fragment instance) {
      Home2Fragment_MembersInjector.injectAdapterClick(instance, new FunctionInfoAdapter());
      Home2Fragment_MembersInjector.injectAdapter(instance, new ToolAdapter());
      return instance;
    }

    /**
     * Gives More2Fragment its own ToolAdapter. It shares the type with Home2Fragment but not the
     * instance, because each injection calls new.
     */
    private More2Fragment injectMore2Fragment2(More2Fragment instance) {
      More2Fragment_MembersInjector.injectAdapter(instance, new ToolAdapter());
      return instance;
    }
  }

  // Per-activity component. It supplies the view-model key map and factory, builds fragment, view
  // and view-model components, and fills each declared adapter field with a new adapter.
  private static final class ActivityCImpl extends BaiGuoTongApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * The Activity is not kept. No binding here reads it, so only the root and retained references
     * are stored.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Builds a new factory object on every call, combining the current key map with a fresh
     * ViewModelCBuilder bound to the same retained component. Because each view-model build gets
     * its own builder, inputs from one request never leak into another.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Lists the same 31 class names as ViewModelCImpl's provider map, each mapped to the Boolean
     * returned by its KeyModule.provide(). Hilt consults this set to decide which view models it
     * builds, so a name present here but missing from the provider map would leave that view model
     * without a provider.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Like the provider map, this is rebuilt on each call, and the builder throws
      // IllegalArgumentException if a key string appears twice.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(31).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_AddMomentViewModel, AddMomentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_BlackListViewModel, BlackListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_CollectionViewModel, CollectionViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_customerservice_viewmodel_CustomerServiceChatViewModel, CustomerServiceChatViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_customerservice_viewmodel_CustomerServiceViewModel, CustomerServiceViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_pay_viewmodel_DiscountViewModel, DiscountViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_file_vm_FileFormatViewModel, FileFormatViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_file_vm_FileTranslateHistoryViewModel, FileTranslateHistoryViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_file_vm_FileTranslateViewModel, FileTranslateViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_FollowerViewModel, FollowerViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_FollowingViewModel, FollowingViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_home_vm_HomeViewModel, HomeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_interpreter_viewmodel_InterpreterHistoryViewModel, InterpreterHistoryViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_teleconferencing_viewmodel_JoinTeleconferenceViewModel, JoinTeleconferenceViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_LikeListViewModel, LikeListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_LocationViewModel, LocationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_home_vm_MainViewModel, MainViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_ModuleViewModel, ModuleViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_MomentImagesViewModel, MomentImagesViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_MomentNoticeViewModel, MomentNoticeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_MomentViewModel, MomentViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_NoticeViewModel, NoticeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_pay_viewmodel_PayPlanViewModel, PayPlanViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_pay_viewmodel_PayViewModel, PayViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_simultaneous_viewmodel_PhraseListGrammarViewModel, PhraseListGrammarViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_pay_viewmodel_PlanBalanceViewModel, PlanBalanceViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_pay_viewmodel_PlanDetailViewModel, PlanDetailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_PostDetailViewModel, PostDetailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_teleconferencing_viewmodel_RecordDetailViewModel, RecordDetailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_ReportViewModel, ReportViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_mirevel_baiguotong_modules_moment_viewmodel_VisitorViewModel, VisitorViewModel_HiltModules.KeyModule.provide()).build());
    }

    /**
     * Returns a new ViewModelCBuilder. The caller must set both the handle and the lifecycle
     * before build(), or IllegalStateException follows.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each call produces a new FragmentCBuilder holding this activity component. Fragments built
     * from it delegate view-model requests back here.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Returns a builder for views that belong directly to the activity, with no fragment in the
     * chain.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Empty because AboutActivity has no injected fields. The same holds for every inject method
     * here whose body is empty.
     */
    @Override
    public void injectAboutActivity(AboutActivity aboutActivity) {
    }

    @Override
    public void injectFeedBackImgActivity(FeedBackImgActivity feedBackImgActivity) {
    }

    @Override
    public void injectARProjectionActivity(ARProjectionActivity arProjectionActivity) {
    }

    @Override
    public void injectVerticalScreenActivity(VerticalScreenActivity verticalScreenActivity) {
    }

    @Override
    public void injectAutoDialogueActivity(AutoDialogueActivity autoDialogueActivity) {
    }

    @Override
    public void injectBilingualActivity(BilingualActivity bilingualActivity) {
    }

    @Override
    public void injectTalkActivity(TalkActivity talkActivity) {
    }

    /**
     * Forwards to the helper, which gives the activity a new HistoryItemAdapter.
     */
    @Override
    public void injectCaptureMenuActivity(CaptureMenuActivity captureMenuActivity) {
      injectCaptureMenuActivity2(captureMenuActivity);
    }

    @Override
    public void injectAsrLanSelectActivity(AsrLanSelectActivity asrLanSelectActivity) {
    }

    @Override
    public void injectAsrListenerActivity(AsrListenerActivity asrListenerActivity) {
    }

    @Override
    public void injectCaptureTranslateActivity(
        CaptureTranslateActivity captureTranslateActivity) {
    }

    @Override
    public void injectServerNodeActivity(ServerNodeActivity serverNodeActivity) {
    }

    /**
     * Forwards to a helper that creates a ChatGptAdapter. ChatGptDetailedActivity gets the same
     * type but its own instance.
     */
    @Override
    public void injectChatGptActivity(ChatGptActivity chatGptActivity) {
      injectChatGptActivity2(chatGptActivity);
    }

    @Override
    public void injectChatGptDetailedActivity(
        ChatGptDetailedActivity chatGptDetailedActivity) {
      injectChatGptDetailedActivity2(chatGptDetailedActivity);
    }

    @Override
    public void injectSearchChatGptActivity(SearchChatGptActivity searchChatGptActivity) {
      injectSearchChatGptActivity2(searchChatGptActivity);
    }

    @Override
    public void injectCloneVideoActivity(CloneVideoActivity cloneVideoActivity) {
      injectCloneVideoActivity2(cloneVideoActivity);
    }

    @Override
    public void injectCloneVideoSetupActivity(CloneVideoSetupActivity cloneVideoSetupActivity) {
    }

    @Override
    public void injectDialListenerSettingActivity(
        DialListenerSettingActivity dialListenerSettingActivity) {
    }

    @Override
    public void injectNewPrologueActivity(NewPrologueActivity newPrologueActivity) {
    }

    @Override
    public void injectCustomerServiceChatActivity(
        CustomerServiceChatActivity customerServiceChatActivity) {
      injectCustomerServiceChatActivity2(customerServiceChatActivity);
    }

    @Override
    public void injectDownloadOfflineActivity(DownloadOfflineActivity downloadOfflineActivity) {
    }

    @Override
    public void injectAutoDialogueHistoryActivity(
        AutoDialogueHistoryActivity autoDialogueHistoryActivity) {
      // Forwards to the helper, which installs a new AutoDialogueHistoryAdapter.
      injectAutoDialogueHistoryActivity2(autoDialogueHistoryActivity);
    }

    @Override
    public void injectFileFormatActivity(FileFormatActivity fileFormatActivity) {
      injectFileFormatActivity2(fileFormatActivity);
    }

    @Override
    public void injectFileTranslateActivity(FileTranslateActivity fileTranslateActivity) {
    }

    @Override
    public void injectFileTranslateHistoryActivity(
        FileTranslateHistoryActivity fileTranslateHistoryActivity) {
      injectFileTranslateHistoryActivity2(fileTranslateHistoryActivity);
    }

    @Override
    public void injectGlassActivity(GlassActivity glassActivity) {
    }

    @Override
    public void injectMyDeviceActivity(MyDeviceActivity myDeviceActivity) {
      injectMyDeviceActivity2(myDeviceActivity);
    }

    /**
     * Forwards to the helper, which installs a new WifiAdapter. Each injection gives a new, empty
     * adapter.
     */
    @Override
    public void injectWlanSettingActivity(WlanSettingActivity wlanSettingActivity) {
      injectWlanSettingActivity2(wlanSettingActivity);
    }

    @Override
    public void injectHomChatActivity(HomChatActivity homChatActivity) {
    }

    @Override
    public void injectHomeChatActivity(HomeChatActivity homeChatActivity) {
    }

    @Override
    public void injectNewMainHomeActivity(NewMainHomeActivity newMainHomeActivity) {
    }

    @Override
    public void injectAudioVideoMsgActivity(AudioVideoMsgActivity audioVideoMsgActivity) {
      injectAudioVideoMsgActivity2(audioVideoMsgActivity);
    }

    @Override
    public void injectInterpreterHistoryActivity(
        InterpreterHistoryActivity interpreterHistoryActivity) {
      injectInterpreterHistoryActivity2(interpreterHistoryActivity);
    }

    @Override
    public void injectLiveViewerActivity(LiveViewerActivity liveViewerActivity) {
      injectLiveViewerActivity2(liveViewerActivity);
    }

    @Override
    public void injectLiveRecordActivity(LiveRecordActivity liveRecordActivity) {
    }

    @Override
    public void injectLiveSettingsActivity(LiveSettingsActivity liveSettingsActivity) {
    }

    @Override
    public void injectBasicUserInfoActivity(BasicUserInfoActivity basicUserInfoActivity) {
      injectBasicUserInfoActivity2(basicUserInfoActivity);
    }

    @Override
    public void injectCheckListInfoActivity(CheckListInfoActivity checkListInfoActivity) {
      injectCheckListInfoActivity2(checkListInfoActivity);
    }

    @Override
    public void injectFeeInquiryActivity(FeeInquiryActivity feeInquiryActivity) {
      injectFeeInquiryActivity2(feeInquiryActivity);
    }

    @Override
    public void injectHistoryListActivity(HistoryListActivity historyListActivity) {
      injectHistoryListActivity2(historyListActivity);
    }

    @Override
    public void injectLoadLocalSourceActivity(LoadLocalSourceActivity loadLocalSourceActivity) {
      injectLoadLocalSourceActivity2(loadLocalSourceActivity);
    }

    @Override
    public void injectARHistoryActivity(ARHistoryActivity arHistoryActivity) {
      injectARHistoryActivity2(arHistoryActivity);
    }

    @Override
    public void injectRecordARDetailActivity(RecordARDetailActivity recordARDetailActivity) {
      injectRecordARDetailActivity2(recordARDetailActivity);
    }

    @Override
    public void injectAddMomentActivity(AddMomentActivity addMomentActivity) {
      injectAddMomentActivity2(addMomentActivity);
    }

    /**
     * BlackListActivity is one of four activities that receive a FollowAdapter. The others are
     * FollowerActivity, FollowingActivity and VisitorActivity.
     */
    @Override
    public void injectBlackListActivity(BlackListActivity blackListActivity) {
      injectBlackListActivity2(blackListActivity);
    }

    @Override
    public void injectCollectionActivity(CollectionActivity collectionActivity) {
      injectCollectionActivity2(collectionActivity);
    }

    @Override
    public void injectFollowerActivity(FollowerActivity followerActivity) {
      injectFollowerActivity2(followerActivity);
    }

    @Override
    public void injectFollowingActivity(FollowingActivity followingActivity) {
      injectFollowingActivity2(followingActivity);
    }

    @Override
    public void injectLikeListActivity(LikeListActivity likeListActivity) {
      injectLikeListActivity2(likeListActivity);
    }

    @Override
    public void injectLocationActivity(LocationActivity locationActivity) {
      injectLocationActivity2(locationActivity);
    }

    @Override
    public void injectMomentNoticeActivity(MomentNoticeActivity momentNoticeActivity) {
    }

    @Override
    public void injectMomentImageShowActivity(
        MomentImageShowActivity momentImageShowActivity) {
      injectMomentImageShowActivity2(momentImageShowActivity);
    }

    @Override
    public void injectPostDetailActivity(PostDetailActivity postDetailActivity) {
      injectPostDetailActivity2(postDetailActivity);
    }

    @Override
    public void injectReportActivity(ReportActivity reportActivity) {
      injectReportActivity2(reportActivity);
    }

    @Override
    public void injectTopicActivity(TopicActivity topicActivity) {
      injectTopicActivity2(topicActivity);
    }

    @Override
    public void injectUserInfoActivity(UserInfoActivity userInfoActivity) {
    }

    @Override
    public void injectVisitorActivity(VisitorActivity visitorActivity) {
      injectVisitorActivity2(visitorActivity);
    }

    @Override
    public void injectCollectTextActivity(CollectTextActivity collectTextActivity) {
      injectCollectTextActivity2(collectTextActivity);
    }

    @Override
    public void injectDialListPageActivity(DialListPageActivity dialListPageActivity) {
      injectDialListPageActivity2(dialListPageActivity);
    }

    @Override
    public void injectOfflineDownActivity(OfflineDownActivity offlineDownActivity) {
    }

    @Override
    public void injectOfflineLanActivity(OfflineLanActivity offlineLanActivity) {
      injectOfflineLanActivity2(offlineLanActivity);
    }

    @Override
    public void injectOfflineMenuPageActivity(
        OfflineMenuPageActivity offlineMenuPageActivity) {
      injectOfflineMenuPageActivity2(offlineMenuPageActivity);
    }

    @Override
    public void injectOfflineTextActivity(OfflineTextActivity offlineTextActivity) {
      injectOfflineTextActivity2(offlineTextActivity);
    }

    @Override
    public void injectOfflineTranscribeActivity(
        OfflineTranscribeActivity offlineTranscribeActivity) {
    }

    @Override
    public void injectOfflineVoskActivity(OfflineVoskActivity offlineVoskActivity) {
    }

    @Override
    public void injectOcrEditResultActivity(OcrEditResultActivity ocrEditResultActivity) {
    }

    @Override
    public void injectOcrResultActivity(OcrResultActivity ocrResultActivity) {
    }

    @Override
    public void injectOcrTranslateActivity(OcrTranslateActivity ocrTranslateActivity) {
    }

    /**
     * Forwards to the helper, which fills the activity's buy-package adapter slot with a
     * PackageRechargeAdapter.
     */
    @Override
    public void injectPackageRechargeActivity(
        PackageRechargeActivity packageRechargeActivity) {
      injectPackageRechargeActivity2(packageRechargeActivity);
    }

    @Override
    public void injectBuyPackageActivity(BuyPackageActivity buyPackageActivity) {
      injectBuyPackageActivity2(buyPackageActivity);
    }

    @Override
    public void injectDiscountActivity(DiscountActivity discountActivity) {
      injectDiscountActivity2(discountActivity);
    }

    @Override
    public void injectMyAccountPayActivity(MyAccountPayActivity myAccountPayActivity) {
      injectMyAccountPayActivity2(myAccountPayActivity);
    }

    @Override
    public void injectPayPlanActivity(PayPlanActivity payPlanActivity) {
      injectPayPlanActivity2(payPlanActivity);
    }

    @Override
    public void injectPlanBalanceActivity(PlanBalanceActivity planBalanceActivity) {
      injectPlanBalanceActivity2(planBalanceActivity);
    }

    @Override
    public void injectPlanDetailActivity(PlanDetailActivity planDetailActivity) {
    }

    @Override
    public void injectPlanBalanceExplainActivity(
        PlanBalanceExplainActivity planBalanceExplainActivity) {
    }

    @Override
    public void injectPhraseListGrammarActivity(
        PhraseListGrammarActivity phraseListGrammarActivity) {
      injectPhraseListGrammarActivity2(phraseListGrammarActivity);
    }

    /**
     * Forwards to the helper, which installs a HistoryListAdapter, the same type used by
     * HistoryListActivity.
     */
    @Override
    public void injectCloudListActivity(CloudListActivity cloudListActivity) {
      injectCloudListActivity2(cloudListActivity);
    }

    @Override
    public void injectCloudRecordDetailActivity(
        CloudRecordDetailActivity cloudRecordDetailActivity) {
      injectCloudRecordDetailActivity2(cloudRecordDetailActivity);
    }

    @Override
    public void injectHistoryRecordGroupActivity(
        HistoryRecordGroupActivity historyRecordGroupActivity) {
      injectHistoryRecordGroupActivity2(historyRecordGroupActivity);
    }

    @Override
    public void injectJoinTeleconferenceActivity(
        JoinTeleconferenceActivity joinTeleconferenceActivity) {
    }

    @Override
    public void injectManageCloudRecordActivity(
        ManageCloudRecordActivity manageCloudRecordActivity) {
      injectManageCloudRecordActivity2(manageCloudRecordActivity);
    }

    @Override
    public void injectManageRecordActivity(ManageRecordActivity manageRecordActivity) {
      injectManageRecordActivity2(manageRecordActivity);
    }

    @Override
    public void injectRecordDetailActivity(RecordDetailActivity recordDetailActivity) {
      injectRecordDetailActivity2(recordDetailActivity);
    }

    @Override
    public void injectSearchCloudRecordDetailActivity(
        SearchCloudRecordDetailActivity searchCloudRecordDetailActivity) {
      injectSearchCloudRecordDetailActivity2(searchCloudRecordDetailActivity);
    }

    @Override
    public void injectSearchRecordDetailActivity(
        SearchRecordDetailActivity searchRecordDetailActivity) {
      injectSearchRecordDetailActivity2(searchRecordDetailActivity);
    }

    @Override
    public void injectTeleconferenceMenuActivity(
        TeleconferenceMenuActivity teleconferenceMenuActivity) {
      injectTeleconferenceMenuActivity2(teleconferenceMenuActivity);
    }

    /**
     * The only activity here given two adapters. Its helper sets both.
     */
    @Override
    public void injectTeleconferenceRecordActivity(
        TeleconferenceRecordActivity teleconferenceRecordActivity) {
      injectTeleconferenceRecordActivity2(teleconferenceRecordActivity);
    }

    @Override
    public void injectTeleconferenceTranslateActivity(
        TeleconferenceTranslateActivity teleconferenceTranslateActivity) {
      injectTeleconferenceTranslateActivity2(teleconferenceTranslateActivity);
    }

    /**
     * Installs a new HistoryItemAdapter. TeleconferenceMenuActivity receives the same adapter type
     * through its own helper, but each call makes a separate instance, so the two screens never
     * share rows.
     */
    private CaptureMenuActivity injectCaptureMenuActivity2(CaptureMenuActivity instance) {
      CaptureMenuActivity_MembersInjector.injectAdapter(instance, new HistoryItemAdapter());
      return instance;
    }

    /**
     * Each ChatGptActivity injection creates its own ChatGptAdapter. It returns the instance, but
     * the override that calls it ignores the return value.
     */
    private ChatGptActivity injectChatGptActivity2(ChatGptActivity instance) {
      ChatGptActivity_MembersInjector.injectAdapter(instance, new ChatGptAdapter());
      return instance;
    }

    /**
     * Uses the same adapter class as ChatGptActivity but a new instance. Items shown on the detail
     * screen do not appear in the list screen's adapter.
     */
    private ChatGptDetailedActivity injectChatGptDetailedActivity2(
        ChatGptDetailedActivity instance) {
      ChatGptDetailedActivity_MembersInjector.injectAdapter(instance, new ChatGptAdapter());
      return instance;
    }

    /**
     * Installs a SearchChatAdapter rather than a ChatGptAdapter, so the search screen renders with
     * its own adapter type.
     */
    private SearchChatGptActivity injectSearchChatGptActivity2(SearchChatGptActivity instance) {
      SearchChatGptActivity_MembersInjector.injectAdapter(instance, new SearchChatAdapter());
      return instance;
    }

    /**
     * Sets the field injected as the current adapter to a new CloneVideoAdapter. Nothing else is
     * injected into CloneVideoActivity.
     */
    private CloneVideoActivity injectCloneVideoActivity2(CloneVideoActivity instance) {
      CloneVideoActivity_MembersInjector.injectCurrentAdapter(instance, new CloneVideoAdapter());
      return instance;
    }

    private CustomerServiceChatActivity injectCustomerServiceChatActivity2(
        CustomerServiceChatActivity instance) {
      // Gives each chat screen its own CustomerMsgAdapter, so messages held by one chat's adapter
      // do not carry over into another's.
      CustomerServiceChatActivity_MembersInjector.injectCustomerMsgAdapter(instance, new CustomerMsgAdapter());
      return instance;
    }

    private AutoDialogueHistoryActivity injectAutoDialogueHistoryActivity2(
        AutoDialogueHistoryActivity instance) {
      AutoDialogueHistoryActivity_MembersInjector.injectAdapter(instance, new AutoDialogueHistoryAdapter());
      return instance;
    }

    /**
     * Installs a new FileFormatAdapter. The activity's view model comes separately from the
     * view-model factory, not from this method.
     */
    private FileFormatActivity injectFileFormatActivity2(FileFormatActivity instance) {
      FileFormatActivity_MembersInjector.injectFileFormatAdapter(instance, new FileFormatAdapter());
      return instance;
    }

    private FileTranslateHistoryActivity injectFileTranslateHistoryActivity2(
        FileTranslateHistoryActivity instance) {
      // Sets the file adapter to a new FileTranslateHistoryAdapter, one per injected activity.
      FileTranslateHistoryActivity_MembersInjector.injectFileAdapter(instance, new FileTranslateHistoryAdapter());
      return instance;
    }

    private MyDeviceActivity injectMyDeviceActivity2(MyDeviceActivity instance) {
      // Installs a new DeviceItemAdapter. Each MyDeviceActivity injection starts with an adapter
      // no other screen holds.
      MyDeviceActivity_MembersInjector.injectDeviceItemAdapter(instance, new DeviceItemAdapter());
      return instance;
    }

    private WlanSettingActivity injectWlanSettingActivity2(WlanSettingActivity instance) {
      WlanSettingActivity_MembersInjector.injectWifiAdapter(instance, new WifiAdapter());
      return instance;
    }

    /**
     * Installs a new AudioVideoMsgAdapter through the activity's members injector.
     */
    private AudioVideoMsgActivity injectAudioVideoMsgActivity2(AudioVideoMsgActivity instance) {
      AudioVideoMsgActivity_MembersInjector.injectAdapter(instance, new AudioVideoMsgAdapter());
      return instance;
    }

    private InterpreterHistoryActivity injectInterpreterHistoryActivity2(
        InterpreterHistoryActivity instance) {
      InterpreterHistoryActivity_MembersInjector.injectAdapter(instance, new InterpreterHistoryAdapter());
      return instance;
    }

    private LiveViewerActivity injectLiveViewerActivity2(LiveViewerActivity instance) {
      // LiveViewerActivity's adapter field takes a LiveNewViewerAdapter.
      LiveViewerActivity_MembersInjector.injectAdapter(instance, new LiveNewViewerAdapter());
      return instance;
    }

    private BasicUserInfoActivity injectBasicUserInfoActivity2(BasicUserInfoActivity instance) {
      // Each BasicUserInfoActivity gets a fresh BasicUserInfoAdapter.
      BasicUserInfoActivity_MembersInjector.injectAdapter(instance, new BasicUserInfoAdapter());
      return instance;
    }

    private CheckListInfoActivity injectCheckListInfoActivity2(CheckListInfoActivity instance) {
      // Installs a new CheckListInfoAdapter.
      CheckListInfoActivity_MembersInjector.injectAdapter(instance, new CheckListInfoAdapter());
      return instance;
    }

    private FeeInquiryActivity injectFeeInquiryActivity2(FeeInquiryActivity instance) {
      // Installs a new FeeInquiryAdapter for each injection.
      FeeInquiryActivity_MembersInjector.injectAdapter(instance, new FeeInquiryAdapter());
      return instance;
    }

    private HistoryListActivity injectHistoryListActivity2(HistoryListActivity instance) {
      // Installs a HistoryListAdapter. CloudListActivity gets the same class through
      // injectCloudListActivity2, as a separate instance.
      HistoryListActivity_MembersInjector.injectHistoryListAdapter(instance, new HistoryListAdapter());
      return instance;
    }

    private LoadLocalSourceActivity injectLoadLocalSourceActivity2(
        LoadLocalSourceActivity instance) {
      // The adapter field takes a LoadLocalPageAdapter, a page-style adapter type, unlike the list
      // adapters most screens receive.
      LoadLocalSourceActivity_MembersInjector.injectAdapter(instance, new LoadLocalPageAdapter());
      return instance;
    }

    private ARHistoryActivity injectARHistoryActivity2(ARHistoryActivity instance) {
      // Installs a new ARHistoryAdapter. The AR detail screen uses a different adapter type below.
      ARHistoryActivity_MembersInjector.injectAdapter(instance, new ARHistoryAdapter());
      return instance;
    }

    private RecordARDetailActivity injectRecordARDetailActivity2(RecordARDetailActivity instance) {
      // Installs a new RecordARDetailAdapter.
      RecordARDetailActivity_MembersInjector.injectAdapter(instance, new RecordARDetailAdapter());
      return instance;
    }

    /**
     * AddMomentActivity's adapter is a PicImgAdapter from the moment UI package rather than one of
     * the moment adapter classes.
     */
    private AddMomentActivity injectAddMomentActivity2(AddMomentActivity instance) {
      AddMomentActivity_MembersInjector.injectAdapter(instance, new PicImgAdapter());
      return instance;
    }

    /**
     * One of four helpers creating a FollowAdapter. Each call makes a separate instance, so the
     * blacklist, follower, following and visitor screens keep independent item lists.
     */
    private BlackListActivity injectBlackListActivity2(BlackListActivity instance) {
      BlackListActivity_MembersInjector.injectAdapter(instance, new FollowAdapter());
      return instance;
    }

    private CollectionActivity injectCollectionActivity2(CollectionActivity instance) {
      // Installs a new CollectionAdapter.
      CollectionActivity_MembersInjector.injectCollectionAdapter(instance, new CollectionAdapter());
      return instance;
    }

    private FollowerActivity injectFollowerActivity2(FollowerActivity instance) {
      // Same adapter type as BlackListActivity and FollowingActivity, as a separate instance.
      FollowerActivity_MembersInjector.injectAdapter(instance, new FollowAdapter());
      return instance;
    }

    private FollowingActivity injectFollowingActivity2(FollowingActivity instance) {
      // Same adapter type as the follower screen, with a new instance for each injection.
      FollowingActivity_MembersInjector.injectAdapter(instance, new FollowAdapter());
      return instance;
    }

    private LikeListActivity injectLikeListActivity2(LikeListActivity instance) {
      // The like-list screen gets a LikeAdapter into its like-adapter field.
      LikeListActivity_MembersInjector.injectLikeAdapter(instance, new LikeAdapter());
      return instance;
    }

    private LocationActivity injectLocationActivity2(LocationActivity instance) {
      // LocationActivity's place adapter is a new PlaceAdapter.
      LocationActivity_MembersInjector.injectPlaceAdapter(instance, new PlaceAdapter());
      return instance;
    }

    private MomentImageShowActivity injectMomentImageShowActivity2(
        MomentImageShowActivity instance) {
      // Installs a new ImagesAdapter for the image viewer.
      MomentImageShowActivity_MembersInjector.injectAdapter(instance, new ImagesAdapter());
      return instance;
    }

    private PostDetailActivity injectPostDetailActivity2(PostDetailActivity instance) {
      // Each post-detail screen gets a fresh CommentListAdapter, so comments do not carry over
      // between posts opened in separate activities.
      PostDetailActivity_MembersInjector.injectCommentListAdapter(instance, new CommentListAdapter());
      return instance;
    }

    private ReportActivity injectReportActivity2(ReportActivity instance) {
      // Installs a new ReportReasonAdapter.
      ReportActivity_MembersInjector.injectReportReasonAdapter(instance, new ReportReasonAdapter());
      return instance;
    }

    private TopicActivity injectTopicActivity2(TopicActivity instance) {
      // Installs a new TopicAdapter.
      TopicActivity_MembersInjector.injectTopicAdapter(instance, new TopicAdapter());
      return instance;
    }

    private VisitorActivity injectVisitorActivity2(VisitorActivity instance) {
      // The fourth FollowAdapter consumer. Its instance is independent of the other three.
      VisitorActivity_MembersInjector.injectAdapter(instance, new FollowAdapter());
      return instance;
    }

    private CollectTextActivity injectCollectTextActivity2(CollectTextActivity instance) {
      // Installs a new CollectTextAdapter.
      CollectTextActivity_MembersInjector.injectAdapter(instance, new CollectTextAdapter());
      return instance;
    }

    private OfflineLanActivity injectOfflineLanActivity2(OfflineLanActivity instance) {
      // Installs a new OfflineLanAdapter.
      OfflineLanActivity_MembersInjector.injectAdapter(instance, new OfflineLanAdapter());
      return instance;
    }

    private OfflineMenuPageActivity injectOfflineMenuPageActivity2(
        OfflineMenuPageActivity instance) {
      // Installs a new OfflineMenuAdapter.
      OfflineMenuPageActivity_MembersInjector.injectAdapter(instance, new OfflineMenuAdapter());
      return instance;
    }

    private OfflineTextActivity injectOfflineTextActivity2(OfflineTextActivity instance) {
      // Installs a new OfflineTextAdapter into the offline text adapter field.
      OfflineTextActivity_MembersInjector.injectOfflineTextAdapter(instance, new OfflineTextAdapter());
      return instance;
    }

    private PackageRechargeActivity injectPackageRechargeActivity2(
        PackageRechargeActivity instance) {
      // The field set by injectBuyPackageAdapter receives a PackageRechargeAdapter here, not a
      // BuyPackageAdapter. Changing the activity's field type must keep it compatible with this
      // adapter class.
      PackageRechargeActivity_MembersInjector.injectBuyPackageAdapter(instance, new PackageRechargeAdapter());
      return instance;
    }

    private BuyPackageActivity injectBuyPackageActivity2(BuyPackageActivity instance) {
      // BuyPackageActivity gets a BuysPackageAdapter from the user adapter package.
      // MyAccountPayActivity gets the pay package's BuyPackageAdapter, so the two similarly named
      // types must not be swapped.
      BuyPackageActivity_MembersInjector.injectBuyPackageAdapter(instance, new BuysPackageAdapter());
      return instance;
    }

    private DiscountActivity injectDiscountActivity2(DiscountActivity instance) {
      // Installs a new DiscountAdapter.
      DiscountActivity_MembersInjector.injectDiscountAdapter(instance, new DiscountAdapter());
      return instance;
    }

    private MyAccountPayActivity injectMyAccountPayActivity2(MyAccountPayActivity instance) {
      // Installs the pay package's BuyPackageAdapter, distinct from the BuysPackageAdapter used by
      // BuyPackageActivity.
      MyAccountPayActivity_MembersInjector.injectBuyPackageAdapter(instance, new BuyPackageAdapter());
      return instance;
    }

    private PayPlanActivity injectPayPlanActivity2(PayPlanActivity instance) {
      // Installs a new PayPlanAdapter.
      PayPlanActivity_MembersInjector.injectPayPlanAdapter(instance, new PayPlanAdapter());
      return instance;
    }

    private PlanBalanceActivity injectPlanBalanceActivity2(PlanBalanceActivity instance) {
      // Installs a new PlanBalanceAdapter.
      PlanBalanceActivity_MembersInjector.injectPlanBalanceAdapter(instance, new PlanBalanceAdapter());
      return instance;
    }

    private PhraseListGrammarActivity injectPhraseListGrammarActivity2(
        PhraseListGrammarActivity instance) {
      // The phrase adapter is a PhraseGrammarAdapter from the simultaneous adapter package.
      PhraseListGrammarActivity_MembersInjector.injectPhraseAdapter(instance, new PhraseGrammarAdapter());
      return instance;
    }

    private CloudListActivity injectCloudListActivity2(CloudListActivity instance) {
      // Reuses the HistoryListAdapter class from the me module for the cloud list, as its own
      // instance separate from HistoryListActivity's.
      CloudListActivity_MembersInjector.injectHistoryListAdapter(instance, new HistoryListAdapter());
      return instance;
    }

    private CloudRecordDetailActivity injectCloudRecordDetailActivity2(
        CloudRecordDetailActivity instance) {
      // The record-detail field takes a CloudRecordDetailAdapter, not the RecordDetailAdapter that
      // RecordDetailActivity gets.
      CloudRecordDetailActivity_MembersInjector.injectRecordDetailAdapter(instance, new CloudRecordDetailAdapter());
      return instance;
    }

    private HistoryRecordGroupActivity injectHistoryRecordGroupActivity2(
        HistoryRecordGroupActivity instance) {
      // Installs a GroupFileAdapter. TeleconferenceRecordActivity also receives a separate
      // GroupFileAdapter as its second adapter.
      HistoryRecordGroupActivity_MembersInjector.injectAdapter(instance, new GroupFileAdapter());
      return instance;
    }

    private ManageCloudRecordActivity injectManageCloudRecordActivity2(
        ManageCloudRecordActivity instance) {
      // Installs a new CloudRecordAdapter.
      ManageCloudRecordActivity_MembersInjector.injectAdapter(instance, new CloudRecordAdapter());
      return instance;
    }

    private ManageRecordActivity injectManageRecordActivity2(ManageRecordActivity instance) {
      // Installs a TeleconferenceRecordAdapter, the same type TeleconferenceRecordActivity uses
      // for its main list, as its own instance.
      ManageRecordActivity_MembersInjector.injectAdapter(instance, new TeleconferenceRecordAdapter());
      return instance;
    }

    private RecordDetailActivity injectRecordDetailActivity2(RecordDetailActivity instance) {
      // Installs a new RecordDetailAdapter.
      RecordDetailActivity_MembersInjector.injectRecordDetailAdapter(instance, new RecordDetailAdapter());
      return instance;
    }

    private SearchCloudRecordDetailActivity injectSearchCloudRecordDetailActivity2(
        SearchCloudRecordDetailActivity instance) {
      // Uses SearchRecordAdapter, the same type as SearchRecordDetailActivity, so the cloud and
      // local search screens render results with one adapter class.
      SearchCloudRecordDetailActivity_MembersInjector.injectAdapter(instance, new SearchRecordAdapter());
      return instance;
    }

    private SearchRecordDetailActivity injectSearchRecordDetailActivity2(
        SearchRecordDetailActivity instance) {
      // Uses the same adapter class as the cloud search screen, as a separate instance.
      SearchRecordDetailActivity_MembersInjector.injectAdapter(instance, new SearchRecordAdapter());
      return instance;
    }

    private TeleconferenceMenuActivity injectTeleconferenceMenuActivity2(
        TeleconferenceMenuActivity instance) {
      // Installs a HistoryItemAdapter, the type also given to CaptureMenuActivity.
      TeleconferenceMenuActivity_MembersInjector.injectAdapter(instance, new HistoryItemAdapter());
      return instance;
    }

    private TeleconferenceRecordActivity injectTeleconferenceRecordActivity2(
        TeleconferenceRecordActivity instance) {
      // Runs two injections in order: the main adapter, then the group-file adapter. The calls are
      // independent, so their order only decides which field is set first.
      TeleconferenceRecordActivity_MembersInjector.injectAdapter(instance, new TeleconferenceRecordAdapter());
      TeleconferenceRecordActivity_MembersInjector.injectGroupFileAdapter(instance, new GroupFileAdapter());
      return instance;
    }

    private TeleconferenceTranslateActivity injectTeleconferenceTranslateActivity2(
        TeleconferenceTranslateActivity instance) {
      // Installs a RecordDetailPagingAdapter, a paging variant distinct from the plain
      // RecordDetailAdapter.
      TeleconferenceTranslateActivity_MembersInjector.injectRecordDetailPagingAdapter(instance, new RecordDetailPagingAdapter());
      return instance;
    }

    private DialListPageActivity injectDialListPageActivity2(DialListPageActivity instance) {
      // Installs a new DialListPageAdapter.
      DialListPageActivity_MembersInjector.injectAdapter(instance, new DialListPageAdapter());
      return instance;
    }

    /**
     * Holds the same 31 class-name strings as the view-model component's copy, in a different
     * order. Order is irrelevant because lookups go by name, but both copies must change together
     * when a view model is added, renamed or moved.
     */
    private static final class LazyClassKeyProvider {
      /**
       * Like the other copy, each string must equal its class's getName() exactly, or the key-map
       * lookup for that view model misses.
       */
      static String com_mirevel_baiguotong_modules_pay_viewmodel_PlanDetailViewModel = "com.mirevel.baiguotong.modules.pay.viewmodel.PlanDetailViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_MomentViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.MomentViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_BlackListViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.BlackListViewModel";

      static String com_mirevel_baiguotong_modules_home_vm_HomeViewModel = "com.mirevel.baiguotong.modules.home.vm.HomeViewModel";

      static String com_mirevel_baiguotong_modules_file_vm_FileTranslateHistoryViewModel = "com.mirevel.baiguotong.modules.file.vm.FileTranslateHistoryViewModel";

      static String com_mirevel_baiguotong_modules_customerservice_viewmodel_CustomerServiceChatViewModel = "com.mirevel.baiguotong.modules.customerservice.viewmodel.CustomerServiceChatViewModel";

      static String com_mirevel_baiguotong_modules_pay_viewmodel_PlanBalanceViewModel = "com.mirevel.baiguotong.modules.pay.viewmodel.PlanBalanceViewModel";

      static String com_mirevel_baiguotong_modules_teleconferencing_viewmodel_RecordDetailViewModel = "com.mirevel.baiguotong.modules.teleconferencing.viewmodel.RecordDetailViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_FollowingViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.FollowingViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_AddMomentViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.AddMomentViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_NoticeViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.NoticeViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_CollectionViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.CollectionViewModel";

      static String com_mirevel_baiguotong_modules_file_vm_FileFormatViewModel = "com.mirevel.baiguotong.modules.file.vm.FileFormatViewModel";

      static String com_mirevel_baiguotong_modules_teleconferencing_viewmodel_JoinTeleconferenceViewModel = "com.mirevel.baiguotong.modules.teleconferencing.viewmodel.JoinTeleconferenceViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_PostDetailViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.PostDetailViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_MomentImagesViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.MomentImagesViewModel";

      static String com_mirevel_baiguotong_modules_pay_viewmodel_PayViewModel = "com.mirevel.baiguotong.modules.pay.viewmodel.PayViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_MomentNoticeViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.MomentNoticeViewModel";

      static String com_mirevel_baiguotong_modules_simultaneous_viewmodel_PhraseListGrammarViewModel = "com.mirevel.baiguotong.modules.simultaneous.viewmodel.PhraseListGrammarViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_LocationViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.LocationViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_ModuleViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.ModuleViewModel";

      static String com_mirevel_baiguotong_modules_pay_viewmodel_PayPlanViewModel = "com.mirevel.baiguotong.modules.pay.viewmodel.PayPlanViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_FollowerViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.FollowerViewModel";

      static String com_mirevel_baiguotong_modules_interpreter_viewmodel_InterpreterHistoryViewModel = "com.mirevel.baiguotong.modules.interpreter.viewmodel.InterpreterHistoryViewModel";

      static String com_mirevel_baiguotong_modules_file_vm_FileTranslateViewModel = "com.mirevel.baiguotong.modules.file.vm.FileTranslateViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_VisitorViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.VisitorViewModel";

      static String com_mirevel_baiguotong_modules_pay_viewmodel_DiscountViewModel = "com.mirevel.baiguotong.modules.pay.viewmodel.DiscountViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_ReportViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.ReportViewModel";

      static String com_mirevel_baiguotong_modules_customerservice_viewmodel_CustomerServiceViewModel = "com.mirevel.baiguotong.modules.customerservice.viewmodel.CustomerServiceViewModel";

      static String com_mirevel_baiguotong_modules_moment_viewmodel_LikeListViewModel = "com.mirevel.baiguotong.modules.moment.viewmodel.LikeListViewModel";

      static String com_mirevel_baiguotong_modules_home_vm_MainViewModel = "com.mirevel.baiguotong.modules.home.vm.MainViewModel";

      DiscountViewModel com_mirevel_baiguotong_modules_pay_viewmodel_DiscountViewModel2;

      PayPlanViewModel com_mirevel_baiguotong_modules_pay_viewmodel_PayPlanViewModel2;

      FileFormatViewModel com_mirevel_baiguotong_modules_file_vm_FileFormatViewModel2;

      FileTranslateViewModel com_mirevel_baiguotong_modules_file_vm_FileTranslateViewModel2;

      FileTranslateHistoryViewModel com_mirevel_baiguotong_modules_file_vm_FileTranslateHistoryViewModel2;

      CustomerServiceChatViewModel com_mirevel_baiguotong_modules_customerservice_viewmodel_CustomerServiceChatViewModel2;

      CustomerServiceViewModel com_mirevel_baiguotong_modules_customerservice_viewmodel_CustomerServiceViewModel2;

      NoticeViewModel com_mirevel_baiguotong_modules_moment_viewmodel_NoticeViewModel2;

      AddMomentViewModel com_mirevel_baiguotong_modules_moment_viewmodel_AddMomentViewModel2;

      CollectionViewModel com_mirevel_baiguotong_modules_moment_viewmodel_CollectionViewModel2;

      FollowerViewModel com_mirevel_baiguotong_modules_moment_viewmodel_FollowerViewModel2;

      FollowingViewModel com_mirevel_baiguotong_modules_moment_viewmodel_FollowingViewModel2;

      VisitorViewModel com_mirevel_baiguotong_modules_moment_viewmodel_VisitorViewModel2;

      LocationViewModel com_mirevel_baiguotong_modules_moment_viewmodel_LocationViewModel2;

      BlackListViewModel com_mirevel_baiguotong_modules_moment_viewmodel_BlackListViewModel2;

      MomentViewModel com_mirevel_baiguotong_modules_moment_viewmodel_MomentViewModel2;

      MomentNoticeViewModel com_mirevel_baiguotong_modules_moment_viewmodel_MomentNoticeViewModel2;

      MomentImagesViewModel com_mirevel_baiguotong_modules_moment_viewmodel_MomentImagesViewModel2;

      PostDetailViewModel com_mirevel_baiguotong_modules_moment_viewmodel_PostDetailViewModel2;

      ModuleViewModel com_mirevel_baiguotong_modules_moment_viewmodel_ModuleViewModel2;

      ReportViewModel com_mirevel_baiguotong_modules_moment_viewmodel_ReportViewModel2;

      LikeListViewModel com_mirevel_baiguotong_modules_moment_viewmodel_LikeListViewModel2;

      MainViewModel com_mirevel_baiguotong_modules_home_vm_MainViewModel2;

      HomeViewModel com_mirevel_baiguotong_modules_home_vm_HomeViewModel2;

      RecordDetailViewModel com_mirevel_baiguotong_modules_teleconferencing_viewmodel_RecordDetailViewModel2;

      JoinTeleconferenceViewModel com_mirevel_baiguotong_modules_teleconferencing_viewmodel_JoinTeleconferenceViewModel2;

      InterpreterHistoryViewModel com_mirevel_baiguotong_modules_interpreter_viewmodel_InterpreterHistoryViewModel2;

      PhraseListGrammarViewModel com_mirevel_baiguotong_modules_simultaneous_viewmodel_PhraseListGrammarViewModel2;

      PlanBalanceViewModel com_mirevel_baiguotong_modules_pay_viewmodel_PlanBalanceViewModel2;

      PlanDetailViewModel com_mirevel_baiguotong_modules_pay_viewmodel_PlanDetailViewModel2;

      PayViewModel com_mirevel_baiguotong_modules_pay_viewmodel_PayViewModel2;
    }
  }

  // Root component. It holds no provider fields, so everything it supplies is built lazily by the
  // child components it creates.
  private static final class SingletonCImpl extends BaiGuoTongApplication_HiltComponents.SingletonC {
    /**
     * Self-reference passed to every child builder. It is set before any method can run, so
     * children always receive a non-null root.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Returns an empty set, so no value for this flag is configured and the library uses its
     * default behaviour.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call returns a new builder, and each retained component built from it gets its own
     * memoized lifecycle.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Returns a new ServiceCBuilder holding only this root. Service components built from it have
     * no activity-level references.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Empty because BaiGuoTongApplication has no injected fields. The framework can call it during
     * startup without any effect.
     */
    @Override
    public void injectBaiGuoTongApplication(BaiGuoTongApplication baiGuoTongApplication) {
    }
  }
}
