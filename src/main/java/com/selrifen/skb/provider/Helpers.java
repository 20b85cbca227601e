package com.selrifen.skb.provider;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

// The key-store stream format: big-endian numbers (DataInput/DataOutput), byte arrays as a 4-byte length and the
// bytes, strings as their UTF-8 bytes written that way.
final class Helpers {
    private Helpers() {
    }

    static final class SkbInputStream extends DataInputStream {
        SkbInputStream(InputStream in) {
            super(in);
        }

        byte[] readBytes() throws IOException {
            int length = readInt();
            if (length < 0) {
                throw new IOException("Negative length: " + length);
            }
            byte[] bytes = new byte[length];
            readFully(bytes);
            return bytes;
        }

        String readString() throws IOException {
            return new String(readBytes(), StandardCharsets.UTF_8);
        }
    }

    static final class SkbOutputStream extends DataOutputStream {
        SkbOutputStream(OutputStream out) {
            super(out);
        }

        void writeBytes(byte[] bytes) throws IOException {
            writeInt(bytes.length);
            write(bytes);
        }

        void writeString(String value) throws IOException {
            writeBytes(value.getBytes(StandardCharsets.UTF_8));
        }
    }
}
