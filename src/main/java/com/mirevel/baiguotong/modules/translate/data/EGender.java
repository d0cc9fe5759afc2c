/*
 * Two-value gender enum with no fields or behaviour of its own.
 */
package com.mirevel.baiguotong.modules.translate.data;

/**
 * 男 女
 */
public enum EGender {

    Male,
    Female;

}
