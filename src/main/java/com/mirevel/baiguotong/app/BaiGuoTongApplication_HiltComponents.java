/*
 * Declares the Dagger component tree that Hilt uses to inject this app's activities, fragments,
 * views, services and ViewModels, with one nested type per Android lifetime. The root SingletonC
 * lists builder modules that register ActivityRetainedC and ServiceC as its subcomponents.
 * ActivityRetainedC registers ActivityC and ViewModelC, ActivityC registers FragmentC and ViewC,
 * and FragmentC registers ViewWithFragmentC. Each parent also implements an entry-point interface
 * through which Hilt's component managers fetch the child's builder at runtime. Each ViewModel
 * class listed here is named twice: its KeyModule sits in ActivityRetainedC and its BindsModule
 * sits in ViewModelC, and the two lists must stay matched.
 */
package com.mirevel.baiguotong.app;

import com.mirevel.baiguotong.modules.capture.ui.AsrLanSelectActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.capture.ui.CaptureMenuActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.capture.ui.CaptureTranslateActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.capture.ui.ServerNodeActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.chat.HomChatActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.chat.HomeChatActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.chatgpt.ChatGptActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.chatgpt.ChatGptDetailedActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.chatgpt.SearchChatGptActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.clone_video.CloneVideoActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.clone_video.CloneVideoSetupActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.customerservice.CustomerServiceChatActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.customerservice.CustomerServiceFragment_GeneratedInjector;
import com.mirevel.baiguotong.modules.customerservice.viewmodel.CustomerServiceChatViewModel_HiltModules;
import com.mirevel.baiguotong.modules.customerservice.viewmodel.CustomerServiceViewModel_HiltModules;
import com.mirevel.baiguotong.modules.dialogue.AutoDialogueActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.dialogue.AutoDialogueHistoryActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.dialogue.BilingualActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.dialogue.TalkActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.file.ui.FileFormatActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.file.ui.FileTranslateActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.file.ui.FileTranslateHistoryActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.file.vm.FileFormatViewModel_HiltModules;
import com.mirevel.baiguotong.modules.file.vm.FileTranslateHistoryViewModel_HiltModules;
import com.mirevel.baiguotong.modules.file.vm.FileTranslateViewModel_HiltModules;
import com.mirevel.baiguotong.modules.glass.view.GlassActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.glass.view.MyDeviceActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.glass.view.WlanSettingActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.home.NewMainHomeActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.home.ui.Home2Fragment_GeneratedInjector;
import com.mirevel.baiguotong.modules.home.ui.More2Fragment_GeneratedInjector;
import com.mirevel.baiguotong.modules.home.vm.HomeViewModel_HiltModules;
import com.mirevel.baiguotong.modules.home.vm.MainViewModel_HiltModules;
import com.mirevel.baiguotong.modules.im.ui.activity.AudioVideoMsgActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.interpreter.InterpreterHistoryActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.interpreter.viewmodel.InterpreterHistoryViewModel_HiltModules;
import com.mirevel.baiguotong.modules.listen.AsrListenerActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.live.ui.LiveViewerActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.me.AboutActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.me.BasicUserInfoActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.me.CheckListInfoActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.me.FeeInquiryActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.me.FeedBackImgActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.me.HistoryListActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.me.LoadLocalSourceActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.me.ar.ARHistoryActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.me.ar.ARProjectionActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.me.ar.RecordARDetailActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.me.ar.VerticalScreenActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.moment.ui.AddMomentActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.moment.ui.BlackListActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.moment.ui.CollectionActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.moment.ui.FollowerActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.moment.ui.FollowingActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.moment.ui.LikeListActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.moment.ui.LocationActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.moment.ui.MomentImageShowActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.moment.ui.MomentNoticeActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.moment.ui.PostDetailActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.moment.ui.ReportActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.moment.ui.TopicActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.moment.ui.UserInfoActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.moment.ui.VisitorActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.moment.ui.fragment.MomentFragment_GeneratedInjector;
import com.mirevel.baiguotong.modules.moment.ui.fragment.NoticeFragment_GeneratedInjector;
import com.mirevel.baiguotong.modules.moment.viewmodel.AddMomentViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.BlackListViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.CollectionViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.FollowerViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.FollowingViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.LikeListViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.LocationViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.ModuleViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.MomentImagesViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.MomentNoticeViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.MomentViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.NoticeViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.PostDetailViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.ReportViewModel_HiltModules;
import com.mirevel.baiguotong.modules.moment.viewmodel.VisitorViewModel_HiltModules;
import com.mirevel.baiguotong.modules.ocr.OcrEditResultActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.ocr.OcrResultActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.ocr.OcrTranslateActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.offline.ui.DownloadOfflineActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.offline_translator.ui.CollectTextActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineDownActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineLanActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineMenuPageActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineTextActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.offline_translator.ui.OfflineTranscribeActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.pay.activity.PackageRechargeActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.pay.ui.BuyPackageActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.pay.ui.DiscountActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.pay.ui.MyAccountPayActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.pay.ui.PayPlanActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.pay.ui.PlanBalanceActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.pay.ui.PlanBalanceExplainActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.pay.ui.PlanDetailActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.pay.viewmodel.DiscountViewModel_HiltModules;
import com.mirevel.baiguotong.modules.pay.viewmodel.PayPlanViewModel_HiltModules;
import com.mirevel.baiguotong.modules.pay.viewmodel.PayViewModel_HiltModules;
import com.mirevel.baiguotong.modules.pay.viewmodel.PlanBalanceViewModel_HiltModules;
import com.mirevel.baiguotong.modules.pay.viewmodel.PlanDetailViewModel_HiltModules;
import com.mirevel.baiguotong.modules.simultaneous.LiveRecordActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.simultaneous.LiveSettingsActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.simultaneous.PhraseListGrammarActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.simultaneous.viewmodel.PhraseListGrammarViewModel_HiltModules;
import com.mirevel.baiguotong.modules.teleconferencing.CloudListActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.teleconferencing.CloudRecordDetailActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.teleconferencing.HistoryRecordGroupActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.teleconferencing.JoinTeleconferenceActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.teleconferencing.ManageCloudRecordActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.teleconferencing.ManageRecordActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.teleconferencing.RecordDetailActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.teleconferencing.SearchCloudRecordDetailActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.teleconferencing.SearchRecordDetailActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.teleconferencing.TeleconferenceMenuActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.teleconferencing.TeleconferenceRecordActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.teleconferencing.TeleconferenceTranslateActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.teleconferencing.viewmodel.JoinTeleconferenceViewModel_HiltModules;
import com.mirevel.baiguotong.modules.teleconferencing.viewmodel.RecordDetailViewModel_HiltModules;
import com.mirevel.baiguotong.modules.voip.ui.DialListPageActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.voip.ui.DialListenerSettingActivity_GeneratedInjector;
import com.mirevel.baiguotong.modules.voip.ui.NewPrologueActivity_GeneratedInjector;
import com.mirevel.baiguotong.voskoffline.OfflineVoskActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only a namespace for the nested component types. The classes are never instantiated themselves;
 * Dagger builds concrete implementations of the abstract nested classes, and Hilt reaches them
 * through the builder bindings and entry points declared below.
 */
public final class BaiGuoTongApplication_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated, since only its nested types
   * are meaningful.
   */
  private BaiGuoTongApplication_HiltComponents() {
  }

  // Root component holding the application-level bindings.
  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BaiGuoTongApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Registers ActivityRetainedC as a child of SingletonC. Without this module in SingletonC's
   * list, the retained subcomponent and everything below it (activities, fragments, views,
   * ViewModels) would have no parent to be created from.
   */
  @dagger.Module(
      subcomponents = com.mirevel.baiguotong.app.BaiGuoTongApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the retained subcomponent's own Builder under Hilt's generic
     * ActivityRetainedComponentBuilder type. The retained component manager requests that type
     * through the builder entry point that SingletonC implements, so the bound type and the entry
     * point must agree.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Registers ActivityC as a child of ActivityRetainedC. Activity-scoped objects can therefore
   * depend on anything retained-scoped or singleton-scoped, but not the other way round.
   */
  @dagger.Module(
      subcomponents = com.mirevel.baiguotong.app.BaiGuoTongApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Binds ActivityC.Builder to Hilt's ActivityComponentBuilder. ActivityRetainedC implements
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint, and that entry point is how
     * each activity's component manager obtains this builder when the activity is injected.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Registers ServiceC directly under SingletonC rather than under any activity branch. Services
   * therefore see only singleton bindings plus whatever ServiceC itself declares.
   */
  @dagger.Module(
      subcomponents = com.mirevel.baiguotong.app.BaiGuoTongApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Binds ServiceC.Builder to ServiceComponentBuilder. SingletonC implements
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint so a service's component manager
     * can pull this builder from the application component.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Registers ViewModelC under ActivityRetainedC, which makes it a sibling of ActivityC. A
   * ViewModel can therefore use retained and singleton bindings but cannot see activity-scoped
   * bindings such as the Activity instance itself.
   */
  @dagger.Module(
      subcomponents = com.mirevel.baiguotong.app.BaiGuoTongApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Binds ViewModelC.Builder to ViewModelComponentBuilder. The Hilt ViewModel factory uses this
     * builder to create one fresh ViewModelC per ViewModel instance it constructs.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Registers ViewC under ActivityC. This child serves views whose context is an activity rather
   * than a fragment.
   */
  @dagger.Module(
      subcomponents = com.mirevel.baiguotong.app.BaiGuoTongApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Binds ViewC.Builder to ViewComponentBuilder. ActivityC implements
     * ViewComponentManager.ViewComponentBuilderEntryPoint so a view's component manager can get
     * this builder from the hosting activity's component.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Registers FragmentC under ActivityC, so fragment bindings can depend on the hosting activity's
   * bindings.
   */
  @dagger.Module(
      subcomponents = com.mirevel.baiguotong.app.BaiGuoTongApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Binds FragmentC.Builder to FragmentComponentBuilder. ActivityC implements
     * FragmentComponentManager.FragmentComponentBuilderEntryPoint, which is how a fragment's
     * component manager reaches this builder through its activity.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Registers ViewWithFragmentC under FragmentC, so views created with a fragment-backed context
   * can use fragment, activity, retained and singleton bindings.
   */
  @dagger.Module(
      subcomponents = com.mirevel.baiguotong.app.BaiGuoTongApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binds ViewWithFragmentC.Builder to ViewWithFragmentComponentBuilder. FragmentC implements
     * ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint to hand this builder to the
     * view's component manager.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Component for state that outlives a single activity instance across configuration changes. The
   * KeyModules listed here contribute the set of ViewModel classes that Hilt's factory may create.
   * The factory checks that set before building a ViewModelC, so a ViewModel with a BindsModule in
   * ViewModelC but no KeyModule here would fall back to the default factory instead of being
   * injected. The lifecycle module supplies the retained lifecycle object, and the saved-state
   * module carries the SavedStateHandle down to ViewModelC. ActivityCBuilderModule and
   * ViewModelCBuilderModule make this the parent of both the activity and ViewModel branches.
   */
  @Subcomponent(
      modules = {
          AddMomentViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          BlackListViewModel_HiltModules.KeyModule.class,
          CollectionViewModel_HiltModules.KeyModule.class,
          CustomerServiceChatViewModel_HiltModules.KeyModule.class,
          CustomerServiceViewModel_HiltModules.KeyModule.class,
          DiscountViewModel_HiltModules.KeyModule.class,
          FileFormatViewModel_HiltModules.KeyModule.class,
          FileTranslateHistoryViewModel_HiltModules.KeyModule.class,
          FileTranslateViewModel_HiltModules.KeyModule.class,
          FollowerViewModel_HiltModules.KeyModule.class,
          FollowingViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InterpreterHistoryViewModel_HiltModules.KeyModule.class,
          JoinTeleconferenceViewModel_HiltModules.KeyModule.class,
          LikeListViewModel_HiltModules.KeyModule.class,
          LocationViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          ModuleViewModel_HiltModules.KeyModule.class,
          MomentImagesViewModel_HiltModules.KeyModule.class,
          MomentNoticeViewModel_HiltModules.KeyModule.class,
          MomentViewModel_HiltModules.KeyModule.class,
          NoticeViewModel_HiltModules.KeyModule.class,
          PayPlanViewModel_HiltModules.KeyModule.class,
          PayViewModel_HiltModules.KeyModule.class,
          PhraseListGrammarViewModel_HiltModules.KeyModule.class,
          PlanBalanceViewModel_HiltModules.KeyModule.class,
          PlanDetailViewModel_HiltModules.KeyModule.class,
          PostDetailViewModel_HiltModules.KeyModule.class,
          RecordDetailViewModel_HiltModules.KeyModule.class,
          ReportViewModel_HiltModules.KeyModule.class,
          VisitorViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Hilt's retained component manager obtains this Builder, via the binding in
    // ActivityRetainedCBuilderModule and SingletonC's entry point, and calls it to start one
    // retained component per activity lineage.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component; one instance is created for each activity object and lives as long as
   * that object. Each listed *_GeneratedInjector interface contributes the members-injection
   * method for one activity class. The activity's Hilt base casts this component to its own
   * injector interface, so an activity missing from the list cannot be injected.
   * HiltWrapper_ActivityModule supplies the Activity instance, and the
   * default-view-model-factories module plus its entry point let each activity ask for a ViewModel
   * factory that routes Hilt ViewModels through ViewModelC. FragmentCBuilderModule and
   * ViewCBuilderModule make this component the parent of fragment and view injection.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements AsrLanSelectActivity_GeneratedInjector,
      CaptureMenuActivity_GeneratedInjector,
      CaptureTranslateActivity_GeneratedInjector,
      ServerNodeActivity_GeneratedInjector,
      HomChatActivity_GeneratedInjector,
      HomeChatActivity_GeneratedInjector,
      ChatGptActivity_GeneratedInjector,
      ChatGptDetailedActivity_GeneratedInjector,
      SearchChatGptActivity_GeneratedInjector,
      CloneVideoActivity_GeneratedInjector,
      CloneVideoSetupActivity_GeneratedInjector,
      CustomerServiceChatActivity_GeneratedInjector,
      AutoDialogueActivity_GeneratedInjector,
      AutoDialogueHistoryActivity_GeneratedInjector,
      BilingualActivity_GeneratedInjector,
      TalkActivity_GeneratedInjector,
      FileFormatActivity_GeneratedInjector,
      FileTranslateActivity_GeneratedInjector,
      FileTranslateHistoryActivity_GeneratedInjector,
      GlassActivity_GeneratedInjector,
      MyDeviceActivity_GeneratedInjector,
      WlanSettingActivity_GeneratedInjector,
      NewMainHomeActivity_GeneratedInjector,
      AudioVideoMsgActivity_GeneratedInjector,
      InterpreterHistoryActivity_GeneratedInjector,
      AsrListenerActivity_GeneratedInjector,
      LiveViewerActivity_GeneratedInjector,
      AboutActivity_GeneratedInjector,
      BasicUserInfoActivity_GeneratedInjector,
      CheckListInfoActivity_GeneratedInjector,
      FeeInquiryActivity_GeneratedInjector,
      FeedBackImgActivity_GeneratedInjector,
      HistoryListActivity_GeneratedInjector,
      LoadLocalSourceActivity_GeneratedInjector,
      ARHistoryActivity_GeneratedInjector,
      ARProjectionActivity_GeneratedInjector,
      RecordARDetailActivity_GeneratedInjector,
      VerticalScreenActivity_GeneratedInjector,
      AddMomentActivity_GeneratedInjector,
      BlackListActivity_GeneratedInjector,
      CollectionActivity_GeneratedInjector,
      FollowerActivity_GeneratedInjector,
      FollowingActivity_GeneratedInjector,
      LikeListActivity_GeneratedInjector,
      LocationActivity_GeneratedInjector,
      MomentImageShowActivity_GeneratedInjector,
      MomentNoticeActivity_GeneratedInjector,
      PostDetailActivity_GeneratedInjector,
      ReportActivity_GeneratedInjector,
      TopicActivity_GeneratedInjector,
      UserInfoActivity_GeneratedInjector,
      VisitorActivity_GeneratedInjector,
      OcrEditResultActivity_GeneratedInjector,
      OcrResultActivity_GeneratedInjector,
      OcrTranslateActivity_GeneratedInjector,
      DownloadOfflineActivity_GeneratedInjector,
      CollectTextActivity_GeneratedInjector,
      OfflineDownActivity_GeneratedInjector,
      OfflineLanActivity_GeneratedInjector,
      OfflineMenuPageActivity_GeneratedInjector,
      OfflineTextActivity_GeneratedInjector,
      OfflineTranscribeActivity_GeneratedInjector,
      PackageRechargeActivity_GeneratedInjector,
      BuyPackageActivity_GeneratedInjector,
      DiscountActivity_GeneratedInjector,
      MyAccountPayActivity_GeneratedInjector,
      PayPlanActivity_GeneratedInjector,
      PlanBalanceActivity_GeneratedInjector,
      PlanBalanceExplainActivity_GeneratedInjector,
      PlanDetailActivity_GeneratedInjector,
      LiveRecordActivity_GeneratedInjector,
      LiveSettingsActivity_GeneratedInjector,
      PhraseListGrammarActivity_GeneratedInjector,
      CloudListActivity_GeneratedInjector,
      CloudRecordDetailActivity_GeneratedInjector,
      HistoryRecordGroupActivity_GeneratedInjector,
      JoinTeleconferenceActivity_GeneratedInjector,
      ManageCloudRecordActivity_GeneratedInjector,
      ManageRecordActivity_GeneratedInjector,
      RecordDetailActivity_GeneratedInjector,
      SearchCloudRecordDetailActivity_GeneratedInjector,
      SearchRecordDetailActivity_GeneratedInjector,
      TeleconferenceMenuActivity_GeneratedInjector,
      TeleconferenceRecordActivity_GeneratedInjector,
      TeleconferenceTranslateActivity_GeneratedInjector,
      DialListPageActivity_GeneratedInjector,
      DialListenerSettingActivity_GeneratedInjector,
      NewPrologueActivity_GeneratedInjector,
      OfflineVoskActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Obtained through ActivityRetainedC's ActivityComponentBuilderEntryPoint. The activity
    // instance is supplied to this Builder before build, which is what lets
    // HiltWrapper_ActivityModule provide it to the rest of the graph.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Per-fragment component created under the hosting activity's ActivityC. Each listed fragment
   * injector interface adds the inject method for one fragment type, in the same way ActivityC
   * does for activities. DefaultViewModelFactories.FragmentEntryPoint lets fragments get the
   * Hilt-aware ViewModel factory. The ViewWithFragmentComponentBuilderEntryPoint exposes the
   * builder for views created inside the fragment.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements CustomerServiceFragment_GeneratedInjector,
      Home2Fragment_GeneratedInjector,
      More2Fragment_GeneratedInjector,
      MomentFragment_GeneratedInjector,
      NoticeFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Fragment component managers reach this Builder through ActivityC's
     * FragmentComponentBuilderEntryPoint and pass the fragment instance in before building.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views whose context is an activity. It declares no modules or injector
   * interfaces of its own, so any binding requested here must come from ActivityC or an ancestor.
   * Objects marked ViewScoped are cached once per instance of this component.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Fetched through ActivityC's ViewComponentBuilderEntryPoint; one component is built per view
     * that requests injection.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Counterpart of ViewC for views whose context wraps a fragment. It shares the ViewScoped
   * annotation but sits under FragmentC, so fragment bindings are visible here and not in ViewC.
   * Like ViewC, it adds no modules of its own.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Reached through FragmentC's ViewWithFragmentComponentBuilderEntryPoint. Which of the two
     * view builders is used depends on whether the view's context is tied to a fragment.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Component created once per ViewModel that Hilt's factory constructs, with ViewModelScoped
   * bindings cached for that ViewModel's life. Each BindsModule here maps one ViewModel class to a
   * provider for it. HiltWrapper_HiltViewModelFactory_ViewModelModule contributes the supporting
   * bindings for that map. Every BindsModule listed here has a matching KeyModule in
   * ActivityRetainedC, and a new ViewModel has to be added to both lists. The SavedStateHandle the
   * factory supplies when building this component is how ViewModels receive saved state.
   */
  @Subcomponent(
      modules = {
          AddMomentViewModel_HiltModules.BindsModule.class,
          BlackListViewModel_HiltModules.BindsModule.class,
          CollectionViewModel_HiltModules.BindsModule.class,
          CustomerServiceChatViewModel_HiltModules.BindsModule.class,
          CustomerServiceViewModel_HiltModules.BindsModule.class,
          DiscountViewModel_HiltModules.BindsModule.class,
          FileFormatViewModel_HiltModules.BindsModule.class,
          FileTranslateHistoryViewModel_HiltModules.BindsModule.class,
          FileTranslateViewModel_HiltModules.BindsModule.class,
          FollowerViewModel_HiltModules.BindsModule.class,
          FollowingViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          InterpreterHistoryViewModel_HiltModules.BindsModule.class,
          JoinTeleconferenceViewModel_HiltModules.BindsModule.class,
          LikeListViewModel_HiltModules.BindsModule.class,
          LocationViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          ModuleViewModel_HiltModules.BindsModule.class,
          MomentImagesViewModel_HiltModules.BindsModule.class,
          MomentNoticeViewModel_HiltModules.BindsModule.class,
          MomentViewModel_HiltModules.BindsModule.class,
          NoticeViewModel_HiltModules.BindsModule.class,
          PayPlanViewModel_HiltModules.BindsModule.class,
          PayViewModel_HiltModules.BindsModule.class,
          PhraseListGrammarViewModel_HiltModules.BindsModule.class,
          PlanBalanceViewModel_HiltModules.BindsModule.class,
          PlanDetailViewModel_HiltModules.BindsModule.class,
          PostDetailViewModel_HiltModules.BindsModule.class,
          RecordDetailViewModel_HiltModules.BindsModule.class,
          ReportViewModel_HiltModules.BindsModule.class,
          VisitorViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Built by Hilt's ViewModel factory via the ViewModelCBuilderModule binding, with a fresh
    // component for each ViewModel instance. ViewModelFactoriesEntryPoint on this class is how the
    // factory reads the class-to-provider map afterwards.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component for Android services, parented by SingletonC. It implements no service injector
   * interfaces and lists no modules, so it resolves only singleton bindings and adds nothing of
   * its own. ServiceScoped objects live once per service instance.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Service component managers fetch this Builder through SingletonC's
     * ServiceComponentBuilderEntryPoint and supply the service instance before building.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
