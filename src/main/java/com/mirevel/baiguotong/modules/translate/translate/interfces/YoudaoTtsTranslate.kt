/*
 * Declares an empty class with no members, state or behavior.
 */
package com.mirevel.baiguotong.modules.translate.translate.interfces

class YoudaoTtsTranslate
