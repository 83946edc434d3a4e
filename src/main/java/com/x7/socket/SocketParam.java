/*
 * Bundles a command name, a result text and a SerialObject payload so they can pass between
 * Android components as a Parcelable, and gives the payload's serialized bytes for sending.
 * writeToParcel writes the two strings and then the payload as a Serializable, and the Parcel
 * constructor reads them back in that order.
 */
package com.x7.socket;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

public class SocketParam implements Parcelable {

	private String name;

	private String result;

	private SerialObject serialObject;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public SerialObject getSerialObject() {
		return serialObject;
	}
	
	public byte[] getBytes() {

		byte header[] = null;
		final ByteArrayOutputStream bos;
		final ObjectOutputStream oos;
		try {
			bos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(bos);
			// Serializes only the payload, not name or result; a null payload is written as a
			// serialized null. Any failure prints a trace and returns null.
			oos.writeObject(serialObject);
			header = bos.toByteArray();
			bos.close();
			oos.close();
		} catch (final Exception ex) {
			ex.printStackTrace();
		}

		return header;
	}

	public void setSerialObject(SerialObject serialObject) {
		this.serialObject = serialObject;
	}

	public SocketParam(String name, String result, SerialObject serialObject) {
		this.name = name;
		this.result = result;
		this.serialObject = serialObject;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public SocketParam(Parcel in) {
		// Reads must follow writeToParcel's order exactly, or fields get each other's values.
		this.name = in.readString();
		this.result = in.readString();
		this.serialObject = (SerialObject) in.readSerializable();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(name);
		out.writeString(result);
		out.writeSerializable(serialObject);
	}

	public static final Parcelable.Creator<SocketParam> CREATOR = new Parcelable.Creator<SocketParam>() {
		@Override
		public SocketParam createFromParcel(Parcel in) {
			return new SocketParam(in);
		}

		@Override
		public SocketParam[] newArray(int size) {
			return new SocketParam[size];
		}
	};
}
