package com.mirevel.baiguotong.utils;

/**
 * Posted when the languages of a screen were changed.
 */
public class OnChangeLanguageEvent {
}
