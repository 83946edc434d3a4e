package com.x7.socket;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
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
		try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(serialObject))) {
			return (SerialObject) ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
