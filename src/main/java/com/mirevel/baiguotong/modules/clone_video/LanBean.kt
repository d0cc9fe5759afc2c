/*
 * Holds one language value, stored as a mutable string.
 */
package com.mirevel.baiguotong.modules.clone_video

class LanBean(var lan: String, )
