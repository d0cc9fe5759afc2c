// Stand-in for Youdao audio's WavFileWriter: writes PCM data into a WAV file, fixing the header sizes on close.
package com.youdao.audio.wav;

import java.io.IOException;
import java.io.RandomAccessFile;

public class WavFileWriter {
    private RandomAccessFile file;
    private int dataSize;

    public void openFile(String path, int sampleRate, int channels, int bitsPerSample) throws IOException {
        file = new RandomAccessFile(path, "rw");
        file.setLength(0);
        dataSize = 0;
        int byteRate = sampleRate * channels * bitsPerSample / 8;
        file.writeBytes("RIFF");
        file.writeInt(0);
        file.writeBytes("WAVEfmt ");
        file.writeInt(Integer.reverseBytes(16));
        file.writeShort(Short.reverseBytes((short) 1));
        file.writeShort(Short.reverseBytes((short) channels));
        file.writeInt(Integer.reverseBytes(sampleRate));
        file.writeInt(Integer.reverseBytes(byteRate));
        file.writeShort(Short.reverseBytes((short) (channels * bitsPerSample / 8)));
        file.writeShort(Short.reverseBytes((short) bitsPerSample));
        file.writeBytes("data");
        file.writeInt(0);
    }

    public boolean writeData(byte[] buffer, int offset, int count) {
        if (file == null) return false;
        try {
            file.write(buffer, offset, count);
            dataSize += count;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void closeFile() throws IOException {
        if (file == null) return;
        file.seek(4);
        file.writeInt(Integer.reverseBytes(36 + dataSize));
        file.seek(40);
        file.writeInt(Integer.reverseBytes(dataSize));
        file.close();
        file = null;
    }
}
