/*
 * Signals that a defined command or argument is absent from the last parse. The message names the
 * kind of item and the item itself.
 */
package com.zerog.common.util;

public class ItemNotParsedException extends Exception {

	private String itemName;
	private int itemType;

	public static final int ITEM_COMMAND = 0;
	public static final int ITEM_ARGUMENT = 1;

	public ItemNotParsedException(String itemName, int itemType) {
		super("The " + getItemTypeString(itemType) + " was not parsed: " + itemName);
		this.itemName = itemName;
		this.itemType = itemType;
	}

	public String getItemName() {
		return itemName;
	} // getItemName

	public int getItemType() {
		return itemType;
	} // getItemType

	/**
	 * itemType indexes this array, so only ITEM_COMMAND and ITEM_ARGUMENT work. Any other value
	 * throws ArrayIndexOutOfBoundsException during construction.
	 */
	private static String getItemTypeString(int itemType) {
		String[] strings = new String[] { "command", "command argument" };
		return strings[itemType];
	} // getItemTypeString

}
