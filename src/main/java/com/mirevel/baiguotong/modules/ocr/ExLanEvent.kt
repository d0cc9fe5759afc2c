/*
 * Declares an empty class with no fields or methods, so it can serve only as a marker type.
 */
package com.mirevel.baiguotong.modules.ocr

class ExLanEvent
