package com.zerog.common.timer;

import java.util.Vector;

/**
 * The <code>Timer</code> class acts as a multi-use deadline form
 * watch. It is initialized by defining the maximum time allowed
 * for an expected goal before a deadline elapses. It is then started
 * when the first step towards the expected goal is taken. The timer
 * will then wait for the other steps to be completed.
 */


public class Timer {

    private long timeOut;                   // milliseconds
    private boolean active;
    private transient Vector timeExpiredListeners;

    public Timer() { super(); }

    public long getTimeOut() { return timeOut; }

    public void setTimeOut(long newTimeOut) { timeOut = newTimeOut; }

    public boolean isActive() { return active; }

    public void setActive(boolean newActive) {

        if (newActive)
            start();
        else
            stop();
    }

    public synchronized void start() {

        if (! active) {
            active = true;
            new Thread() {
                        public void run() { waitForTimeOut(); }
                    }.start();
        }
    }

    public synchronized void stop() {

        // No waiting thread to stop
        if (! active)
            return;

        active = false;

        try {
            // Wait for thread to stop
            wait();
        } catch (InterruptedException e) { }
    }

    public void restart() {

        stop();
        start();
    }

    public synchronized void addTimeExpiredListener(TimeExpiredListener l) {

        Vector v = (timeExpiredListeners == null) ? new Vector(2) : (Vector) timeExpiredListeners.clone();

        if (!v.contains(l)) {
            v.addElement(l);
            timeExpiredListeners = v;
        }
    }

    public synchronized void removeTimeExpiredListener(TimeExpiredListener l) {

        if (timeExpiredListeners == null)
            return;

        if (timeExpiredListeners.contains(l)) {

            Vector v = (Vector) timeExpiredListeners.clone();
            v.removeElement(l);
            timeExpiredListeners = v;
        }
    }

    protected void fireTimeExpired(TimeExpiredEvent e) {

        if (timeExpiredListeners != null) {

            Vector listeners = timeExpiredListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++)
                ((TimeExpiredListener) listeners.elementAt(i)).timeExpired(e);
        }
    }


/*
 * Non public methods =====================================================
 */

    final synchronized void waitForTimeOut() {

        try {
            long initialTime = System.currentTimeMillis();
            long interval;

            do {
                wait(1);
                interval = System.currentTimeMillis() - initialTime;

            } while ( active  && (interval < timeOut) );

            if (active) {
                // Inactive before the listeners hear of it, so one of them may stop or restart it.
                active = false;
                fireTimeExpired(new TimeExpiredEvent(this));

            } else {
                // We were stopped - notify() the stop() call
                notify();
            }

        } catch (InterruptedException ie) {
            active = false;
        }
    }
}
