/*
 * Keeps only the value of a form entry; the name passed to the constructor is dropped.
 */
package cz.dorvezo.ali.xml;

/**
 * A named entry of a form, such as an account's "username".
 */
public class Node {
	private final String value;

	public Node(String name, String value) {
		this.value = value;
	}

	public String getBasicValue() {
		return value;
	}
}
