/*
 * Copies bytes unchanged from an input stream to an output stream. The static flushStreams copies
 * synchronously on the caller's thread. run does the same on a thread: it wraps the streams in
 * buffered streams, copies through a private 1 KB buffer, then flushes and closes both. The
 * two-argument flushStreams uses a 16 KB buffer of its own for each call. Each read-and-write
 * pair happens while holding the buffer's monitor, so concurrent copies that pass the same
 * buffer take turns chunk by chunk.
 */
package com.zerog.common.io;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A StreamCoupler is designed to read objects from an InputStream and
 * write them to an OutputStream. The StreamCoupler does not perform any
 * character conversion when reading text from the InputStream, nor does
 * it translate Unicode to native encodings. The input bytes are read
 * and written to the output stream.
 *
 * <p>The StreamCoupler copies in 1KByte buffers (the static
 * two-argument flushStreams uses a 16KByte buffer) and returns
 * ownership of the thread when the input stream has been exhausted.</p>
 *
 */
public class StreamCoupler implements Runnable {

   //
   //**********************************************************************
   //XXX                         Private Instance Variables
   //**********************************************************************
   //

   /**
    * This is the input stream from which streaming data is read.
    */
   private BufferedInputStream in;

   /**
    * This is the output stream to which streaming data is written.
    */
   private BufferedOutputStream out;

   //
   //**********************************************************************
   //XXX                Object Initializers
   //**********************************************************************
   //

   /**
    * This method creates the 16KByte buffer required for streaming data.
    * Each call gets a buffer of its own, so a copy that blocks in read
    * holds up no other.
    */
   private static byte [ ] getBuffer( ) {
      return new byte [ 16384 ];
   }

   //
   //**********************************************************************
   //XXX                Constructors and Finalizers
   //**********************************************************************
   //

   /**
    * Construct the StreamCoupler with input and output streams.
    * The StreamCoupler will consume data from the input stream and
    * write the data into the output stream. Bytes read from the input
    * stream are written, unchanged and unprocessed to the output stream.
    *
    * <p>If there is a problem reading (or writing), the StreamCoupler
    * will terminate and may or may not have copied all available data.</p>
    *
    * <p>The copy is performed in 1K buffers by <i>run( )</i>.</p>
    * @see java.io.InputStream#read( byte [ ], int, int )
    * @see java.io.OutputStream#write( int )
    * @see Runnable#run( )
    */
   public StreamCoupler( InputStream is, OutputStream os ) {
      // Closing these buffered wrappers in run also closes the streams passed in here.
      this.in = new BufferedInputStream( is );
      this.out = new BufferedOutputStream( os );
   }

   //
   //**********************************************************************
   //XXX             Public Methods
   //**********************************************************************
   //

   /**
    * This method is used when streams of data need to be transferred
    * in a blocking, single-threaded fashion between some input source
    * and some output target. Typically, this method is used when binary
    * data must be processed through an intermediate object and then
    * sent to the system's out or err device.
    * Note that this method blocks until the end of the stream has been
    * read.
    *
    * <p><i>(This method is not bound to a particular StreamCoupler
    * instance; the instance variables of StreamCoupler do not affect
    * this method.)</i></p>
    *
    * @param _is the source InputStream
    * @param _os the destination stream for data
    * @param _buffer the buffer to use for data transfer (for synchronization)
    * @exception IOException indicates problems reading or writing.
    */
   public static void flushStreams( InputStream _is, OutputStream _os, byte[ ] _buffer ) throws IOException {
      // Starts at 0 so that the loop runs at least once.
      int result = 0;

      // Ends only when read returns -1; _buffer must be non-empty, because with length 0 read
      // returns 0 and the loop would never see -1.
      while ( result != -1 ) {
         //
         // Mark the synchronization stream
         //
         synchronized ( _buffer ) {
            //
            // Pipe in the buffer
            //
            result = _is.read( _buffer );

            //
            // If data was read write the buffer out
            // Always mark the data write as an atomic synchronized
            // operation to the same synchronization stream to protect
            // against modifying the streams
            //
            if ( result != -1 ) {
               // Writes only the count actually read: if 300 bytes arrive in the 16384-byte
               // buffer, only those 300 are written.
               _os.write( _buffer, 0, result );
            }
         }
      }

      //
      // Flush the output stream
      //
      _os.flush( );
   }

   /**
    * This method is used when streams of data need to be transferred
    * in a blocking fashion between some input source (an InputStream)
    * and some output target (also an OutputStream). Typically, this
    * method is used when binary data must be processed through an
    * intermediate object and then sent to the system's out or err device.
    * A 16KByte buffer of its own is used for the transfer.
    *
    * <p><i>(This method is not bound to a particular StreamCoupler
    * instance; the instance variables of StreamCoupler do not affect
    * this method.)</i></p>
    *
    * @param _is the source InputStream
    * @param _os the destination stream for data
    * @exception IOException indicates problems reading or writing.
    * @see #flushStreams( InputStream, OutputStream, byte[ ] )
    */
   public static void flushStreams( InputStream _is, OutputStream _os ) throws IOException {
      StreamCoupler.flushStreams( _is, _os, StreamCoupler.getBuffer( ) );
   }

   //
   //**********************************************************************
   //XXX             Event Handler Methods
   //**********************************************************************
   //

   /**
    * This method is the inner loop; it just reads from the
    * input and writes everything it finds to the output. Abnormal
    * termination is possible if there is an I/O error. Both streams
    * are closed afterwards.
    *
    * @see #StreamCoupler( InputStream, OutputStream )
    */
   public void run( ) {
      // A buffer for each run, so threaded couplers do not compete for the shared static buffer's
      // lock.
      byte buffer [ ] = new byte [ 1024 ];
      try {
         // An IOException ends the copy early; it is swallowed, and the finally block still
         // flushes and closes.
         StreamCoupler.flushStreams( this.in, this.out, buffer );
      } catch ( IOException ioE ) {

         //
         // Close and clean up
         //
      } finally {
         try {
            // Flushed and closed first; an IOException here is swallowed.
            if ( this.out != null ) {
               this.out.flush( );
               this.out.close( );
            }
         } catch ( IOException next_e ) {
         }
         try {
            // Closed last, whatever became of the output stream.
            if ( this.in != null ) {
               this.in.close( );
            }
         } catch ( IOException next_e ) {
         }
      }
   }

}
