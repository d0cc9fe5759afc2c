/*
 * Declares an empty class with no fields or members.
 */
package com.mirevel.baiguotong.modules.clone_video

class CloneVideoEventBus
