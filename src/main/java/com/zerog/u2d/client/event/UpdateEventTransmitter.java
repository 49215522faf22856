/*
 * Holds one listener list for each kind of update-client notification and delivers each event on
 * the calling thread, in registration order. The lists are copy-on-write: the synchronized add and
 * remove methods clone the current Vector, change the copy, then swap the field, and never modify
 * a Vector once it is stored. So an unsynchronized fire method that has read a field walks a fixed
 * snapshot. Each list field stays null until its first add. No fire method catches exceptions, so
 * one thrown by a listener skips the rest and reaches the caller. The parent-frame hook holds a
 * single listener and returns its frame.
 */
package com.zerog.u2d.client.event;

import java.awt.Component;
import java.awt.Frame;
import java.util.Vector;

public class UpdateEventTransmitter {

    //
    // Members
    //

    private transient Vector welcomeListeners;
    /**
     * Each list field is null until its first add; after the last remove it holds an empty Vector
     * rather than null, and the fire methods treat both cases as having no listeners.
     */
    private transient Vector updateNotAvailListeners;
    private transient Vector updateAvailableListeners;
    private transient Vector errorListeners;
    private transient Vector executingActionListeners;
    private transient Vector executingActionErrorListeners;
    private transient Vector extractingArchListeners;
    private transient Vector extractingArchErrListeners;	
    private transient Vector exeDownloadedListeners;
    private transient Vector endUIListeners;
    private transient Vector doneListeners;
    private transient Vector cannotConnectZGListeners;
    private transient Vector cannotConnectDevListeners;
    private transient Vector beginUIListeners;
    private transient Vector checkingUdListeners;
    private transient Vector showComponentListeners;
    /**
     * Single slot, not a list: a later add replaces the earlier listener instead of joining it.
     */
    private transient GetParentFrameListener getParentFrameListener;


    //
    // Accessors
    //
   
    public synchronized void addWelcomeListener(WelcomeListener l) {
        // Cloning even when a list already exists means a fire loop that is iterating the old
        // Vector is not affected; the initial capacity of 2 is only a sizing hint.
        Vector v = welcomeListeners == null ? new Vector(2) : (Vector)welcomeListeners.clone();
        // Vector.contains uses equals to reject duplicates, so registering A twice leaves [A] and
        // A is notified once per fire.
        if (!v.contains(l)) {
            v.addElement(l);
            // The field is only reassigned when something was added, so a duplicate add leaves the
            // current Vector in place and the fresh copy is dropped.
            welcomeListeners = v;
        }
    }
  
    public synchronized void removeWelcomeListener(WelcomeListener l) {
        // Removing from a list that does not exist, or removing a listener that was never
        // registered, returns early without copying anything.
        if (welcomeListeners == null || !welcomeListeners.contains(l)) {
            return;
        }
        // Example: with [A, B] stored, removing A builds [B] in a clone and swaps it in, while a
        // fire that already read [A, B] still calls A and then B.
        Vector v = (Vector)welcomeListeners.clone();
        v.removeElement(l);
        welcomeListeners = v;
    }
  
    public void fireWelcome(WelcomeEvent e) {
        if (welcomeListeners != null) {
            // Reading the field once into a local pins the snapshot, so a concurrent add or remove
            // swaps the field without changing what this loop visits.
            Vector listeners = welcomeListeners;
            // The size can be cached because a stored Vector is never modified; an empty list
            // gives count 0 and no calls.
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((WelcomeListener) listeners.elementAt(i)).welcome(e);
            }
        }
    }
  
  
    /**
     * Same copy-on-write removal as the welcome list, applied to the update-not-available
     * listeners.
     */
    public synchronized void removeUpdateNotAvailListener(UpdateNotAvailListener l) {
        if (updateNotAvailListeners == null || !updateNotAvailListeners.contains(l)) {
            return;
        }
        Vector v = (Vector)updateNotAvailListeners.clone();
        v.removeElement(l);
        updateNotAvailListeners = v;
    }
  
    public synchronized void addUpdateNotAvailListener(UpdateNotAvailListener l) {
        // New listeners go at the end of the copy, so they are notified after earlier
        // registrations.
        Vector v = updateNotAvailListeners == null ? new Vector(2) : (Vector)updateNotAvailListeners.clone();
        if (!v.contains(l)) {
            v.addElement(l);
            updateNotAvailListeners = v;
        }
    }

    /**
     * Every registered listener receives the same event instance, so a listener that calls a
     * setter on it changes what later listeners see.
     */
    public void fireUpdateNotAvailable(UpdateNotAvailEvent e) {
        if (updateNotAvailListeners != null) {
            Vector listeners = updateNotAvailListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((UpdateNotAvailListener) listeners.elementAt(i)).updateNotAvailable(e);
            }
        }
    }
  
  
    public synchronized void removeUpdateAvailableListener(UpdateAvailableListener l) {
        if (updateAvailableListeners == null || !updateAvailableListeners.contains(l)) {
            return;
        }
        Vector v = (Vector)updateAvailableListeners.clone();
        v.removeElement(l);
        updateAvailableListeners = v;
    }
  
    public synchronized void addUpdateAvailableListener(UpdateAvailableListener l) {
        Vector v = updateAvailableListeners == null ? new Vector(2) : (Vector)updateAvailableListeners.clone();
        if (!v.contains(l)) {
            v.addElement(l);
            updateAvailableListeners = v;
        }
    }

    /**
     * Runs on the caller's thread and returns only after every listener's updateAvailable has
     * returned.
     */
    public void fireUpdateAvailable(UpdateAvailableEvent e) {
        if (updateAvailableListeners != null) {
            Vector listeners = updateAvailableListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((UpdateAvailableListener) listeners.elementAt(i)).updateAvailable(e);
            }
        }
    }
  
  
    public synchronized void removeExecutingActionListener(ExecutingActionListener l) {
        if (executingActionListeners == null || !executingActionListeners.contains(l)) {
            return;
        }
        Vector v = (Vector)executingActionListeners.clone();
        v.removeElement(l);
        executingActionListeners = v;
    }
  
    public synchronized void addExecutingActionListener(ExecutingActionListener l) {
        Vector v = executingActionListeners == null ? new Vector(2) : (Vector)executingActionListeners.clone();
        if (!v.contains(l)) {
            v.addElement(l);
            executingActionListeners = v;
        }
    }

    /**
     * A listener registered from inside executingAction is not called in this pass, because the
     * loop iterates the Vector it read before the swap.
     */
    public void fireExecutingAction(ExecutingActionEvent e) {
        if (executingActionListeners != null) {
            Vector listeners = executingActionListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((ExecutingActionListener) listeners.elementAt(i)).executingAction(e);
            }
        }
    }

    public synchronized void removeExecutingActionErrorListener(ExecutingActionErrorListener l) {
        if (executingActionErrorListeners == null || !executingActionErrorListeners.contains(l)) {
            return;
        }
        Vector v = (Vector)executingActionErrorListeners.clone();
        v.removeElement(l);
        executingActionErrorListeners = v;
    }
  
    public synchronized void addExecutingActionErrorListener(ExecutingActionErrorListener l) {
        Vector v = executingActionErrorListeners == null ? new Vector(2) : (Vector)executingActionErrorListeners.clone();
        if (!v.contains(l)) {
            v.addElement(l);
            executingActionErrorListeners = v;
        }
    }

    /**
     * A removal made by a listener during this loop only takes effect on the next fire, since the
     * loop keeps iterating the Vector it read.
     */
    public void fireExecutingActionError(ExecutingActionErrorEvent e) {
        if (executingActionErrorListeners != null) {
            Vector listeners = executingActionErrorListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((ExecutingActionErrorListener) listeners.elementAt(i)).executingActionError(e);
            }
        }
    }

    public synchronized void removeErrorListener(ErrorListener l) {
        if (errorListeners == null || !errorListeners.contains(l)) {
            return;
        }
        Vector v = (Vector)errorListeners.clone();
        v.removeElement(l);
        errorListeners = v;
    }
  
    public synchronized void addErrorListener(ErrorListener l) {
        Vector v = errorListeners == null ? new Vector(2) : (Vector)errorListeners.clone();
        if (!v.contains(l)) {
            v.addElement(l);
            errorListeners = v;
        }
    }

    /**
     * An exception from one error listener ends the loop, so listeners registered after it receive
     * nothing for this event.
     */
    public void fireError(ErrorEvent e) {
        if (errorListeners != null) {
            Vector listeners = errorListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((ErrorListener) listeners.elementAt(i)).error(e);
            }
        }
    }
  
  
    public synchronized void removeExeDownloadedListener(ExeDownloadedListener l) {
        if (exeDownloadedListeners == null || !exeDownloadedListeners.contains(l)) {
            return;
        }
        Vector v = (Vector)exeDownloadedListeners.clone();
        v.removeElement(l);
        exeDownloadedListeners = v;
    }
  
    public synchronized void addExeDownloadedListener(ExeDownloadedListener l) {
        Vector v = exeDownloadedListeners == null ? new Vector(2) : (Vector)exeDownloadedListeners.clone();
        if (!v.contains(l)) {
            v.addElement(l);
            exeDownloadedListeners = v;
        }
    }

    /**
     * The event is passed to each listener as is; this method does not inspect it or check it for
     * null.
     */
    public void fireExeDownloaded(ExeDownloadedEvent e) {
        if (exeDownloadedListeners != null) {
            Vector listeners = exeDownloadedListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((ExeDownloadedListener) listeners.elementAt(i)).exeDownloaded(e);
            }
        }
    }


    public synchronized void removeEndUIListener(EndUIListener l) {
        if (endUIListeners == null || !endUIListeners.contains(l)) {
            return;
        }
        Vector v = (Vector)endUIListeners.clone();
        v.removeElement(l);
        endUIListeners = v;
    }
	
    public synchronized void addEndUIListener(EndUIListener l) {
        Vector v = endUIListeners == null ? new Vector(2) : (Vector)endUIListeners.clone();
        if (!v.contains(l)) {
            v.addElement(l);
            endUIListeners = v;
        }
    }

    /**
     * Like every fire method here, this is not synchronized, so it does not wait on the lock used
     * by add and remove, and a callback may register or remove listeners.
     */
    public void fireEndUI(EndUIEvent e) {
        if (endUIListeners != null) {
            Vector listeners = endUIListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((EndUIListener) listeners.elementAt(i)).endUI(e);
            }
        }
    }

	
    public synchronized void removeDoneListener(DoneListener l) {
        if (doneListeners == null || !doneListeners.contains(l)) {
            return;
        }
        Vector v = (Vector)doneListeners.clone();
        v.removeElement(l);
        doneListeners = v;
    }
  
    public synchronized void addDoneListener(DoneListener l) {
        Vector v = doneListeners == null ? new Vector(2) : (Vector)doneListeners.clone();
        if (!v.contains(l)) {
            v.addElement(l);
            doneListeners = v;
        }
    }

    /**
     * Delivery follows registration order: adding D1 and then D2 calls D1.done before D2.done.
     */
    public void fireDone(DoneEvent e) {
        if (doneListeners != null) {
            Vector listeners = doneListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((DoneListener) listeners.elementAt(i)).done(e);
            }
        }
    }
  
   
    //
    // CannotConnectZGListener
    // 
    
    public synchronized void removeCannotConnectZGListener(CannotConnectZGListener l) {
        // Applies to the ZG list only; the Dev listeners are kept in a separate Vector with their
        // own add and remove methods.
        if (cannotConnectZGListeners == null || !cannotConnectZGListeners.contains(l)) {
            return;
        }
        Vector v = (Vector)cannotConnectZGListeners.clone();
        v.removeElement(l);
        cannotConnectZGListeners = v;
    }
  
    public synchronized void addCannotConnectZGListener(CannotConnectZGListener l) {
        Vector v = cannotConnectZGListeners == null ? new Vector(2) : (Vector)cannotConnectZGListeners.clone();
        if (!v.contains(l)) {
            v.addElement(l);
            cannotConnectZGListeners = v;
        }
    }

    /**
     * Overloaded with the CannotConnectDevEvent version below; the compile-time type of the
     * argument picks the list, so a CannotConnectZGEvent reaches only CannotConnectZGListener
     * instances.
     */
    public void fireCannotConnect(CannotConnectZGEvent e) {
        if (cannotConnectZGListeners != null) {
            Vector listeners = cannotConnectZGListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((CannotConnectZGListener) listeners.elementAt(i)).cannotConnect(e);
            }
        }
    }
   
    /**
     * Uses the same list as fireCannotConnect but invokes cannotConnectInterrupted, so one
     * registration covers all three connection-failure callbacks.
     */
    public void fireCannotConnectInterrupted(CannotConnectZGEvent e) {
        if (cannotConnectZGListeners != null) {
            Vector listeners = cannotConnectZGListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((CannotConnectZGListener) listeners.elementAt(i)).cannotConnectInterrupted(e);
            }
        }
    }
   
    /**
     * Third callback on the ZG list; the three methods differ only in which listener method they
     * call.
     */
    public void fireCannotConnectServerDown(CannotConnectZGEvent e) {
        if (cannotConnectZGListeners != null) {
            Vector listeners = cannotConnectZGListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((CannotConnectZGListener) listeners.elementAt(i)).cannotConnectServerDown(e);
            }
        }
    }
   
     
    //
    // CannotConnectDevListener 
    // 
  
    public synchronized void removeCannotConnectDevListener(CannotConnectDevListener l) {
        // Mirror of the ZG removal for the Dev list.
        if (cannotConnectDevListeners == null || !cannotConnectDevListeners.contains(l)) {
            return;
        }
        Vector v = (Vector)cannotConnectDevListeners.clone();
        v.removeElement(l);
        cannotConnectDevListeners = v;
    }
  
    public synchronized void addCannotConnectDevListener(CannotConnectDevListener l) {
        Vector v = cannotConnectDevListeners == null ? new Vector(2) : (Vector)cannotConnectDevListeners.clone();
        if (!v.contains(l)) {
            v.addElement(l);
            cannotConnectDevListeners = v;
        }
    }

    /**
     * Dev counterpart of fireCannotConnect; only the CannotConnectDevListener instances on the Dev
     * list are called.
     */
    public void fireCannotConnect(CannotConnectDevEvent e) {
        if (cannotConnectDevListeners != null) {
            Vector listeners = cannotConnectDevListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((CannotConnectDevListener) listeners.elementAt(i)).cannotConnect(e);
            }
        }
    }

    /**
     * Dev counterpart of fireCannotConnectInterrupted, walking the Dev snapshot.
     */
    public void fireCannotConnectInterrupted(CannotConnectDevEvent e) {
        if (cannotConnectDevListeners != null) {
            Vector listeners = cannotConnectDevListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((CannotConnectDevListener) listeners.elementAt(i)).cannotConnectInterrupted(e);
            }
        }
    }

    /**
     * Dev counterpart of fireCannotConnectServerDown, walking the Dev snapshot.
     */
    public void fireCannotConnectServerDown(CannotConnectDevEvent e) {
        if (cannotConnectDevListeners != null) {
            Vector listeners = cannotConnectDevListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((CannotConnectDevListener) listeners.elementAt(i)).cannotConnectServerDown(e);
            }
        }
    }

   
    //
    // BeginUIListener
    // 

    public synchronized void removeBeginUIListener(BeginUIListener l) {
        if (beginUIListeners == null || !beginUIListeners.contains(l)) {
            return;
        }
        Vector v = (Vector)beginUIListeners.clone();
        v.removeElement(l);
        beginUIListeners = v;
    }
   	   
    public synchronized void addBeginUIListener(BeginUIListener l) {
        Vector v = beginUIListeners == null ? new Vector(2) : (Vector)beginUIListeners.clone();
        if (!v.contains(l)) {
            v.addElement(l);
            beginUIListeners = v;
        }
    }

    /**
     * Each listener's beginUI runs to completion before the next one is called; nothing here hands
     * work to another thread.
     */
    public void fireBeginUI(BeginUIEvent e) {
        if (beginUIListeners != null) {
            Vector listeners = beginUIListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((BeginUIListener) listeners.elementAt(i)).beginUI(e);
            }
        }
    }
 	

    //
    // CheckingUdListener
    //

    public synchronized void removeCheckingUdListener(CheckingUdListener l) {
        if (checkingUdListeners == null || !checkingUdListeners.contains(l)) {
            return;
        }
        Vector v = (Vector)checkingUdListeners.clone();
        v.removeElement(l);
        checkingUdListeners = v;
    }
   	   
    public synchronized void addCheckingUdListener(CheckingUdListener l) {
        Vector v = checkingUdListeners == null ? new Vector(2) : (Vector)checkingUdListeners.clone();
        if (!v.contains(l)) {
            v.addElement(l);
            checkingUdListeners = v;
        }
    }

    /**
     * The three checkingUpdate fire methods share this one list and differ only in the callback
     * they invoke, so each registered CheckingUdListener gets all three kinds of notification.
     */
    public void fireCheckingUpdateConnecting(CheckingUdEvent e) {
        if (checkingUdListeners != null) {
            Vector listeners = checkingUdListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((CheckingUdListener) listeners.elementAt(i)).checkingUpdateConnecting(e);
            }
        }
    }

    /**
     * Same snapshot walk as the connecting notice, calling checkingUpdatePowerUpdate.
     */
    public void fireCheckingUpdatePowerUpdate(CheckingUdEvent e) {
        if (checkingUdListeners != null) {
            Vector listeners = checkingUdListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((CheckingUdListener) listeners.elementAt(i)).checkingUpdatePowerUpdate(e);
            }
        }
    }

    /**
     * Same snapshot walk again, calling checkingUpdateProduct.
     */
    public void fireCheckingUpdateProduct(CheckingUdEvent e) {
        if (checkingUdListeners != null) {
            Vector listeners = checkingUdListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((CheckingUdListener) listeners.elementAt(i)).checkingUpdateProduct(e);
            }
        }
    }

  
    //
    // ShowComponentListener
    //

    public synchronized void addShowComponentListener(ShowComponentListener listener){
        // Same copy-on-write add as the other lists, written with different local names.
        Vector vector = showComponentListeners == null?new Vector(2):(Vector)showComponentListeners.clone();
        if(!vector.contains(listener)){
            vector.addElement(listener);
            showComponentListeners = vector;
        }
    }

    public synchronized void removeShowComponentListener(ShowComponentListener listener){
        // The if has no braces: only the return is conditional, and the clone and swap below run
        // whenever the listener is present.
        if(showComponentListeners == null || !showComponentListeners.contains(listener))
            return;
        Vector vector = (Vector)showComponentListeners.clone();
        vector.removeElement(listener);
        showComponentListeners = vector;
    }

    /**
     * The component is handed to each listener unchanged, with no event object around it.
     */
    public void fireShowComponent(Component component){
        if(showComponentListeners != null){
            Vector vector = showComponentListeners;
            int i = 0;
            // The bound j is read once, matching the cached count in the other fire methods.
            for(int j = vector.size(); i < j; i++)
                ((ShowComponentListener)vector.elementAt(i)).showComponent(component);

        }
        
    }

    //
    // GetParentFrameListener
    //

    public synchronized void addGetParentFrameListener(GetParentFrameListener listener){
        // Overwrites any earlier listener without checking it, and a null argument clears the slot
        // just as a remove would.
        getParentFrameListener = listener;
    }

    public synchronized void removeGetParentFrameListener(GetParentFrameListener listener){
        // Compares by identity, so removing a different listener, even an equal one, leaves the
        // current one set.
        if (getParentFrameListener == listener)
            getParentFrameListener = null;
    }

    public Frame fireGetParentFrame(){
     // Returns null when no listener is set; otherwise returns whatever the listener supplies,
     // which this method does not check.
     return getParentFrameListener != null ? getParentFrameListener.getParentFrame() : null;
    }
 
}
