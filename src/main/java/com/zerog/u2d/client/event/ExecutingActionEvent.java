package com.zerog.u2d.client.event;

/**
 * Title:    ExecutingActionEvent<br>
 * Description:  Events describing an action running on the client.<br>
 * For the available states, see the ID constants.<br>
 */

public class ExecutingActionEvent extends java.util.EventObject {
    /**
     * EXECUTING_ACTION_RETRIEVING is the state in which the
     * item being updated is retrieved.
     */
    public static final int EXECUTING_ACTION_RETRIEVING = 0;
    /**
     * EXECUTING_ACTION_UPDATING is the state in which
     * the item is being updated.
     */
    public static final int EXECUTING_ACTION_UPDATING = 1;
    
    /**
     * The current status of this event.  This value is compared
     * to the status constants to see what this event is describing.
     */
    private int id;
    
    /**
     * The product name of the item being handled.
     */
    private String productName;
    
    /**
     * The current percent completed of the action being performed.
     */
    private int percent;
    
    /**
     * The current status text of the action being performed.
     */
    private String statusText;
    
    
    public ExecutingActionEvent(Object source, int id, String productName, int percent, String statusText) {
        super(source);
        this.id = id;
        this.productName = productName;
        this.percent = percent;
        this.statusText = statusText;
    }
    public ExecutingActionEvent(Object source, int id, String text, int percent) {
        this(source, id, text, percent, null);
    }
    public ExecutingActionEvent(Object source, int id, String text) {
        this(source, id, text, 0, null);
    }
    public int getID() {
        return this.id;
    }
    public void setID(int newID) {
        this.id = newID;
    }
    public String getProductName() {
        return productName;
    }
    public void setProductName(String newProductName) {
        productName = newProductName;
    }
    public int getPercent() {
        return this.percent;
    }
    public void setPercent(int newPercent) {
        this.percent = newPercent;
    }
    public String getStatusText() {
        return this.statusText;
    }
    public void setStatusText(String newText) {
        this.statusText = newText;
    }
}
