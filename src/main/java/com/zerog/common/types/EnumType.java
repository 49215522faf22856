/*
 * Keeps one registry, shared by every subclass, that maps each enumeration class to its values in
 * the order they were registered. Subclasses create their values through registerEnumValue, which
 * returns the existing value when the name is already registered and otherwise builds one through
 * the class's no-argument constructor. valueOf later finds a value by class and name with a linear
 * scan.
 */
package com.zerog.common.types;

import java.util.Hashtable;
import java.util.Vector;

/**
 * This class serves as the base class for all Enumeration Types.
 *
 * It implements a static <code>valueOf</code> method that allows getting enumeration
 * values by name.
 */

public abstract class EnumType {

    private static Hashtable enumValues        = new Hashtable();
    private String name;

    public static EnumType valueOf(Class enumType, String name) throws UnknownEnumTypeException, UnknownEnumValueException {

        if (enumValues.containsKey(enumType)) {
            Vector enumTypeValues = (Vector) enumValues.get(enumType);
            for (int i = 0; i < enumTypeValues.size(); i += 1) {
                EnumType enumValue = (EnumType) enumTypeValues.elementAt(i);
                if (enumValue.getName().equals(name))
                    return enumValue;
            }
            // The class is registered but no value matched; a null name also ends here, because
            // equals(null) is false.
            throw new UnknownEnumValueException(enumType, name);

        } else {
            throw new UnknownEnumTypeException(enumType);
        }
    }

    protected static EnumType registerEnumValue(Class enumType, String name) {

        Vector enumTypeValues;

        if (enumValues.containsKey(enumType)) {
            enumTypeValues = (Vector) enumValues.get(enumType);
        } else {
            enumTypeValues = new Vector();
            enumValues.put(enumType, enumTypeValues);
        }

        // We can't use the equals() method of our own object
        // here since it hasn't been created yet.
        for (int i = 0; i < enumTypeValues.size(); i += 1) {
            EnumType enumValue = (EnumType) enumTypeValues.elementAt(i);
            if (enumValue.getName().equals(name))
                return enumValue;
        }


        EnumType enumValue = null;
        try {
            // Needs a no-argument constructor that this class can call. If that fails, the stack
            // trace is printed and null is returned, but the empty Vector stays registered, so
            // valueOf then throws UnknownEnumValueException rather than UnknownEnumTypeException.
            enumValue = (EnumType) enumType.newInstance();
            enumValue.name = name;
            enumTypeValues.addElement(enumValue);

        } catch (Exception e) {
            e.printStackTrace();
            enumValue = null;
        }
        return enumValue;
    }

    public String getName() {
        return name;
    }

    public boolean equals(Object other) {
        return getClass().isInstance(other) && name.equals(((EnumType) other).name);
    }

    public String toString() {
        return name;
    }
}
