/*
 * Checks concatenated and null streams and the shortening of Windows paths to DOS names. readAll
 * reads three bytes at a time, so its reads cross the boundaries between concatenated streams.
 */
package com.zerog.common.io;

import static org.junit.Assert.assertEquals;

import com.zerog.common.io.win32.Win32FileUtil;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * ConcatenateInputStream, the null streams and Win32FileUtil's DOS paths.
 */
public class StreamsTest {

    private static String readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 3-byte buffer forces many short reads, including ones that run from the end of one
        // stream into the next.
        byte[] buffer = new byte[3];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toString();
    }

    @Test
    public void concatenatedStreamsAreReadOneAfterAnother() throws Exception {
        // The empty middle stream must be skipped rather than end the sequence. addStream appends
        // after the streams given in the array.
        ConcatenateInputStream in = new ConcatenateInputStream(new InputStream[] {
            new ByteArrayInputStream("one,".getBytes()), new ByteArrayInputStream(new byte[0]),
            new ByteArrayInputStream("two".getBytes())});
        in.addStream(new ByteArrayInputStream(",three".getBytes()));
        // A single-byte read comes first, so readAll starts in the middle of the first stream.
        assertEquals('o', in.read());
        assertEquals("ne,two,three", readAll(in));
        assertEquals(-1, in.read());
    }

    @Test
    public void nullStreamsAreEmptyAndDiscard() throws Exception {
        assertEquals(-1, new NullInputStream().read());
        assertEquals(-1, new NullInputStream().read(new byte[4], 0, 4));
        NullOutputStream out = new NullOutputStream();
        out.write(1);
        out.write(new byte[10], 2, 5);
        out.close();
    }

    @Test
    public void dosPathsShortenOnlyTheNamesWithSpaces() {
        // The test expects each component with a space to become its first six non-space
        // characters, uppercased, plus "~1" and the uppercased extension. "Program Files" gives
        // PROGRA~1 and "My App.exe" gives MYAPP~1.EXE, while "verylongname" has no space and stays
        // long.
        assertEquals("C:\\PROGRA~1\\Tools\\MYAPP~1.EXE", Win32FileUtil.getBestDOSPath("C:\\Program Files\\Tools\\My App.exe"));
        assertEquals("C:\\verylongname\\a.txt", Win32FileUtil.getBestDOSPath("C:\\verylongname\\a.txt"));
    }
}
