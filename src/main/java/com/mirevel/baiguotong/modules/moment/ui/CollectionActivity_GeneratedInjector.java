/*
 * Declares one method that accepts a CollectionActivity for member injection.
 */
package com.mirevel.baiguotong.modules.moment.ui;

public interface CollectionActivity_GeneratedInjector {
  void injectCollectionActivity(CollectionActivity collectionActivity);
}
