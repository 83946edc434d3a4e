/*
 * Holds one message of the socket exchange as final fields, with its payload kept as serialized
 * bytes rather than as an object. getSerialObject turns those bytes back into a SerialObject
 * through an ObjectInputStream whose class lookup is filtered by isAllowedClass. Any class outside
 * the listed package prefixes stops the read.
 */
package com.x7.socket;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;

/**
 * One request or reply of the socket chain: its id, the procedure name, the result word and the
 * SerialObject it carries, serialized.
 */
public class MyRequestObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private final long requestID;
	private final String name;
	private final String result;
	/**
	 * Serialized form of the payload; when it is null, getSerialObject returns null without
	 * reading.
	 */
	private final byte[] serialObject;

	public MyRequestObject(long requestID, String name, String result, byte[] serialObject) {
		this.requestID = requestID;
		this.name = name;
		this.result = result;
		this.serialObject = serialObject;
	}

	public long getRequestID() {
		return requestID;
	}

	public String getName() {
		return name;
	}

	public SerialObject getSerialObject() {
		if (serialObject == null)
			return null;
		try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(serialObject)) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				// Every class named in the stream passes through here before it is loaded,
				// including field and element types. A rejected name throws, and the catch below
				// turns that into a null result.
				if (!isAllowedClass(desc.getName()))
					throw new InvalidClassException(desc.getName(), "class not allowed");
				return super.resolveClass(desc);
			}
		}) {
			return (SerialObject) ois.readObject();
		} catch (Exception e) {
			// Every failure is printed and reported as null, so callers must check for null. This
			// covers a rejected class, corrupt bytes, and a payload that is not a SerialObject (a
			// ClassCastException).
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isAllowedClass(String className) {
		String n = className;
		boolean array = false;
		// Strips the array dimensions. For example, "[[Ljava.lang.String;" becomes
		// "Ljava.lang.String;" with array set, then the element name java.lang.String, which
		// passes the prefix test.
		while (n.startsWith("[")) {
			n = n.substring(1);
			array = true;
		}
		if (array) {
			// A single letter left after the brackets is a primitive element type, as in "[I" or
			// "[B", and such arrays are let through.
			if (n.length() == 1)
				return true;
			if (n.startsWith("L") && n.endsWith(";"))
				n = n.substring(1, n.length() - 1);
		}
		return n.startsWith("com.x7.") || n.startsWith("java.lang.") || n.startsWith("java.util.")
				|| n.startsWith("java.math.") || n.startsWith("java.time.") || n.startsWith("java.sql.");
	}
}
