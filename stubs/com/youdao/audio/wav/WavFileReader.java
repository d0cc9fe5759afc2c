// Stand-in for Youdao audio's WavFileReader: reads the PCM data of a WAV file (after its 44-byte header).
package com.youdao.audio.wav;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class WavFileReader {
    private DataInputStream in;

    public void openFile(String path) throws IOException {
        in = new DataInputStream(new FileInputStream(path));
        in.skipBytes(44);
    }

    /** @return bytes read, or -1 at the end or on an error. */
    public int readData(byte[] buffer, int offset, int count) {
        if (in == null) return -1;
        try {
            return in.read(buffer, offset, count);
        } catch (IOException e) {
            return -1;
        }
    }

    public void closeFile() throws IOException {
        if (in != null) in.close();
        in = null;
    }
}
