package com.zerog.common.io;

import java.io.OutputStream;

/**
 * An OutputStream that discards whatever is written to it.
 */
public class NullOutputStream extends OutputStream {

   public void write(int b) {
   }

   public void write(byte[] b, int off, int len) {
   }
}
