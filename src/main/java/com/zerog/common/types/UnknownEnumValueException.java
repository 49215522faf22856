package com.zerog.common.types;

/**
 * This exception is thrown when an enumeration name is given to
 * an <code>EnumType</code>'s <code>valueOf</code> method for which
 * no value exists. Elements of an enumeration value are all statically
 * defined and no other value should exist than those defined by definition.
 *
 * @see EnumType, UnknownEnumTypeException
 */

public class UnknownEnumValueException extends IllegalArgumentException {

    public UnknownEnumValueException(Class enumType, String valueName) {
        super("The " + enumType.getName() + " enumeration type does not contain any value with following name: " + valueName);
    }
}
