package com.zerog.common.types;

/**
 * This exception is thrown when an enumeration type is given to
 * an <code>EnumType</code>'s <code>valueOf</code> method for which
 * no enumeration type exists.
 */


public class UnknownEnumTypeException extends IllegalArgumentException {

    public UnknownEnumTypeException(Class theClass) {
        super("Unknown enumeration type: " + theClass.getName());
    }
}
