package com.zerog.u2d.client;

// this is thrown by DownloadClassLoader when a class cannot be loaded or created

public class DownloadClassException extends ClassNotFoundException {

    private Throwable actualException;

    public DownloadClassException(Throwable actualException) {
        this.actualException = actualException;
    }

    public Throwable getActualException() {
        return actualException;
    }
}
