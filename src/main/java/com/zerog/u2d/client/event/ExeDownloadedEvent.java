/*
 * Event that carries the path string of a downloaded executable. The path is set only in the
 * constructor, because no setter exists.
 */
package com.zerog.u2d.client.event;

import java.util.EventObject;

public class ExeDownloadedEvent extends EventObject {
    private String exePath;
    
    public ExeDownloadedEvent(Object source, String path) {
        super(source);
        this.exePath = path;
    }
    public String getExePath() {
        return exePath;
    }
    public String paramString() {
        StringBuffer sb = new StringBuffer();
        
        return sb.toString();
    }
}
