/*
 * Presents a list of input streams as one stream, read one after another. A Vector holds the
 * streams, and an Enumeration over it marks the position; currentStream is the stream being read.
 * currentStream starts as null and is filled lazily on the first read. Each read method delegates
 * to currentStream and, while the result is -1, moves the enumeration on and retries. A single
 * read never combines data from two streams. addStream and close lock on the vector, but the read
 * path takes no lock, so the object is meant for one reader.
 */
package com.zerog.common.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * An InputStream which reads the contents of some number of source
 * InputStream objects sequentially. The ConcatenateInputStream class
 * holds a vector of "current" InputStream objects and utilizes the results
 * of their <i>read()</i> operations until the end of the last such
 * stream has been read.
 *
 * <p>The objects in the vector may be supplied to the constructor or
 * appended by the owner of the ConcatenateInputStream object (via the
 * <code>addStream( InputStream )</code> method). Streams appended before
 * the end of the list has been reached are read as well. Eventually, when
 * the last input stream is consumed, the ConcatenateInputStream will
 * terminate.</p>
 *
 * <p>If two consumers utilize the same ConcatenateInputStream, they will
 * likely stomp over each other's inputs and result in various I/O errors.</p>
 *
 */
public class ConcatenateInputStream extends InputStream {

   //
   //**********************************************************************
   //XXX                         Private Instance Variables
   //**********************************************************************
   //

   /**
    * This is the index of the current stream. It is set to 0 and not
    * otherwise used; reads occur on <i>currentStream</i>.
    */
   private int currentStreamIndex = 0;

   /**
    * This is the current stream. Reads always occur on this stream.
    *
    * <i>Note:</i> If this value is null at a read()-time, advanceStream()
    * is internally invoked to make it valid (it stays null if no
    * stream is available.)
    */
   private InputStream currentStream = null;

   /**
    * This is the vector of input streams. New streams are appended
    * to it by addStream( ).
    */
   private Vector streams = null;

   /**
    * We use an enumeration to track our position in the vector.
    * This is faster than using the elementAt() method and it more closely
    * mirrors our desire of sequentially iterating through a list of
    * InputStream instances.
    */
   private Enumeration vectorEnum = null;

   //
   //**********************************************************************
   //XXX                         Constructors and Finalizers
   //**********************************************************************
   //

   /**
    * Constructor which initializes the ConcatenateInputStream
    * to read the contents of provided input streams.
    *
    * @param _streams the InputStream objects
    */
   public ConcatenateInputStream( InputStream [ ] _streams ) {
      // A null array throws NullPointerException here; a null element is stored and fails only
      // when it is read or closed.
      this.streams = new Vector( _streams.length );

      for ( int i = 0; i < _streams.length; i++ ) {
         this.streams.addElement( _streams[ i ] );
      }

      //
      // Initialize the enumerator
      //
      this.vectorEnum = this.streams.elements( );

      this.currentStreamIndex = 0;
      // Left null so that the first read fetches the first element through currentStream().
      this.currentStream = null;
   }

   /**
    * Default constructor which initializes an empty ConcatenateInputStream.
    * Streams are then supplied with <i>addStream( InputStream )</i>.
    * In most cases, however, the reader would probably prefer to use the
    * alternate constructor taking an <i>InputStream</i> array.
    *
    * @see #ConcatenateInputStream( InputStream [ ] )
    */
   public ConcatenateInputStream( ) {
      // The enumeration is taken over an empty vector; streams are appended later with addStream.
      this.streams = new Vector( );

      //
      // Initialize the enumerator
      //
      this.vectorEnum = this.streams.elements( );

      //
      // Set up the current stream
      //
      this.currentStreamIndex = 0;
      this.currentStream = null;
   }

   //
   //**********************************************************************
   //XXX                         Public Methods
   //**********************************************************************
   //

   /**
    * Insert the indicated InputStream parameter at the end of the current list.
    *
    * @param  _is the new InputStream to insert in the list
    * @see #read()
    */
   public void addStream( InputStream _is ) throws IOException {
      // Only appends under the vector's lock; the read methods do not take this lock.
      synchronized ( this.streams ) {
         this.streams.addElement( _is );
      }
   }

   //
   //**********************************************************************
   //XXX             Private Methods
   //**********************************************************************
   //

   /**
    * This internal method returns the current active input stream. This
    * method is used internally by all of the read() methods to access
    * the InputStream's input. Whenever a new ConcatenateInputStream is
    * created, the currentStream will contain a null entry; this method
    * tries to make a useful entry current and returns null if there is none.
    */
   private InputStream currentStream( ) {
      // Only null before the first stream is fetched; after that, advanceStream never sets it back
      // to null. An empty list therefore leaves it null, and every later read retries, so streams
      // added after that still get picked up.
      if ( this.currentStream == null ) {
         this.advanceStream( );
      }

      return this.currentStream;
   }

   /**
    * The ConcatenateInputStream maintains a vector of input streams which
    * have been "logically" joined together. This method makes the
    * next InputStream in the vector current (or the first stream if
    * the currentStream is currently set to null.)
    *
    * @return <i>true</i> is returned if the current stream changed state
    * to another valid stream; <i>false</i> is returned if no subsequent
    * InputStream objects are available (the end of the list.) If this method
    * fails, the currentStream is left unchanged.
    */
   private boolean advanceStream( ) {
      // The enumeration is taken over the same vector that addStream appends to, so a stream
      // appended before the enumeration passes the end is still reached.
      if ( this.vectorEnum.hasMoreElements( ) ) {
         //
         // Fetch the next element and cast it to an InputStream
         // NOTE CAREFULLY: this is not thread-safe, for someone may delete
         // the contents of this vector meanwhile.
         //
         this.currentStream = ( InputStream ) this.vectorEnum.nextElement( );

         //
         // Return successfully
         //
         return true;
      } else {
         //
         // No additional entries are available; leave currentStream
         // unchanged and return a failure value
         //
         return false;
      }
   }

   //
   //**********************************************************************
   //XXX             Public Methods (InputStream Overrides)
   //**********************************************************************
   //

   /**
    * Reads the next byte of data from the concatented input streams. The value
    * byte is returned as an int in the range 0 to 255. If no byte is
    * available because the end of the stream has been reached, the value
    * -1 is returned. This method blocks until input data is available, the
    * end of the stream is detected, or an exception is thrown.
    * <p> The <code>read</code> method of the <i>underlying</i> InputStream
    * is invoked by this method as low-level InputStream implementations
    * manage the movement of input through the streaming mechanism.
    * The ConcatenateInputStream simples monitors this read and replaces
    * the current InputStream at the end of its stream.
    *
    * @return     the next byte of data, or <code>-1</code> if the end of the
    *             stream is reached.
    * @exception  IOException  if an I/O error occurs.
    * @see        java.io.DataInputStream#readInt()
    * @see        java.io.DataInputStream#readLong()
    */
   public int read( ) throws IOException {
      // Returns -1 when no stream has been added yet.
      if ( this.currentStream( ) == null ) {
         return -1;
      }

      // After the last stream ends, advanceStream fails and currentStream stays on that last
      // stream, so later calls read it again and get its -1.
      int result = this.currentStream( ).read( );

      // Skips streams that are already at end: with streams [empty, "xy"], the first read gets -1,
      // moves on, and returns 'x'.
      while ( ( result == -1 ) && ( this.advanceStream( ) ) ) {
         result = this.currentStream( ).read( );
      }

      return result;
   }

   /**
    * Reads b.length bytes from the concatented input streams into the specified
    * byte array. The number of bytes actually read is returned as an integer.
    * This method blocks until input data is available, the end of the stream
    * is detected, or an exception is thrown.
    * <p/> If b is null, a NullPointerException is thrown. If the length of
    * b is zero, then no bytes are read and 0 is returned; otherwise, there
    * is an attempt to read at least one byte. If no byte is available because
    * the stream is at end of file, the value -1 is returned; otherwise, at
    * least one byte is read and stored into b.
    * <p/> The first byte read is stored into element b[0], the next one
    * into b[1], and so on. The number of bytes read is, at most, equal to
    * the length of b. Let <i>k</i> be the number of bytes actually read;
    * these bytes will be stored in elements b[0] through b[k-1], leaving
    * elements b[k] through b[b.length-1] unaffected.
    * <p/> The read(b) method for class InputStream has the same effect
    * as: read(b, 0, b.length) <p/>
    *
    * The <i>underlying</i> InputStream method is actually used to fulfill
    * the read requests.
    *
    * @param      b   the buffer into which the data is read.
    * @return     the total number of bytes read into the buffer, or
    *             <code>-1</code> if there is no more data because the end of
    *             the stream has been reached.
    * @exception  IOException  If the first byte cannot be read for any reason
    *             other than the end of the file, if the input stream has been
    *             closed, or if some other I/O error occurs.
    * @exception  NullPointerException  If <code>b</code> is <code>null</code>.
    * @see        java.io.InputStream#read(byte[], int, int)
    */
   public int read( byte [ ] b ) throws IOException {
      if ( this.currentStream( ) == null ) {
         return -1;
      }

      // The result covers at most the bytes left in the current stream. If a stream has 3 bytes
      // left and b has length 10, this returns 3, and the next call moves on to the next stream.
      int result = this.currentStream( ).read( b );

      // A zero-length b makes the underlying read return 0 rather than -1, so no advance happens.
      while ( ( result == -1 ) && ( this.advanceStream( ) ) ) {
         result = this.currentStream( ).read( b );
      }

      return result;
   }

   /**
    * Reads up to len bytes of data from the concatented input streams into an
    * array of bytes. This method blocks until some input is available.
    * <p/> If <i>b</i> is null, a <code>NullPointerException</code> is thrown.
    * If <i>off</i> is negative, or <i>len</i> is negative, or <i>off+len</i>
    * is greater than the length of the array <i>b</i>, then an
    * <tt>IndexOutOfBoundsException</tt> is thrown.
    * If <i>len</i> is zero, then no bytes are read and <code>0</code>
    * is returned; otherwise, there is an attempt to read at least one byte.
    * If no byte is available because the stream is at the end of the
    * file, the value <code>-1</code> is returned; otherwise, at least
    * one byte is read and stored into <i>b</i>.
    * <p/> The first byte read is stored into element <code>b[</code><i>off</i><code>]</code>,
    * the next one into <code>b[</code><i>off+1</i><code>]</code>, and so on.
    * The number of bytes read is, at most, equal to <i>len</i>. Let <i>k</i>
    * be the number of bytes actually read; these bytes will be stored in elements
    * <code>b[</code><i>off</i><code>]</code> through
    * <code>b[</code><i>off+k-1</i><code>]</code>, leaving elements
    * <code>b[</code><i>off+k</i><code>]</code> through
    * <code>b[</code><i>off+len-1</i><code>]</code> unaffected.
    * <p/> In every case, elements <code>b[0]</code> through
    * <code>b[</code><i>off</i><code>]</code> and elements
    * <code>b[</code><i>off+len</i><code>]</code> through
    * <code>b[b.length-1]</code> are unaffected.
    * <p/> The <i>underlying</i> InputStream method is actually used to fulfill
    * the read requests.
    *
    * @param      b     the buffer into which the data is read.
    * @param      off   the start offset in array <code>b</code>
    *                   at which the data is written.
    * @param      len   the maximum number of bytes to read.
    * @return     the total number of bytes read into the buffer, or
    *             <code>-1</code> if there is no more data because the end of
    *             the stream has been reached.
    * @exception  IOException If the first byte cannot be read for any reason
    *             other than end of file, or if the input stream has been closed,
    *             or if some other I/O error occurs.
    * @exception  NullPointerException If <code>b</code> is <code>null</code>.
    * @exception  IndexOutOfBoundsException If <code>off</code> is negative,
    *             <code>len</code> is negative, or <code>len</code> is greater than
    *             <code>b.length - off</code>
    * @see        java.io.InputStream#read()
    */
   public int read( byte [ ] b, int off, int len ) throws IOException {
      if ( this.currentStream( ) == null ) {
         return -1;
      }

      // Same loop as read(byte[]), but with the caller's offset and length passed through
      // unchanged to each underlying stream.
      int result = this.currentStream( ).read( b, off, len );

      while ( ( result == -1 ) && ( this.advanceStream( ) ) ) {
         result = this.currentStream( ).read( b, off, len );
      }

      return result;
   }

   /**
    * The close( ) method closes all of the InputStream instances
    * currently attached to this ConcatenateInputStream. Subsequent
    * attempts to access these input streams (e.g. via the addStream( )
    * or any of the read( ) methods) have undefined behavior. Resetting
    * the ConcatenateInputStream after its close( ) method has been invoked
    * is not supported.
    *
    * @see #addStream( java.io.InputStream )
    * @see #read( )
    */
   public void close( ) throws IOException {
      synchronized ( this.streams ) {
         // Closes every stream in the vector, both ones already read and ones not yet reached; the
         // enumeration used for reading is not touched.
         Enumeration elements = this.streams.elements( );

         while ( elements.hasMoreElements( ) ) {
            InputStream is = ( InputStream ) elements.nextElement( );
            // An IOException or NullPointerException here propagates out of the loop, and the
            // streams after it are not closed.
            is.close( );
         }
      }
   }

}
