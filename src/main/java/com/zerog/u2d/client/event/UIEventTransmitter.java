/*
 * Keeps six separate listener lists, for check update, download update, execute action, proxy
 * settings, run exe and exit app, and hands each fired event to every listener in the matching
 * list. Each list stays null until its first add, so firing a type that never had a listener
 * returns at once. Add, remove and the copying step of each fire lock this object. Delivery then
 * runs outside the lock on a cloned Vector, so other threads can change the lists while listeners
 * run, and those changes apply from the next fire. Each delivery is logged first through
 * DEBUG.PRINTLN.
 */
package com.zerog.u2d.client.event;

import com.zerog.common.debug.DEBUG;

import java.util.EventListener;
import java.util.EventObject;
import java.util.Vector;

public class UIEventTransmitter {
    /**
     * Each list is created lazily by its add method; a null field means no listener of that type
     * was ever added.
     */
    private transient Vector checkUpdateListenerV;
    private transient Vector downloadUpdateListenerV;
    private transient Vector executeActionListenerV;
    private transient Vector proxySettingsListenerV;
    private transient Vector runExeListenerV;
    private transient Vector exitAppListenerV;
    
    public UIEventTransmitter() {
        super();
    }
    public synchronized void addCheckUpdateListener(CheckUpdateListener l) {
        if (l != null) {
            // The Vector is created here on the first non-null add and is never reset to null
            // afterwards.
            if (checkUpdateListenerV == null) {
                checkUpdateListenerV = new Vector();
            }
            // Duplicates are not checked, so a listener added twice is called twice per fire, and
            // one remove drops only its first occurrence.
            checkUpdateListenerV.addElement(l);
        }
    }
    public synchronized void removeCheckUpdateListener(CheckUpdateListener l) {
        // Removing a null listener, or removing from a list that was never created, does nothing.
        if (l != null && checkUpdateListenerV != null) {
            checkUpdateListenerV.removeElement(l);
        }
    }
    public synchronized void addDownloadUpdateListener(DownloadUpdateListener l) {
        if (l != null) {
            if (downloadUpdateListenerV == null) {
                downloadUpdateListenerV = new Vector();
            }
            downloadUpdateListenerV.addElement(l);
        }
    }
    public synchronized void removeDownloadUpdateListener(DownloadUpdateListener l) {
        if (l != null && downloadUpdateListenerV != null) {
            downloadUpdateListenerV.removeElement(l);
        }
    }
    public synchronized void addExecuteActionListener(ExecuteActionListener l) {
        if (l != null) {
            if (executeActionListenerV == null) {
                executeActionListenerV = new Vector();
            }
            executeActionListenerV.addElement(l);
        }
    }
    public synchronized void removeExecuteActionListener(ExecuteActionListener l) {
        if (l != null && executeActionListenerV != null) {
            executeActionListenerV.removeElement(l);
        }
    }
    public synchronized void addProxySettingsListener(ProxySettingsListener l) {
        if (l != null) {
            if (proxySettingsListenerV == null) {
                proxySettingsListenerV = new Vector();
            }
            proxySettingsListenerV.addElement(l);
        }
    }
    public synchronized void removeProxySettingsListener(ProxySettingsListener l) {
        if (l != null && proxySettingsListenerV != null) {
            proxySettingsListenerV.removeElement(l);
        }
    }
    public synchronized void addRunExeListener(RunExeListener l) {
        if (l != null) {
            if (runExeListenerV == null) {
                runExeListenerV = new Vector();
            }
            runExeListenerV.addElement(l);
        }
    }
    /**
     * Removes from the run-exe list, the same list addRunExeListener fills.
     */
    public synchronized void removeExitListener(RunExeListener l) {
        if (l != null && runExeListenerV != null) {
            runExeListenerV.removeElement(l);
        }
    }
    public synchronized void addExitAppListener(ExitAppListener l) {
        if (l != null) {
            if (exitAppListenerV == null) {
                exitAppListenerV = new Vector();
            }
            exitAppListenerV.addElement(l);
        }
    }
    public synchronized void removeExitAppListener(ExitAppListener l) {
        if (l != null && exitAppListenerV != null) {
            exitAppListenerV.removeElement(l);
        }
    }
    public void fireCheckUpdateEvent(CheckUpdateEvent e) {
        Vector v;
        // Only the null check and the clone hold the lock. Listener code therefore never runs
        // while this object is locked.
        synchronized (this) {
            if (checkUpdateListenerV != null) {
                v = (Vector) checkUpdateListenerV.clone();
            } else {
                // No listener of this type was ever added, so nothing is logged or called.
                return;
            }
        }
        // Listeners run in the order they were added, on the caller's thread. Nothing here catches
        // an exception, so one thrown by a listener stops delivery to the rest.
        for (int i = 0; i < v.size(); i++) {
            CheckUpdateListener l = (CheckUpdateListener)v.elementAt(i);
            // Logs before the call, so the last log line shows which listener was running if it
            // throws.
            DEBUG(e, l);
            l.checkUpdate(e);
        }
    }
    public void fireDownloadUpdateEvent(DownloadUpdateEvent e) {
        Vector v;
        synchronized (this) {
            if (downloadUpdateListenerV != null) {
                v = (Vector) downloadUpdateListenerV.clone();
            } else {
                return;
            }
        }
        for (int i = 0; i < v.size(); i++) {
            DownloadUpdateListener l = (DownloadUpdateListener)v.elementAt(i);
            DEBUG(e, l);
            l.downloadUpdate(e);
        }
    }
    public void fireProxySettingsEvent(ProxySettingsEvent e) {
        Vector v;
        synchronized (this) {
            if (proxySettingsListenerV != null) {
                v = (Vector) proxySettingsListenerV.clone();
            } else {
                return;
            }
        }
        for (int i = 0; i < v.size(); i++) {
            ProxySettingsListener l = (ProxySettingsListener)v.elementAt(i);
            DEBUG(e, l);
            l.proxySettingsChanged(e);
        }
    }
    public void fireExecuteActionEvent(ExecuteActionEvent e) {
        Vector v;
        synchronized (this) {
            if (executeActionListenerV != null) {
                v = (Vector) executeActionListenerV.clone();
            } else {
                return;
            }
        }
        for (int i = 0; i < v.size(); i++) {
            ExecuteActionListener l = (ExecuteActionListener)v.elementAt(i);
            DEBUG(e, l);
            l.executeAction(e);
        }
    }
    /**
     * The same RunExeEvent goes to every listener in turn, so an exitAllowed value set by one is
     * what the next sees and what the caller reads afterwards.
     */
    public void fireRunExeEvent(RunExeEvent e) {
        Vector v;
        synchronized (this) {
            if (runExeListenerV != null) {
                v = (Vector) runExeListenerV.clone();
            } else {
                return;
            }
        }
        for (int i = 0; i < v.size(); i++) {
            RunExeListener l = (RunExeListener)v.elementAt(i);
            DEBUG(e, l);
            l.runExe(e);
        }
    }
    public void fireExitAppEvent(ExitAppEvent e) {
        Vector v;
        synchronized (this) {
            if (exitAppListenerV != null) {
                v = (Vector) exitAppListenerV.clone();
            } else {
                return;
            }
        }
        for (int i = 0; i < v.size(); i++) {
            ExitAppListener l = (ExitAppListener)v.elementAt(i);
            DEBUG(e, l);
            l.exitApp(e);
        }
    }
    /**
     * Builds the log line from the toString of both objects, with the listener on a second,
     * tab-indented line.
     */
    private void DEBUG(EventObject e, EventListener l) {
        DEBUG.PRINTLN("Firing event: " + e + "\n\t" + "to listener: " + l);
    }
}
