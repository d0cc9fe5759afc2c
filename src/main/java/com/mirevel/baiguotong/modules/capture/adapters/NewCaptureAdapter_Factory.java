package com.mirevel.baiguotong.modules.capture.adapters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewCaptureAdapter_Factory implements Factory<NewCaptureAdapter> {
  @Override
  public NewCaptureAdapter get() {
    return newInstance();
  }

  public static NewCaptureAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewCaptureAdapter newInstance() {
    return new NewCaptureAdapter();
  }

  private static final class InstanceHolder {
    private static final NewCaptureAdapter_Factory INSTANCE = new NewCaptureAdapter_Factory();
  }
}
