package com.mirevel.baiguotong;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: it makes Glide generate GlideApp and its typed requests, and keeps
 * Glide's default options and components.
 */
@GlideModule
public final class BaiGuoTongGlideModule extends AppGlideModule {
}
