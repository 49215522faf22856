package com.zerog.u2d.client;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DownloadClassLoader extends ClassLoader {

    private URL downloadURL;
    private BufferedInputStream cacheStream;

    public DownloadClassLoader(URL downloadURL) {
        this.downloadURL = downloadURL;
    }

    public Object createObject(String className) throws DownloadClassException {
        try {
            return loadClass(className).newInstance();
        } catch (ClassNotFoundException e) {
            if (e instanceof DownloadClassException) {
                throw (DownloadClassException)e;
            } else {
                throw new DownloadClassException(e);
            }
        } catch (IllegalAccessException e) {
            throw new DownloadClassException(e);
        } catch (InstantiationException e) {
            throw new DownloadClassException(e);
        }
    }

    public InputStream getResourceAsStream(final String name) {
        InputStream stream = super.getResourceAsStream(name);
        if (stream == null) {
            try {
                stream = getStream(name);
                LogService.logEvent("The " + name + " resource was not available in the system. "
                        + "It had to be downloaded.");
            } catch (IOException e) {
                stream = null;
            }
        }
        return stream;
    }

    /**
     * Looks for the class in the system first; if it is not found there and
     * has not been loaded yet, it is downloaded from the download URL.
     */

    protected Class loadClass(String className, boolean doResolve) throws ClassNotFoundException {
        Class actualClass;
        try {
            actualClass = findSystemClass(className);
        } catch (ClassNotFoundException systemException) {
            try {
                if ((actualClass = findLoadedClass(className))==null) {
                    InputStream classStream = getStream(className + ".class");
                    byte bytes[] = getBytes(classStream);
                    // An archive's stream stays open for the next class; a class of its own is closed.
                    if (cacheStream == null) {
                        classStream.close();
                    }
                    actualClass = defineClass(className, bytes, 0, bytes.length);
                    if (doResolve) {
                        resolveClass(actualClass);
                    }
                    LogService.logEvent("The " + className + " class was downloaded from the server.");
                }
            } catch(Throwable downloadException) {
                throw new DownloadClassException(downloadException);
            }
        }
        return actualClass;
    }

    
        /**
     * This method checks to see if the download URL is a .zip or .jar file. If 
     * so, then it populates the cacheStream. If the cacheStream is already 
     * populated, it resets it back to the beginning of the stream.
     */
    
    private void checkCache() throws IOException {
        if (downloadURL.toString().endsWith(".zip") || downloadURL.toString().endsWith(".jar")) {
            if (cacheStream==null) {
                downloadURL = new URL(downloadURL.toString());
                cacheStream = new BufferedInputStream(downloadURL.openStream());
                cacheStream.mark(Integer.MAX_VALUE);
            } else {
                cacheStream.reset();
            }
        } else {
            cacheStream = null;
        }
    }
    
    /**
     * This method retrieves the stream from a URL or a .zip or .jar file
     * given by the downloadURL variable.
     */
    
    private InputStream getStream(String name) throws MalformedURLException, IOException {
        checkCache();   // opens or rewinds the cached archive stream
        if (name.endsWith(".class")) {
            name = name.substring(0, name.length()-6);
            name = name.replace('.', '/');
            name = name + ".class";
        }
        if (downloadURL.toString().endsWith(".zip") || downloadURL.toString().endsWith(".jar")) {
            ZipInputStream zipStream = new ZipInputStream(cacheStream);
            ZipEntry zipEntry;
            while ((zipEntry = zipStream.getNextEntry())!=null) {
                if (zipEntry.getName().equals(name)) {
                    return new BufferedInputStream(zipStream);
                }
            }
            throw new FileNotFoundException("File name '" + name + "' not found in '" + downloadURL + "'.");
        } else {
            URL connection = new URL(downloadURL + "/" + name);
            URLConnection urlConnection = connection.openConnection();
            return new BufferedInputStream(urlConnection.getInputStream());
        }
    }
    
    private byte[] getBytes(InputStream in) throws IOException {
        ByteArrayOutputStream bytesOut = new ByteArrayOutputStream(16*1024);
        byte buffer[] = new byte[1024];
        int readBytes = 0;
        while ( (readBytes = in.read(buffer, 0, buffer.length)) != -1 ) {
            bytesOut.write(buffer, 0, readBytes);
        }
        return bytesOut.toByteArray();
    }
    
}
