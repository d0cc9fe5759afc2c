/*
 * Empty class with no fields or methods; it holds no data.
 */
package com.mirevel.baiguotong.modules.im.data;

public class VideoData {
}
