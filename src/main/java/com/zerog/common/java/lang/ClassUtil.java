/*
 * Finds the nearest shared superclass of classes, or of objects' runtime classes, by walking up
 * one class's superclass chain until it can accept the other, then folding that pairwise step over
 * arrays and vectors. Empty inputs answer Object. Two further helpers split a class's binary name
 * at its last period into a package part and a simple-name part.
 */
package com.zerog.common.java.lang;

import java.util.Vector;

public class ClassUtil
{
    /**
     * Given two classes, {@code class1} and {@code class2},
     * return the most-specific class which is superclass
     * of the two.
     * <p>
     * For example,
     * <br>
     * closestCommonSuperclass(Panel, TextArea) -> Container;
     * closestCommonSuperclass(Panel, String) -> Object;
     * closestCommonSuperclass(Panel, Panel) -> Panel;
     * closestCommonSuperclass(Panel, int) -> null.
     * <p>
     * @param class1 the first class
     * @param class2 the second class
     * @return The most-specific class that is a superclass of the
     * two provided classes
     */
    public static Class closestCommonSuperclass(Class class1, Class class2)
    {
        Class currentClass = class1;
        boolean done = false;
        // Walks from class1 toward Object and stops at the first ancestor that accepts class2.
        // Example: Panel misses TextArea, so the loop moves to Container, which accepts it. If
        // class1 is an interface or primitive, getSuperclass gives null after the first miss and
        // the loop ends with null.
        while ((currentClass != null) && !done)
        {
            // True when class2 is currentClass itself or extends or implements it.
            if (currentClass.isAssignableFrom(class2))
            {
                done = true;
            }
            else
            {
                currentClass = currentClass.getSuperclass();
            }
        }
        // Null here means the chain ran out without a match.
        return currentClass;
    }

    /**
     * Given an array of classes,
     * <code>classes</code>,
     * return the most-specific class which is
     * super of all the items in the array.
     * <p>
     * @param classes the array of classes.
     * @return The most-specific class which is a superclass of all the classes.
     */
    public static Class closestCommonSuperclass(Class[] classes)
    {
        if (classes.length == 0)
        {
            // With no classes the answer defaults to Object; the assignment inside the conditional
            // stores it so later calls skip the lookup.
            return Object.class;
        }
        if (classes.length == 1)
        {
            // A single element is returned as is, even if it is an interface or primitive.
            return classes[0];
        }
        Class mostSpecificClass = classes[0];
        for (int i = 1; i < classes.length; i++)
        {
            // Folds pairwise: common(common(a, b), c). Once a step yields null, every later call
            // receives null as class1, skips its loop and returns null, so null sticks.
            mostSpecificClass = closestCommonSuperclass(mostSpecificClass, classes[i]);
        }
        return mostSpecificClass;
    }

    /**
     * Given an array of objects,
     * <code>objects</code>,
     * return the class of the most-specific
     * class which is super of all the items in the array.
     * <p>
     * @param objects the array of objects.
     * @return The most-specific class which is a superclass of the classes of all the objects.
     */
    public static Class closestCommonSuperclass(Object[] objects)
    {
        if (objects.length == 0)
        {
            return Object.class;
        }
        if (objects.length == 1)
        {
            // Elements must be non-null because getClass is called on each.
            return objects[0].getClass();
        }
        // Runtime classes are never interfaces or primitives, so for non-null elements the chain
        // always reaches Object and the result is never null.
        Class mostSpecificClass = objects[0].getClass();
        for (int i = 1; i < objects.length; i++)
        {
            mostSpecificClass = closestCommonSuperclass(mostSpecificClass, objects[i].getClass());
        }
        return mostSpecificClass;
    }

    /**
     * Given a vector full of objects,
     * <code>theVector</code>,
     * return the class of the most-specific
     * class which is super of all the items in the vector.
     * <p>
     * @param theVector the vector of objects.
     * @return The most-specific class which is a superclass of the classes of all the items.
     */
    public static Class closestCommonSuperclass(Vector theVector)
    {
        // Holding the vector's own lock keeps size and elements stable during the scan, because
        // Vector's methods and other code that locks the same Vector wait for it.
        synchronized (theVector)
        {
            int vectorSize = theVector.size();
            if (vectorSize == 0)
            {
                return Object.class;
            }
            if (vectorSize == 1)
            {
                return theVector.elementAt(0).getClass();
            }
            Class mostSpecificClass = theVector.elementAt(0).getClass();
            for (int i = 1; i < vectorSize; i++)
            {
                mostSpecificClass = closestCommonSuperclass(mostSpecificClass, theVector.elementAt(i).getClass());
            }
            return mostSpecificClass;
        }
    }

    /**
     * Get the package name of the specified class.
     * @param aClass the specified class.
     * @return The package name
     */
    public static String getPackageName(Class aClass)
    {
        String className = aClass.getName();
        // Only periods split the name, so a nested class keeps its $ part: a.b.C$D gives package
        // a.b.
        int lastPeriod = className.lastIndexOf(".");
        if (lastPeriod == -1)
        {
            // A class in the default package has no period and yields the empty string.
            return "";
        }
        return className.substring(0, lastPeriod);
    }

    /**
     * Get the class name, omitting the package portion.
     * @param aClass the specified class.
     * @return The class name.
     */
    public static String getClassName(Class aClass)
    {
        String className = aClass.getName();
        int lastPeriod = className.lastIndexOf(".");
        if (lastPeriod == -1)
        {
            // With no period the whole name is already the simple name.
            return className;
        }
        return className.substring(lastPeriod + 1);
    }
}
