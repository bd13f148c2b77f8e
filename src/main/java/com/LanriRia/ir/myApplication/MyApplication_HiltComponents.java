/*
 * Declares the app's injection component tree. A singleton root has retained-activity and service
 * children. Activity and view-model components sit under the retained one, fragment and view
 * components under activities, and view-with-fragment components under fragments. A parent learns
 * of each child only by installing one of the builder modules at the bottom, whose binding exposes
 * the child's Builder under the library's generic builder type. A child can use every binding of
 * its ancestors, never the reverse.
 */
package com.LanriRia.ir.myApplication;

import com.LanriRia.ir.fragments.CloneFragment_GeneratedInjector;
import com.LanriRia.ir.fragments.FavoritesFragment_GeneratedInjector;
import com.LanriRia.ir.fragments.RemotesFragment_GeneratedInjector;
import com.LanriRia.ir.fragments.ScanFragment_GeneratedInjector;
import com.LanriRia.ir.ui.BrandsListActivity_GeneratedInjector;
import com.LanriRia.ir.ui.DashboardActivity_GeneratedInjector;
import com.LanriRia.ir.ui.IrExtensionSettingsActivity_GeneratedInjector;
import com.LanriRia.ir.ui.MainActivity_GeneratedInjector;
import com.LanriRia.ir.ui.MyRemotesActivity_GeneratedInjector;
import com.LanriRia.ir.ui.RemoteActivity_GeneratedInjector;
import com.LanriRia.ir.ui.RemoteListActivity_GeneratedInjector;
import com.LanriRia.ir.ui.ScanRemoteActivity_GeneratedInjector;
import com.LanriRia.ir.ui.SettingsActivity_GeneratedInjector;
import com.LanriRia.ir.ui.TestDeviceConflictActivity_GeneratedInjector;

import com.LanriRia.ir.di.AuthModule;
import com.LanriRia.ir.di.SecurityModule;
import com.LanriRia.ir.module.MyModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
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
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Only a holder for nested component and module types; the private constructor keeps it from being
 * instantiated.
 */
public final class MyApplication_HiltComponents {
  private MyApplication_HiltComponents() {
  }

  @ViewModelScoped
  @Subcomponent(modules = {HiltWrapper_HiltViewModelFactory_ViewModelModule.class})
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  @ActivityRetainedScoped
  @Subcomponent(modules = {ActivityCBuilderModule.class, ViewModelCBuilderModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, HiltWrapper_SavedStateHandleModule.class})
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @ActivityScoped
  @Subcomponent(modules = {FragmentCBuilderModule.class, ViewCBuilderModule.class, HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class})
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      BrandsListActivity_GeneratedInjector,
      DashboardActivity_GeneratedInjector,
      IrExtensionSettingsActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      MyRemotesActivity_GeneratedInjector,
      RemoteActivity_GeneratedInjector,
      RemoteListActivity_GeneratedInjector,
      ScanRemoteActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      TestDeviceConflictActivity_GeneratedInjector,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @FragmentScoped
  @Subcomponent(modules = {ViewWithFragmentCBuilderModule.class})
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      CloneFragment_GeneratedInjector,
      FavoritesFragment_GeneratedInjector,
      RemotesFragment_GeneratedInjector,
      ScanFragment_GeneratedInjector,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views hosted directly by an activity. It installs no modules, so it
   * adds no bindings of its own beyond its scope.
   */
  @ViewScoped
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @ViewScoped
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * The root component: it is @Singleton with no Builder here, injects MyApplication, and hands
   * out ActivityRetainedC and ServiceC builders.
   */
  @Component(modules = {MyModule.class, AuthModule.class, SecurityModule.class, ApplicationContextModule.class,
      ActivityRetainedCBuilderModule.class, ServiceCBuilderModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class})
  @Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @ServiceScoped
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Module(subcomponents = ActivityRetainedC.class)
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Same pattern, installed in ActivityRetainedC, so ActivityC becomes its child.
   */
  @Module(subcomponents = ActivityC.class)
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityC, making FragmentC an activity's child.
   */
  @Module(subcomponents = FragmentC.class)
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed in ActivityC, giving ViewC the same parent as FragmentC.
   */
  @Module(subcomponents = ViewC.class)
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in FragmentC only.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so view models cannot depend on
   * activity-scoped bindings.
   */
  @Module(subcomponents = ViewModelC.class)
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in SingletonC beside ActivityRetainedCBuilderModule.
   */
  @Module(subcomponents = ServiceC.class)
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
