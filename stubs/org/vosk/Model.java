// Stand-in for Vosk's Model (alphacephei): a speech model folder; loading fails unless the folder exists.
package org.vosk;

import java.io.File;
import java.io.IOException;

public class Model implements AutoCloseable {
    private final File dir;

    public Model(String path) throws IOException {
        dir = path == null ? null : new File(path);
        if (dir == null || !dir.isDirectory()) throw new IOException("no model folder at " + path);
    }

    @Override
    public void close() {
    }
}
