/*
 * An empty class with no fields or methods; it only declares a type.
 */
package com.mirevel.baiguotong.modules.translate.record;

public class IRecord {
}
