// Stand-in for Youdao audio's ISimpleSilenceSupporter: where a chunk's sound peak is (-1: the chunk is silent).
package com.youdao.audio.common;

public interface ISimpleSilenceSupporter {
    int peakIndex();
}
