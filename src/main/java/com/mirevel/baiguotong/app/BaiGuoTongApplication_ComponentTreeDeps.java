/*
 * Empty final class with no fields or methods in this package.
 */
package com.mirevel.baiguotong.app;

public final class BaiGuoTongApplication_ComponentTreeDeps {
}
