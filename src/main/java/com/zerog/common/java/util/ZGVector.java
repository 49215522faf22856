package com.zerog.common.java.util;

import java.lang.reflect.Array;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A class containing common utility methods for handling java.util.Vector
 * objects.
 */
public class ZGVector extends Vector {
    /**
     * Construct a vector with the specified initial capacity and capacity
     * increment.
     * @param initialCapacity the initial capacity of the vector.
     * @param capacityIncrement the amount by which the capacity of the vector
     *        is automatically incremented when its size becomes greater than
     *        its capacity. If this parameter is less than or equal to 0, the
     *        capacity of the vector is doubled each time it needs to grow.
     */
    public ZGVector(int initialCapacity, int capacityIncrement) {
	super(initialCapacity, capacityIncrement);
    }

    /**
     * Construct a vector with the specified initial capacity.
     * @param initialCapacity the initial capacity of the vector.
     */
    public ZGVector(int initialCapacity) {
	super(initialCapacity);
    }

    /**
     * Construct an empty vector.
     */
    public ZGVector() {
	super();
    }

    /**
     * Construct an empty vector and copy the elements from the given Vector.
     */
    private ZGVector(Vector v) {
	this.addElements(v);
    }

    // Converts to an array of the closest common superclass of the elements.
    private static Object toArray(ZGVector v) {
	Class elementClass = com.zerog.common.java.lang.ClassUtil.closestCommonSuperclass(v);
	return toArray(v, elementClass);
    }

    /**
     * Converts a Vector object to an array of the specified Class of objects.
     *
     * @return an array with the same elements of the original Vector.
     */
    public static Object toArray(ZGVector v, Class arrayClass) {
	Object returnVal = Array.newInstance(arrayClass, v.size());
	System.arraycopy(v.elementData, 0, returnVal, 0, v.elementCount);
	return returnVal;
    }

    public Object toArray(Class arrayClass) {
	return toArray(this, arrayClass);
    }

    public static void addElements(Vector v, Object[] o) {
	for (int i = 0; i < o.length; i++) {
	    v.addElement(o[i]);
	}
    }

    public synchronized void addElements(Object[] o) {
	addElements(this, o);
    }

    public static void addElements(Vector vector, Vector d) {
	for (Enumeration e = d.elements(); e.hasMoreElements(); ) {
	    vector.addElement(e.nextElement());
	}
    }

    public synchronized void addElements(Vector d) {
	addElements(this, d);
    }
}
